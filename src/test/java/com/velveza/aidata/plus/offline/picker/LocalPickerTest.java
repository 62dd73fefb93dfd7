/*
 * Robolectric tests of the two local pickers, a file picker and a folder picker. Both start
 * through `open`, which sets the theme, brings the activity up and calls `settle`. `settle` runs
 * the main looper until the swipe refresh stops, then lays out the list at a fixed size so rows
 * can be found by position. `row` maps a path to its adapter index and returns that row's view,
 * and `tap` clicks the row and settles again.
 */
package com.velveza.aidata.plus.offline.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.PickerResult;
import unnamed.SettingsHolder;

/**
 * The local pickers: files are picked in the folder the picker was sent to (handed back in
 * PickerResult); a folder is picked with the saved download-to path preselected, and is stored
 * as the new download-to path.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPickerTest {

    @Test
    public void picksAFileInTheFolderItWasSentTo() throws Exception {
        // The folder is made under Robolectric's external storage, where the picker can list it.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        new File(download, "a.txt").createNewFile();
        // TARGET_PATH tells the file picker which folder to start in.
        FileSelectActivity activity = open(FileSelectActivity.class, new Intent().putExtra("TARGET_PATH", download.getPath()));

        // It starts in the folder it was sent to, with nothing picked yet.
        assertEquals(download.getPath(), ((LocalFile) activity.binding.breadCrumbs.getLastNode().item).getPath());
        assertEquals(0, activity.adapter.getSelectedCount());
        // A tap on a file selects it, raising the selected count from 0 to 1.
        tap(activity, new File(download, "a.txt").getPath());
        assertEquals(1, activity.adapter.getSelectedCount());
        activity.binding.bottomConfirmLayout.confirmButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked files come back through the static `PickerResult.files`, not the result
        // intent.
        assertEquals(new File(download, "a.txt").getPath(), ((LocalFile) PickerResult.files.get(0)).getPath());
    }

    @Test
    public void picksAFolderAndStoresItAsTheDownloadPath() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "Movies");
        File other = new File(Environment.getExternalStorageDirectory(), "Music");
        saved.mkdirs();
        other.mkdirs();
        // The saved path is set before the picker opens, so the picker can preselect it.
        SettingsHolder.Companion.getInstance(RuntimeEnvironment.getApplication()).setDownloadToPath(saved.getPath());
        DirectorySelectActivity activity = open(DirectorySelectActivity.class, new Intent());
        assertEquals(saved.getPath(), ((LocalFile) activity.adapter.getSelectedFiles().get(0)).getPath());

        // One folder at a time: a long press picks it in place of the saved one.
        row(activity, other.getPath()).performLongClick();
        // The count stays at 1, so the long press replaced the saved folder instead of adding a
        // second one.
        assertEquals(1, activity.adapter.getSelectedCount());
        activity.binding.bottomConfirmLayout.confirmButton.performClick();

        Intent result = shadowOf(activity).getResultIntent();
        // The chosen folder comes back in the DIRECTORY_PATH extra and is also written to the
        // settings.
        assertEquals(other.getPath(), result.getStringExtra("DIRECTORY_PATH"));
        assertEquals(other.getPath(), SettingsHolder.Companion.getInstance(activity).getDownloadToPathSetting());
    }

    private static <T extends BaseLocalFilePickerActivity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(R.style.AppTheme);
        T activity = controller.setup().get();
        settle(activity);
        return activity;
    }

    /** Waits for the listing (made on the view model's executor) to reach the list. */
    private static void settle(BaseLocalFilePickerActivity activity) throws Exception {
        // At most 100 rounds with a 20 ms sleep, about 2 seconds. The looper runs first, so a
        // listing already posted can end the refresh before any sleep.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.binding.swipeRefresh.isRefreshing()) {
                break;
            }
            Thread.sleep(20);
        }
        RecyclerView list = activity.binding.fileList;
        // Exact measure specs give the list a real size, so its rows are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static View row(BaseLocalFilePickerActivity activity, String path) {
        int position = activity.adapter.indexOfPath(path);
        // The path is the assertion message, so a failure names the path that is missing from the
        // list.
        assertTrue(path, position >= 0);
        return activity.binding.fileList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(BaseLocalFilePickerActivity activity, String path) throws Exception {
        row(activity, path).performClick();
        // A click can start a new listing, so the helper waits for the list again.
        settle(activity);
    }
}
