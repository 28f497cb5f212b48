/*
 * Shows a saved picture passed in under the IMAGE_PATH extra and offers ways to send it or leave.
 * onCreate binds the views, decodes the file into the preview and shows its path. It then wires
 * the back and home icons to inline listeners and the four sharing icons to the activity itself.
 * Those four clicks all arrive in onClick, which reads the path that onCreate stored. Back
 * navigation, by icon or key, restarts MainActivity in a cleared task.
 */
package com.lormeno.funnycamera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class ShareingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Null when the launching intent carried no IMAGE_PATH extra; the preview then stays empty and
     * onClick does nothing.
     */
    private String image_path;
    private ImageView ivBackIcon;
    private ImageView ivHomeIcon;
    private ImageView iv_Share_More;
    private ImageView iv_Show_Image;
    private ImageView iv_facebook;
    private ImageView iv_instagram;
    private ImageView iv_whatsapp;
    private TextView tv_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.ivBackIcon = (ImageView) findViewById(R.id.ivBackIcon);
        this.ivHomeIcon = (ImageView) findViewById(R.id.ivHomeIcon);
        this.iv_whatsapp = (ImageView) findViewById(R.id.iv_whatsapp);
        this.iv_facebook = (ImageView) findViewById(R.id.iv_facebook);
        this.iv_instagram = (ImageView) findViewById(R.id.iv_instagram);
        this.iv_Share_More = (ImageView) findViewById(R.id.iv_Share_More);
        this.iv_Show_Image = (ImageView) findViewById(R.id.iv_Show_Image);
        this.tv_path = (TextView) findViewById(R.id.tv_path);
        this.image_path = getIntent().getStringExtra("IMAGE_PATH");
        if (this.image_path != null) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // image view without a bitmap while the path text is still shown.
            this.iv_Show_Image.setImageBitmap(BitmapFactory.decodeFile(this.image_path));
            this.tv_path.setText(this.image_path);
        }
        this.ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overridden onBackPressed also launches MainActivity in a cleared task;
                // finish then makes sure this screen is closed.
                ShareingActivity.this.onBackPressed();
                ShareingActivity.this.finish();
            }
        });
        this.ivHomeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ShareingActivity.this, StartingActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so StartingActivity
                // becomes the only one and back from it cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ShareingActivity.this.startActivity(i);
                ShareingActivity.this.finish();
            }
        });
        // These four icons share the activity's onClick, which tells them apart by view id.
        this.iv_whatsapp.setOnClickListener(this);
        this.iv_facebook.setOnClickListener(this);
        this.iv_instagram.setOnClickListener(this);
        this.iv_Share_More.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity by default; the new intent then replaces the whole task
        // with MainActivity.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Builds one SEND intent with the stored picture as a readable content Uri stream and an image
     * type; without a picture there is nothing to send. Each targeted branch pins a package and
     * shows a long toast if starting it throws, which covers that app not being installed.
     */
    @Override
    public void onClick(View v) {
        if (this.image_path == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The saved file goes out as a content Uri of the app's file provider, with read permission
        // for the receiving app.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.lormeno.funnycamera.fileprovider", new File(this.image_path)));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        switch (v.getId()) {
            case R.id.iv_Share_More:
                // No package is set here, unlike the three branches below, so the chooser lists
                // every app that accepts an image SEND.
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;
            case R.id.iv_whatsapp:
                try {
                    // setPackage limits the intent to that one app; if it is absent, startActivity
                    // throws ActivityNotFoundException, which the catch turns into the toast.
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.iv_instagram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            // Other view ids are ignored, even though the intent has already been built.
            default:
                return;
        }
    }
}
