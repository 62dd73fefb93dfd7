package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.nsd.NsdManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velveza.aidata.plus.settings.AiDataHelpActivity;
import com.velveza.aidata.plus.settings.AiDataMoreActivity;
import com.velveza.aidata.plus.settings.instruction.InstructionActivity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.ui.GdprActivity;

import java.io.File;

import nasstub.NasServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.AppConfig;
import unnamed.EzSyncFragment;
import unnamed.LocalFileTabFragment;
import unnamed.LoginFragment;
import unnamed.ServerPickerDialog;
import unnamed.SettingsHolder;
import unnamed.ShareFolderMainFragment;
import unnamed.TaskFragment;

/**
 * The app from its launcher (GDPR, the instruction screen) to the main screen: logged out it
 * shows the login tab under the signed-out bar (its header action opens the "more" screen and
 * help; its items show the local and login tabs); a login from that tab (to the NAS stand-in)
 * turns the bar to the signed-in tabs with the share folders shown; the task badge shows a new
 * task until the task tab opens; the task, EzSync (newer firmware) and local-files items show
 * their tabs; a notification tap (NotificationActivity, TARGET_TASK) brings the task tab back; the
 * server switch logs out (ending the box's session) and in again; the next start signs in by
 * itself (stay signed in).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private NasServer nas;

    @After
    public void tearDown() {
        // The process lifecycle is one for the JVM: the app that the start brought to the front
        // goes to the background, so the next test's app does not start in front.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        if (process.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            process.setCurrentState(Lifecycle.State.CREATED);
        }
        if (nas != null) {
            nas.stop();
        }
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;
        LoginDatabaseKt database = LoginDatabaseKt.instance;
        if (database != null) {
            database.close();
            LoginDatabaseKt.instance = null;
        }
    }

    @Test
    public void loginTabThenTheSignedInTabs() throws Exception {
        // The transfer start as the app comes to the front and the local tab ask
        // Environment.isExternalStorageManager, which needs an external volume.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, startFromTheLauncher());
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        MainActivity activity = controller.get();
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation);
        assertTrue(activity.currentFragment instanceof LoginFragment);
        // The app in front: the NAS scan (Global's, on the process lifecycle) looks for the box.
        NsdManager nsd = (NsdManager) activity.getSystemService(Context.NSD_SERVICE);
        assertEquals(1, shadowOf(nsd).getDiscoveryListeners("_VELVEZA_ADM._tcp.").size());
        assertNotNull(bar.getMenu().findItem(R.id.main_navigation_nas));
        // The login tab's header action opens the "more" screen, whose help row opens the help screen.
        activity.currentFragment.requireView().findViewById(R.id.login_header_action).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(AiDataMoreActivity.class.getName(), more.getComponent().getClassName());
        AiDataMoreActivity moreScreen = Robolectric.buildActivity(AiDataMoreActivity.class, more).setup().get();
        moreScreen.findViewById(R.id.help_layout).performClick();
        assertEquals(AiDataHelpActivity.class.getName(), shadowOf(moreScreen).getNextStartedActivity().getComponent().getClassName());

        // The signed-out bar: the local files item shows the local tab, the NAS item the login tab.
        bar.setSelectedItemId(R.id.main_navigation_offline);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof LocalFileTabFragment);
        bar.setSelectedItemId(R.id.main_navigation_nas);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof LoginFragment);
        File root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        LoginDatabaseKt.instance = null;
        View form = activity.currentFragment.requireView();
        ((TextView) form.findViewById(R.id.login_host_input)).setText("127.0.0.1");
        ((TextView) form.findViewById(R.id.login_port_input)).setText(String.valueOf(nas.port()));
        ((TextView) form.findViewById(R.id.login_account_input)).setText("admin");
        ((TextView) form.findViewById(R.id.login_pwd_input)).setText("admin");
        form.findViewById(R.id.login_button).performClick();
        long end = System.currentTimeMillis() + 60000;
        while (!(activity.currentFragment instanceof ShareFolderMainFragment) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(R.id.main_navigation_share_folder, bar.getSelectedItemId());
        assertTrue(activity.currentFragment instanceof ShareFolderMainFragment);
        // A new task (a queued transfer sets the flag) shows the task item's badge; the task tab clears it.
        SettingsHolder.Companion.getInstance(activity).setTaskBadgeShown(true);
        assertTrue(bar.getBadge(R.id.main_navigation_task).isVisible());
        bar.setSelectedItemId(R.id.main_navigation_task);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof TaskFragment);
        assertFalse(bar.getBadge(R.id.main_navigation_task).isVisible());
        // The stand-in reports firmware 5.2.0, newer than 3.2.0, so the EzSync item is shown.
        assertTrue(bar.getMenu().findItem(R.id.main_navigation_ez_sync).isVisible());
        bar.setSelectedItemId(R.id.main_navigation_ez_sync);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof EzSyncFragment);
        bar.setSelectedItemId(R.id.main_navigation_offline);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentFragment instanceof LocalFileTabFragment);

        // A tap on a transfer notification goes through NotificationActivity back to the task tab.
        Intent tap = new Intent(activity, NotificationActivity.class).putExtra("NOTIFICATION_TARGET", "TARGET_TASK");
        NotificationActivity trampoline = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        Intent routed = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        assertTrue(trampoline.isFinishing());
        controller.newIntent(routed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.main_navigation_task, bar.getSelectedItemId());
        assertTrue(activity.currentFragment instanceof TaskFragment);
    }

    /**
     * The share-folder tab's server logo opens the server switch; picking the saved login logs out
     * (the login tab comes back) and logs in to it again from the pending login.
     */
    @Test
    public void serverSwitchLogsOutAndLogsInToThePickedServer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        MainActivity activity = controller.setup().get();
        logIn(activity);
        Fragment shareTab = activity.currentFragment;
        shareTab.requireView().findViewById(R.id.user_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ServerPickerDialog dialog = (ServerPickerDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The saved login and the "manage servers" row.
        assertEquals(2, list.getAdapter().getItemCount());
        String sid = AppConfig.loginInfo.getSid();
        list.getChildAt(0).performClick();
        assertTrue(activity.currentFragment instanceof LoginFragment);
        assertFalse(dialog.isShowing());
        waitFor(activity, ShareFolderMainFragment.class);
        assertTrue(activity.currentFragment instanceof ShareFolderMainFragment);
        assertNotSame(shareTab, activity.currentFragment);
        // The logout ended the old session on the box (login.cgi logout).
        long end = System.currentTimeMillis() + 10000;
        while (nas.sessionLastUsed(sid) != -1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(-1, nas.sessionLastUsed(sid));
    }

    /**
     * Stay signed in: the login tab's login is kept (stay_sign_in); when the app starts again, its
     * login tab logs in to it by itself.
     */
    @Test
    public void theNextStartSignsInByItself() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
        first.get().setTheme(R.style.AppTheme);
        logIn(first.setup().get());
        first.pause().stop().destroy();
        // A new process: no current login.
        AppConfig.loginInfo = null;
        AppConfig.nasInfo = null;

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class);
        again.get().setTheme(R.style.AppTheme);
        MainActivity activity = again.setup().get();
        waitFor(activity, ShareFolderMainFragment.class);
        assertTrue(activity.currentFragment instanceof ShareFolderMainFragment);
        assertNotNull(AppConfig.loginInfo.getSid());
    }

    /**
     * The app as Android starts it (Global and the manifest's providers, then the launcher
     * activity): with no Play services the Block Store restore is skipped; a fresh install asks
     * GDPR consent, then shows the instruction screen, then opens the main screen and the launcher
     * closes.
     */
    private static Intent startFromTheLauncher() throws PackageManager.NameNotFoundException {
        // Robolectric creates a manifest provider only when its authority is first asked for;
        // App Startup's drives the process lifecycle that the NAS scan and the passcode lock follow.
        Application app = ApplicationProvider.getApplicationContext();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(launcher);
        Intent gdpr = shadow.getNextStartedActivityForResult().intent;
        assertEquals(GdprActivity.class.getName(), gdpr.getComponent().getClassName());
        shadow.receiveResult(gdpr, Activity.RESULT_OK, null);
        Intent instruction = shadow.getNextStartedActivityForResult().intent;
        assertEquals(InstructionActivity.class.getName(), instruction.getComponent().getClassName());
        shadow.receiveResult(instruction, Activity.RESULT_OK, null);
        // The login-info sync step answers on the main thread from its own thread; the started
        // activities so far (the two screens above) come first in the queue.
        Intent main = null;
        long deadline = System.currentTimeMillis() + 5000;
        while ((main == null || !MainActivity.class.getName().equals(main.getComponent().getClassName()))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.getNextStartedActivity();
            main = next != null ? next : main;
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        return main;
    }

    private void logIn(MainActivity activity) throws Exception {
        // The transfer start after login and the local tab ask Environment.isExternalStorageManager,
        // which needs an external volume.
        ShadowEnvironment.addExternalDir(folder.newFolder("sdcard").getAbsolutePath());
        File root = folder.newFolder("nas");
        new File(root, "Public").mkdirs();
        nas = NasServer.start(0, root, "admin", "admin");
        LoginDatabaseKt.instance = null;
        View form = activity.currentFragment.requireView();
        ((TextView) form.findViewById(R.id.login_host_input)).setText("127.0.0.1");
        ((TextView) form.findViewById(R.id.login_port_input)).setText(String.valueOf(nas.port()));
        ((TextView) form.findViewById(R.id.login_account_input)).setText("admin");
        ((TextView) form.findViewById(R.id.login_pwd_input)).setText("admin");
        form.findViewById(R.id.login_button).performClick();
        waitFor(activity, ShareFolderMainFragment.class);
    }

    private static void waitFor(MainActivity activity, Class<?> tab) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!tab.isInstance(activity.currentFragment) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
