/*
 * Checks that the media backup records screen groups FileAccessDatabase backup rows by NAS folder
 * and follows table changes. The test stores media settings with one camera path mapped to the
 * remote name Camera under /Public, then inserts four rows through the insertion adapter in a
 * blocking write. It opens the records activity and polls the main looper until the adapter fills.
 * It then inserts a waiting row, waits for the count to change with no refresh call, taps the row
 * and checks the information screen's backed-up line before closing and clearing the database
 * singleton.
 */
package com.velveza.aidata.plus.task.backup.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListAdapter;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigSync;
import unnamed.Connection;
import unnamed.EntityInsertionAdapter;
import unnamed.SettingsHolder;
import unnamed.SqliteConnection;

/**
 * The photo backup's records screen counts table_backup's rows of each NAS folder, following the
 * table's changes (a tap shows one folder's information).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBackupRecordActivityTest {
    @Test
    public void recordsCountTheRowsOfEachNasFolder() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Cleared so the settings JSON stored below is the one read.
        ConfigSync.cachedSettings = null;
        LocalPath camera = new LocalPath("/sdcard/DCIM/Camera", "");
        MediaBackupSettings settings = new MediaBackupSettings();
        settings.setOpen(true);
        settings.setRemotePath("/Public");
        settings.setLocalPath(Collections.singletonList(camera));
        // Maps the camera path's identify value to the remote folder name Camera, giving
        // /Public/Camera.
        settings.getRemoteFolderNameMap().put(camera.getIdentify(), "Camera");
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(settings));
        List<BackupTaskEntity> rows = new ArrayList<>();
        for (String status : new String[]{"success", "success", "fail", "wait"}) {
            BackupTaskEntity row = new BackupTaskEntity();
            // Three rows go to /Public/Camera; the waiting one goes to /Public/Other, which the
            // screen is expected not to list.
            row.targetPath = status.equals("wait") ? "/Public/Other" : "/Public/Camera";
            // Names follow the list size: IMG_0 to IMG_3.
            row.fileName = "IMG_" + rows.size() + ".jpg";
            row.status = status;
            rows.add(row);
        }
        // The rows are written inside a blocking database connection; the lambda returns null
        // because no result is needed.
        SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(app), false, true, connection -> {
            new EntityInsertionAdapter(0).insert((Connection) connection, rows);
            return null;
        });

        MediaBackupRecordActivity activity = Robolectric.buildActivity(MediaBackupRecordActivity.class).setup().get();
        ListAdapter list = activity.binding.recordList.getAdapter();
        // At most 500 rounds of 10 ms, idling the main looper each time until the adapter has a
        // row.
        for (int i = 0; i < 500 && list.getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(1, list.getCount());
        // Counts cover only /Public/Camera: two success, one fail and no waiting rows, since the
        // waiting row went to another folder.
        assertEquals("/Public/Camera: 0 waiting, 2 backed up, 1 failed", list.getItem(0));
        // The counts follow the table: a photo queued now shows without a refresh.
        BackupTaskEntity queued = new BackupTaskEntity();
        queued.targetPath = "/Public/Camera";
        queued.fileName = "IMG_9.jpg";
        queued.status = "wait";
        SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(app), false, true, connection -> {
            new EntityInsertionAdapter(0).insert((Connection) connection, Collections.singletonList(queued));
            return null;
        });
        // Waits for the row to report 1 waiting; the adapter is never asked to refresh, so the
        // change must come from the table.
        for (int i = 0; i < 500 && !list.getItem(0).toString().startsWith("/Public/Camera: 1"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("/Public/Camera: 1 waiting, 2 backed up, 1 failed", list.getItem(0));
        activity.binding.recordList.performItemClick(null, 0, 0);
        // The tap started the information screen, built here from that intent.
        MediaBackupInformationActivity info = Robolectric.buildActivity(MediaBackupInformationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListAdapter lines = info.binding.list.getAdapter();
        for (int i = 0; i < 500 && lines.getCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Index 3 of the information lines holds the backed-up count, two here.
        assertEquals("Backed up: 2", lines.getItem(3));
        // This class has no tearDown, so the database is closed and its singleton cleared at the
        // end of the test.
        FileAccessDatabase.INSTANCE.close();
        FileAccessDatabase.INSTANCE = null;
    }
}
