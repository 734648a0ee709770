/*
 * Full-screen interstitial that is loaded once at construction and reloaded after every close.
 * show pauses the game engine before anything else, and the engine resumes on close or on a failed
 * load. A failed load also shows a toast. When no ad is ready, displayOnLoaded defers the display
 * to onAdLoaded.
 */
package plugin.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.joyclap.terroristhunter.R;

import layaair.game.Market.GameEngine;

import plugin.Origin;

public class AdInterstitial extends BaseAdView<InterstitialAd> {
	/**
	 * True only while a show request waits for a load; onAdLoaded and onAdFailedToLoad clear it,
	 * so the reload after a close does not pop up by itself.
	 */
	boolean displayOnLoaded = false;

	public AdInterstitial(Context context, RelativeLayout layout) {
		super(context, layout);
	}

	@Override protected InterstitialAd createView(Context context, RelativeLayout layout) {
		String interstitialID = context.getString(R.string.insert_ad_unit_id);

		InterstitialAd ret = new InterstitialAd(context);
		ret.setAdUnitId(interstitialID);
		ret.setAdListener(this);
		ret.loadAd(createAdRequest());

		return ret;
	}

	public void show() {
		GameEngine.getInstance().game_plugin_onPause();

		if (adView.isLoaded()) {
			adView.show();
		} else if (adView.isLoading()) {
			displayOnLoaded = true;
		} else {
			displayOnLoaded = true;
			adView.loadAd(createAdRequest());
		}
	}

	@Override public void onAdLoaded() {
		if (displayOnLoaded) {
			adView.show();
		}
		displayOnLoaded = false;
	}

	@Override public void onAdFailedToLoad(int err) {
		// Publish builds show only this generic text; other builds replace it with a name for the
		// error codes listed below.
		String msg = "AD is not ready!";
		if (!Origin.publish) {
			switch (err) {
			case AdRequest.ERROR_CODE_NETWORK_ERROR:     msg = "NETWORK_ERROR";      break;
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:    msg = "NETWORK_ERROR";      break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:   msg = "INVALID_REQUEST";    break;
			case AdRequest.ERROR_CODE_NO_FILL:           msg = "NO_ADVERTISEMENT";   break;
			default:                                                                 break;
			}
		}

		Toast.makeText(Origin.context, msg, Toast.LENGTH_LONG).show();
		displayOnLoaded = false;
		GameEngine.getInstance().game_plugin_onResume();
	}

	@Override public void onAdOpened() {
	}

	@Override public void onAdClicked() {
		Toast.makeText(Origin.context, "onAdClicked", Toast.LENGTH_LONG).show();
	}

	@Override public void onAdLeftApplication() {
	}

	@Override public void onAdClosed() {
		adView.loadAd(createAdRequest());
		GameEngine.getInstance().game_plugin_onResume();
	}
}
