/*
 * Runs the photo backup settings screen under Robolectric against a NAS server in a temporary
 * folder. The tests check the stored settings through ConfigSync.loadSettings, the unique
 * "mediaBackup" work in WorkManager, the remote folder picker and the dialogs shown on confirm, on
 * back and on turning on. Most tests log in with the login saved and write settings as Gson JSON
 * to SettingsHolder before the activity is built, so the screen opens on them. tapFolder is public
 * and static because the file backup test also uses it to pick a NAS folder.
 */
package com.velveza.aidata.plus.backup.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.aidata.plus.backup.media.work.MediaBackupRestrictionWork;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import java.io.File;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfig;
import unnamed.ConfigSync;
import unnamed.LoginManager;
import unnamed.LoginStrategy;
import unnamed.SettingsHolder;

/**
 * The photo backup's settings screen: turning the backup on and confirming (after logging in to
 * the NAS the settings name) stores the settings and plans the background backup (MediaBackupWork, or MediaBackupRestrictionWork while a rule such as charging only is not met).
 * Back with unsaved changes asks before leaving (BackPressHandler 17). Turning on with settings
 * stored for another saved NAS asks whether to keep them (MediaBackupSettingsHandler 4). The NAS
 * folder is picked on the settings' NAS (RemotePathPickerActivity), down to a subfolder.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBackupSettingsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Started in setUp and stopped in tearDown; logIn reads its port with nas.port().
     */
    private NasServer nas;
    private Application app;
    /**
     * The NAS server's root; Public is made in it before the server starts, and one test adds two
     * subfolders under it.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        app = ApplicationProvider.getApplicationContext();
        LoginDatabaseKt.instance = null;
        // Clears the cached settings so ConfigSync reads this test's stored JSON.
        ConfigSync.cachedSettings = null;
        // One WorkManager a test process (its instance outlives each test's application).
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
    }

    @After
    public void tearDown() {
        // The static login is cleared so no later test inherits it.
        AppConfig.loginInfo = null;
        nas.stop();
        if (LoginDatabaseKt.instance != null) {
            LoginDatabaseKt.instance.close();
            LoginDatabaseKt.instance = null;
        }
    }

    /** Logs in to the stand-in with the login saved, as the login tab does. */
    private LoginStatusEvent logIn() throws Exception {
        NasLoginInfoEntity form = new NasLoginInfoEntity();
        form.setHost("127.0.0.1");
        form.setPort(String.valueOf(nas.port()));
        form.setUseHttps(false);
        form.setAccount("admin");
        form.setPassword("admin");
        LoginStrategy strategy = new LoginStrategy();
        strategy.setSaveLoginInfo(true);
        // Callers cast the result to LoginSuccess for its host id, so a failed login fails there
        // with a ClassCastException.
        return new LoginManager().login(app, form, strategy);
    }

    @Test
    public void turningBackupOnSavesTheSettingsAndPlansTheBackup() throws Exception {
        LoginStatusEvent event = logIn();
        // Stored off, with its folders chosen earlier; background runs are allowed.
        MediaBackupSettings stored = new MediaBackupSettings();
        // The connection device is this login's host id plus "/admin", which matches the saved
        // login, so confirm can log in.
        stored.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        stored.setRemotePath("/Public");
        // The phone folder is a real directory under the temporary folder; the second LocalPath
        // value is left empty.
        stored.setLocalPath(Collections.singletonList(new LocalPath(folder.newFolder("DCIM").getAbsolutePath(), "")));
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(stored));
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        ActivityController<MediaBackupSettingsActivity> controller = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup();
        MediaBackupSettingsActivity activity = controller.get();
        // Turning on asks for storage access first.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The confirm bar shows once something is changed (MediaBackupSettingsHandler 0).
        assertEquals(View.GONE, activity.binding.bottomBar.container.getVisibility());
        activity.binding.enableSwitch.setChecked(true);
        // Charging only is turned on, and the work check below depends on it.
        activity.binding.chargingOnlySwitch.setChecked(true);
        assertEquals(View.VISIBLE, activity.binding.bottomBar.container.getVisibility());
        activity.binding.bottomBar.confirmButton.performClick();
        // Confirm first logs in to the NAS the settings name (FetchTask 25).
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Each call reads the settings as stored.
        assertTrue(ConfigSync.loadSettings(app).getOpen());
        assertEquals("/Public", ConfigSync.loadSettings(app).getRemotePath());
        assertTrue(ConfigSync.loadSettings(app).getOnlyWhenCharging());
        // Exactly one entry exists under the unique name "mediaBackup".
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("mediaBackup").get();
        assertEquals(1, work.size());
        // Off the charger, the charging rule's work waits for it first.
        assertTrue(work.get(0).getTags().contains(MediaBackupRestrictionWork.class.getName()));
        assertTrue(activity.isFinishing());
    }

    /** Confirm while the backup runs in foreground asks first; yes turns the choice on, and the next confirm stores it. */
    @Test
    public void confirmAsksWhetherToRunInBackground() throws Exception {
        LoginStatusEvent event = logIn();
        MediaBackupSettings stored = new MediaBackupSettings();
        // Stored already on with the run-in-background choice left off, so confirm asks the
        // question.
        stored.setOpen(true);
        stored.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        stored.setRemotePath("/Public");
        stored.setLocalPath(Collections.singletonList(new LocalPath(folder.newFolder("DCIM").getAbsolutePath(), "")));
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(stored));
        AppConfig.loginInfo = ((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity();
        MediaBackupSettingsActivity activity = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();
        // The switch starts unchecked because the stored settings leave the choice off.
        assertFalse(activity.binding.runInBackgroundSwitch.isChecked());
        activity.binding.bottomBar.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Run in background", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.runInBackgroundSwitch.isChecked());
        // Answering yes only sets the switch and does not store; the screen stays open.
        assertFalse(activity.isFinishing());

        activity.binding.bottomBar.confirmButton.performClick();
        // The second confirm goes on to log in and store, then the screen finishes.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(ConfigSync.loadSettings(app).getRunInBackground());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() throws Exception {
        // No stored settings, so the screen opens with its defaults.
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(null);
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        MediaBackupSettingsActivity activity = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();
        // Turning the switch on is the unsaved change that back asks about.
        activity.binding.enableSwitch.setChecked(true);

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog titled "Confirm" is the leave question, and the screen is still open behind
        // it.
        assertEquals("Confirm", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningOnWithSettingsOfAnotherNasAsksWhetherToKeepThem() throws Exception {
        LoginStatusEvent event = logIn();
        // Stored for the saved NAS; the app is now logged in to another one.
        MediaBackupSettings stored = new MediaBackupSettings();
        stored.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        stored.setRemotePath("/Public");
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(stored));
        NasLoginInfoEntity other = new NasLoginInfoEntity();
        other.setHostId("other");
        other.setAccount("admin");
        // The app's login is host "other", different from the saved one, so turning on finds
        // settings for another NAS.
        AppConfig.loginInfo = other;
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        MediaBackupSettingsActivity activity = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();
        activity.binding.enableSwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Turning on shows the dialog titled "Confirmation".
        assertEquals("Confirmation", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        // No: the settings start anew for the NAS now logged in to.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After no, the connection device is "other/admin", the remote path is empty and the
        // backup is on.
        assertEquals("other/admin", activity.viewModel().savedSettings.getConnectionDevice());
        assertEquals("", activity.viewModel().savedSettings.getRemotePath());
        assertTrue(activity.viewModel().savedSettings.getOpen());
    }

    /** Taps the picker's row of that folder once its list shows it. */
    public static void tapFolder(RemotePathPickerActivity picker, String name) throws Exception {
        // Each round idles the looper and lays the list out again so that newly loaded rows exist
        // as children. Rows are TextViews, matched on their exact text. After 200 rounds of 50 ms
        // it throws.
        RecyclerView list = picker.findViewById(R.id.remote_path_list);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (name.equals(String.valueOf(((TextView) list.getChildAt(c)).getText()))) {
                    list.getChildAt(c).performClick();
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no folder " + name);
    }

    /** The picker's folder names, once it lists that many. */
    private static String firstOf(RemotePathPickerActivity picker, int count) throws Exception {
        // Waits until exactly count rows are laid out and returns the first row's text; a list
        // that never reaches that count throws after about 10 seconds.
        RecyclerView list = picker.findViewById(R.id.remote_path_list);
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            if (list.getChildCount() == count) return String.valueOf(((TextView) list.getChildAt(0)).getText());
            Thread.sleep(50);
        }
        throw new AssertionError("not " + count + " folders");
    }

    @Test
    public void theNasFolderIsASubfolderPickedOnTheSettingsNas() throws Exception {
        // Two subfolders make the sort order visible: ascending lists Albums first and descending
        // lists Photos first.
        new File(root, "Public/Photos").mkdirs();
        new File(root, "Public/Albums").mkdirs();
        LoginStatusEvent event = logIn();
        MediaBackupSettings stored = new MediaBackupSettings();
        stored.setOpen(true);
        stored.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        stored.setRemotePath("/Public");
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(stored));
        // The app is logged in to another NAS than the settings name.
        NasLoginInfoEntity other = new NasLoginInfoEntity();
        other.setHostId("other");
        other.setAccount("admin");
        AppConfig.loginInfo = other;
        // The picker should browse the NAS the settings name, not the "other" login.
        MediaBackupSettingsActivity activity = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();

        // The picker starts after asynchronous work, so this polls for the started Intent.
        activity.binding.remotePath.performClick();
        Intent started = null;
        for (int i = 0; i < 200 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RemotePathPickerActivity picker = Robolectric.buildActivity(RemotePathPickerActivity.class, started).setup().get();
        tapFolder(picker, "Public");
        // Inside Public the default order lists Albums first of the two.
        assertEquals("Albums", firstOf(picker, 2));
        // The toolbar's sort (names descending) lists the folder again.
        picker.binding.toolbarWrapper.toolbar.getMenu().performIdentifierAction(R.id.sort_by, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("Sort by"))
                .getDialog().findViewById(R.id.name_desc_layout).performClick();
        assertEquals("Photos", firstOf(picker, 2));
        // Resets the stored sort type to 0 once the descending order has been seen.
        SettingsHolder.getInstance(app).setSortType(0);
        tapFolder(picker, "Photos");
        // Back at a subfolder goes up one level.
        picker.getOnBackPressedDispatcher().onBackPressed();
        // Back went up to Public, whose two folders show again in ascending order, and the picker
        // stays open.
        assertEquals("Albums", firstOf(picker, 2));
        assertFalse(picker.isFinishing());
        tapFolder(picker, "Photos");
        picker.findViewById(R.id.select_confirm).performClick();
        // Passes the picker's result code and Intent back by hand.
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("/Public/Photos", String.valueOf(activity.binding.remotePath.getText()));
        // The picked subfolder is both shown on the screen and set in the screen's settings.
        assertEquals("/Public/Photos", activity.viewModel().savedSettings.getRemotePath());
        // Back at the top closes the picker with nothing chosen.
        activity.binding.remotePath.performClick();
        for (int i = 0; i < 200 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        picker = Robolectric.buildActivity(RemotePathPickerActivity.class, started).setup().get();
        // At the top level back closes the picker and sets RESULT_CANCELED.
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /** The screen counts the chosen folders' items; photos only and run in background are choices of it. */
    @Test
    public void theItemCountAndThePhotoAndBackgroundChoicesShow() throws Exception {
        // Registers the PhoneMedia provider under the authority "media"; the count of 2 items
        // below comes from the rows it serves for DCIM/Camera.
        Robolectric.setupContentProvider(MediaFolderPickerActivityTest.PhoneMedia.class, "media");
        LoginStatusEvent event = logIn();
        MediaBackupSettings stored = new MediaBackupSettings();
        stored.setOpen(true);
        stored.setConnectionDevice(((LoginStatusEvent.LoginSuccess) event).getLoginInfoEntity().getHostId() + "/admin");
        stored.setRemotePath("/Public");
        stored.setLocalPath(Collections.singletonList(new LocalPath("DCIM/Camera", "external_primary")));
        SettingsHolder.getInstance(app).setMediaBackupSettingsJson(new Gson().toJson(stored));
        MediaBackupSettingsActivity activity = Robolectric.buildActivity(MediaBackupSettingsActivity.class).setup().get();
        // The count is filled in asynchronously, so this polls until the text is no longer empty.
        for (int i = 0; i < 200 && activity.binding.itemCountText.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("There are 2 items to back up on this phone.", String.valueOf(activity.binding.itemCountText.getText()));

        // Toggling each switch updates the screen's settings at once and shows the confirm bar.
        activity.binding.onlyPhotosSwitch.setChecked(true);
        activity.binding.runInBackgroundSwitch.setChecked(true);
        assertTrue(activity.viewModel().savedSettings.getOnlyPhotos());
        assertTrue(activity.viewModel().savedSettings.getRunInBackground());
        assertEquals(View.VISIBLE, activity.binding.bottomBar.container.getVisibility());
    }
}
