/*
 * Lists every entry of the app's external Pictures directory once, in onCreate, sorts it newest
 * first by modification time and shows it as a grid of thumbnails. The list field is shared: the
 * adapter reads its size and entries by position, and the click listener maps a tapped position to
 * the same index and sends that file's absolute path to ShareingActivity under "IMAGE_PATH".
 */
package com.lormeno.funnycamera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * The album: the pictures that the editor saved, newest first. Tapping one opens it for sharing.
 */
public class MyCreationActivity extends AppCompatActivity {
    /**
     * Pixel floor for a decoded thumbnail's shorter side; the sampling loop halves the image only
     * while the result stays at or above it.
     */
    static final int THUMB_SIZE = 200;
    /**
     * Filled only in onCreate, so files saved after this screen opens appear only when it is
     * created again.
     */
    private final ArrayList<File> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the directory can't be read; the list then stays empty and the
        // empty text shows. Every entry is taken, whatever its name.
        if (files != null) {
            this.pictures.addAll(Arrays.asList(files));
        }
        Collections.sort(this.pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Arguments reversed for descending order: with a at 1,000,000 and b at 2,000,000
                // this returns 1, so a sorts after b.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        findViewById(R.id.tvEmpty).setVisibility(this.pictures.isEmpty() ? View.VISIBLE : View.GONE);
        GridView gvCreation = (GridView) findViewById(R.id.gvCreation);
        gvCreation.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return MyCreationActivity.this.pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return MyCreationActivity.this.pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView thumb = (ImageView) convertView;
                // Only ImageViews are made here, so a recycled convertView can be cast and reused
                // with its scale type and 100dp height kept.
                if (thumb == null) {
                    thumb = new ImageView(MyCreationActivity.this);
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    thumb.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                            (int) (100 * getResources().getDisplayMetrics().density)));
                }
                String path = MyCreationActivity.this.pictures.get(position).getAbsolutePath();
                // Decodes at a reduced size: the largest power of two that keeps the thumbnail
                // at least THUMB_SIZE on its shorter side.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = 1;
                // Doubles the sample size while the next halving still leaves the shorter side at
                // THUMB_SIZE or more: for 1000x800, 800/2=400 and 800/4=200 pass, 800/8=100 stops,
                // so 4 decodes 250x200. An 8x6 picture keeps 1, and so does an unreadable file,
                // whose bounds come back as -1.
                while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= THUMB_SIZE) {
                    options.inSampleSize *= 2;
                }
                // Must be cleared, or the second decode would again read only bounds and return no
                // bitmap.
                options.inJustDecodeBounds = false;
                thumb.setImageBitmap(BitmapFactory.decodeFile(path, options));
                return thumb;
            }
        });
        gvCreation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyCreationActivity.this, ShareingActivity.class);
                intent.putExtra("IMAGE_PATH", MyCreationActivity.this.pictures.get(i).getAbsolutePath());
                MyCreationActivity.this.startActivity(intent);
            }
        });
    }
}
