/*
 * Robolectric tests for the editor, each on a fresh MainActivity since JUnit builds a new test
 * instance per method. shownGrid finds the sticker RecyclerView of the pager's current page; the
 * tests check the tab count and two tabs' sticker counts, then run the camera result, a sticker
 * tap and a save end to end.
 */
package com.lormeno.funnycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The sticker grid of the page that the pager shows. */
    RecyclerView shownGrid() {
        // Runs pending main-looper work first so a just-selected tab's fragment is attached and
        // its grid laid out.
        shadowOf(Looper.getMainLooper()).idle();
        int page = ((android.support.v4.view.ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            // Pages map to fragments by simple class name, page 0 to Tab1; null entries in the
            // fragment list are skipped.
            if (tab != null && tab.getClass().getSimpleName().equals("Tab" + (page + 1))) {
                return (RecyclerView) tab.getView().findViewById(R.id.rvStickerThumb);
            }
        }
        throw new AssertionError("page " + page + " not shown");
    }

    @Test
    public void sevenTabsShowTheirStickerGrids() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getTabCount());
        // Tab1 holds 57 stickers; selecting index 6 shows Tab7 with 43.
        assertEquals(57, shownGrid().getAdapter().getItemCount());
        tabs.getTabAt(6).select();
        assertEquals(43, shownGrid().getAdapter().getItemCount());
    }

    @Test
    public void photoWithAStickerIsSavedAndHandedToSharing() throws Exception {
        activity.findViewById(R.id.btnCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The result reaches onActivityResult with the bitmap in the "data" extra; assertSame
        // shows the view holds that very instance.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivPhoto)).getDrawable()).getBitmap());

        RecyclerView grid = shownGrid();
        grid.getChildAt(0).performClick();
        ViewGroup photoArea = (ViewGroup) activity.findViewById(R.id.flPhoto);
        // Two children after a single tap: the sticker adds exactly one view to the photo area.
        assertEquals(2, photoArea.getChildCount());

        activity.findViewById(R.id.btnSave).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareingActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("IMAGE_PATH"));
        // The file must sit directly in the Pictures directory that the album lists.
        assertEquals(activity.getExternalFilesDir("Pictures"), saved.getParentFile());
        byte[] magic = new byte[4];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(4, in.read(magic));
        }
        // ISO-8859-1 maps each byte to the same code point, so the first four bytes compare as
        // 0x89 followed by PNG, the start of the PNG signature.
        assertEquals("\u0089PNG", new String(magic, "ISO-8859-1"));
    }
}
