package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab2: its drawable id.
 */
public class Tab2DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab2_id;

    public int getTab2_id() {
        return this.tab2_id;
    }

    public void setTab2_id(int tab2_id) {
        this.tab2_id = tab2_id;
    }
}
