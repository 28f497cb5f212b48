/*
 * Serves Tab7's sticker list to the shared grid adapter, reading each drawable id through
 * getTab7_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab7DataList;

import java.util.ArrayList;

/**
 * The o_icon stickers of Tab7.
 */
public class Tab7Adapter extends StickerAdapter<Tab7DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab7Adapter(ArrayList<Tab7DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab7DataList item) {
        return item.getTab7_id();
    }
}
