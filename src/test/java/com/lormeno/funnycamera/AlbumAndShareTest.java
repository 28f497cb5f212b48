/*
 * Robolectric tests for the album and share screens. picture writes a small PNG into the app's
 * Pictures directory with a chosen modification time; the album tests check ordering, the empty
 * text and the path passed on a tap, and the share tests check the shown image, the chooser's send
 * intent and content Uri, the failure toast and the back and home navigation.
 */
package com.lormeno.funnycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumAndShareTest {

    /**
     * "Pictures" is the value of Environment.DIRECTORY_PICTURES, so these files land where the
     * album and the editor read and write; the modification time is asserted as set because the
     * ordering checks depend on it.
     */
    static File picture(String name, long modified) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void albumListsSavedPicturesNewestFirstAndOpensOneForSharing() throws Exception {
        // At 2,000,000 ms the newer file sorts to index 0 and the older one to index 1.
        File older = picture("older.png", 1_000_000L);
        File newer = picture("newer.png", 2_000_000L);
        MyCreationActivity album = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.gvCreation);
        assertEquals(View.GONE, album.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        // Position 1 with no view; the album maps it to pictures.get(1), the older file.
        grid.performItemClick(null, 1, 1);
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(ShareingActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), share.getStringExtra("IMAGE_PATH"));
    }

    @Test
    public void emptyAlbumSaysSo() {
        // Expects the Pictures directory to hold nothing yet in this test.
        MyCreationActivity album = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, album.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void shareScreenShowsThePictureAndSendsIt() throws Exception {
        String path = picture("shared.png", 1_000_000L).getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareingActivity.class).putExtra("IMAGE_PATH", path);
        ShareingActivity activity = Robolectric.buildActivity(ShareingActivity.class, intent).setup().get();
        assertEquals(path, ((TextView) activity.findViewById(R.id.tv_path)).getText().toString());
        // The share screen reads the path from IMAGE_PATH and must show it both as text and as a
        // decoded bitmap.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_Show_Image)).getDrawable()).getBitmap());

        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Masking checks only the read-grant bit, so other flags on the send intent don't matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // The stream opened through the content Uri must report the file's full length as
            // available, tying the Uri to the saved file.
            assertEquals(new File(path).length(), in.available());
        }

        // Nothing here resolves the WhatsApp intent, so starting it throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, the unresolved intent throws, and the screen must catch it and
        // show exactly this toast text.
        activity.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPictureTheShareButtonsSendNothing() {
        // Built without IMAGE_PATH, the share button must start nothing.
        ShareingActivity activity = Robolectric.buildActivity(ShareingActivity.class).setup().get();
        activity.findViewById(R.id.iv_Share_More).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOpensTheEditorAndHomeTheStartScreenEachAsANewTask() {
        ShareingActivity back = Robolectric.buildActivity(ShareingActivity.class).setup().get();
        back.findViewById(R.id.ivBackIcon).performClick();
        Intent editor = shadowOf(back).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // Compares the whole flag set, so any extra or missing flag fails.
        assertEquals(StartingActivityTest.NEW_TASK_CLEARING, editor.getFlags());
        // The share screen must also finish itself after starting the next one.
        assertTrue(back.isFinishing());

        ShareingActivity home = Robolectric.buildActivity(ShareingActivity.class).setup().get();
        home.findViewById(R.id.ivHomeIcon).performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(StartingActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(StartingActivityTest.NEW_TASK_CLEARING, start.getFlags());
        assertTrue(home.isFinishing());
    }
}
