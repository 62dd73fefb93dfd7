/*
 * Holds one row of table_file_backup_directory: a folder identified by its source path and target
 * path, whose name serves as the breadcrumb label.
 */
package com.velveza.aidata.plus.backup.file.database.entity;

import unnamed.BreadCrumbItem;
import unnamed.ErrorFactory;
import unnamed.FloatUtils;
import unnamed.Intrinsics;

public final class FileBackupDirectory implements BreadCrumbItem {
    public String name;
    public String path;
    public String targetPath;

    public final String accessTime;

    /**
     * Both no-argument forms fill the three required strings with empty text and leave accessTime
     * null, so the not-null checks in the main constructor pass.
     */
    public FileBackupDirectory() {
        this("", "", "", null);
    }

    public FileBackupDirectory(int defaultsMask) {
        this("", "", "", null);
    }

    /**
     * Throws if path, targetPath or name is null; accessTime may be null.
     */
    public FileBackupDirectory(String path, String targetPath, String name, String accessTime) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Intrinsics.checkNotNullParameter(name, "name");
        this.path = path;
        this.targetPath = targetPath;
        this.name = name;
        this.accessTime = accessTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBackupDirectory)) {
            return false;
        }
        FileBackupDirectory fileBackupDirectory = (FileBackupDirectory) obj;
        // All four fields are compared, accessTime included, so two entries for the same folder
        // are unequal when their access times differ.
        return Intrinsics.areEqual(this.path, fileBackupDirectory.path) && Intrinsics.areEqual(this.targetPath, fileBackupDirectory.targetPath) && Intrinsics.areEqual(this.name, fileBackupDirectory.name) && Intrinsics.areEqual(this.accessTime, fileBackupDirectory.accessTime);
    }

    @Override // unnamed.BreadCrumbItem
    public final String getDisplayName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // Combines path, targetPath and name through FloatUtils.mixHash with multiplier 31, then
        // adds the accessTime hash, or 0 when it is null, so the result uses the same fields as
        // equals.
        int hash = FloatUtils.mixHash(FloatUtils.mixHash(this.path.hashCode() * 31, 31, this.targetPath), 31, this.name);
        String accessTime = this.accessTime;
        return hash + (accessTime == null ? 0 : accessTime.hashCode());
    }

    @Override
    public final String toString() {
        String path = this.path;
        String targetPath = this.targetPath;
        String name = this.name;
        return ErrorFactory.startBuilder("FileBackupDirectory(path=", path, ", targetPath=", targetPath, ", name=").append(name).append(", accessTime=").append(this.accessTime).append(")").toString();
    }
}
