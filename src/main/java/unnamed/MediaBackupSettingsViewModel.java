/*
 * Keeps two copies of the media backup settings: savedSettings as loaded and editedSettings, a
 * clone that is compared against it. The constructor loads them from stored JSON and refreshes the
 * background and Wi-Fi fields from the device. It falls back to defaults built from the current
 * login when no JSON is stored or the stored device has no login in the database.
 * updateChangesFlag and hasUnsavedChanges compare the two copies field by field, and
 * checkConnection starts a login check on the IO dispatcher.
 */
package unnamed;

import android.app.Application;
import android.os.PowerManager;

import androidx.lifecycle.AndroidViewModel;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import androidx.lifecycle.MutableLiveData;

import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;

public final class MediaBackupSettingsViewModel extends AndroidViewModel {
    /**
     * Each flag's Lazy is read at once by the field below it, so its LiveData is created at
     * construction. Kotlin's Lazy returns that same value on later reads, so writes through
     * _changesLazy reach changesFlag.
     */
    public final Lazy _changesLazy = Lazies.lazy(new MutableValueFactory(6));
    public final MutableLiveData changesFlag = (MutableLiveData) _changesLazy.getValue();
    public final Lazy _backgroundLazy = Lazies.lazy(new MutableValueFactory(7));
    public final MutableLiveData backgroundFlag = (MutableLiveData) _backgroundLazy.getValue();
    public final Lazy _wifiLazy = Lazies.lazy(new MutableValueFactory(8));
    public final MutableLiveData wifiFlag = (MutableLiveData) _wifiLazy.getValue();
    public final Lazy _chargingLazy = Lazies.lazy(new MutableValueFactory(9));
    public final MutableLiveData chargingFlag = (MutableLiveData) _chargingLazy.getValue();
    /**
     * The settings as loaded or last set; editedSettings begins as loaded.clone(), and both change
     * checks compare the two.
     */
    public MediaBackupSettings savedSettings;
    public MediaBackupSettings editedSettings;
    /** The connection check's result (FetchTask 25): the login to the backup's NAS, or its error. */
    public final MutableLiveData connection = new MutableLiveData();

