package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab4: its drawable id.
 */
public class Tab4DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab4_id;

    public int getTab4_id() {
        return this.tab4_id;
    }

    public void setTab4_id(int tab4_id) {
        this.tab4_id = tab4_id;
    }
}
