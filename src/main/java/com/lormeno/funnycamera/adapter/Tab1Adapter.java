/*
 * Serves Tab1's sticker list to the shared grid adapter, reading each drawable id through
 * getTab1_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab1DataList;

import java.util.ArrayList;

/**
 * The t_icon stickers of Tab1.
 */
public class Tab1Adapter extends StickerAdapter<Tab1DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab1Adapter(ArrayList<Tab1DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab1DataList item) {
        return item.getTab1_id();
    }
}
