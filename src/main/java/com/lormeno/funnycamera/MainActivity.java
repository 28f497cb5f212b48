package com.lormeno.funnycamera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lormeno.funnycamera.adapter.Pager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo editor. It takes a photo with the camera app, puts stickers from the seven tabs over
 * it, saves the photo area as a PNG and hands the file on to the share screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * This is the request code that onActivityResult matches, so results of other requests are
     * ignored.
     */
    static final int REQUEST_CAMERA = 1;
    private FrameLayout flPhoto;
    private ImageView ivPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.flPhoto = (FrameLayout) findViewById(R.id.flPhoto);
        this.ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Each tab shows its first sticker as icon, in the order of Tab1 to Tab7.
        int[] tabIcons = {R.drawable.t_icon1, R.drawable.e_icon1, R.drawable.c_icon1, R.drawable.d_icon1,
                R.drawable.l_icon1, R.drawable.s_icon1, R.drawable.o_icon1};
        // The tabs are added before the pager gets its adapter, because Pager is given
        // getTabCount(). With no tab added it would get 0.
        for (int icon : tabIcons) {
            tabLayout.addTab(tabLayout.newTab().setIcon(icon));
        }
        viewPager.setAdapter(new Pager(getSupportFragmentManager(), tabLayout.getTabCount()));
        // The two listeners keep tab and page in step both ways: a swipe selects the tab, and a
        // tap on a tab turns the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no app that handles ACTION_IMAGE_CAPTURE, this throws
                    // ActivityNotFoundException, and the toast below is shown instead.
                    MainActivity.this.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, R.string.no_camera, Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.save();
            }
        });
    }

    /**
     * The camera app hands the photo back as a small bitmap in the "data" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result for another request code, leaves the current photo as
        // it is.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null) {
            this.ivPhoto.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    /**
     * Puts the sticker in the middle of the photo area; a finger moves it from there.
     */
    public void addSticker(int drawableId) {
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(drawableId);
        // This is 96 dp in pixels. At a density of 2.0 that is 192 px, so a sticker looks the same
        // size across screens.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        // The sticker is added after the views already in the photo area, so it draws above the
        // photo and above earlier stickers.
        this.flPhoto.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        sticker.setOnTouchListener(new View.OnTouchListener() {
            private float dx;
            private float dy;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // This keeps the offset between the finger and the view's translation at
                    // touch-down, so the sticker doesn't jump. Raw coordinates are used because
                    // getX() is relative to the view, which moves. Example: translation 10 and
                    // rawX 300 give dx -290, and moving the finger to 350 sets translation 60.
                    this.dx = view.getTranslationX() - event.getRawX();
                    this.dy = view.getTranslationY() - event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    view.setTranslationX(event.getRawX() + this.dx);
                    view.setTranslationY(event.getRawY() + this.dy);
                }
                // Consuming every event keeps the MOVE events coming to this listener.
                return true;
            }
        });
    }

    /**
     * Draws the photo area with its stickers into a PNG among the app's pictures, then opens the
     * share screen with the file's path.
     */
    private void save() {
        // The bitmap takes the photo area's size in pixels, so the area must already be laid out.
        // Stickers moved by translation are drawn where they show, and anything outside the area
        // is cut off.
        Bitmap bitmap = Bitmap.createBitmap(this.flPhoto.getWidth(), this.flPhoto.getHeight(), Bitmap.Config.ARGB_8888);
        this.flPhoto.draw(new Canvas(bitmap));
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond time in the name keeps saves apart. The album orders by modified time,
        // not by name.
        File file = new File(dir, "funny_camera_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // When the write fails, no share screen opens; the toast shows the exception's
            // message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, ShareingActivity.class);
        // The share screen reads the path under the key IMAGE_PATH, which the album uses too.
        intent.putExtra("IMAGE_PATH", file.getAbsolutePath());
        startActivity(intent);
    }
}
