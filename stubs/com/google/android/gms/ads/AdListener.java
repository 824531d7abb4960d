// Stand-in for the ad service's AdListener (the ad service is not served here).
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The user closed a shown ad. */
    public void onAdClosed() {
    }
}
