// Stand-in for Google's ads SDK, which no registry here serves; no ad network is reached.
package com.google.android.gms.ads;

/** Hears of an interstitial's load and close; each method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
