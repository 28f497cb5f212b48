package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab5: its drawable id.
 */
public class Tab5DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab5_id;

    public int getTab5_id() {
        return this.tab5_id;
    }

    public void setTab5_id(int tab5_id) {
        this.tab5_id = tab5_id;
    }
}
