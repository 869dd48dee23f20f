package android.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.widget.ImageView;
import app.download.model.AppItem;
import app.image.ImageLoader;

final class BannerPagerAdapter extends PagerAdapter {

	final LaunchBannerView owner;
	
	BannerPagerAdapter(LaunchBannerView owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		return owner.items != null ? owner.items.size() : 0;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		final AppItem item = (AppItem) owner.items.get(position);
		// Reuses a view already built for this position, so imageViews needs at least as many
		// entries as items.
		final ImageView v = (ImageView) owner.imageViews.get(position);
		final ImageLoader loader = ImageLoader.getInstance(owner.getContext());
		loader.displayImage(item.imageUrl, v);
		((ViewPager) container).addView(v, 0);
		return v;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Must match the exact object that instantiateItem returned.
		return view.equals(object);
	}
}
