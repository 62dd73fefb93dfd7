/*
 * Starts a NAS server over a temp folder that holds an EzSync tree with two folders and one file.
 * It logs in through the real login code to fill the app-wide login and NAS info, and clears
 * cached singletons before each test. The test opens the picker in move mode for a file whose
 * parent id is "1" and polls the paged list until both folders are loaded and the Photos row has a
 * view. It then taps Photos, confirms, and checks that the result carries that folder's id as UID.
 */
package com.velveza.aidata.plus.ezsync.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfig;
import unnamed.EzSyncFileRepository;
import unnamed.EzSyncPickerCache;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.SettingsHolder;

/**
 * The move job's target (EzSyncPickerActivity, ACTION 0) against the stand-in's EzSync folder: it
 * lists the folders only, refuses the moved file's own folder, opens a folder on a tap and returns
 * that folder's uid on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class EzSyncPickerActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @Before
    public void setUp() throws Exception {
        File root = folder.newFolder("nas");
        // Port 0 is passed in and nas.port() is read back for the login entity, so the login uses
        // whatever port the server reports.
        nas = NasServer.start(0, root, "admin", "admin");
        // The test expects the picker's listing to show the entries placed under this folder.
        File ezsync = new File(root, ".ezsync/admin/files");
        new File(ezsync, "Photos").mkdirs();
        new File(ezsync, "Docs").mkdirs();
        // The server has this file to list, but the assertion expects only the two folders, so the
        // picker must leave files out.
        Files.write(new File(ezsync, "notes.txt").toPath(), "hello".getBytes());
        Application context = ApplicationProvider.getApplicationContext();
        // Clearing the cached database instance keeps a database from an earlier test from being
        // reused.
        LoginDatabaseKt.instance = null;
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost("127.0.0.1");
        entity.setPort(String.valueOf(nas.port()));
        entity.setAccount("admin");
        entity.setPassword("admin");
        // The cast assumes the login succeeds; any other event type throws ClassCastException and
        // fails setup.
        LoginStatusEvent.LoginSuccess event = (LoginStatusEvent.LoginSuccess) new LoginManager().login(context, entity, new LoginStrategy());
        AppConfig.loginInfo = event.getLoginInfoEntity();
        AppConfig.nasInfo = event.getNasInfoEntity();
        SettingsHolder.getInstance(context).setDeviceInformationJson("");
        // Cleared so a repository built in an earlier test, with other login info, is not reused.
        EzSyncFileRepository.instance = null;
    }

    @After
    public void tearDown() {
        // Stops the server after each test so that the next setUp starts its own.
        nas.stop();
    }

    @Test
    public void picksTheFolderToMoveInto() throws Exception {
        EzSyncFile moved = new EzSyncFile();
        moved.setId("99");
        moved.setParentId("1");
        moved.setType("file");
        moved.setName("notes.txt");
        // The picker reads the files being moved from this static list; the confirm button is
        // expected to stay disabled until a folder other than the file's own is open.
        EzSyncPickerCache.selectedFiles = new ArrayList<>(Collections.singletonList(moved));
        // ACTION 0 opens the picker in move-target mode.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), EzSyncPickerActivity.class).putExtra("ACTION", 0);
        ActivityController<EzSyncPickerActivity> controller = Robolectric.buildActivity(EzSyncPickerActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        EzSyncPickerActivity activity = controller.get();
        RecyclerView list = activity.fileFragment.binding.content;
        View photos = null;
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        // Polls for at most 10 s until at least two items are loaded and the Photos row has a
        // view.
        while (System.currentTimeMillis() < end && (names.size() < 2 || photos == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Exact 1080 by 1920 specs give the list a real size, so it lays out child views for
            // the rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            names.clear();
            // snapshot reads the paging adapter's loaded items without triggering further loads.
            for (Object item : activity.fileFragment.getAdapter().snapshot().getItems()) {
                names.add(((EzSyncFile) item).getName());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                // A view that is changing can report NO_POSITION (-1), so the position is checked
                // before peek, which reads the item without triggering a page load.
                int position = list.getChildViewHolder(list.getChildAt(i)).getBindingAdapterPosition();
                if (position >= 0 && "Photos".equals(((EzSyncFile) activity.fileFragment.getAdapter().peek(position)).getName())) {
                    photos = list.getChildAt(i);
                }
            }
            Thread.sleep(20);
        }
        // Sorted so that the server's order does not matter to the assertion.
        Collections.sort(names);
        assertEquals(java.util.Arrays.asList("Docs", "Photos"), names);
        View confirm = activity.binding.bottomConfirm.confirmButton;
        assertFalse(confirm.isEnabled());

        assertNotNull(photos);
        photos.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The breadcrumb's last node holds the folder opened by the tap, and its id must match the
        // UID extra in the result.
        EzSyncFile target = (EzSyncFile) activity.binding.breadCrumbs.getLastNode().item;
        assertEquals("Photos", target.getName());
        assertEquals(target.getId(), shadowOf(activity).getResultIntent().getStringExtra("UID"));
    }
}
