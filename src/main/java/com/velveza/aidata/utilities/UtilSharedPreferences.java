/*
 * Process-wide holder for two private SharedPreferences files: one keeps a sort type int, the
 * other a share-link flag stored as text. getInstance creates the single object lazily.
 * initial(context) must run before any getter or setter, because until then both preference fields
 * are null. isSharePreferencesExist reports whether that has happened.
 */
package com.velveza.aidata.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilSharedPreferences {
    private SharedPreferences mSortRulePreferences;
    private SharedPreferences mShareLinkPreferences;

    private static class SingletonHolder {
        /**
         * Volatile lets the double-checked locking in getInstance publish a fully built object to
         * other threads.
         */
        private static volatile UtilSharedPreferences instance = null;
    }
    public static UtilSharedPreferences getInstance () {
        if (SingletonHolder.instance == null) {
            synchronized(UtilSharedPreferences.class) {
                if (SingletonHolder.instance == null) {
                    SingletonHolder.instance = new UtilSharedPreferences();
                }
            }
        }
        return SingletonHolder.instance;
    }
    private UtilSharedPreferences () {}

    public void initial (Context context){
        mSortRulePreferences =  context.getSharedPreferences("AiData_State", Context.MODE_PRIVATE);
        mShareLinkPreferences = context.getSharedPreferences("SHARE_LINK", Context.MODE_PRIVATE);
    }

    public boolean isSharePreferencesExist (){
        return (mSortRulePreferences != null) && (mShareLinkPreferences != null);
    }

    public int getSortType (){
        // Returns 0 until a sort type has been saved.
        return mSortRulePreferences.getInt("SortType", 0);
    }

    public void saveSortType (int sortType){
        // apply() updates memory at once and writes to disk in the background.
        mSortRulePreferences.edit().putInt("SortType", sortType).apply();
    }

    public String getShareLinkOnlySetting (){
        // Returns null if never set, otherwise "true" or "false" as written by the setter below.
        return mShareLinkPreferences.getString("ONLY_SETTING", null);
    }

    public void setShareLinkOnlySetting (boolean isEnable){
        mShareLinkPreferences.edit().putString("ONLY_SETTING", String.valueOf(isEnable)).apply();
    }

}
