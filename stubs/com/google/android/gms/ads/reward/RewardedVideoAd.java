// Stand-in for the AdMob SDK's RewardedVideoAd: every load succeeds, and every show plays as if the
// viewer watched the video to the end and closed it; the callbacks are posted to the main looper.
// Each load request is printed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded = false;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		System.out.println("RewardedVideoAd.loadAd: " + adUnitId);
		main.post(() -> {
			loaded = true;
			listener.onRewardedVideoAdLoaded();
		});
	}

	/**
	 * Plays even when unloaded; the real ad then shows nothing.
	 */
	public void show() {
		loaded = false;
		main.post(() -> {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewarded(new RewardItem() {});
			listener.onRewardedVideoAdClosed();
		});
	}
}
