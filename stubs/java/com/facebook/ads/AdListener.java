/*
 * Stand-in for the native ad service's SDK, which can't be had here: only the members that the
 * app calls. It serves one plain stand-in ad and reaches no network.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
