/*
 * Shows a fullscreen splash screen and starts loading an interstitial ad right away. After the
 * timeout it shows the ad if it has loaded, or otherwise goes straight to WelcomeActivity. When a
 * shown ad is closed, its listener opens WelcomeActivity and finishes the splash.
 */
package com.garlario.cutransparentscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity{
    /**
     * Delay in milliseconds before AdShow runs.
     */
    private static int SPLASH_TIME_OUT = 5000;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getString(R.string.admob_interstitial_id));
        AdLoad();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdShow();
            }
        }, SPLASH_TIME_OUT);
    }

    public void AdShow() {
        // This is checked only once, at the timeout, so an ad that loads later is never shown.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent i = new Intent(Splash.this, WelcomeActivity.class);
            startActivity(i);
            finish();
        }
    }

    public void AdLoad() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            // A load failure just leaves isLoaded false, and AdShow then falls back to
            // WelcomeActivity.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                // This is the only way out of the splash when an ad was shown.
                Intent intent = new Intent(Splash.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
