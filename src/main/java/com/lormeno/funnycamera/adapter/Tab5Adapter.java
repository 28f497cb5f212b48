/*
 * Serves Tab5's sticker list to the shared grid adapter, reading each drawable id through
 * getTab5_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab5DataList;

import java.util.ArrayList;

/**
 * The l_icon stickers of Tab5.
 */
public class Tab5Adapter extends StickerAdapter<Tab5DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab5Adapter(ArrayList<Tab5DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab5DataList item) {
        return item.getTab5_id();
    }
}
