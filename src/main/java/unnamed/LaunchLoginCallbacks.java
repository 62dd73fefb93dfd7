/*
 * Carries out launch and login follow-up work against the activity kept in holder. onReady expects
 * a LauncherActivity: it copies old preference values into SettingsHolder once, resets
 * waiting-task errors when a stored marker is below a threshold, then opens MainActivity with any
 * notification target and finishes the launcher. onLoginSuccess expects a MainActivity: it starts
 * background work, restarts the session, socket client and state, forwards the notification
 * target, adds two task-count watchers and relaunches the tracker job. sendWakeRequests sends
 * magic packets and may start the wake-over-network task for a stored login. Each callback casts
 * holder, so it must match the method used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.wol.MagicPacket;
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import java.util.Arrays;
import kotlin.Lazy;


// Shared implementation behind several callbacks; kind selects the role and holder keeps its target.
public final class LaunchLoginCallbacks implements ReadyListener, LoginSuccessListener {
    /**
     * Created lazily by getInstance with kind 0 and no holder; volatile so the read after the lock
     * sees the fully built object.
     */
    public static volatile LaunchLoginCallbacks instance;
    public static final Object lock = new Object();
    public final int kind;
    /**
     * Cast to LauncherActivity in onReady and to MainActivity in onLoginSuccess; any other type
     * there throws ClassCastException.
     */
    public Object holder;

    public LaunchLoginCallbacks(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Leaves holder null.
     */
    public LaunchLoginCallbacks(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 16 and keeps only the checkbox as holder.
     */
    public LaunchLoginCallbacks(LinearLayout layout, AppCompatCheckBox box, TextView view) {
        this.kind = 16;
        this.holder = box;
    }

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * still build one instance.
     */
    public static LaunchLoginCallbacks getInstance() {
        synchronized (LaunchLoginCallbacks.class) {
            if (instance == null) {
                instance = new LaunchLoginCallbacks(0, false);
            }
        }
        return instance;
    }

    @Override
    public void onReady() {
        final LauncherActivity launcherActivity = (LauncherActivity) this.holder;
        Context context = launcherActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Context applicationContext = context.getApplicationContext();
        // Mode 0 opens the file privately; a missing MIGRATED key reads as false, so a first
        // launch runs the copy below.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("MIGRATE_SETTINGS", 0);
        boolean migrated = sharedPreferences != null ? sharedPreferences.getBoolean("MIGRATED", false) : false;
        SettingsHolder.Companion preferencesFactory = SettingsHolder.Companion;
        // One-time copy of settings from the older preference files into SettingsHolder; defaults
        // apply when a key was never written.
        if (!migrated) {
            // Sort type falls back to 0 and conflict type to 2 when the old files lack them.
            int sortType = applicationContext.getSharedPreferences("AiData_State", 0).getInt("SortType", 0);
            preferencesFactory.getInstance(applicationContext).setSortType(sortType);
            int conflictType = applicationContext.getSharedPreferences("TAG_CONFLICT_PREF", 0).getInt("TAG_CONFLICT_TYPE", 2);
            preferencesFactory.getInstance(applicationContext).setConflictMode(conflictType);
            boolean audioOn = applicationContext.getSharedPreferences("PREF_NAME_AUDIO_SETTING", 0).getBoolean("PREF_KEY_VOLUME", true);
            SettingsHolder appPreferences = preferencesFactory.getInstance(applicationContext);
            // The old audio setting is a boolean; true becomes volume 1.0 and false becomes 0.0 in
            // KEY_AUDIO_VOLUME.
            float audioVolume = audioOn ? 1.0f : 0.0f;
            SharedPreferences audioPreferences = appPreferences.preferences;
            // When SettingsHolder has no preferences object, or any editor step returns null, the
            // write is skipped without error.
            if (audioPreferences != null) {
                SharedPreferences.Editor editorEdit = audioPreferences.edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutFloat = editorEdit.putFloat("KEY_AUDIO_VOLUME", audioVolume);
                    if (editorPutFloat != null) {
                        editorPutFloat.apply();
                    }
                }
            }
            // Video volume is copied as an integer, 100 when absent, so no conversion is needed.
            int videoVolume = applicationContext.getSharedPreferences("PREF_NAME_VIDEO_SETTING", 0).getInt("PREF_KEY_VOLUME", 100);
            SharedPreferences videoPreferences = preferencesFactory.getInstance(applicationContext).preferences;
            if (videoPreferences != null) {
                SharedPreferences.Editor editorEdit = videoPreferences.edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutInt = editorEdit.putInt("KEY_VIDEO_VOLUME", videoVolume);
                    if (editorPutInt != null) {
                        editorPutInt.apply();
                    }
                }
            }
            // MIGRATED is set after the value writes are queued, so later launches skip this whole
            // block.
            if (sharedPreferences != null) {
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("MIGRATED", true);
                    if (editorPutBoolean != null) {
                        editorPutBoolean.apply();
                    }
                }
            }
        }
        Context applicationContext2 = launcherActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        SharedPreferences taskPreferences = preferencesFactory.getInstance(applicationContext2).taskPreferences;
        // Older stored markers trigger a one-time reset of waiting-task errors
        if ((taskPreferences != null ? taskPreferences.getInt("PREF_KEY_RESET_WAIT_TASK_ERROR_CODE", 0) : 0) < 202310170) {
            Context applicationContext3 = launcherActivity.getApplicationContext();
            if (applicationContext3 != null) {
                FileAccessDatabase database = FileAccessDatabase.Companion.getInstance(applicationContext3);
                ContextTask resetTask = new ContextTask(applicationContext3, 4);
                // The reset runs as a Room transaction submitted to the database's transaction
                // executor, so onReady does not wait for it.
                database.getTransactionExecutor().execute(() -> database.runInTransaction(new SwitchedTask(1, resetTask)));
            }
            Context applicationContext4 = launcherActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
            SharedPreferences taskPreferences2 = preferencesFactory.getInstance(applicationContext4).taskPreferences;
            if (taskPreferences2 != null) {
                SharedPreferences.Editor editorEdit = taskPreferences2.edit();
                if (editorEdit != null) {
                    // Stores a marker above the threshold so the check fails next time: a fresh
                    // install reads 0, 0 < 202310170 runs the reset, then 202610280 is saved and
                    // later launches skip it. The marker is saved even when no context was
                    // available for the reset.
                    SharedPreferences.Editor editorPutInt = editorEdit.putInt("PREF_KEY_RESET_WAIT_TASK_ERROR_CODE", 202610280);
                    if (editorPutInt != null) {
                        editorPutInt.apply();
                    }
                }
            }
        }
        Intent intent = launcherActivity.getIntent();
        // A null intent or absent extra yields null, which is still put on the new intent under
        // the same key.
        final String stringExtra = intent != null ? intent.getStringExtra("NOTIFICATION_TARGET") : null;
        final Intent intent2 = new Intent(launcherActivity, MainActivity.class);
        intent2.putExtra("NOTIFICATION_TARGET", stringExtra);
        launcherActivity.startActivity(intent2);
        launcherActivity.finish();
    }

    public void onLoginSuccess(NasLoginInfoEntity nasLoginInfoEntity) {
        final MainActivity mainActivity = (MainActivity) this.holder;
        Lazy trackerLazy = mainActivity.taskTrackerLazy;
        ContextScope scope = CoroutineScopes.of(mainActivity);
        DispatcherType dispatcher = DispatchersHolder.DEFAULT;
        // Background work tied to the activity's scope starts on the IO dispatcher.
        CoroutineLauncher.launch(scope, DispatchersHolder.io, null, new ActivityCoroutine(26, mainActivity, null), 2);
        // The session is reset and started before storage, socket client and state are refreshed.
        BaseActivity.resetSession(mainActivity);
        SessionManager.INSTANCE.start();
        mainActivity.onChangeStorage();
        mainActivity.initSocketIOClient();
        mainActivity.refreshState();
        Intent intent = mainActivity.getIntent();
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("NOTIFICATION_TARGET");
        } else {
            stringExtra = null;
        }
        // Only a present target is handled; no intent or no extra skips it.
        if (stringExtra != null) {
            mainActivity.handleNotificationTarget(stringExtra);
        }
        // Two watchers, built with 0 and 1, are bound to the tracker and appended to its task
        // list; each successful login appends two more new watchers.
        for (TaskCountWatch receiver : Arrays.asList(new TaskCountWatch[]{new TaskCountWatch(mainActivity, 0), new TaskCountWatch(mainActivity, 1)})) {
            TaskTracker tracker = (TaskTracker) trackerLazy.getValue();
            tracker.getClass();
            Intrinsics.checkNotNullParameter(receiver, "task");
            receiver.tracker = tracker;
            tracker.getTasks().add(receiver);
        }
        TaskTracker tracker = (TaskTracker) trackerLazy.getValue();
        tracker.getClass();
        LaunchedCoroutineJob job = tracker.job;
        // Any running tracker job is cancelled first, so after relaunch tracker.job holds only the
        // new main-dispatcher job.
        if (job != null) {
            job.cancel(null);
        }
        ContextScope trackerScope = CoroutineScopes.of(mainActivity);
        DispatcherType trackerDispatcher = DispatchersHolder.DEFAULT;
        tracker.job = CoroutineLauncher.launch(trackerScope, DispatchersHolder.main, null, new TrackerCoroutine(mainActivity, tracker, null, 7), 2);
    }

    public void sendWakeRequests(NasLoginInfoEntity nasLoginInfoEntity) {
        // getEnableWol must not be null here; only the exact string true passes the parsed MAC
        // list to MagicPacket.send.
        if (nasLoginInfoEntity.getEnableWol().equals("true")) {
            String[] macAddresses = ParsingTool.convertStringToArray(nasLoginInfoEntity.getMacArray());
            // A send failure is only printed, so the wake-over-network step below still runs.
            try {
                MagicPacket.send(macAddresses);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null WOW flag ends the call, and parseBoolean accepts true in any letter case, unlike
        // the WOL check above.
        if (nasLoginInfoEntity.getEnableWow() == null || !Boolean.parseBoolean(nasLoginInfoEntity.getEnableWow())) {
            return;
        }
        // Null credentials become empty strings, so an empty name or password ends the call before
        // any task starts.
        String wowUserName = nasLoginInfoEntity.getWowUserName() != null ? nasLoginInfoEntity.getWowUserName() : "";
        String wowPwd = nasLoginInfoEntity.getWowPwd() != null ? nasLoginInfoEntity.getWowPwd() : "";
        if (wowUserName == null || wowUserName.equals("") || wowPwd == null || wowPwd.equals("")) {
            return;
        }
        // The wake-over-network service: log in with the serial and the lower-cased password, then
        // wake the box (the login part's WakeOnLan task, on the old login form).
        // TaskWOW checks the network through WakeOnLan's context, which getStatusTaskWOW sets (the
        // application, that Global hands AppLockManager).
        WakeOnLan.getStatusTaskWOW(AppLockManager.application, nasLoginInfoEntity.migrateLoginInfoEntity(), false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
