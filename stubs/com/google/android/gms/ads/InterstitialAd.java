// Stand-in for the ad SDK's interstitial, with no network: loadAd loads at once, and show()
// reports the ad closed to its listener at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    String adUnitId;
    boolean loaded;
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is only stored; the SDK requires it to be set before loadAd, a check this stub never
     * makes.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) listener.onAdClosed();
    }
}
