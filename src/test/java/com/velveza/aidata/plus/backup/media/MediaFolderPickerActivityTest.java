/*
 * Checks the folder picker against a content provider registered under the media authority. The
 * provider returns three image rows spread over two folders, and the shared store starts with
 * Camera selected. After tapping the second row and going back, the store must hold both folders
 * in list order. The picker's list is filled asynchronously, so the test idles the main looper in
 * a bounded loop until two folders appear.
 */
package com.velveza.aidata.plus.backup.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediaFolderStore;

/**
 * The photo backup's phone folder picker lists the media store's folders with the chosen ones
 * checked, and going back hands the checked folders to the settings screen, each as a path on its
 * volume (what StoragePaths.resolvePath reads back).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFolderPickerActivityTest {
    private static final String CAMERA = "DCIM/Camera";
    private static final String SHOTS = "Pictures/Screenshots";

    /** The phone's media store, as a phone answers: _data absolute, volume_name "external_primary". */
    public static class PhoneMedia extends ContentProvider {
        /**
         * Two photos under Camera and one under Screenshots give two folders, with counts 2 and 1.
         */
        static final List<String> PHOTOS = Arrays.asList(CAMERA + "/a.jpg", CAMERA + "/b.jpg", SHOTS + "/s.png");

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only URIs whose path contains "images" get rows; any other media query gets an empty
            // cursor with the requested columns.
            if (!uri.getPath().contains("images")) return cursor;
            for (String photo : PHOTOS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Fills only _data and volume_name, and any other projected column is null;
                    // for "DCIM/Camera/a.jpg", _data becomes the external storage root plus
                    // "/DCIM/Camera/a.jpg".
                    row[i] = projection[i].equals("_data") ? Environment.getExternalStorageDirectory() + "/" + photo : projection[i].equals("volume_name") ? "external_primary" : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void checkedFoldersGoBackToTheSettings() throws Exception {
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        LocalPath camera = new LocalPath(CAMERA, "external_primary");
        // The picker reads its initial checks from this static list, and the assertion below
        // expects the result written back into it.
        MediaFolderStore.folderList = Collections.singletonList(camera);
        MediaFolderPickerActivity activity = Robolectric.buildActivity(MediaFolderPickerActivity.class).setup().get();
        // At most 100 rounds of 50 ms, about 5 s.
        for (int i = 0; i < 100 && activity.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.media_folder_picker_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Camera (2 photos, checked) and Screenshots (1 photo): check Screenshots too.
        assertEquals(2, activity.adapter.getItemCount());
        // The second child is Screenshots, matching the order the assertion below expects; the
        // click checks it.
        list.getChildAt(1).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The expected paths are relative to the volume, even though the provider's _data values
        // were absolute.
        assertEquals(Arrays.asList(camera, new LocalPath(SHOTS, "external_primary")), MediaFolderStore.folderList);
    }
}
