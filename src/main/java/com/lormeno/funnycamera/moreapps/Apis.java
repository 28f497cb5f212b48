package com.lormeno.funnycamera.moreapps;

import java.util.ArrayList;

/**
 * Where the more-apps server is, and what its last response and the push registration gave.
 */
public class Apis {
    /** The server's base URL, ending in '/'; by default the stand-in in stubs/ on this machine. */
    public static String Host = "http://localhost:8080/";
    /** This app's id on the more-apps server. */
    public static String GLOB_ID = "1";
    /** The apps behind the start screen's grid, in the server's order. */
    public static ArrayList<MoreHolder> apps_list = new ArrayList<>();
    /**
     * This is a market: URI, which the device's store app opens as a search.
     */
    public static String MORE_APPS = "market://search?q=funny+camera";
    public static String PRIVACY_POLICY = "https://example.com/privacy";
    /** The push token, once registration has stored it. */
    public static String DEVICE_ID;
}
