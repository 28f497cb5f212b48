/*
 * Serves Tab4's sticker list to the shared grid adapter, reading each drawable id through
 * getTab4_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab4DataList;

import java.util.ArrayList;

/**
 * The d_icon stickers of Tab4.
 */
public class Tab4Adapter extends StickerAdapter<Tab4DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab4Adapter(ArrayList<Tab4DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab4DataList item) {
        return item.getTab4_id();
    }
}
