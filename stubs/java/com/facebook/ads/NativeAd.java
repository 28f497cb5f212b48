/*
 * Stand-in for the native ad service's SDK, which can't be had here: only the members that the
 * app calls. It serves one plain stand-in ad and reaches no network.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * A native ad for one placement. loadAd answers later on the main thread, as the real service
 * does, with a plain ad whose texts say that it is a stand-in.
 */
public class NativeAd implements Ad {
    static final int PLACEHOLDER_COLOR = 0xFF90CAF9;
    private final String placementId;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers onAdLoaded, never onError, where the real SDK reports load failures to
     * onError.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NativeAd.this.listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getAdTitle() {
        return "Stand-in ad";
    }

    public String getAdSocialContext() {
        return "Placement " + this.placementId;
    }

    public String getAdBody() {
        return "A stand-in native ad for placement " + this.placementId;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image(PLACEHOLDER_COLOR);
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(image.color));
    }

    /** Clicks on the given views reach the listener's onAdClicked. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NativeAd.this.listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    /** An ad picture; the stand-in's are a plain colour. */
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
