/*
 * Generic holder for one ad object of type T whose subclass is also its AdListener. The
 * constructor calls createView, so subclass field initializers run only after the ad exists.
 * createAdRequest registers the test devices outside publish mode.
 */
package plugin.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import plugin.Origin;

public abstract class BaseAdView<T> extends AdListener {
	protected T adView;

	protected BaseAdView(Context context, RelativeLayout layout) {
		adView = createView(context, layout);
	}

	protected abstract T createView(Context context, RelativeLayout layout);

	protected AdRequest createAdRequest() {
		AdRequest.Builder builder = new AdRequest.Builder();
		if (!Origin.publish) {
			for (String id : Origin.testDevices) {
				builder.addTestDevice(id);
			}
		}
		return builder.build();
	}

	public T getAdView() {
		return adView;
	}
}
