/*
 * Builds a full-screen vertical screen made of a white title bar (back button, centred title,
 * remove-ad button), a tab bar, a one-line points text and a ViewPager whose pages come from
 * WallPagerAdapter. setItems turns a list of CategoryItem into one TabView per category and then
 * installs the adapter. Tab taps reach onItemTapped and page swipes reach onPageSelected, and the
 * ignoreSelect flag keeps each from feeding back into the other. Construction registers a
 * broadcast receiver for the refresh, points and message actions, which stays registered until
 * unregister is called. updatePoints rewrites the points text and sets whether the remove-ad
 * button is enabled.
 */
package android.view;

import android.app.Dialog;
import android.content.AppHelper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ads.AdHelper;
import app.ads.AssetLoader;
import app.download.model.CategoryItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class AdWallView extends LinearLayout implements ItemTapListener, OnPageChangeListener {
	/**
	 * Static, so every new instance overwrites it in buildUi with the package name plus
	 * ".message", and it is one of the actions the receiver listens for.
	 */
	public static String messageAction;
	
	private ViewPager pager;
	
	private TabBarView tabBar;
	private TextView pointsText;
	
	RemoveAdButton removeAdButton;
	
	PackageManager packageManager;
	
	/**
	 * The list last passed to setItems; element i is the category shown by the tab whose index is
	 * i.
	 */
	ArrayList items;
	
	HashMap imageMap = new HashMap();
	HashMap itemMap = new HashMap();
	
	/**
	 * Keyed by the boxed tab index set in setItems, so onPageSelected can look up the tab for a
	 * page number.
	 */
	private HashMap tabs = new HashMap();
	
	OnClickListener itemClickListener = new WallItemClickListener(this);
	OnClickListener moreClickListener;
	
	HashMap indexMap = new HashMap();
	HashMap extraMap = new HashMap();
	
	boolean showPoints;
	
	/**
	 * Set by onPageSelected just before it activates a tab, so the onItemTapped that follows skips
	 * setCurrentItem; onItemTapped always clears it again.
	 */
	private boolean ignoreSelect = false;
	
	private AdWallReceiver receiver;
	
	private ImageButton backButton;
	
	Dialog dialog;
	
	private String pointsFormat;
	
	/**
	 * buildUi runs first so the button and text exist before they are hidden. The remove-ad button
	 * stays visible only when needRemoveAd is true and the user is logged in, and the points line
	 * is hidden when showPoints is false.
	 */
	public AdWallView(Context context, boolean needRemoveAd, boolean showPoints) {
		super(context);
		buildUi(context);
		if (!needRemoveAd) {
			removeAdButton.setVisibility(GONE);
		} else {
			if (!AppHelper.isLoggedIn(context)) {
				removeAdButton.setVisibility(GONE);
			}
		}
		this.showPoints = showPoints;
		if (!showPoints) {
			pointsText.setVisibility(GONE);
		}
	}
	
	private void buildUi(Context context) {
		messageAction = new StringBuilder(context.getPackageName()).append(".message").toString();
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBackgroundColor(0xFFE6E6E6);
		setOrientation(LinearLayout.VERTICAL);
		
		// The points value is substituted for %s by String.format in updatePoints.
		pointsFormat = "当前积分:%s  下载试用免费精品应用获取积分!";
		
		packageManager = context.getPackageManager();
		
		final FrameLayout titleBar = new FrameLayout(context);
		titleBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleBar.setBackgroundColor(Color.WHITE);
		
		backButton = new ImageButton(context);
		// A 38dp square button pinned to the left edge and centred vertically, with a 3dp margin
		// on every side.
		FrameLayout.LayoutParams backButtonParams = new FrameLayout.LayoutParams(AdHelper.dpToPx(context, 38), AdHelper.dpToPx(context, 38));
		backButtonParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		int xMargin = AdHelper.dpToPx(context, 3);
		int yMargin = AdHelper.dpToPx(context, 3);
		backButtonParams.setMargins(xMargin, yMargin, xMargin, yMargin);
		backButton.setLayoutParams(backButtonParams);
		backButton.setBackgroundColor(Color.TRANSPARENT);
		backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// A failed asset load is only logged, which leaves the button in place without an image.
		try {
			backButton.setImageDrawable(AssetLoader.loadDrawable(context, "resource/return.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		titleBar.addView(backButton);
		backButton.setOnClickListener(new BackButtonListener(this));
		
		TextView title = new TextView(context);
		FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.gravity = Gravity.CENTER;
		title.setLayoutParams(titleParams);
		title.setGravity(Gravity.CENTER);
		title.setText("应用推荐");
		title.setTextColor(0xFF4D4D4D);
		title.setTextSize(18);
		titleBar.addView(title);

		// Any exception while the button is built, including a failed asset load, is logged and
		// the button is not added to the title bar.
		try {
			removeAdButton = new RemoveAdButton(context, AssetLoader.loadDrawable(context, "resource/remove_ad.9.png"), new ColorDrawable(0xFFD9D9D9));
			FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(AdHelper.dpToPx(context, 48), AdHelper.dpToPx(context, 26));
			removeParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			removeParams.setMargins(0, 0, AdHelper.dpToPx(context, 18), 0);
			removeAdButton.setLayoutParams(removeParams);
			removeAdButton.setTextColor(0xFF4D4D4D);
			removeAdButton.setTextSize(14);
			removeAdButton.setText("去广告");
			titleBar.addView(removeAdButton);
			
			removeAdButton.setOnClickListener(new RemoveAdClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The 1dp top margin leaves a strip of the 0xFFE6E6E6 background between the title bar and
		// the tab bar.
		LayoutParams marginParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		marginParams.topMargin = AdHelper.dpToPx(context, 1);
		
		tabBar = new TabBarView(context);
		tabBar.setLayoutParams(marginParams);
		tabBar.setOrientation(LinearLayout.HORIZONTAL);
		// Tab taps forwarded by the bar arrive in onItemTapped.
		tabBar.setItemTapListener(this);
		
		pointsText = new TextView(context);
		LayoutParams pointsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		pointsParams.topMargin = AdHelper.dpToPx(context, 1);
		pointsText.setLayoutParams(pointsParams);
		try {
			pointsText.setBackgroundDrawable(AssetLoader.loadDrawable(context, "resource/backplane2.9.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		pointsText.setGravity(Gravity.CENTER_VERTICAL);
		pointsText.setSingleLine(true);
		pointsText.setTextColor(0xFF999999);
		pointsText.setTextSize(14);
		int px = AdHelper.dpToPx(context, 18);
		int py = AdHelper.dpToPx(context, 8);
		pointsText.setPadding(px, py, px, py);
		
		pager = new ViewPager(context);
		LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pagerParams.topMargin = AdHelper.dpToPx(context, 0.8f);
		pager.setLayoutParams(pagerParams);

		// Page changes arrive in onPageSelected, which keeps the tab bar in step with swipes.
		pager.setOnPageChangeListener(this);
		
		// The order of adding sets the vertical stacking, and the MATCH_PARENT pager fills
		// whatever height the three rows above leave.
		addView(titleBar);
		addView(tabBar);
		addView(pointsText);
		addView(pager);
		
		// InitTask goes onto the view's message queue, so it runs only after this constructor has
		// returned.
		post(new InitTask(this));
		
		// The placeholder text is replaced at once by updatePoints with the stored points.
		pointsText.setText(String.format(pointsFormat, 0x3a));
		int points = AppHelper.getPoints(context);
		updatePoints(points);
		
		receiver = new AdWallReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("sampledev_ACTION_REFRESH_ADWALL");
		filter.addAction("sampledev_ACTION_REFRESH_POINTS");
		filter.addAction(messageAction);
		// The receiver is tied to the context given to the constructor and receives broadcasts
		// until unregister is called.
		context.registerReceiver(receiver, filter);
	}
	
	/**
	 * Any exception is swallowed, including the IllegalArgumentException unregisterReceiver throws
	 * for a receiver that is no longer registered, so a second call has no effect.
	 */
	public final void unregister() {
		try {
			getContext().unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
	
	@Override
	public final void onPageSelected(int position) {
		// position autoboxes to the same Integer key that setItems used; a page without a tab
		// gives null and nothing happens.
		TabView item = (TabView) tabs.get(position);
		if (item != null) {
			ignoreSelect = true;
			item.activate();
		}
	}
	
	public final void startDownloadService(Bundle item) {
		// Starts the service named under pref_key_downloadservice, if one was saved.
		AdHelper.startDownloadService(getContext(), item);
	}
	
	public final void setMoreClickListener(OnClickListener listener) {
		this.moreClickListener = listener;
	}
	
	@Override
	public final void onItemTapped(TabView item) {
		if (!ignoreSelect) {
			pager.setCurrentItem(item.index);
		}
		// Always cleared, so only the activation right after onPageSelected is skipped.
		ignoreSelect = false;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	/**
	 * Rebuilds the tabs and installs a fresh adapter. Each tab has weight 1, so all tabs share the
	 * bar width equally, and each is 41dp high. Every tab after the first gets a 1dp left margin
	 * that shows as a divider; with three items, tabs 0, 1 and 2 get left margins of 0, 1dp and
	 * 1dp.
	 */
	protected final void setItems(ArrayList items) {
		this.items = items;
		final int count = this.items.size();
		final Context context = getContext();
		int px = AdHelper.dpToPx(context, 1);
		int height = AdHelper.dpToPx(context, 41);
		// Both the map and the bar's children are cleared, so calling this again replaces the old
		// tabs instead of adding to them.
		tabs.clear();
		tabBar.removeAllViews();
		for (int i = 0; i < count; ++i) {
			CategoryItem item = (CategoryItem) this.items.get(i);
			TabView tab = new TabView(context);
			tab.index = i;
			LayoutParams tabParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height, 1);
			if (i > 0) {
				tabParams.leftMargin = px;
			}
			tab.setLayoutParams(tabParams);
			tab.setText(item.name);
			tab.setTextSize(18);
			tab.setTextColor(0xFF4D4D4D);
			tabBar.addView(tab);
			tabs.put(i, tab);
		}
		// Called only after every tab has been added, so the bar works on the complete set of
		// children.
		tabBar.refresh();
		pager.setAdapter(new WallPagerAdapter(this));
		// Activating tab 0 while ignoreSelect is false moves the pager to page 0 through
		// onItemTapped.
		if (tabs.size() > 0) {
			TabView first = (TabView) tabs.get(0);
			first.activate();
		}
	}

	/**
	 * The button is enabled exactly when the user is logged in, whatever the points value is.
	 */
	public final void updatePoints(int points) {
		if (AppHelper.isLoggedIn(getContext())) {
			removeAdButton.setEnabled(true);
		} else {
			removeAdButton.setEnabled(false);
		}
		pointsText.setText(String.format(pointsFormat, points));
	}

}
