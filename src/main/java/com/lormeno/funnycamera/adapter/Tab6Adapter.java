/*
 * Serves Tab6's sticker list to the shared grid adapter, reading each drawable id through
 * getTab6_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab6DataList;

import java.util.ArrayList;

/**
 * The s_icon stickers of Tab6.
 */
public class Tab6Adapter extends StickerAdapter<Tab6DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab6Adapter(ArrayList<Tab6DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab6DataList item) {
        return item.getTab6_id();
    }
}
