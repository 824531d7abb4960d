// Stand-in for the ad service's InterstitialAd (the ad service is not served here): there is no ad server,
// so a request fills nothing and isLoaded() answers false; only a test's own call to fill() marks it filled.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        loaded = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** For tests only: answers the pending request with an ad, as an ad server would. */
    public void fill() {
        loaded = loading;
        loading = false;
    }

    /** Shows the filled ad; the stand-in counts it as closed by the user at once. */
    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdClosed();
        }
    }
}
