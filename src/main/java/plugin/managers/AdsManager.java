/*
 * Static owner of the ad objects. initialize, run on the main thread from Origin, starts the
 * Mobile Ads SDK and lays a full-size RelativeLayout over the game's root view. It then creates
 * the interstitial and rewarded ads, which begin loading at once; the show methods need it to have
 * run first. The banner is made only on the first setBannerActive(true).
 */
package plugin.managers;

import android.app.Activity;
import android.content.Context;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;
import com.joyclap.terroristhunter.R;

import plugin.ads.AdBanner;
import plugin.ads.AdInterstitial;
import plugin.ads.AdReward;

public class AdsManager {

	/* Core data */
	public static Activity mainActivity;
	public static Context context;

	/* UI layouts */
	public static RelativeLayout layout;

	/* Advertisment functionality */
	private static AdBanner mAdBanner = null;
	private static AdInterstitial mAdInterstitial = null;
	private static AdReward mAdReward = null;

	public static void initialize(Activity mainActivity, Context context) {
		// Initialize core data
		AdsManager.mainActivity = mainActivity;
		AdsManager.context = context;

		// Init AdMob
		String admobID = context.getString(R.string.ad_app_id);
		MobileAds.initialize(context, admobID);

		// Overlay a full-size RelativeLayout on the game's root view to host the ads
		FrameLayout contentLayout = mainActivity.getWindow().getDecorView().findViewById(android.R.id.content);
		// The cast needs the content view's first child to be an AbsoluteLayout; the ad layout is
		// added on top of it.
		AbsoluteLayout rootLayout = (AbsoluteLayout)contentLayout.getChildAt(0);
		RelativeLayout adLayout = new RelativeLayout(context);
		// Full size at x 0, y 0, so the banner's bottom anchoring places it at the bottom of the
		// screen.
		adLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(
			AbsoluteLayout.LayoutParams.MATCH_PARENT,
			AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		rootLayout.addView(adLayout);
		AdsManager.layout = adLayout;

		mAdInterstitial = new AdInterstitial(context, layout);
		mAdReward = new AdReward(context, layout);
	}


	public static void playAdvertismentVideo() {
		mAdReward.show();
	}

	public static void setBannerActive(boolean alive) {
		// false before any banner exists does nothing; once created, the banner is only hidden or
		// shown, never rebuilt.
		if (mAdBanner == null && alive) {
			mAdBanner = new AdBanner(context, layout);
		} else if (mAdBanner != null) {
			mAdBanner.setVisible(alive);
		}
	}

	public static void displayIntersitial() {
		mAdInterstitial.show();
	}
}
