/*
 * Resolves and checks the backup destinations for file and media backups. Each settings object is
 * either passed in or, when null, read as JSON from SettingsHolder and parsed with Gson. A
 * connection device string is split at "/" into two parts, and that pair is looked up in the login
 * database. For the link check the lookup is a count of matches. For the target label it is a
 * login entity: its server name, or else the settings' own target server name, is combined with
 * the second part. Limit codes are also mapped to display labels.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;

public abstract class BackupHelper {
    /**
     * Returns true only when the device string contains "/" and the blocking database operation
     * reports at least one match for its two parts. A string without "/" returns false without
     * touching the database.
     */
    public static boolean isNasDeviceLinked(Context context, String device) {
        if (StringUtils.contains(device, "/", false)) {
            List parts = StringUtils.split(device, new String[]{"/"});
            String firstPart = (String) parts.get(0);
            String secondPart = (String) parts.get(1);
            // The context null check runs only on the "/" branch, so a device without a slash
            // returns false even when the context is null.
            Intrinsics.checkNotNullParameter(context, "context");
            LoginDatabaseKt database = LoginDatabaseKt.getInstance(context);
            // counts the stored logins matching both parts of the device
            if (((Number) SqliteConnection.performBlocking(database, true, false,
                    new DatabaseOperation(firstPart, secondPart, 13))).intValue() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the file backup target label, or "" when no settings are found, the connection
     * device is null or has no "/", or the concat result is null. Only a null argument makes it
     * read and parse the saved JSON; a non-null argument is used as is.
     */
    public static String getFileBackupTarget(ContextWrapper contextWrapper, FileBackupSettings fileBackupSettings) {
        Context applicationContext = contextWrapper.getApplicationContext();
        String device = null;
        if (fileBackupSettings == null) {
            Intrinsics.checkNotNull(applicationContext);
            String settingsJson = SettingsHolder.Companion.getInstance(applicationContext).getFileBackupSettingsJson();
            if (settingsJson != null) {
                fileBackupSettings = UrlBuilder.fromJson(FileBackupSettings.class,
                        new com.google.gson.Gson(), settingsJson);
            } else {
                fileBackupSettings = null;
            }
        }
        if (fileBackupSettings != null) {
            String connectionDevice = fileBackupSettings.getConnectionDevice();
            if (connectionDevice != null) {
                // A device without "/" leaves device null, so the method falls through to the
                // empty string.
                if (StringUtils.contains(connectionDevice, "/", false)) {
                    device = connectionDevice;
                }
                if (device != null) {
                    List parts = StringUtils.split(device, new String[]{"/"});
                    String firstPart = (String) parts.get(0);
                    String secondPart = (String) parts.get(1);
                    Intrinsics.checkNotNull(applicationContext);
                    LoginDatabaseKt database = LoginDatabaseKt.getInstance(applicationContext);
                    // The saved login found by both parts supplies the server name. The settings'
                    // target server name is used when no login exists or its server name is null.
                    NasLoginInfoEntity entity = database.loginDao().find(firstPart, secondPart);
                    String serverName;
                    if (entity == null || (serverName = entity.getServerName()) == null) {
                        serverName = fileBackupSettings.getTargetServerName();
                    }
                    // Example: device "A/B" with a saved login whose server name is S gives
                    // concat(S, "/", "B").
                    String target = UrlBuilder.concat(serverName, "/", secondPart);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same steps as getFileBackupTarget, applied to the media backup settings and their saved
     * JSON.
     */
    public static String getMediaBackupTarget(ContextWrapper contextWrapper, MediaBackupSettings mediaBackupSettings) {
        Context applicationContext = contextWrapper.getApplicationContext();
        String device = null;
        if (mediaBackupSettings == null) {
            Intrinsics.checkNotNull(applicationContext);
            String settingsJson = SettingsHolder.Companion.getInstance(applicationContext).getMediaBackupSettingsJson();
            if (settingsJson != null) {
                mediaBackupSettings = UrlBuilder.fromJson(MediaBackupSettings.class,
                        new com.google.gson.Gson(), settingsJson);
            } else {
                mediaBackupSettings = null;
            }
        }
        if (mediaBackupSettings != null) {
            String connectionDevice = mediaBackupSettings.getConnectionDevice();
            if (connectionDevice != null) {
                if (StringUtils.contains(connectionDevice, "/", false)) {
                    device = connectionDevice;
                }
                if (device != null) {
                    List parts = StringUtils.split(device, new String[]{"/"});
                    String firstPart = (String) parts.get(0);
                    String secondPart = (String) parts.get(1);
                    Intrinsics.checkNotNull(applicationContext);
                    LoginDatabaseKt database = LoginDatabaseKt.getInstance(applicationContext);
                    NasLoginInfoEntity entity = database.loginDao().find(firstPart, secondPart);
                    String serverName;
                    if (entity == null || (serverName = entity.getServerName()) == null) {
                        serverName = mediaBackupSettings.getTargetServerName();
                    }
                    String target = UrlBuilder.concat(serverName, "/", secondPart);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return "";
    }

    /**
     * AppConfig is refreshed before its firmware version is read, so the comparison uses current
     * values. When AppUtils.isNewerVersion returns true for the fixed version string and that
     * firmware version, file backup counts as enabled whatever the saved settings say. Otherwise
     * the saved JSON decides: absent JSON or a null parse gives false, and a parsed object gives
     * its open flag.
     */
    public static boolean isFileBackupEnabled(Context context) {
        AppConfig.instance.refresh();
        if (AppUtils.isNewerVersion("4.3.0.A000", AppConfig.firmwareVersion())) {
            return true;
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String settingsJson = SettingsHolder.Companion.getInstance(applicationContext).getFileBackupSettingsJson();
        FileBackupSettings fileBackupSettings = null;
        if (settingsJson != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Object parsed = UrlBuilder.fromJson(FileBackupSettings.class, gson, settingsJson);
            fileBackupSettings = (FileBackupSettings) parsed;
        }
        if (fileBackupSettings == null) {
            return false;
        }
        return fileBackupSettings.getOpen();
    }

    /**
     * Same rule as isFileBackupEnabled, reading the media backup settings JSON instead.
     */
    public static boolean isMediaBackupEnabled(Context context) {
        AppConfig.instance.refresh();
        if (AppUtils.isNewerVersion("4.3.0.A000", AppConfig.firmwareVersion())) {
            return true;
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String settingsJson = SettingsHolder.Companion.getInstance(applicationContext).getMediaBackupSettingsJson();
        MediaBackupSettings mediaBackupSettings = null;
        if (settingsJson != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Object parsed = UrlBuilder.fromJson(MediaBackupSettings.class, gson, settingsJson);
            mediaBackupSettings = (MediaBackupSettings) parsed;
        }
        if (mediaBackupSettings == null) {
            return false;
        }
        return mediaBackupSettings.getOpen();
    }

    /**
     * Codes 1, 2 and 3 fill the n_MB string with 5, 50 and 500. Codes 4, 5 and 6 fill the n_GB
     * string with 1, 5 and 10. Every other code, including 0 and negatives, gives the unlimited
     * label.
     */
    public static String getBackupLimitLabel(Context context, int i) {
        switch (i) {
            case 1:
                String string = context.getString(R.string.backup_label_n_MB, "5");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case 2:
                String string2 = context.getString(R.string.backup_label_n_MB, "50");
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case 3:
                String string3 = context.getString(R.string.backup_label_n_MB, "500");
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case 4:
                String string4 = context.getString(R.string.backup_label_n_GB, "1");
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            case 5:
                String string5 = context.getString(R.string.backup_label_n_GB, "5");
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                return string5;
            case 6:
                String string6 = context.getString(R.string.backup_label_n_GB, "10");
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                return string6;
            default:
                String string7 = context.getString(R.string.backup_label_unlimited);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                return string7;
        }
    }

    /**
     * Valid means the settings' connection device passes isNasDeviceLinked, so a device without
     * "/" is never valid.
     */
    public static boolean isFileBackupTargetValid(Context context, FileBackupSettings fileBackupSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        return isNasDeviceLinked(context, fileBackupSettings.getConnectionDevice());
    }

    /**
     * Media counterpart of isFileBackupTargetValid, with the same rule.
     */
    public static boolean isMediaBackupTargetValid(Context context, MediaBackupSettings mediaBackupSettings) {
        Intrinsics.checkNotNullParameter(context, "context");
        return isNasDeviceLinked(context, mediaBackupSettings.getConnectionDevice());
    }
}
