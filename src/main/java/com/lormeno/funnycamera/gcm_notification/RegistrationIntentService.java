package com.lormeno.funnycamera.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.lormeno.funnycamera.R;

import java.io.IOException;

/**
 * Asks the push service for this device's token and stores it in the default preferences as
 * "device_token". "sentTokenToServer" says whether that worked; either way "registrationComplete"
 * is broadcast, for StartingActivity's receiver.
 */
public class RegistrationIntentService extends IntentService {
    static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        // TAG names the worker thread, on which IntentService runs onHandleIntent for one intent
        // at a time.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // This call blocks on the network, which is allowed here because onHandleIntent runs
            // off the main thread.
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            sharedPreferences.edit().putString("device_token", token).putBoolean("sentTokenToServer", true).apply();
        } catch (IOException e) {
            Log.d(TAG, "Failed to get the push token", e);
            // A failure keeps any earlier device_token but marks it as not sent.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        // The broadcast goes out both on success and after an IOException, so the receiver hears
        // back either way.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
