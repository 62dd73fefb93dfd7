/*
 * Follows the file backup's phone folders under Robolectric: the settings screen starts the path
 * manager, the manager starts the folder picker, and each result is handed back by hand with
 * receiveResult. The result Intents passed back are empty, so the folders reach each screen by
 * another route; the second test fills the manager's list by setting the static
 * FileBackupConfig.paths directly. waitFor awaits the lists' asynchronous updates.
 */
package com.velveza.aidata.plus.backup.file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.backup.file.picker.FilePathPickerActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CacheClearer;
import unnamed.FileBackupConfig;

/**
 * The file backup's phone folders from its settings screen: the path manager adds the folders
 * chosen in the folder picker, deletes one after asking, and hands the rest back to the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePathManagerActivityTest {
    /**
     * Polls up to 200 times at 20 ms (about 4 seconds), idling the looper each round. It returns
     * quietly on timeout, so the next assertion is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the first entry in the picker's current list whose path ends with the name, or null.
     * Matching is by suffix, so "Documents" would also match a path ending in "MyDocuments".
     */
    private static LocalFile row(FilePathPickerActivity picker, String name) {
        for (Object item : picker.adapter.getCurrentList()) {
            if (((LocalFile) item).getPath().endsWith(name)) return (LocalFile) item;
        }
        return null;
    }

    @Test
    public void pickedFoldersAreListedDeletedAndHandedBack() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File docs = new File(storage, "Documents");
        File music = new File(storage, "Music");
        docs.mkdirs();
        music.mkdirs();
        // Clears the cached settings so the screen opens from stored settings, not from a cache
        // left by another test.
        CacheClearer.INSTANCE.setCachedSettings(null);
        FileBackupSettingsActivity settings = Robolectric.buildActivity(FileBackupSettingsActivity.class).setup().get();
        settings.mBinding.localPath.performClick();
        Intent toManager = shadowOf(settings).getNextStartedActivity();
        FilePathManagerActivity manager = Robolectric.buildActivity(FilePathManagerActivity.class, toManager).setup().get();

        // Add: the picker's storage, then Documents and Music checked and confirmed.
        ((View) manager.binding.addPathLayout).performClick();
        Intent pick = shadowOf(manager).getNextStartedActivity();
        FilePathPickerActivity picker = Robolectric.buildActivity(FilePathPickerActivity.class, pick).setup().get();
        // First waits for the storage root, then opens it as the first node.
        waitFor(() -> picker.adapter.getItemCount() > 0);
        picker.onNodeClicked(0, (LocalFile) picker.adapter.getCurrentList().get(0));
        // The storage's children load asynchronously, so this waits until both folders are listed.
        waitFor(() -> row(picker, "Documents") != null && row(picker, "Music") != null);
        picker.adapter.toggleSelection(row(picker, "Documents"));
        picker.adapter.toggleSelection(row(picker, "Music"));
        picker.binding.bottomConfirmLayout.confirmButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's Intent comes back empty, and the manager still ends up with both folders.
        shadowOf(manager).receiveResult(pick, Activity.RESULT_OK, new Intent());
        waitFor(() -> manager.adapter.getItemCount() == 2);
        // remoteNames maps each local path to the name shown for it; Music's path shows "Music".
        assertEquals("Music", manager.adapter.remoteNames.get(music.getPath()));

        // Tapping Music's row asks, and OK deletes it.
        RecyclerView list = (RecyclerView) manager.binding.recyclerView;
        // Laid out so the rows exist as child views; the row index comes from the adapter's items.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        int musicRow = manager.adapter.items.indexOf(music.getPath());
        list.getChildAt(musicRow).findViewById(R.id.path_container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> manager.adapter.getItemCount() == 1);
        // Only the Documents path is left in the items.
        assertEquals(Collections.singletonList(docs.getPath()), (List<?>) manager.adapter.items);

        manager.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        shadowOf(settings).receiveResult(toManager, Activity.RESULT_OK, new Intent());
        // The settings' local path becomes the one path the manager kept.
        assertEquals(Collections.singleton(docs.getPath()), settings.getViewModel().settings.getLocalPath());
    }

    /** Long-pressing a second folder while selecting counts it in the selection bar. */
    @Test
    public void aSecondLongPressCountsInTheSelectionBar() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File docs = new File(storage, "Documents");
        File music = new File(storage, "Music");
        docs.mkdirs();
        music.mkdirs();
        // LinkedHashSet keeps the order, so row 0 is Documents and row 1 is Music.
        FileBackupConfig.paths = new LinkedHashSet<>(Arrays.asList(docs.getPath(), music.getPath()));
        FilePathManagerActivity manager = Robolectric.buildActivity(FilePathManagerActivity.class).setup().get();
        waitFor(() -> manager.adapter.getItemCount() == 2);
        RecyclerView list = (RecyclerView) manager.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The first long press starts selecting; after idling, the list is laid out again so
        // getChildAt(1) returns a rebound row.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performLongClick();
        assertEquals(manager.getString(R.string.msg_select_count, "2"),
                ((Toolbar) manager.binding.selectionToolbar).getTitle().toString());
    }
}
