/*
 * Keeps two process-wide lists of changed items, folder paths and sync uids, that callers append
 * to and later check. A check that finds the exact entry also removes it, so that exact change is
 * reported once. Every method synchronizes on the class, and each list is created on its first
 * append. Until then, checks return false and removals do nothing.
 */
package com.velveza.aidata.phone.utility;

import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.io.File;
import java.util.ArrayList;

public class UtilDataChangeConfig {

    private static ArrayList<String> dataChangeList;
    private static ArrayList<String> ezDataChangeList;

    public synchronized static void appendPathDataChangeList(String path) {
        if (dataChangeList == null) {
            dataChangeList = new ArrayList<>();
        }

        // Entries are stored with a trailing separator so "/a" does not match "/ab" by prefix;
        // the contains check uses the stored form, so each path is added only once.
        path += File.separator;
        if (!dataChangeList.contains(path)) {
            dataChangeList.add(path);
        }
    }

    /**
     * Synchronized, so the read does not race with appends from other threads.
     */
    public synchronized static boolean checkPathDataChange(String path) {
        if (dataChangeList == null) {
            return false;
        }
        path += File.separator;

        boolean isDataChanged = false;
        for (String item : dataChangeList) {
            // A stored entry matches its own path and every path below it. With /a/ stored, /a/b
            // is checked as /a/b/ and matches, while /ab is checked as /ab/ and does not. The
            // removal uses the queried path, so only an exact match is consumed and a deeper path
            // leaves the ancestor entry stored. The nested synchronized call works because Java
            // monitors are reentrant.
            if (path.startsWith(item)) {
                removePathDataChange(path);
                isDataChanged = true;
                break;
            }
        }

        return isDataChanged;
    }

    public synchronized static void removePathDataChange(String path) {
        if (dataChangeList == null) {
            return;
        }

        // Entries are stored with a trailing separator, so a caller must pass the path in that
        // form for it to match.
        if (dataChangeList.contains(path)) {
            dataChangeList.remove(path);
        }
    }

    public synchronized static void appendPathEzDataChangeList(String uid) {
        if (ezDataChangeList == null) {
            ezDataChangeList = new ArrayList<>();
        }

        if (!ezDataChangeList.contains(uid)) {
            ezDataChangeList.add(uid);
        }
    }

    private synchronized static void removePathEzDataChange(String uid) {
        if (ezDataChangeList == null) {
            return;
        }

        if (ezDataChangeList.contains(uid)) {
            ezDataChangeList.remove(uid);
        }
    }

    public synchronized static boolean checkPathEzDataChange(String uid) {
        if (ezDataChangeList == null) {
            return false;
        }

        if (ezDataChangeList.contains(uid)) {
            removePathEzDataChange(uid);
            return true;
        }

        return false;
    }

    public synchronized static boolean checkPathEzDataChange(ArrayList<EzSyncFile> navArrayList, String uid) {
        // The uid itself is checked first and removed if present.
        if (checkPathEzDataChange(uid)) {
            return true;
        }

        if (ezDataChangeList == null) {
            return false;
        }

        // any ancestor in the navigation path (excluding the last entry) marked as changed
        for (int i = 0; i < navArrayList.size() - 1; i++) {
            String tempUid = navArrayList.get(i).getId();
            for (String item : ezDataChangeList) {
                if (item.equalsIgnoreCase(tempUid)) {
                    return true;
                }
            }
        }

        return false;
    }
}
