/*
 * Represents one row of table_file_backup: a file going from path to targetPath, with its
 * metadata, upload progress, status and any error, almost all kept as text. Besides value
 * equality, the class decodes the stored error JSON with Gson into an ApiError. It also classifies
 * the numeric fileType code and compares locations by the two key fields alone.
 */
package com.velveza.aidata.plus.backup.file.database.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import unnamed.ApiError;
import unnamed.ApiServiceFactory;
import unnamed.ErrorFactory;
import unnamed.FloatUtils;
import unnamed.Intrinsics;

public final class FileBackupTask {
    public String accessTime;
    public String account;
    public String cloudType;
    public String error;
    /**
     * fileInfo and visibility are fixed at construction; the other fields are public and can be
     * changed on the instance.
     */
    public final String fileInfo;
    public String fileModifyTime;
    public String fileName;
    public String fileSize;
    public String fileType;
    public String hostId;
    public String overwrite;
    public String path;
    public String status;
    public String targetPath;
    public String uploadLength;

    public final int visibility;

    /**
     * Sets path and targetPath to empty text, every other text field to null and visibility to 0,
     * which satisfies the not-null checks below.
     */
    public FileBackupTask() {
        this(null, null, "", "", null, null, null, null, null, null, null, null, null, null, 0, null);
    }

    public FileBackupTask(int defaultsMask) {
        this(null, null, "", "", null, null, null, null, null, null, null, null, null, null, 0, null);
    }

    public FileBackupTask(String hostId, String account, String path, String targetPath, String fileName, String fileType, String fileSize, String fileModifyTime, String fileInfo, String uploadLength, String error, String overwrite, String cloudType, String accessTime, int visibility, String status) {
        // Only the two key fields are checked for null, matching the NOT NULL columns of the
        // table.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        this.hostId = hostId;
        this.account = account;
        this.path = path;
        this.targetPath = targetPath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.fileModifyTime = fileModifyTime;
        this.fileInfo = fileInfo;
        this.uploadLength = uploadLength;
        this.error = error;
        this.overwrite = overwrite;
        this.cloudType = cloudType;
        this.accessTime = accessTime;
        this.visibility = visibility;
        this.status = status;
    }

    /**
     * Returns the decoded error, or a fallback ApiError with code 9200 and the message Unknown
     * error. when error is null or fromJson yields null.
     */
    public final ApiError parseError() {
        String error = this.error;
        if (error != null) {
            // A new Gson is created on each call.
            ApiError apiError = ApiServiceFactory.fromJson(ApiError.class, new Gson(), error);
            if (apiError != null) {
                return apiError;
            }
        }
        return new ApiError(9200, "Unknown error.");
    }

    public final boolean isFolderType() {
        String fileType = this.fileType;
        // fileType is parsed only when it holds digits alone, so a value such as abc yields null.
        Integer valueOf = (fileType == null || !TextUtils.isDigitsOnly(fileType)) ? null : Integer.valueOf(Integer.parseInt(fileType));
        // True only for codes 1 and 2: "1" or "2" gives true, while "3", null or "abc" gives
        // false.
        return (valueOf != null && valueOf.intValue() == 2) || (valueOf != null && valueOf.intValue() == 1);
    }

