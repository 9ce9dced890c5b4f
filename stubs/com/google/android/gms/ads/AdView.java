// Stand-in for Google Mobile Ads, which is not served here, and an ad service is not rebuilt: a
// banner that never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context context) {
		super(context);
	}
	
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Ignores the request here; the real AdView fetches and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
	
	/** With no ad to show, the banner takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
