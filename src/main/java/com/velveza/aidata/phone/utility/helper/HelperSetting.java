/*
 * Stores app preferences in one private SharedPreferences file: keep-screen-on, a mobile-data
 * notification switch, the storage folder, the sort order and download sizes. Each setter writes
 * synchronously with commit(), and each getter reads the file directly with a fixed default, so a
 * new instance sees values written through any other.
 */
package com.velveza.aidata.phone.utility.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.WindowManager;

import java.io.File;

public class HelperSetting {
    private static final String PREFS_NAME_AIDATA_STATE = "AiData_State";
    private Context mParentContext;
    private SharedPreferences mPrefs;

    public HelperSetting(Context context) {
        this.mParentContext = context;
        this.mPrefs = this.mParentContext.getSharedPreferences("AiData_State", Context.MODE_PRIVATE);
    }

    public void setIsLockScreen(boolean value) {
        mPrefs.edit().putBoolean("Lockscreen", value).commit();
    }

    public boolean isLockScreen() {
        return mPrefs.getBoolean("Lockscreen", false);
    }

    /**
     * Reads the flag on each call and sets or clears FLAG_KEEP_SCREEN_ON on the activity's window.
     * A changed setting reaches an activity only when this is called for that activity again.
     */
    public static void setLockScreen(Activity activity) {
        HelperSetting helperSetting = new HelperSetting(activity);
        if(helperSetting.isLockScreen()){
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setIs3GNotification(boolean value) {
        mPrefs.edit().putBoolean("ThreeGNotification", value).commit();
    }

    public boolean is3GNotification() {
        // Defaults to true, so the notification stays on until it is switched off.
        return mPrefs.getBoolean("ThreeGNotification", true);
    }

    /**
     * Creates the default AiData folder under external storage on every call, even when a custom
     * path is stored. It then returns the stored path, or that default if none is stored.
     */
    public String getStoragePath() {
        String mStoragePath = Environment.getExternalStorageDirectory() + "/" + "AiData";
        (new File(mStoragePath)).mkdirs();
        mStoragePath = mPrefs.getString("StoragePath", mStoragePath);
        return mStoragePath;
    }

    public void setStoragePath(String path) {
        // A null or empty path stores the absolute default folder, created if absent, instead of
        // storing an empty value.
        if(path == null || path.length() == 0){
            String defaultPath = Environment.getExternalStorageDirectory() + "/" + "AiData";
            File defaultDir = new File(defaultPath);
            if (!defaultDir.exists()) {
                defaultDir.mkdirs();
            }
            mPrefs.edit().putString("StoragePath", defaultDir.getAbsolutePath()).commit();
        }
        else
            mPrefs.edit().putString("StoragePath", path).commit();
    }

    public int getSortType(){
        return mPrefs.getInt("SortType", 0);
    }

    public void setSortType(int type){
        mPrefs.edit().putInt("SortType", type).commit();
    }

    /**
     * Maps the stored code to a field and direction pair. A code 4 above an ascending one gives
     * its descending form: 2 is size asc and 6 is size desc. Codes 1, 5 and any other unlisted
     * value fall back to name ascending.
     */
    public String[] getSortTypeString(){
        String[] strTypes = new String[2];
        switch (getSortType()){
            case 0:  strTypes[0]= "name"; strTypes[1] = "asc"; break;
            case 2:  strTypes[0]= "size"; strTypes[1] = "asc"; break;
            case 3:  strTypes[0]= "modifiedtime"; strTypes[1] = "asc"; break;
            case 4:  strTypes[0]= "name"; strTypes[1] = "desc"; break;
            case 6:  strTypes[0]= "size"; strTypes[1] = "desc"; break;
            case 7:  strTypes[0]= "modifiedtime"; strTypes[1] = "desc"; break;
            default:  strTypes[0]= "name"; strTypes[1] = "asc"; break;
        }
        return strTypes;
    }

    long size;
    /**
     * Keeps the value in a field as well as persisting it. getDownloadSize reads only the stored
     * value, defaulting to 0.
     */
    public void setDownloadSize(long size){
        this.size = size;
        mPrefs.edit().putLong("download_size", size).commit();
    }

    public long getDownloadSize(){
        return mPrefs.getLong("download_size", 0);
    }

    long mByteSize;
    public void setByteDownloadSize(long size){
        this.mByteSize = size;
        mPrefs.edit().putLong("byte_download_size", mByteSize).commit();
    }
}
