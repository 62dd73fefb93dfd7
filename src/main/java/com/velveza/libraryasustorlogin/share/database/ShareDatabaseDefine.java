package com.velveza.libraryasustorlogin.share.database;

import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.List;

/**
 * The slots of a shared login's showFlag ("0,1,0,..."): one comma-separated field per sibling app,
 * in the order PackageTool.getAllVelvezaAppPackageName lists them.
 */
public class ShareDatabaseDefine {

    private ShareDatabaseDefine() {
    }

    /**
     * The slot of the given app, or -1 for a package that is not one of the sibling apps.
     */
    public static int getFlagIndex(String packageName) {
        return PackageTool.getAllVelvezaAppPackageName().indexOf(packageName);
    }

    /**
     * The app of the given slot, or null for a slot no app holds.
     */
    public static String getPackageNameByFlagIndex(int index) {
        List<String> packageNames = PackageTool.getAllVelvezaAppPackageName();
        if (index < 0 || index >= packageNames.size()) {
            return null;
        }
        return packageNames.get(index);
    }
}
