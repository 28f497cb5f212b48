/*
 * Acts as the full-screen home screen: it loads a native ad, fetches a list of other apps into a
 * grid, and routes the start, album, more, privacy and grid taps to other activities or links.
 * onCreate also starts RegistrationIntentService. A receiver, registered in onResume and removed
 * in onPause, reads the stored device token into Apis.DEVICE_ID when a local registrationComplete
 * broadcast arrives. The more, privacy and grid links come from Apis fields that getMoreApps
 * overwrites from the server response, so taps made before it finishes use whatever Apis held
 * beforehand. Start and album taps also request an interstitial that shows itself once loaded.
 */
package com.lormeno.funnycamera;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lormeno.funnycamera.gcm_notification.RegistrationIntentService;
import com.lormeno.funnycamera.moreapps.Apis;
import com.lormeno.funnycamera.moreapps.MoreAdapter;
import com.lormeno.funnycamera.moreapps.MoreHolder;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartingActivity extends AppCompatActivity {
    AdRequest adRequest;
    private LinearLayout adViewLayout;
    GridView gvMain;
    private ImageView ivBackground;
    private ImageView ivMore;
    private ImageView ivMyalbum;
    private ImageView ivStart;
    InterstitialAd mInterstitialAd;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private TextView tvprivacy_police;
    static final String TAG = "StartingActivity";
    /**
     * Built in onCreate but registered only between onResume and onPause, so broadcasts sent while
     * the activity is paused are not seen.
     */
    BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title bar must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starting);
        LoadFBNative();
        this.mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            @SuppressLint({"LongLogTag"})
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                // The flag reads as false when missing; only when it is true is the token copied,
                // and that token may still be null if no device_token was saved.
                boolean sentToken = sharedPreferences.getBoolean("sentTokenToServer", false);
                if (sentToken) {
                    Apis.DEVICE_ID = sharedPreferences.getString("device_token", null);
                    Log.d(StartingActivity.TAG, "onReceive() called with: DEVICE_ID[ " + Apis.DEVICE_ID + " ]");
                    return;
                }
                // A registrationComplete broadcast without the flag set only shows a short error
                // toast.
                Toast.makeText(StartingActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        };
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Registration runs in the service; its result comes back through the receiver above,
        // which is registered later, in onResume.
        startService(intent);
        this.ivStart = (ImageView) findViewById(R.id.ivStart);
        this.ivMyalbum = (ImageView) findViewById(R.id.ivMyalbum);
        this.gvMain = (GridView) findViewById(R.id.gvMain);
        this.ivMore = (ImageView) findViewById(R.id.ivMore);
        this.tvprivacy_police = (TextView) findViewById(R.id.tvprivacy_police);
        // OR-ing in the underline flag keeps the paint flags the view already had.
        this.tvprivacy_police.setPaintFlags(this.tvprivacy_police.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.tvprivacy_police.setText("PRIVACY POLICY");
        this.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad load only starts here; showInterstitial runs later from the loaded
                // callback, after MainActivity has already been started.
                StartingActivity.this.LoadGoogleInterstitial();
                Intent i = new Intent(StartingActivity.this, MainActivity.class);
                StartingActivity.this.startActivity(i);
            }
        });
        this.ivMyalbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartingActivity.this.LoadGoogleInterstitial();
                Intent i = new Intent(StartingActivity.this, MyCreationActivity.class);
                StartingActivity.this.startActivity(i);
            }
        });
        this.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apis.MORE_APPS may already have been replaced by the account_link of the last
                // fetched entry.
                Uri uri = Uri.parse(Apis.MORE_APPS);
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    StartingActivity.this.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartingActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.tvprivacy_police.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(Apis.PRIVACY_POLICY);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    StartingActivity.this.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartingActivity.this, "Please install a webbrowser", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Called after every listener is set; the grid is filled later, from the network callback.
        getMoreApps();
        this.gvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent appIntent = new Intent(Intent.ACTION_VIEW);
                // Position i indexes Apis.apps_list, the list the adapter was built from, so grid
                // positions and links stay aligned as long as the list is not refilled.
                appIntent.setData(Uri.parse(Apis.apps_list.get(i).getUrl()));
                StartingActivity.this.startActivity(appIntent);
            }
        });
    }

    /**
     * A network that is still connecting counts as online; no active network counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Online, it hides the background, shows the container and starts an ad load. Offline, it does
     * the reverse and loads nothing.
     */
    private void LoadFBNative() {
        this.ivBackground = (ImageView) findViewById(R.id.ivBackground);
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        if (isOnline()) {
            this.ivBackground.setVisibility(View.GONE);
            this.nativeAdContainer.setVisibility(View.VISIBLE);
            // The ad placement id comes from the native_fb string resource.
            this.nativeAd = new NativeAd(this, getString(R.string.native_fb));
            this.nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // No ad to show, so the background comes back as when offline.
                    StartingActivity.this.ivBackground.setVisibility(View.VISIBLE);
                    StartingActivity.this.nativeAdContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    LayoutInflater inflater = LayoutInflater.from(StartingActivity.this);
                    // Passing false uses the container only for layout params, and the addView
                    // that follows does the attaching.
                    StartingActivity.this.adViewLayout = (LinearLayout) inflater.inflate(R.layout.ad_unit, StartingActivity.this.nativeAdContainer, false);
                    StartingActivity.this.nativeAdContainer.addView(StartingActivity.this.adViewLayout);
                    ImageView nativeAdIcon = (ImageView) StartingActivity.this.adViewLayout.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = (TextView) StartingActivity.this.adViewLayout.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = (MediaView) StartingActivity.this.adViewLayout.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = (TextView) StartingActivity.this.adViewLayout.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = (TextView) StartingActivity.this.adViewLayout.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = (Button) StartingActivity.this.adViewLayout.findViewById(R.id.native_ad_call_to_action);
                    nativeAdTitle.setText(StartingActivity.this.nativeAd.getAdTitle());
                    nativeAdSocialContext.setText(StartingActivity.this.nativeAd.getAdSocialContext());
                    nativeAdBody.setText(StartingActivity.this.nativeAd.getAdBody());
                    nativeAdCallToAction.setText(StartingActivity.this.nativeAd.getAdCallToAction());
                    NativeAd.Image adIcon = StartingActivity.this.nativeAd.getAdIcon();
                    NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                    nativeAdMedia.setNativeAd(StartingActivity.this.nativeAd);
                    // Looked up through the activity rather than adViewLayout, so it resolves
                    // anywhere in the window, including the unit just added.
                    LinearLayout adChoicesContainer = (LinearLayout) StartingActivity.this.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(StartingActivity.this, StartingActivity.this.nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button are registered as clickable
                    // views, with the container as the tracked ad view.
                    StartingActivity.this.nativeAd.registerViewForInteraction(StartingActivity.this.nativeAdContainer, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });
            // loadAd returns at once; the listener above later fills the container or restores the
            // background.
            this.nativeAd.loadAd();
            return;
        }
        // Offline, no ad object is created, so nativeAd stays null.
        this.ivBackground.setVisibility(View.VISIBLE);
        this.nativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * Each call creates a new InterstitialAd and AdRequest, replacing the ones held in the fields.
     */
    public void LoadGoogleInterstitial() {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(this.adRequest);
        // The listener is attached right after loadAd is called, and showInterstitial runs when
        // the loaded callback arrives.
        this.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                StartingActivity.this.showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // When reached from onAdLoaded the ad is already loaded, so this first branch shows it.
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
        } else {
            this.mInterstitialAd.loadAd(this.adRequest);
            this.mInterstitialAd.show();
        }
    }

    private void getMoreApps() {
        try {
            // The URL is Apis.Host followed by splash_1/ and Apis.GLOB_ID; Ion runs the GET
            // asynchronously and hands the body as a string to onCompleted.
            Ion.with(this).load("GET", Apis.Host + "splash_1/" + Apis.GLOB_ID).asString().setCallback(new FutureCallback<String>() {
                @Override
                public void onCompleted(Exception exception, String result) {
                    // A network failure only prints the stack trace, leaving the grid and the Apis
                    // links as they were.
                    if (exception != null) {
                        exception.printStackTrace();
                        return;
                    }
                    try {
                        Log.d("app", result);
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The shared list is cleared only after the data array has parsed, so a
                        // response without one leaves the previous list intact.
                        Apis.apps_list.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            String title = object.getString("application_name");
                            String url = object.getString("application_link");
                            // The logo URL is a fixed image base followed by the entry's icon file
                            // name.
                            String logo_img = "http://moreapps.example/images/" + object.getString("icon");
                            // Every entry overwrites PRIVACY_POLICY and MORE_APPS, so the last
                            // entry wins; with three entries, the third one's privacy_link and
                            // account_link remain.
                            Apis.PRIVACY_POLICY = object.getString("privacy_link");
                            Apis.MORE_APPS = object.getString("account_link");
                            Apis.apps_list.add(new MoreHolder(title, url, logo_img));
                        }
                        // A missing field throws out of the loop into the empty catch below, so
                        // apps_list can be left partly filled and no new adapter is set.
                        MoreAdapter adapter = new MoreAdapter(StartingActivity.this, Apis.apps_list);
                        StartingActivity.this.gvMain.setAdapter(adapter);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this screen; the cleared task then holds only CloseActivity.
        Intent intent = new Intent(this, CloseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver is not
        // registered while the activity is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only local broadcasts with the action registrationComplete reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
    }
}
