/*
 * Rewarded video whose outcome reaches the script as a REWARD message with result success or fail.
 * A show with nothing loaded reports fail at once. onRewarded reports success and clears
 * doPostFail so the following close stays silent; a close without a reward reports fail. loadVideo
 * keeps at most one request in flight, and a load starts at creation, after each show attempt and
 * after each close.
 */
package plugin.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.joyclap.terroristhunter.R;

import layaair.game.Market.GameEngine;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.Origin;

public class AdReward extends BaseAdView<RewardedVideoAd> implements RewardedVideoAdListener {
	/**
	 * Set inside createView, which runs during the super constructor; it has no initializer, so
	 * the value survives, whereas an initializer here would overwrite it once createView returns.
	 */
	private String videoID;
	/**
	 * Same rule as videoID: true from the first load in createView until that load succeeds or
	 * fails; an initializer would reset it after the super constructor.
	 */
	private boolean isLoading;
	boolean displayOnLoaded = false;
	/**
	 * Example: a reward then a close posts success once; closing early posts fail, and the flag
	 * returns to true for the next video.
	 */
	private boolean doPostFail = true;

	public AdReward(Context context, RelativeLayout layout) {
		super(context, layout);
	}

	@Override protected RewardedVideoAd createView(Context context, RelativeLayout layout) {
		videoID = context.getString(R.string.reward_ad_unit_id);

		RewardedVideoAd ret = MobileAds.getRewardedVideoAdInstance(context);
		ret.setRewardedVideoAdListener(this);
		loadVideo(ret);

		return ret;
	}

	private void loadVideo(RewardedVideoAd videoAd) {
		if (!isLoading) {
			isLoading = true;
			videoAd.loadAd(videoID, createAdRequest());
		}
	}

	public void show() {
		if (adView.isLoaded()) {
			adView.show();
		} else {
			Toast.makeText(Origin.context, "AD is not ready!", Toast.LENGTH_LONG).show();

			try {
				Origin.postMessage(Origin.MsgID.REWARD, new JSONObject().put("result", "fail"));
			} catch (JSONException e) {
				System.err.println(e);
			}
		}

		// Runs after either branch, so a tap that found no ad also starts a retry load for the
		// next one.
		if (!isLoading) {
			loadVideo(adView);
		}
	}

	private void postSuccess() {
		try {
			Origin.postMessage(Origin.MsgID.REWARD, new JSONObject().put("result", "success"));
		} catch (JSONException e) {
			System.err.println(e);
		}
	}

	private void postFail() {
		try {
			Origin.postMessage(Origin.MsgID.REWARD, new JSONObject().put("result", "fail"));
		} catch (JSONException e) {
			System.err.println(e);
		}
	}

	@Override public void onRewardedVideoAdLoaded() {
		isLoading = false;
		if (displayOnLoaded) {
			adView.show();
		}
		displayOnLoaded = false;
	}

	@Override public void onRewardedVideoAdOpened() {
	}

	@Override public void onRewardedVideoStarted() {
	}

	@Override public void onRewardedVideoAdClosed() {
		loadVideo(adView);
		GameEngine.getInstance().game_plugin_onResume();

		if (doPostFail) {
			postFail();
		}
		doPostFail = true;
	}

	@Override public void onRewarded(RewardItem reward) {
		/* here we do get reward */
		doPostFail = false;
		postSuccess();
	}

	@Override public void onRewardedVideoAdLeftApplication() {
	}

	@Override public void onRewardedVideoAdFailedToLoad(int err) {
		if (!Origin.publish) {
			switch (err) {
			default:
				break;
			}
		}
		if (displayOnLoaded) {
			postFail();
		}
		displayOnLoaded = false;
		// Clearing the guard lets the next show or close start a new request.
		isLoading = false;
		GameEngine.getInstance().game_plugin_onResume();
	}
}
