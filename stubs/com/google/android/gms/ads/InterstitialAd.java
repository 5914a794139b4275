package com.google.android.gms.ads;

/** Ad stand-in: an interstitial ad; shown counts how often it was shown. */
public class InterstitialAd {
	public int shown;

	public void show() {
		// Only counts calls; the Mobile Ads SDK shows a loaded full-screen ad.
		shown++;
	}
}
