/*
 * Serves Tab3's sticker list to the shared grid adapter, reading each drawable id through
 * getTab3_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab3DataList;

import java.util.ArrayList;

/**
 * The c_icon stickers of Tab3.
 */
public class Tab3Adapter extends StickerAdapter<Tab3DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab3Adapter(ArrayList<Tab3DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab3DataList item) {
        return item.getTab3_id();
    }
}
