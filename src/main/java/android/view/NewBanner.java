package android.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ads.AdHelper;
import app.download.model.Advertisement;
import app.download.model.PopupAd;

import java.util.ArrayList;

/**
 * Banner that rotates the ads in the database every 8 seconds, with a text and an image popup
 * line. Added to a layout, or floated at the bottom of the window when floating is true.
 */
public class NewBanner extends LinearLayout {

	final Handler handler = new Handler(Looper.getMainLooper(), new BannerMessageHandler(this));
	final Runnable rotateTask = new BannerRotateTask(this);
	ArrayList ads;
	int adIndex;
	boolean stopped;
	boolean hidden;
	boolean attached;
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;

	LinearLayout adView;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;

	PopupAd currentPopup;
	String bannerText;
	android.graphics.Bitmap scaledBitmap;
	LinearLayout textContainer;
	TextView bannerTextView;
	LinearLayout iconContainer;
	ImageView iconImage;

	public NewBanner(Context context, boolean floating) {
		super(context);
		setOrientation(VERTICAL);
		setVisibility(GONE);
		adView = new LinearLayout(context);
		iconView = new ImageView(context);
		titleView = new TextView(context);
		subtitleView = new TextView(context);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.addView(titleView);
		texts.addView(subtitleView);
		adView.addView(iconView, new LayoutParams(AdHelper.dpToPx(context, 40), AdHelper.dpToPx(context, 40)));
		adView.addView(texts);
		textContainer = new LinearLayout(context);
		bannerTextView = new TextView(context);
		textContainer.addView(bannerTextView);
		textContainer.setVisibility(GONE);
		iconContainer = new LinearLayout(context);
		iconImage = new ImageView(context);
		iconContainer.addView(iconImage);
		iconContainer.setVisibility(GONE);
		addView(adView);
		addView(textContainer);
		addView(iconContainer);
		if (floating) {
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			layoutParams = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			layoutParams.gravity = Gravity.BOTTOM;
		}
	}

	/** Reads the ads and starts the rotation, and loads the text and image popups. */
	public final void start() {
		stopped = false;
		new BannerRefreshListener(this).onRefresh();
		new Thread(new BannerTextLoader(this)).start();
		new Thread(new BannerImageLoader(this)).start();
	}

	/** The next rotation run ends the loop and takes the banner off the window. */
	public final void stop() {
		stopped = true;
		handler.removeCallbacks(rotateTask);
		handler.post(rotateTask);
	}

	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/** A click on the shown ad opens its link. */
	static void bindAdvertisement(final NewBanner banner) {
		banner.adView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AdHelper.openUrl(v.getContext(), ((Advertisement) v.getTag()).url);
			}
		});
	}
}
