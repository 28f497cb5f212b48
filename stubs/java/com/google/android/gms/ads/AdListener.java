/*
 * Stand-in for the interstitial ad service's SDK, which can't be had here: only the members that
 * the app calls. Its ads load at once and are shown only in the log.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
