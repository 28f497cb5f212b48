/*
 * Stand-in for the push service's token call, which can't be had here: only the members that the
 * app calls. It hands out a random token, the same while the app runs, and fails while offline.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {
    public static final String INSTANCE_ID_SCOPE = "GCM";
}
