// Stand-in for the AdMob SDK's InterstitialAd: every load succeeds, and every show plays as if the
// viewer watched the ad and closed it; the callbacks are posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loading = false;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoading() {
		return loading;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		loading = true;
		main.post(() -> {
			loading = false;
			loaded = true;
			listener.onAdLoaded();
		});
	}

	/**
	 * Plays even when unloaded; the real ad then shows nothing.
	 */
	public void show() {
		loaded = false;
		main.post(() -> {
			listener.onAdOpened();
			listener.onAdClosed();
		});
	}
}
