package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab7: its drawable id.
 */
public class Tab7DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab7_id;

    public int getTab7_id() {
        return this.tab7_id;
    }

    public void setTab7_id(int tab7_id) {
        this.tab7_id = tab7_id;
    }
}
