/*
 * Sets up process-wide state once, when the application process starts. onCreate runs a fixed
 * sequence. It creates five low-importance notification channels and attaches storage, backup,
 * upload and download listeners to their shared managers. It registers network and power-change
 * callbacks, applies the saved night mode, and hooks the app lock, the service scanner and the
 * lifecycle trackers into the process. Last, it builds the dependency graph into the static
 * componentRegistry. The graph is built only while that field is null, and the field is assigned
 * only after every eager instance has been created.
 */
package com.velveza.aidata.plus;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

import unnamed.SingleDefinition;
import unnamed.ThemePreferences;
import unnamed.CacheClearer;
import unnamed.ChargingChangeReceiver;
import unnamed.BackupTaskManager;
import unnamed.ConfigSync;
import unnamed.SingleInstanceHolder;
import unnamed.ProviderRegistry;
import unnamed.ServiceNotifier;
import unnamed.SettingsRegistry;
import unnamed.DownloadNotifier;
import unnamed.TaskNotificationListener;
import unnamed.AppLifecycleTracker;
import unnamed.Intrinsics;
import unnamed.DownloadListener;
import unnamed.AppLockManager;
import unnamed.UploadNotifier;
import unnamed.FileBackupManager;
import unnamed.DependencyGraphLogger;
import unnamed.LoginInfoListener;
import unnamed.SuspendedTask;
import unnamed.EagerInstanceRegistry;
import unnamed.DependencyGraph;
import unnamed.CoroutineBuildersKt;
import unnamed.InstanceCreationContext;
import unnamed.DownloadTaskManager;
import unnamed.ElapsedTimer;
import unnamed.LoginStatusHandler;
import unnamed.UploadManager;
import unnamed.SdkComponent;
import unnamed.MonitorSdkHolder;
import unnamed.ExistingInstanceFactory;
import unnamed.FeatureRegistry;
import unnamed.Repository;
import unnamed.ClassRefs;
import unnamed.ActivityTracker;
import unnamed.AppNetworkCallback;
import unnamed.BackupStateHandler;
import unnamed.ProviderKind;
import unnamed.FileSystemWatcher;
import unnamed.NsdServiceScanner;
import unnamed.BackupRegistrar;
import unnamed.TransferNotifier;
import unnamed.ComponentRegistry;
import unnamed.ThemePreferencesLock;
import unnamed.CollectionUtils;
import unnamed.TransferIntentionManager;
import unnamed.StorageMonitor;

/**
 * Application entry point that wires process-wide singletons once per process: notification
 * channels, transfer and backup listeners, network and charging callbacks, theme mode, lifecycle
 * trackers, service discovery and the eager dependency graph. WorkManager (ConfigSync's backup
 * runs) starts on demand from this class's configuration, so it is there wherever onCreate runs,
 * also where the startup provider is not installed first (Robolectric).
 */
public final class Global extends Application implements Configuration.Provider {

    /**
     * The app's dependency graph, built once per process in onCreate.
     */
    public static ComponentRegistry componentRegistry;

    @Override
    public final void onCreate() {
        super.onCreate();

        // getSystemService can return null or an object of another type; the instanceof check
        // turns anything but a NotificationManager into null, so each channel creation below is
        // skipped instead of failing.
        Object notificationService = this.getSystemService("notification");
        NotificationManager notificationManager;
        if (notificationService instanceof NotificationManager) {
            notificationManager = (NotificationManager) notificationService;
        } else {
            notificationManager = null;
        }

        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so posts on these channels appear
        // without sound. Each id string is the channel id that notifications must name to use the
        // channel.
        NotificationChannel appChannel = new NotificationChannel("AiData",
                this.getString(R.string.app_name), 2);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(appChannel);
        }

