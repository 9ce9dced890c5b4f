// Stand-in for Google Mobile Ads, which is not served here, and an ad service is not rebuilt: it
// never has an ad, so every load fails, told to the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	
	/** The real client's code for a request that found no ad. */
	private static final int NO_FILL = 3;
	
	private AdListener listener;
	
	public InterstitialAd(Context context) {
	}
	
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
	
	public void setAdUnitId(String adUnitId) {
	}
	
	public void loadAd(AdRequest request) {
		final AdListener listener = this.listener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(NO_FILL));
		}
	}
	
	/**
	 * Does nothing here; the real show displays a loaded interstitial full screen.
	 */
	public void show() {
	}
}
