package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.NoSuchPaddingException;

// Shared implementation behind several callbacks; kind selects the role and holder keeps its target.
public final class AppHelper implements MenuModelCallback, ContentInfoAccess, InsetsListener, ResponseCallback,
        SortTypeCallback, EngineProvider, BitmapPostprocessor, EventCallback, ReadyListener, LoginSuccessListener {
    /**
     * Lazily created by getInstance under the class lock; volatile so a reader outside the lock
     * sees a fully built object.
     */
    public static volatile AppHelper instance;
    public static final Object lock = new Object();
    /**
     * One pool of size 24 shared by every AdapterChain built in the default constructor branch.
     */
    public static final IndexedAdapter sharedPool = new IndexedAdapter(24);
    /**
     * Selects which callback role this object plays; each role casts holder to a different type,
     * so kind and holder must match.
     */
    public final int kind;
    /**
     * Role-specific target; its type is decided by kind and by the constructor used.
     */
    public Object holder;

    public AppHelper(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Leaves holder null; sendWakeRequests relies on that to create its WowManager on first use.
     */
    public AppHelper(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Builds an empty container for holder according to kind; any kind not listed gets an
     * AdapterChain of capacity 16.
     */
    public AppHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.holder = new AtomicReference<>(null);
                return;
            case 14:
                this.holder = new LinkedHashMap<>();
                return;
            case 21:
                this.holder = new HashMap<>();
                return;
            case 22:
                {
                    // Two separate buffers share one ReentrantLock, so a caller must hold that
                    // lock while touching either buffer.
                    GuardedState state = new GuardedState();
                    state.first = new StateBuffer();
                    state.second = new StateBuffer();
                    state.lock = new ReentrantLock();
                    this.holder = state;
                    return;
                }
            case 23:
                this.holder = new ArrayList<>();
                return;
            case 28:
                {
                    // Holder is null when the device registry has no ExtraCroppingQuirk entry.
                    ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirkRegistry.get(ExtraCroppingQuirk.class);
                    this.holder = quirk;
                    return;
                }
            default:
                {
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    ValueAdapter[] adapters = {Adapters.defaultAdapter, sharedPool};
                    AdapterChain chain = new AdapterChain(16, adapters);
                    Charset charset = CharsetHolder.DEFAULT;
                    this.holder = chain;
                    return;
                }
        }
    }

    /**
     * Fails fast on a null keysetName before any preferences are touched; with no prefFileName the
     * default shared preferences are used.
     */
    public AppHelper(KeysetConfig config) {
        kind = 1;
        Context context = (Context) config.context;
        String keysetName = (String) config.keysetName;
        String prefFileName = (String) config.prefFileName;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        // Only the keyset manager is kept; the editors opened above are not stored.
        this.holder = (KeysetStore) config.keysetManager;
    }

    public AppHelper(ProtoOutput output) {
        this.kind = 11;
        // Rejects a null output before the back-reference is written.
        ArgumentChecks.checkNotNull(output, "output");
        this.holder = output;
        // Two-way link: the output writes nested messages back through this helper, see
        // writeMessage.
        output.writer = this;
    }

    public AppHelper(LinearLayout layout, AppCompatCheckBox box, TextView view) {
        this.kind = 16;
        this.holder = box;
    }

    public AppHelper(ContentInfo info) {
        this.kind = 13;
        // Forces a NullPointerException on a null info, so holder is never null for kind 13.
        info.getClass();
        this.holder = info;
    }

    public static AppHelper getInstance() {
        synchronized (AppHelper.class) {
            // The check runs inside the lock, so concurrent first calls still create only one
            // instance.
            if (instance == null) {
                instance = new AppHelper(0, false);
            }
        }
        return instance;
    }

    @Override
    public Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CryptoEngineFactory) this.holder).create(algorithm, null);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kept so a rebuilt insets object is made only when the top inset really changes.
        int originalTop = insets.getTop();
        ActivityDelegate delegate = (ActivityDelegate) this.holder;
        int newTop = insets.getTop();
        ActionBarContextView actionBarContextView = delegate.actionModeView;
        if (actionBarContextView != null && (actionBarContextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean shown = delegate.actionModeView.isShown();
            boolean marginsChanged = false;
            if (shown) {
                // Both scratch rects are created together on first use and reused on later passes
                // to avoid allocation per insets dispatch.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect rect = delegate.tempRect1;
                Rect localInsets = delegate.tempRect2;
                rect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                // Type mask 2 selects one inset category; its values are the target for the action
                // mode margins below.
                InsetValues barInsets = insets.impl.getInsets(2);
                Insets systemWindowInsets = delegate.subDecor.computeSystemWindowInsets(new WindowInsets.Builder()
                        .setSystemWindowInsets(Insets.of(rect)).build(), localInsets).getSystemWindowInsets();
                rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right,
                        systemWindowInsets.bottom);
                int left = localInsets.left;
                int top = localInsets.top;
                int right = localInsets.right;
                int bottom = localInsets.bottom;
                // Margins are the part of the bar insets the sub decor did not consume, clamped at
                // zero. Example: bar left 48 and consumed left 16 give a left margin of 32.
                InsetValues margins = InsetValues.of(Math.max(0, barInsets.left - left), Math.max(0, barInsets.top - top),
                        Math.max(0, barInsets.right - right), Math.max(0, barInsets.bottom - bottom));
                int rightMargin = margins.right;
                int leftMargin = marginLayoutParams.leftMargin;
                int newLeftMargin = margins.left;
                // Layout params are reassigned only when a margin really changed, which avoids a
                // needless layout request.
                if (leftMargin == newLeftMargin && marginLayoutParams.rightMargin == rightMargin) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.leftMargin = newLeftMargin;
                    marginLayoutParams.rightMargin = rightMargin;
                    marginsChanged = true;
                }
                ActionBarContextView contextView = delegate.actionModeView;
                // The context view receives the system insets minus its own margins, so the same
                // space is not padded twice.
                int insetLeft = rect.left - newLeftMargin;
                int insetTop = rect.top;
                int insetRight = rect.right - rightMargin;
                contextView.s0 = insetLeft;
                contextView.t0 = insetTop;
                contextView.u0 = insetRight;
                contextView.k();
                // Unless action mode overlays content, a shown action mode view takes over the top
                // inset, so content receives 0 on top.
                if (!delegate.overlayActionMode && rect.top > 0) {
                    newTop = 0;
                }
            }
            // Applied after the view was updated so setLayoutParams triggers one relayout with the
            // new margins.
            if (marginsChanged) {
                delegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        if (originalTop != newTop) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();
            int sdk = Build.VERSION.SDK_INT;
            // Picks the builder that matches the running API level; each branch needs the platform
            // calls of that level or newer.
            InsetsBuilder builder = sdk >= 36 ? new InsetsBuilderApi36(insets) : sdk >= 35 ? new InsetsBuilderApi35(insets) : sdk >= 34 ? new InsetsBuilderApi34(insets) : sdk >= 31 ? new InsetsBuilderApi31(insets) : sdk >= 30 ? new InsetsBuilderApi30(insets) : new InsetsBuilder(insets);
            // Only the top value differs from the incoming insets; left, right and bottom are
            // carried over unchanged.
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
            insets = builder.build();
        }
        WeakHashMap views = ViewRegistry.views;
        WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets != null) {
            // The view gets the adjusted insets first; if it consumes or alters them, the altered
            // set is returned instead.
            WindowInsets appliedInsets = view.onApplyWindowInsets(platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                return WindowInsetsWrapper.wrap(view, appliedInsets);
            }
        }
        return insets;
    }

    @Override
    public void onSortTypeSelected(int i) {
        final LocalUploadActivity localUploadActivity = (LocalUploadActivity) this.holder;
        Context applicationContext = localUploadActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SettingsHolder prefWrapper = SettingsHolder.Companion.getInstance(applicationContext);
        // The chosen sort type is persisted before the list reloads, so the refreshed page reads
        // the new value.
        prefWrapper.setSortType(i);
        UploadPage page = localUploadActivity.currentPage;
        // Only the local files page is refreshed; other pages keep their list until next loaded.
        if (page instanceof LocalFilesPage) {
            ((LocalFilesPage) page).refreshList();
        }
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.holder).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.holder).getFlags();
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.holder;
    }

    @Override
    public void onEvent(int event) {
        ActionHost host = (ActionHost) this.holder;
        host.getClass();
        // Events 0 and 3 are posted for later; events 1 and 2 run at once. Other values are
        // ignored.
        if (event == 0) {
            host.postAction(new HostTask(host, 25));
            return;
        }
        if (event != 1) {
            if (event != 2) {
                if (event != 3) {
                    return;
                }
                host.postAction(new HostTask(host, 26));
                return;
            } else {
                host.runAction(new HostTask(host, 24));
                return;
            }
        }
        host.runAction(new HostTask(host, 23));
    }

    @Override
    public void onReady() {
        final LauncherActivity launcherActivity = (LauncherActivity) this.holder;
        Context context = launcherActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Context applicationContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("MIGRATE_SETTINGS", 0);
        // A missing preferences file counts as not migrated, so the migration below runs.
        boolean migrated = sharedPreferences != null ? sharedPreferences.getBoolean("MIGRATED", false) : false;
        SettingsHolder.Companion preferencesFactory = SettingsHolder.Companion;
        // One-time copy of settings from the older preference files into SettingsHolder; defaults
        // apply when a key was never written.
        if (!migrated) {
            int sortType = applicationContext.getSharedPreferences("AiData_State", 0).getInt("SortType", 0);
            preferencesFactory.getInstance(applicationContext).setSortType(sortType);
            int conflictType = applicationContext.getSharedPreferences("TAG_CONFLICT_PREF", 0).getInt("TAG_CONFLICT_TYPE", 2);
            preferencesFactory.getInstance(applicationContext).setConflictMode(conflictType);
            boolean audioOn = applicationContext.getSharedPreferences("PREF_NAME_AUDIO_SETTING", 0).getBoolean("PREF_KEY_VOLUME", true);
            SettingsHolder appPreferences = preferencesFactory.getInstance(applicationContext);
            // The old setting is an on/off flag, mapped to full volume 1.0 or silence 0.0.
            float audioVolume = audioOn ? 1.0f : 0.0f;
            SharedPreferences audioPreferences = appPreferences.preferences;
            if (audioPreferences != null) {
                SharedPreferences.Editor editorEdit = audioPreferences.edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutFloat = editorEdit.putFloat("KEY_AUDIO_VOLUME", audioVolume);
                    if (editorPutFloat != null) {
                        editorPutFloat.apply();
                    }
                }
            }
            // Video volume is copied as an integer, with 100 as the default.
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
            // The MIGRATED flag is written last, so a run that stops midway repeats the copy on
            // the next launch.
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
                // The reset runs as a database task; the marker below is written without waiting
                // for it to finish.
                database.runTask(new WrappedTask(1, resetTask));
            }
            Context applicationContext4 = launcherActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
            SharedPreferences taskPreferences2 = preferencesFactory.getInstance(applicationContext4).taskPreferences;
            if (taskPreferences2 != null) {
                SharedPreferences.Editor editorEdit = taskPreferences2.edit();
                if (editorEdit != null) {
                    // The stored value is above the threshold, so the reset runs only once per
                    // install until the threshold is raised.
                    SharedPreferences.Editor editorPutInt = editorEdit.putInt("PREF_KEY_RESET_WAIT_TASK_ERROR_CODE", 202610280);
                    if (editorPutInt != null) {
                        editorPutInt.apply();
                    }
                }
            }
        }
        Intent intent = launcherActivity.getIntent();
        // Any notification target is passed on so MainActivity can open it after login.
        final String stringExtra = intent != null ? intent.getStringExtra("NOTIFICATION_TARGET") : null;
        final Intent intent2 = new Intent(launcherActivity, MainActivity.class);
        intent2.putExtra("NOTIFICATION_TARGET", stringExtra);
        launcherActivity.startActivity(intent2);
        // Launcher finishes so back navigation from MainActivity does not return to it.
        launcherActivity.finish();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Without a listener no handler is consulted and the item counts as unhandled.
        MenuItemClickListener listener = ((ActionMenuView) this.holder).y0;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ListenerAdapter) listener).holder;
            Iterator it = ((CopyOnWriteArrayList) toolbar.E0.X).iterator();
            boolean handled;
            while (true) {
                // Menu providers are asked first in list order; the toolbar click listener is
                // consulted only when none handled the item.
                if (!it.hasNext()) {
                    ToolbarItemClickListener clickListener = toolbar.G0;
                    handled = clickListener != null ? clickListener.onMenuItemClick(menuItem) : false;
                    break;
                }
                if (((MenuProviderEntry) it.next()).provider.handleMenuItem()) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.holder).getSource();
    }

    /**
     * A font already loaded (state 1) gives a fixed true state; otherwise a false state flips once
     * the registered callback fires.
     */
    public StateHolder observeLoadState() {
        FontLoader loader = FontLoader.get();
        if (loader.getLoadState() == 1) {
            return new FixedStateHolder(true);
        }
        MutableStateHolder state = androidx.compose.runtime.d.g(Boolean.FALSE);
        loader.registerCallback(new LoadStateCallback(state, this));
        return state;
    }

    public void onLoginSuccess(NasLoginInfoEntity nasLoginInfoEntity) {
        // Order matters: the session is reset and restarted before storage, socket client and
        // state are refreshed.
        final MainActivity mainActivity = (MainActivity) this.holder;
        LazyValue trackerLazy = mainActivity.taskTrackerLazy;
        ContextScope scope = CoroutineScopes.of(mainActivity);
        DispatcherType dispatcher = DispatchersHolder.DEFAULT;
        CoroutineLauncher.launch(scope, DispatchersHolder.io, null, new ActivityCoroutine(26, mainActivity, null), 2);
        BaseActivity.resetSession(mainActivity);
        LoginSession.INSTANCE.start();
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
        // A notification target from the launching intent is handled only after the session is set
        // up.
        if (stringExtra != null) {
            mainActivity.handleNotificationTarget(stringExtra);
        }
        // Both receivers are linked to the tracker and added to its task list before the tracker
        // job starts.
        for (TaskReceiver receiver : (List<TaskReceiver>) Arrays.asList(new TaskReceiver[]{new TaskReceiver(mainActivity, 0), new TaskReceiver(mainActivity, 1)})) {
            TaskTracker tracker = (TaskTracker) trackerLazy.getValue();
            tracker.getClass();
            Intrinsics.checkNotNullParameter(receiver, "task");
            receiver.tracker = tracker;
            tracker.getTasks().add(receiver);
        }
        TaskTracker tracker = (TaskTracker) trackerLazy.getValue();
        tracker.getClass();
        FileBinding job = tracker.job;
        // Any previous tracker job is cancelled first, so repeated logins never run two trackers
        // at once.
        if (job != null) {
            job.cancel(null);
        }
        ContextScope trackerScope = CoroutineScopes.of(mainActivity);
        DispatcherType trackerDispatcher = DispatchersHolder.DEFAULT;
        tracker.job = CoroutineLauncher.launch(trackerScope, DispatchersHolder.main, null, new TrackerCoroutine(mainActivity, tracker, null, 7), 2);
    }

    @Override
    public void onResponse(RemoteCall call, RemoteResponse response) {
        ((ResponseFuture) this.holder).complete(response);
    }

    /**
     * Copies entries into the LinkedHashMap holder, keeping insertion order; a null value is
     * stored as it is.
     */
    public void putValues(HashMap values) {
        Intrinsics.checkNotNullParameter(values, "values");
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Intrinsics.checkNotNullParameter(key, "key");
            // Primitive arrays become boxed arrays so every stored array has an object element
            // type; any unlisted type throws IllegalArgumentException.
            if (value != null) {
                ClassRef kClass = ClassRefs.of(value.getClass());
                // supported types are stored as they are, primitive arrays get boxed
                if (kClass.equals(ClassRefs.of(boolean.class))) {
                } else if (kClass.equals(ClassRefs.of(byte.class))) {
                } else if (kClass.equals(ClassRefs.of(int.class))) {
                } else if (kClass.equals(ClassRefs.of(long.class))) {
                } else if (kClass.equals(ClassRefs.of(float.class))) {
                } else if (kClass.equals(ClassRefs.of(double.class))) {
                } else if (kClass.equals(ClassRefs.of(String.class))) {
                } else if (kClass.equals(ClassRefs.of(Boolean[].class))) {
                } else if (kClass.equals(ClassRefs.of(Byte[].class))) {
                } else if (kClass.equals(ClassRefs.of(Integer[].class))) {
                } else if (kClass.equals(ClassRefs.of(Long[].class))) {
                } else if (kClass.equals(ClassRefs.of(Float[].class))) {
                } else if (kClass.equals(ClassRefs.of(Double[].class))) {
                } else if (kClass.equals(ClassRefs.of(String[].class))) {
                } else if (kClass.equals(ClassRefs.of(boolean[].class))) {
                    boolean[] source = (boolean[]) value;
                    String tag = ArrayBoxing.TAG;
                    Boolean[] boxed = new Boolean[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(byte[].class))) {
                    byte[] source = (byte[]) value;
                    String tag = ArrayBoxing.TAG;
                    Byte[] boxed = new Byte[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(int[].class))) {
                    int[] source = (int[]) value;
                    String tag = ArrayBoxing.TAG;
                    Integer[] boxed = new Integer[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(long[].class))) {
                    long[] source = (long[]) value;
                    String tag = ArrayBoxing.TAG;
                    Long[] boxed = new Long[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(float[].class))) {
                    float[] source = (float[]) value;
                    String tag = ArrayBoxing.TAG;
                    Float[] boxed = new Float[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else {
                    if (!kClass.equals(ClassRefs.of(double[].class))) {
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + kClass);
                    }
                    double[] source = (double[]) value;
                    String tag = ArrayBoxing.TAG;
                    Double[] boxed = new Double[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                }
            }
            ((LinkedHashMap) this.holder).put(key, value);
        }
    }

    @Override
    public void onFailure(RemoteCall call, Throwable th) {
        ((ResponseFuture) this.holder).completeExceptionally(th);
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuModelCallback callback = ((ActionMenuView) this.holder).t0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    public void sendWakeRequests(NasLoginInfoEntity nasLoginInfoEntity) {
        // Wake-on-LAN packets go out on a separate thread, one for each parsed MAC address.
        if (nasLoginInfoEntity.getEnableWol().equals("true")) {
            String[] macAddresses = MacAddressParser.parse(nasLoginInfoEntity.getMacArray());
            new Thread(new WakeTask(18, macAddresses)).start();
        }
        // WowManager is created once and reused on later calls.
        if ((WowManager) this.holder == null) {
            this.holder = new WowManager(23, false);
        }
        WowManager wowManager = (WowManager) this.holder;
        final WakeResultHandler resultHandler = new WakeResultHandler(22);
        wowManager.getClass();
        // Wake over the network needs the flag set to true and both a user name and password;
        // otherwise nothing is sent.
        if (nasLoginInfoEntity.getEnableWow() == null || !Boolean.parseBoolean(nasLoginInfoEntity.getEnableWow())) {
            return;
        }
        String wowUserName = nasLoginInfoEntity.getWowUserName() != null ? nasLoginInfoEntity.getWowUserName() : "";
        String wowPwd = nasLoginInfoEntity.getWowPwd() != null ? nasLoginInfoEntity.getWowPwd() : "";
        if (wowUserName == null || wowUserName.equals("") || wowPwd == null || wowPwd.equals("")) {
            return;
        }
        WakeApi api = WowManager.createApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", wowUserName);
        // The password is lower-cased with the default locale before login.
        map.put("password", wowPwd.toLowerCase(Locale.getDefault()));
        api.login(map).enqueue(new WakeCallback(wowManager, nasLoginInfoEntity, resultHandler));
    }

    @Override
    public String toString() {
        // Only kinds 2 and 13 have their own text; the rest use the identity form.
        switch (this.kind) {
            case 2:
                return "ResolvedFeatureGroup(features=" + ((LinkedHashSet) this.holder) + ")";
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.holder) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Writes a group-encoded message: start-group tag (wire type 3), the body, then end-group tag
     * (wire type 4) with the same field number.
     */
    public void writeMessage(int fieldNumber, Object obj, MessageSchema schema) {
        ProtoOutput output = (ProtoOutput) this.holder;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) obj;
        output.writeTag(fieldNumber, 3);
        // The body is written through output.writer, the helper linked in the ProtoOutput
        // constructor.
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    @Override
    public ResourceRef process(ResourceRef ref, BitmapCreator creator) {
        DecodedImage image = (DecodedImage) ref.get();
        try {
            Bitmap bitmap = image.getBitmap();
            // The bitmap is wrapped with the holder as its releaser; an IOException while reading
            // it yields null.
            return BitmapResources.create((BitmapReleaser) this.holder, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
