package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab3: its drawable id.
 */
public class Tab3DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab3_id;

    public int getTab3_id() {
        return this.tab3_id;
    }

    public void setTab3_id(int tab3_id) {
        this.tab3_id = tab3_id;
    }
}
