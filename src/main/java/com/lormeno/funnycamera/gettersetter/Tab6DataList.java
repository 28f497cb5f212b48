package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab6: its drawable id.
 */
public class Tab6DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab6_id;

    public int getTab6_id() {
        return this.tab6_id;
    }

    public void setTab6_id(int tab6_id) {
        this.tab6_id = tab6_id;
    }
}
