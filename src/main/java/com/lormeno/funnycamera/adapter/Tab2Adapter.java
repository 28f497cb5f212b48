/*
 * Serves Tab2's sticker list to the shared grid adapter, reading each drawable id through
 * getTab2_id.
 */
package com.lormeno.funnycamera.adapter;

import android.app.Activity;

import com.lormeno.funnycamera.gettersetter.Tab2DataList;

import java.util.ArrayList;

/**
 * The e_icon stickers of Tab2.
 */
public class Tab2Adapter extends StickerAdapter<Tab2DataList> {

    /**
     * The activity has to be the editor, which a tap casts it to.
     */
    public Tab2Adapter(ArrayList<Tab2DataList> stickers, Activity activity) {
        super(stickers, activity);
    }

    @Override
    protected int stickerId(Tab2DataList item) {
        return item.getTab2_id();
    }
}