        NotificationChannel uploadChannel = new NotificationChannel("upload",
                this.getString(R.string.task_title_upload), 2);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(uploadChannel);
        }

        NotificationChannel downloadChannel = new NotificationChannel("download",
                this.getString(R.string.task_title_download), 2);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(downloadChannel);
        }

        NotificationChannel fileBackupChannel = new NotificationChannel("file_backup",
                this.getString(R.string.file_backup_title_back_up_files), 2);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(fileBackupChannel);
        }

        NotificationChannel mediaBackupChannel = new NotificationChannel("mediaBackup",
                this.getString(R.string.media_backup_title_photo_backup), 2);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mediaBackupChannel);
        }

        // The one TransferIntentionManager instance is shared by the transfer notifier, the
        // download listener, the upload notifier, the service notifier and the network callback
        // below.
        TransferIntentionManager transferManager = TransferIntentionManager.Companion.getInstance();
        Context context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Context appContext = context.getApplicationContext();
        // index is also the counter of the eager-instance loop at the end of this method and stays
        // 0 until then.
        int index = 0;
        // With no application context, all transfer and backup wiring is skipped; the theme, app
        // lock, scanner and dependency graph setup after this block still run.
        if (appContext != null) {
            CacheClearer cacheClearer = CacheClearer.INSTANCE;
            Context backupContext = appContext.getApplicationContext();
            FileBackupManager backupManager = CacheClearer.getBackupManager();
            StorageMonitor storageMonitor = new StorageMonitor(backupContext, appContext);
            // The contains check leaves the list unchanged when an equal entry is already in it;
            // the same check is made below for the state handlers and the listeners of the same
            // backup manager.
            if (!backupManager.getRunningTasks().contains(storageMonitor)) {
                backupManager.getRunningTasks().add(storageMonitor);
            }

            backupManager = CacheClearer.getBackupManager();
            BackupStateHandler stateHandler = new BackupStateHandler(backupContext, appContext);
            backupManager.getClass();
            if (!backupManager.getStateHandlers().contains(stateHandler)) {
                backupManager.getStateHandlers().add(stateHandler);
            }

            backupManager = CacheClearer.getBackupManager();
            FileSystemWatcher watcher = new FileSystemWatcher(backupContext);
            backupManager.getClass();
            if (!backupManager.getListeners().contains(watcher)) {
                backupManager.getListeners().add(watcher);
            }

            FeatureRegistry featureRegistry = FeatureRegistry.INSTANCE;
            Intrinsics.checkNotNull(backupContext);
            featureRegistry.getClass();
            Context registryContext = backupContext.getApplicationContext();
            // scope is a kotlin.Lazy, so the coroutine scope is created on its first getValue.
            // launch returns at once, and the task runs on that scope alongside the rest of
            // onCreate.
            kotlin.Lazy scope = FeatureRegistry.scope;
            SuspendedTask registryTask = new SuspendedTask(18, registryContext, null);
            CoroutineBuildersKt.launch((CoroutineScope) scope.getValue(), null, null, registryTask, 3);
            BackupRegistrar backupRegistrar = new BackupRegistrar(backupContext, 0);
            ArrayList<LoginInfoListener> registrars = FeatureRegistry.registrars;
            // registrars is a shared static list; a second registrar, built with 1 instead of 0,
            // is appended to it further down.
            registrars.add(backupRegistrar);

            ConfigSync configSync = ConfigSync.INSTANCE;
            Context syncContext = appContext.getApplicationContext();
            BackupTaskManager backupTaskManager = BackupTaskManager.INSTANCE;
            TaskNotificationListener backupListener = new TaskNotificationListener(syncContext, appContext, 1);
            // Adds the observer to the backup task manager's observer list, with no duplicate
            // check, unlike the backup manager lists above.
            backupTaskManager.getObservers().add(backupListener);

            Intrinsics.checkNotNull(syncContext);
            Context syncRegistryContext = syncContext.getApplicationContext();
            SuspendedTask syncTask = new SuspendedTask(18, syncRegistryContext, null);
            CoroutineBuildersKt.launch((CoroutineScope) scope.getValue(), null, null, syncTask, 3);
            BackupRegistrar syncRegistrar = new BackupRegistrar(syncContext, 1);
            registrars.add(syncRegistrar);
            // ConfigSync.initialize is called only after its second registry task has been
            // launched and its registrar appended.
            ConfigSync.initialize(syncContext);

            Context uploadContext = appContext.getApplicationContext();
            TaskNotificationListener uploadListener = new TaskNotificationListener(uploadContext, appContext, 0);
            UploadManager uploadManager = UploadManager.INSTANCE;
            // UploadManager ends up with two observers: this listener, and the upload notifier
            // added further down.
            uploadManager.addObserver(uploadListener);

            Context downloadContext = appContext.getApplicationContext();
            // The download manager gets two callback/state-listener pairs: one tied to
            // downloadContext and one tied to the shared transfer manager.
            DownloadTaskManager downloadManager = DownloadTaskManager.getInstance();
            DownloadNotifier downloadNotifier = new DownloadNotifier(downloadContext, appContext);
            downloadManager.addCallback(downloadNotifier);
            DownloadListener downloadListener = new DownloadListener(0, downloadContext);
            downloadManager.addStateListener(downloadListener);
            TransferNotifier transferNotifier = new TransferNotifier(transferManager, appContext);
            downloadManager.addCallback(transferNotifier);
            DownloadListener transferListener = new DownloadListener(transferManager, appContext);
            downloadManager.addStateListener(transferListener);

            UploadNotifier uploadNotifier = new UploadNotifier(transferManager, appContext);
            uploadManager.addObserver(uploadNotifier);

            ServiceNotifier serviceNotifier = new ServiceNotifier(transferManager, appContext);
            // Observing the process lifecycle means ServiceNotifier is told when the app as a
            // whole moves between foreground and background, not per activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(serviceNotifier);

            Context networkContext = appContext.getApplicationContext();
            Object connectivityService;
            // If the context, the service or the cast is missing at any step, connectivityManager
            // ends up null and no network callback is registered.
            if (networkContext != null) {
                connectivityService = networkContext.getSystemService("connectivity");
            } else {
                connectivityService = null;
            }

            ConnectivityManager connectivityManager;
            if (connectivityService instanceof ConnectivityManager) {
                connectivityManager = (ConnectivityManager) connectivityService;
            } else {
                connectivityManager = null;
            }

            if (connectivityManager != null) {
                AppNetworkCallback networkCallback = new AppNetworkCallback(transferManager, appContext);
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }

            IntentFilter powerFilter = new IntentFilter();
            powerFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            powerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");

            // The receiver is registered at runtime on the application context, so it gets power
            // connected and disconnected broadcasts for as long as the process runs.
            Context receiverContext = appContext.getApplicationContext();
            if (receiverContext != null) {
                receiverContext.registerReceiver(new ChargingChangeReceiver(),
                        powerFilter);
            }

            // Applies the current limits once at startup, since the callbacks above only fire on
            // later changes: downloads and uploads are meant to run again (the two calls in the
            // forms TransferIntentionManager has them).
            TransferIntentionManager.setDownloadIntention(appContext, true);
            TransferIntentionManager.setUploadIntention(appContext, true, false);
        }

        ThemePreferencesLock themeApi = ThemePreferences.LOCK;
        Context themeContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(themeContext, "getApplicationContext(...)");
        // Maps the saved mode to the AppCompat night mode: 1 gives MODE_NIGHT_NO, 2 gives
        // MODE_NIGHT_YES, and any other value, such as 0, falls back to following the system
        // setting.
        int themeMode = themeApi.getThemePreferences(themeContext).getThemeMode();
        if (themeMode != 1) {
            if (themeMode != 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Creates the shared AppLockManager on first use and stores it in the static INSTANCE, so
        // later reads get the same object.
        AppLockManager tracker = AppLockManager.INSTANCE;
        if (tracker == null) {
            tracker = new AppLockManager();
            AppLockManager.INSTANCE = tracker;
        }

        // Sets the static application reference before the tracker is attached to the process
        // lifecycle and to the activity callbacks.
        AppLockManager.application = this;
        Lifecycle lifecycleHub = ProcessLifecycleOwner.get().getLifecycle();
        lifecycleHub.addObserver(tracker);
        this.registerActivityLifecycleCallbacks(tracker);

        AppLockManager launcherTracker = AppLockManager.INSTANCE;
        if (launcherTracker == null) {
            launcherTracker = new AppLockManager();
            AppLockManager.INSTANCE = launcherTracker;
        }

        ArrayList launcherClasses = CollectionUtils.arrayListOf(new Class[]{LauncherActivity.class});
        // Exempts LauncherActivity from the app lock, as the lock screen itself is.
        launcherTracker.exemptActivities.addAll(launcherClasses);

        NsdServiceScanner scanner = NsdServiceScanner.Companion.getInstance();
        // The entry is a DNS-SD service type in the form _name._tcp. with its trailing dot.
        List serviceTypes = CollectionUtils.listOf("_VELVEZA_ADM._tcp.");
        scanner.application = this;
        scanner.serviceTypes = serviceTypes;
        // application and serviceTypes are set before the scanner observes the process lifecycle,
        // so its lifecycle callbacks already see them.
        lifecycleHub.addObserver(scanner);

        // Application invokes activity lifecycle callbacks in the order they were registered: the
        // app lock tracker first, then ActivityTracker, then AppLifecycleTracker.
        this.registerActivityLifecycleCallbacks(new ActivityTracker());
        LoginStatusHandler loginHandler = SettingsRegistry.loginStatusHandler;
        loginHandler.getClass();
        loginHandler.application = this;
        this.registerActivityLifecycleCallbacks(AppLifecycleTracker.INSTANCE);

        Context moduleContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(moduleContext, "getApplicationContext(...)");
        // The navigator and repository held by the login handler are the objects placed into the
        // dependency graph below, and the navigator is also passed to MonitorSdkHolder.
        SdkComponent navigator = loginHandler.navigator;
        Repository repository = loginHandler.repository;

        // The graph is built only while the static field is still null; it is assigned only at the
        // end of this block.
        if (Global.componentRegistry == null) {
            ProviderRegistry navigatorRegistry = new ProviderRegistry();
            ExistingInstanceFactory navigatorFactory = new ExistingInstanceFactory(4, navigator);
            ProviderKind navigatorKind = DependencyGraph.rootKind;
            // Each of the two modules holds one single-instance definition keyed by class under
            // the root kind, with a factory built around the object taken from the login handler.
            SingleDefinition navigatorProvider = new SingleDefinition(navigatorKind,
                    ClassRefs.of(SdkComponent.class), navigatorFactory);
            navigatorRegistry.register(new SingleInstanceHolder(navigatorProvider));

            ProviderRegistry repositoryRegistry = new ProviderRegistry();
            ExistingInstanceFactory repositoryFactory = new ExistingInstanceFactory(5, repository);
            ProviderKind repositoryKind = DependencyGraph.rootKind;
            SingleDefinition repositoryProvider = new SingleDefinition(repositoryKind,
                    ClassRefs.of(Repository.class), repositoryFactory);
            repositoryRegistry.register(new SingleInstanceHolder(repositoryProvider));

            ComponentRegistry componentRegistry = new ComponentRegistry();
            // The registry gets the application context and both modules before its core is read
            // for the logger and the eager-instance registry.
            componentRegistry.androidContext(moduleContext).modules(CollectionUtils.listOf(navigatorRegistry, repositoryRegistry));
            DependencyGraph core = componentRegistry.core;

            DependencyGraphLogger logger = core.logger;
            logger.log("Create eager instances ...");
            long start = ElapsedTimer.elapsedNanos();

            EagerInstanceRegistry instanceRegistry = core.registry;
            ConcurrentHashMap eagerInstances = instanceRegistry.eagerInstances;
            // Copies the holders out of the concurrent map and then clears the map, so the loop
            // below works on a fixed list and the map is empty afterwards.
            SingleInstanceHolder[] holders = (SingleInstanceHolder[]) eagerInstances.values()
                    .toArray(new SingleInstanceHolder[0]);
            ArrayList pending = CollectionUtils.arrayListOf(Arrays.copyOf(holders, holders.length));
            eagerInstances.clear();

            DependencyGraph owner = instanceRegistry.owner;
            // One creation context, rooted at the root scope with an Object class reference and no
            // parameters, is shared by every eager holder.
            InstanceCreationContext initializer = new InstanceCreationContext(owner.logger, owner.rootScope,
                    ClassRefs.of(Object.class), null);

            // The size is read once, before the loop starts; index is still 0 here because nothing
            // else has changed it.
            int size = pending.size();
            while (index < size) {
                Object holder = pending.get(index);
                index++;
                ((SingleInstanceHolder) holder).create(initializer);
            }

            // Converts nanoseconds to microseconds, and the log line then divides by 1000.0 for
            // milliseconds: 2,500,000 ns becomes 2500 µs and is logged as 2.5 ms.
            long elapsed = (ElapsedTimer.elapsedNanos() - start) / 1000L;
            logger.log("Created eager instances in "
                    + elapsed / 1000.0 + " ms");

            // If any create call above throws, this line is never reached and componentRegistry
            // stays null.
            Global.componentRegistry = componentRegistry;
            // The status screens' graph, with the navigator that takes them back into the app.
            MonitorSdkHolder.start(navigator);
        }

    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Returns a WorkManager configuration built with only the builder's default settings.
        return new Configuration.Builder().build();
    }
}
