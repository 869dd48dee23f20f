package android.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import app.download.model.CategoryItem;

import java.util.ArrayList;

/**
 * The wall's pager adapter: one page per category, holding the rows kept in itemMap under the
 * category's type id (filled by the ad network, which is not rebuilt, so pages start empty).
 */
final class WallPagerAdapter extends PagerAdapter {

	final AdWallView owner;

	WallPagerAdapter(AdWallView owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		return owner.items != null ? owner.items.size() : 0;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		CategoryItem category = (CategoryItem) owner.items.get(position);
		ScrollView page = new ScrollView(owner.getContext());
		LinearLayout list = new LinearLayout(owner.getContext());
		list.setOrientation(LinearLayout.VERTICAL);
		ArrayList rows = (ArrayList) owner.itemMap.get(category.typeId);
		for (int i = 0; rows != null && i < rows.size(); ++i) {
			View row = (View) rows.get(i);
			row.setOnClickListener(owner.itemClickListener);
			list.addView(row);
		}
		page.addView(list);
		((ViewPager) container).addView(page, 0);
		return page;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