    public MediaBackupSettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        final SettingsHolder settings = SettingsHolder.Companion.getInstance(this.getApplication());
        MediaBackupSettings loaded;
        final String raw = settings.getMediaBackupSettingsJson();
        // A null JSON string means no settings were stored, so defaults are built instead.
        if (raw != null) {
            loaded = ApiServiceFactory.fromJson(
                    MediaBackupSettings.class,
                    new Gson(),
                    raw
            );
            // These two fields come from the live battery-optimization state and the Wi-Fi
            // preference, overriding whatever the JSON held.
            loaded.setRunInBackground(this.isIgnoringBatteryOptimizations());
            loaded.setOnlyWhenWifi(settings.isWifiOnly());

            final String connectionDevice = loaded.getConnectionDevice();
            final String delimiter = "/";
            // connectionDevice is expected to read serverId/accountId, as createDefaultSettings
            // builds it; "h1/acct" splits into "h1" and "acct". The code needs at least two parts
            // here, or get(1) throws.
            final List parts = StringUtils.split(connectionDevice, new String[]{delimiter});
            final String serverId = (String) parts.get(0);
            final String accountId = (String) parts.get(1);
            // When the login database has no entry for that server and account, the stored
            // settings are replaced by fresh defaults for the current login.
            if (LoginDatabaseKt.getInstance(this.getApplication()).loginDao().find(serverId, accountId) == null) {
                loaded = this.createDefaultSettings();
            }
        } else {
            loaded = this.createDefaultSettings();
        }
        this.savedSettings = loaded;
        this.editedSettings = loaded.clone();
    }

    /**
     * Sets changesFlag to whether the edited copy differs from the saved one. Fields are compared
     * only when the saved copy is open or the open switch itself changed; otherwise the flag is
     * false. For example, saved and edited both closed with a different remote path gives false.
     */
    public final void updateChangesFlag() {
        final boolean afterOpen = this.savedSettings.getOpen();
        final boolean beforeOpen = this.editedSettings.getOpen();
        int openChanged = 0;
        if (afterOpen != beforeOpen) {
            openChanged = 1;
        }

        final boolean isOpen = this.savedSettings.getOpen();
        if (isOpen || openChanged != 0) {
            final boolean sameDevice = Intrinsics.areEqual(
                    this.savedSettings.getConnectionDevice(),
                    this.editedSettings.getConnectionDevice()
            );
            final boolean samePath = Intrinsics.areEqual(
                    this.savedSettings.getRemotePath(),
                    this.editedSettings.getRemotePath()
            );
            int pathChanged = 0;
            // Local path lists are compared as sets by mutual containsAll, so order and repeats
            // are ignored: [A, B] and [B, A, A] count as equal.
            final boolean similarLists = this.savedSettings.getLocalPath().containsAll(this.editedSettings.getLocalPath())
                    && this.editedSettings.getLocalPath().containsAll(this.savedSettings.getLocalPath());
            if (!similarLists) {
                pathChanged = 1;
            }

            int mergeChanged = 0;
            if (this.savedSettings.getMergeRemoteFolderName() != this.editedSettings.getMergeRemoteFolderName()) {
                mergeChanged = 1;
            }
            int ruleChanged = 0;
            if (this.savedSettings.getBackupRule() != this.editedSettings.getBackupRule()) {
                ruleChanged = 1;
            }
            int sizeChanged = 0;
            if (this.savedSettings.getMaximumSize() != this.editedSettings.getMaximumSize()) {
                sizeChanged = 1;
            }
            int photosChanged = 0;
            if (this.savedSettings.getOnlyPhotos() != this.editedSettings.getOnlyPhotos()) {
                photosChanged = 1;
            }
            int backgroundChanged = 0;
            if (this.savedSettings.getRunInBackground() != this.editedSettings.getRunInBackground()) {
                backgroundChanged = 1;
            }
            int wifiChanged = 0;
            if (this.savedSettings.getOnlyWhenWifi() != this.editedSettings.getOnlyWhenWifi()) {
                wifiChanged = 1;
            }
            int chargingChanged = 0;
            if (this.savedSettings.getOnlyWhenCharging() != this.editedSettings.getOnlyWhenCharging()) {
                chargingChanged = 1;
            }
            // Any one of the eleven differences sets the flag true.
            final boolean anyChanged =
                    openChanged != 0
                            || !sameDevice
                            || !samePath
                            || pathChanged != 0
                            || mergeChanged != 0
                            || ruleChanged != 0
                            || sizeChanged != 0
                            || photosChanged != 0
                            || backgroundChanged != 0
                            || wifiChanged != 0
                            || chargingChanged != 0;
            ((MutableLiveData) this._changesLazy.getValue()).setValue(anyChanged);
        } else {
            ((MutableLiveData) this._changesLazy.getValue()).setValue(Boolean.FALSE);
        }
    }

    /**
     * Returns whether this package is exempt from battery optimizations, or false when the power
     * service is missing or not a PowerManager.
     */
    public final boolean isIgnoringBatteryOptimizations() {
        final Application global = this.getApplication();
        final Object service = global.getSystemService("power");
        final PowerManager powerManager;
        if (service instanceof PowerManager) {
            powerManager = (PowerManager) service;
        } else {
            powerManager = null;
        }

        if (powerManager != null) {
            final String packageName = global.getPackageName();
            return powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        return false;
    }

    /**
     * Narrower than updateChangesFlag: true only while the edited copy is open and one of local
     * paths, remote path, merge option, backup rule, maximum size or photos-only differs. The
     * device, the open switch and the background, Wi-Fi and charging fields are not compared, and
     * a closed edited copy never counts as changed.
     */
    public final boolean hasUnsavedChanges() {
        final boolean open = this.editedSettings.getOpen();
        int pathChanged = 0;
        final boolean similarLists = this.savedSettings.getLocalPath().containsAll(this.editedSettings.getLocalPath())
                && this.editedSettings.getLocalPath().containsAll(this.savedSettings.getLocalPath());
        if (!similarLists) {
            pathChanged = 1;
        }

        final boolean samePath = Intrinsics.areEqual(
                this.savedSettings.getRemotePath(),
                this.editedSettings.getRemotePath()
        );
        int mergeChanged = 0;
        if (this.savedSettings.getMergeRemoteFolderName() != this.editedSettings.getMergeRemoteFolderName()) {
            mergeChanged = 1;
        }
        int ruleChanged = 0;
        if (this.savedSettings.getBackupRule() != this.editedSettings.getBackupRule()) {
            ruleChanged = 1;
        }
        int sizeChanged = 0;
        if (this.savedSettings.getMaximumSize() != this.editedSettings.getMaximumSize()) {
            sizeChanged = 1;
        }
        int photosChanged = 0;
        if (this.savedSettings.getOnlyPhotos() != this.editedSettings.getOnlyPhotos()) {
            photosChanged = 1;
        }
        return open
                && (pathChanged != 0
                || !samePath
                || mergeChanged != 0
                || ruleChanged != 0
                || sizeChanged != 0
                || photosChanged != 0);
    }

    public final MediaBackupSettings createDefaultSettings() {
        // The NAS of the current login: its host id and account name (as LoginInfoDao.find takes
        // them) and its name.
        final NasLoginInfoEntity login = AppConfig.loginInfo;
        // Without a current login, serverId and basePath fall back to empty strings, so the device
        // becomes "/" followed by the user name. The constructor later splits this value on "/" to
        // find the login.
        final String serverId = login != null ? login.getHostId() : "";
        final String accountId = AppConfig.getUserName();
        final String basePath = login != null && login.getServerName() != null ? login.getServerName() : "";
        final String slash = "/";
        final String connectionDevice = ApiServiceFactory.join(serverId, slash, accountId);
        final boolean runInBackground = this.isIgnoringBatteryOptimizations();
        final SettingsHolder holder = SettingsHolder.Companion.getInstance(this.getApplication());
        final boolean onlyWhenWifi = holder.isWifiOnly();
        // Background and Wi-Fi are filled from the device and stored preference as in the
        // constructor; the remaining arguments are empty strings, empty collections, false or
        // zero.
        return new MediaBackupSettings(
                false,
                connectionDevice,
                basePath,
                "",
                new java.util.ArrayList(),
                new java.util.HashMap(),
                false,
                0,
                0,
                false,
                runInBackground,
                onlyWhenWifi,
                false
        );
    }

    /** Logs in to the NAS the settings name (FetchTask 25) before they are stored. */
    public final void checkConnection() {
        CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getIO(), null, new FetchTask(25, this, null), 2);
    }

    /**
     * Writes to savedSettings, not the edited copy, then recomputes changesFlag; if the edited
     * copy still holds the old value, the background field now counts as a change.
     */
    public final void setRunInBackground(final boolean flag) {
        this.savedSettings.setRunInBackground(flag);
        this.updateChangesFlag();
    }
}
