package com.lormeno.funnycamera.gettersetter;

/**
 * One sticker of Tab1: its drawable id.
 */
public class Tab1DataList {
    /**
     * This is a drawable resource id. It stays 0 until it is set, and 0 names no resource.
     */
    private int tab1_id;

    public int getTab1_id() {
        return this.tab1_id;
    }

    public void setTab1_id(int tab1_id) {
        this.tab1_id = tab1_id;
    }
}
