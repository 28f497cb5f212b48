/*
 * Stand-in for the native ad service's SDK, which can't be had here: only the members that the
 * app calls. It serves one plain stand-in ad and reaches no network.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The small mark that tells an ad apart. */
public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd ad, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
