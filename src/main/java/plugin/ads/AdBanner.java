/*
 * Smart-size banner pinned to the bottom center of the shared ad layout. The view is built,
 * attached and starts loading inside the BaseAdView constructor. After that, setVisible only shows
 * or hides it without detaching it, and onAdOpened reapplies the same bottom-anchored layout
 * parameters.
 */
package plugin.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.joyclap.terroristhunter.R;

import plugin.Origin;

public class AdBanner extends BaseAdView<AdView> {
	public AdBanner(Context context, RelativeLayout layout) {
		super(context, layout);
	}

	@Override protected AdView createView(Context context, RelativeLayout layout) {
		String bannerID = context.getString(R.string.banner_ad_unit_id);

		AdView ret = new AdView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		ret.setLayoutParams(params);

		layout.addView(ret);

		ret.setAdSize(AdSize.SMART_BANNER);
		ret.setAdUnitId(bannerID);
		// The banner object is its own listener through AdListener, so the callbacks below receive
		// this view's events.
		ret.setAdListener(this);
		ret.loadAd(createAdRequest());

		return ret;
	}

	public void setVisible(boolean visible) {
		// INVISIBLE keeps the banner's space in the layout, unlike GONE; the comparison skips
		// setting a state the view already has.
		int status = visible ? View.VISIBLE : View.INVISIBLE;
		if (status != adView.getVisibility()) {
			adView.setVisibility(status);
		}
	}

	@Override public void onAdLoaded() {
	}

	@Override public void onAdFailedToLoad(int err) {
		if (!Origin.publish) {
			switch (err) {
			default:
				break;
			}
		}
	}

	/**
	 * Restores full-width, bottom-center parameters identical to those createView sets.
	 */
	@Override public void onAdOpened() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adView.setLayoutParams(params);
	}

	@Override public void onAdClicked() {
	}

	@Override public void onAdLeftApplication() {
	}

	@Override public void onAdClosed() {
	}
}
