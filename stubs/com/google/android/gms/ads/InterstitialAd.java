// Stand-in for Google's ads SDK, which no registry here serves; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad; with no ad network to reach, none ever loads and none is shown. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * The listener is dropped; the SDK calls it.
     */
    public void setAdListener(AdListener adListener) {
    }
}
