// Stand-in for the AdMob SDK's RewardItem: the plug-in reads nothing from it.
package com.google.android.gms.ads.reward;

/**
 * Lacks getType and getAmount.
 */
public interface RewardItem {
}
