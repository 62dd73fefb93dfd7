/*
 * Drives the folder manager through the settings screen that launches it. The test saves two local
 * paths, one created on disk and one not, clicks the local-path row to capture the launch intent,
 * and starts the manager from that intent. It deletes the missing folder through its confirm
 * dialog, then passes the manager's result back to the settings and checks that only the existing
 * folder is left. The adapter fills asynchronously, so both waits idle the main looper in a
 * bounded loop with short sleeps.
 */
package com.velveza.aidata.plus.backup.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The photo backup's phone folders from its settings screen: the folder manager lists the chosen
 * folders with their NAS folder names, marks the one gone from the phone, deletes it after asking
 * and hands the rest back to the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFolderManagerActivityTest {
    @Test
    public void foldersAreListedDeletedAndHandedBack() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // Only the Camera folder is created, so the second path stays absent and should be the one
        // listed as disabled.
        camera.mkdirs();
        LocalPath kept = new LocalPath(camera.getPath(), "");
        LocalPath gone = new LocalPath(new File(Environment.getExternalStorageDirectory(), "Old").getPath(), "");
        MediaBackupSettingsActivity settings = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();
        settings.viewModel().savedSettings.setLocalPath(Arrays.asList(kept, gone));
        settings.binding.localPath.performClick();
        Intent toManager = shadowOf(settings).getNextStartedActivity();
        MediaFolderManagerActivity manager = Robolectric.buildActivity(MediaFolderManagerActivity.class, toManager).setup().get();
        // Polls at most 200 times at 20 ms, about 4 s, until both folders are listed; each idle
        // runs whatever background work has posted to the main thread.
        for (int i = 0; i < 200 && manager.adapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Camera", manager.adapter.remoteNames.get(kept.getIdentify()));
        assertEquals(Collections.singletonList(gone), manager.adapter.disabledItems);

        RecyclerView list = (RecyclerView) manager.binding.recyclerView;
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(manager.adapter.items.indexOf(gone)).findViewById(R.id.path_container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits the same way until the deletion leaves a single item.
        for (int i = 0; i < 200 && manager.adapter.getItemCount() > 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        manager.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        // The two activities come from separate controllers, so the manager's result is delivered
        // to the settings by hand, with the intent the settings started.
        shadowOf(settings).receiveResult(toManager, Activity.RESULT_OK, new Intent());
        assertEquals(Collections.singletonList(kept), settings.viewModel().savedSettings.getLocalPath());
    }
}
