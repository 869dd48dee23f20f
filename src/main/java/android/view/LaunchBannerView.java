package android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Launch dialog: a pager of AppItem images that scrolls every 3 s and closes itself after the
 * countdown; a tap downloads the item or opens its detail page.
 */
public class LaunchBannerView extends FrameLayout {

	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable autoScrollRunnable = new AutoScrollTask(this);
	final Runnable countdownRunnable = new CountdownTicker(this);
	final ViewPager pager;
	final ArrayList items;
	final ArrayList imageViews = new ArrayList();
	int remainingMillis;
	Dialog dialog;

	public LaunchBannerView(Context context, ArrayList items, int seconds) {
		super(context);
		this.items = items;
		this.remainingMillis = seconds * 1000;
		for (int i = 0; i < items.size(); ++i) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			image.setOnClickListener(new ListItemClickListener(this));
			imageViews.add(image);
		}
		pager = new ViewPager(context);
		pager.setAdapter(new BannerPagerAdapter(this));
		addView(pager);
		TextView close = new TextView(context);
		close.setText("X");
		close.setOnClickListener(new DismissClickListener(this));
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	public final void show() {
		dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(this);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				handler.removeCallbacks(autoScrollRunnable);
				handler.removeCallbacks(countdownRunnable);
			}
		});
		dialog.show();
		handler.postDelayed(autoScrollRunnable, 3000);
		handler.postDelayed(countdownRunnable, 1000);
	}
}
