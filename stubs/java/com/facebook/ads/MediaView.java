/*
 * Stand-in for the native ad service's SDK, which can't be had here: only the members that the
 * app calls. It serves one plain stand-in ad and reaches no network.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ad's main picture: a plain placeholder colour. */
public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Paints a fixed colour, where the SDK shows the ad's own media.
     */
    public void setNativeAd(NativeAd ad) {
        setBackgroundColor(NativeAd.PLACEHOLDER_COLOR);
    }
}
