package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's settings, kept in SharedPreferences: list sort and view mode, the conflict policy
 * for transfers, Wi-Fi only, loading original images, the first-run flags; one instance per
 * process, reached through Companion.getInstance.
 */
public final class SettingsHolder {

    public static final Companion Companion = new Companion();

    public static volatile SettingsHolder instance;

    public final SharedPreferences preferences;

    /**
     * Markers of the task list (resets done, new-task badges), apart from the user's settings.
     */
    public final SharedPreferences taskPreferences;

    /**
     * Screens that follow the settings while they are shown; created on first use.
     */
    public final Lazy listeners = LazyKt.lazy(ArrayList::new);

    public SettingsHolder(Context context) {
        this.preferences = context.getSharedPreferences("AiData_Settings", Context.MODE_PRIVATE);
        this.taskPreferences = context.getSharedPreferences("AiData_Task", Context.MODE_PRIVATE);
    }

    public static final class Companion {
        public SettingsHolder getInstance(Context context) {
            SettingsHolder settings = instance;
            if (settings == null) {
                synchronized (SettingsHolder.class) {
                    settings = instance;
                    if (settings == null) {
                        settings = new SettingsHolder(context.getApplicationContext());
                        instance = settings;
                    }
                }
            }
            return settings;
        }
    }

    public void addListener(Object listener) {
        ArrayList list = (ArrayList) this.listeners.getValue();
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void removeListener(Object listener) {
        ((ArrayList) this.listeners.getValue()).remove(listener);
    }

    public int getSortType() {
        return this.preferences.getInt("KEY_SORT_TYPE", 0);
    }

    public void setSortType(int sortType) {
        this.preferences.edit().putInt("KEY_SORT_TYPE", sortType).apply();
    }

    /**
     * What a transfer does when the target already has the file; 2 unless the user chose.
     */
    public int getConflictMode() {
        return this.preferences.getInt("KEY_CONFLICT_TYPE", 2);
    }

    public void setConflictMode(int conflictMode) {
        this.preferences.edit().putInt("KEY_CONFLICT_TYPE", conflictMode).apply();
    }

    public boolean isWifiOnly() {
        return this.preferences.getBoolean("KEY_WIFI_ONLY", false);
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.preferences.edit().putBoolean("KEY_WIFI_ONLY", wifiOnly).apply();
    }

    /**
     * List (0) or grid (1) view of the file lists.
     */
    public int getViewMode() {
        return this.preferences.getInt("KEY_VIEW_MODE", 0);
    }

    public void setViewMode(int viewMode) {
        this.preferences.edit().putInt("KEY_VIEW_MODE", viewMode).apply();
    }

    public boolean isLoadOriginalImages() {
        return this.preferences.getBoolean("KEY_LOAD_ORIGINAL_IMAGE", false);
    }

    public void setLoadOriginalImages(boolean loadOriginal) {
        this.preferences.edit().putBoolean("KEY_LOAD_ORIGINAL_IMAGE", loadOriginal).apply();
    }

    /**
     * Whether the launcher shows the instruction screen; it does until the user has gone through
     * it once.
     */
    public boolean shouldShowInstruction() {
        return this.preferences.getBoolean("KEY_INSTRUCTION", true);
    }

    public void setShowInstruction(boolean show) {
        this.preferences.edit().putBoolean("KEY_INSTRUCTION", show).apply();
    }
}
