/*
 * Builds one horizontal row: a framed icon on the left, a middle column with a title, a size text
 * and a footer line, and a right column with a PointsBadge above a small label. buildLayout runs
 * from the constructor and fills every view with placeholder text. Subclasses and package code
 * then set real content through the protected fields. hideLabel removes the label under the badge.
 */
package android.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ads.AdHelper;
import app.ads.AssetLoader;

public class PointsView extends LinearLayout {

	protected ImageView icon;
	protected TextView title;
	protected TextView subtitle;
	protected TextView footer;

	protected PointsBadge badge;
	
	protected TextView extraLabel;
	
	/**
	 * Sizes are in dp and are read only by buildLayout, so changing them after construction has no
	 * effect.
	 */
	private int iconSize = 48;
	private int titleSize = 16;
	private int smallTextSize = 12;
	private int badgeWidth = 43;
	private int badgeHeight = 28;
	private int padding = 6;
	
	public PointsView(Context context) {
		super(context);
		buildLayout(context);
	}

	private void buildLayout(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		final LinearLayout layout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The chained assignment gives the icon frame the same left, top and bottom margin; it has
		// no right margin because the middle column adds its own left margin.
		layoutParams.leftMargin = layoutParams.topMargin = layoutParams.bottomMargin = AdHelper.dpToPx(context, padding);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layout.setLayoutParams(layoutParams);
		try {
			layout.setBackgroundDrawable(AssetLoader.loadDrawable(context, "resource/label.9.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		icon = new ImageView(context);
		// This local shadows the field and holds the size in pixels after dpToPx.
		int iconSize = AdHelper.dpToPx(context, this.iconSize);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
		icon.setLayoutParams(iconParams);
		layout.addView(icon);
		
		final LinearLayout vertical = new LinearLayout(context);
		// Zero width with weight 1 gives the middle column all the width that the icon frame and
		// the right column leave.
		LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		verticalParams.rightMargin = verticalParams.leftMargin = AdHelper.dpToPx(context, padding);
		verticalParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		vertical.setLayoutParams(verticalParams);
		vertical.setOrientation(LinearLayout.VERTICAL);

		final LinearLayout horizontal = new LinearLayout(context);
		LinearLayout.LayoutParams horizontalParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		horizontalParams.bottomMargin = AdHelper.dpToPx(context, 8);
		horizontal.setLayoutParams(horizontalParams);
		horizontal.setOrientation(LinearLayout.HORIZONTAL);
		
		title = new TextView(context);
		// Weight 1 lets the title take the row's spare width, so the subtitle keeps its own width
		// at the right edge; a long title stays on one line.
		title.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		title.setTextColor(0xFF4D4D4D);
		title.setTextSize(titleSize);
		title.setSingleLine(true);
		title.setText("精品应用");

		subtitle = new TextView(context);
		LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		subtitleParams.leftMargin = AdHelper.dpToPx(context, padding);
		subtitleParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		subtitle.setLayoutParams(subtitleParams);
		subtitle.setTextColor(0xFF999999);
		subtitle.setTextSize(smallTextSize);
		// Placeholder size: 8888 bytes formatted by AdHelper.formatFileSize.
		subtitle.setText(AdHelper.formatFileSize(8888L));

		horizontal.addView(title);
		horizontal.addView(subtitle);

		footer = new TextView(context);
		footer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		footer.setSingleLine(true);
		footer.setTextColor(0xFF999999);
		footer.setTextSize(smallTextSize);
		footer.setText("有多精品");
		
		vertical.addView(horizontal);
		vertical.addView(footer);

		final LinearLayout rightLayout = new LinearLayout(context);
		LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int gap = AdHelper.dpToPx(context, padding);
		rightLayoutParams.setMargins(gap, gap, gap, gap);
		rightLayout.setLayoutParams(rightLayoutParams);
		rightLayout.setOrientation(LinearLayout.VERTICAL);
		rightLayout.setGravity(Gravity.CENTER);
		
		badge = new PointsBadge(context);
		// The badge has a fixed 43dp by 28dp size and sits 6dp above the label.
		LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(AdHelper.dpToPx(context, badgeWidth), AdHelper.dpToPx(context, badgeHeight));
		badgeParams.gravity = Gravity.CENTER_HORIZONTAL;
		badgeParams.bottomMargin = AdHelper.dpToPx(context, 6);
		badge.setLayoutParams(badgeParams);
		badge.setTextColor(0xFFFFFFFF);
		badge.setTextSize(smallTextSize);
		rightLayout.addView(badge);

		extraLabel = new TextView(context);
		extraLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		extraLabel.setTextColor(0xFF999999);
		extraLabel.setTextSize(smallTextSize);
		extraLabel.setText("+3积分");
		rightLayout.addView(extraLabel);
		
		addView(layout);
		addView(vertical);
		addView(rightLayout);
	}

	/**
	 * GONE also frees the label's space, so the right column shrinks to the badge alone.
	 */
	public final void hideLabel() {
		extraLabel.setVisibility(View.GONE);
	}
	
}