    /**
     * Compares only path and targetPath, the composite key, so two tasks for the same file and
     * destination match even when their status or progress differ.
     */
    public final boolean isSameLocation(FileBackupTask fileBackupTask) {
        // A null argument throws here.
        Intrinsics.checkNotNullParameter(fileBackupTask, "task");
        return Intrinsics.areEqual(fileBackupTask.path, this.path) && Intrinsics.areEqual(fileBackupTask.targetPath, this.targetPath);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileBackupTask)) {
            return false;
        }
        FileBackupTask fileBackupTask = (FileBackupTask) obj;
        // Every column takes part, so a change in uploadLength or status alone makes two tasks
        // unequal.
        return Intrinsics.areEqual(this.hostId, fileBackupTask.hostId) && Intrinsics.areEqual(this.account, fileBackupTask.account) && Intrinsics.areEqual(this.path, fileBackupTask.path) && Intrinsics.areEqual(this.targetPath, fileBackupTask.targetPath) && Intrinsics.areEqual(this.fileName, fileBackupTask.fileName) && Intrinsics.areEqual(this.fileType, fileBackupTask.fileType) && Intrinsics.areEqual(this.fileSize, fileBackupTask.fileSize) && Intrinsics.areEqual(this.fileModifyTime, fileBackupTask.fileModifyTime) && Intrinsics.areEqual(this.fileInfo, fileBackupTask.fileInfo) && Intrinsics.areEqual(this.uploadLength, fileBackupTask.uploadLength) && Intrinsics.areEqual(this.error, fileBackupTask.error) && Intrinsics.areEqual(this.overwrite, fileBackupTask.overwrite) && Intrinsics.areEqual(this.cloudType, fileBackupTask.cloudType) && Intrinsics.areEqual(this.accessTime, fileBackupTask.accessTime) && this.visibility == fileBackupTask.visibility && Intrinsics.areEqual(this.status, fileBackupTask.status);
    }

    @Override
    public final int hashCode() {
        String hostId = this.hostId;
        // Each field's hash is added to the running total, which is then multiplied by 31, with
        // null adding 0. path and targetPath go through FloatUtils.mixHash, and visibility goes
        // through ApiServiceFactory.mixIntHash.
        int hash = (hostId == null ? 0 : hostId.hashCode()) * 31;
        String account = this.account;
        int pathsHash = FloatUtils.mixHash(FloatUtils.mixHash((hash + (account == null ? 0 : account.hashCode())) * 31, 31, this.path), 31, this.targetPath);
        String fileName = this.fileName;
        int hash2 = (pathsHash + (fileName == null ? 0 : fileName.hashCode())) * 31;
        String fileType = this.fileType;
        int hash3 = (hash2 + (fileType == null ? 0 : fileType.hashCode())) * 31;
        String fileSize = this.fileSize;
        int hash4 = (hash3 + (fileSize == null ? 0 : fileSize.hashCode())) * 31;
        String fileModifyTime = this.fileModifyTime;
        int hash5 = (hash4 + (fileModifyTime == null ? 0 : fileModifyTime.hashCode())) * 31;
        String fileInfo = this.fileInfo;
        int hash6 = (hash5 + (fileInfo == null ? 0 : fileInfo.hashCode())) * 31;
        String uploadLength = this.uploadLength;
        int hash7 = (hash6 + (uploadLength == null ? 0 : uploadLength.hashCode())) * 31;
        String error = this.error;
        int hash8 = (hash7 + (error == null ? 0 : error.hashCode())) * 31;
        String overwrite = this.overwrite;
        int hash9 = (hash8 + (overwrite == null ? 0 : overwrite.hashCode())) * 31;
        String cloudType = this.cloudType;
        int hash10 = (hash9 + (cloudType == null ? 0 : cloudType.hashCode())) * 31;
        String accessTime = this.accessTime;
        // status is added last, with no further multiply, which ends the chain.
        int hash11 = (ApiServiceFactory.mixIntHash(this.visibility, (hash10 + (accessTime == null ? 0 : accessTime.hashCode())) * 31, 31) + (this.status != null ? this.status.hashCode() : 0));
        return hash11;
    }

    @Override
    public final String toString() {
        String hostId = this.hostId;
        String account = this.account;
        String path = this.path;
        String targetPath = this.targetPath;
        String fileName = this.fileName;
        String fileType = this.fileType;
        String fileSize = this.fileSize;
        String fileModifyTime = this.fileModifyTime;
        String uploadLength = this.uploadLength;
        String error = this.error;
        String overwrite = this.overwrite;
        String cloudType = this.cloudType;
        String accessTime = this.accessTime;
        String status = this.status;
        // Labels and values are passed in alternating order, with each call ending on the label
        // for the next value. visibility and status follow by hand at the end.
        StringBuilder builder = ErrorFactory.startBuilder("FileBackupTask(hostId=", hostId, ", account=", account, ", path=");
        ApiServiceFactory.appendFields(builder, path, ", targetPath=", targetPath, ", fileName=");
        ApiServiceFactory.appendFields(builder, fileName, ", fileType=", fileType, ", fileSize=");
        ApiServiceFactory.appendFields(builder, fileSize, ", fileModifyTime=", fileModifyTime, ", fileInfo=");
        ApiServiceFactory.appendFields(builder, this.fileInfo, ", uploadLength=", uploadLength, ", error=");
        ApiServiceFactory.appendFields(builder, error, ", overwrite=", overwrite, ", cloudType=");
        ApiServiceFactory.appendFields(builder, cloudType, ", accessTime=", accessTime, ", visibility=");
        builder.append(this.visibility);
        builder.append(", status=");
        builder.append(status);
        builder.append(")");
        return builder.toString();
    }
}
