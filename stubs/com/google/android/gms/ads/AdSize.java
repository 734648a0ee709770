// Stand-in for the AdMob SDK's AdSize: only the size the banner asks for.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Carries no dimensions.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
