/*
 * Holds one backup task as a long uId plus seventeen String fields whose names match the TEXT
 * columns FileAccessDatabase_Impl creates for table_backup, in the same order. Eight fields are
 * exposed through UploadItem accessors; equals, hashCode and toString each walk every field in
 * declaration order, so a field added later must be added to all three.
 */
package com.velveza.library.asustorfileaccess.kt.database.entity;

import unnamed.ApiServiceFactory;
import unnamed.Intrinsics;
import unnamed.UploadItem;

public final class BackupTaskEntity implements UploadItem {

    /**
     * uId is the only final field; every other field may be reassigned after construction.
     */
    public final long uId;
    public String serverName;
    public String hostId;
    public String account;
    public String path;
    public String targetPath;
    public String fileName;
    public String fileType;
    public String fileInfo;
    public String fileSize;
    public String fileModifyTime;
    /**
     * uploadLength, like fileSize and fileModifyTime, is kept as text, so values compare as
     * strings: "10" and "10.0" differ.
     */
    public String uploadLength;
    public String errorCode;
    public String status;
    public String cloudType;
    public String accessTime;
    public String overwrite;
    public String mediaTableAddTime;

    @Override
    public final String fileName() {
        return fileName;
    }

    @Override
    public final String path() {
        return path;
    }

    @Override
    public final String targetPath() {
        return targetPath;
    }

    @Override
    public final String fileModifyTime() {
        return fileModifyTime;
    }

    @Override
    public final String overwrite() {
        return overwrite;
    }

    @Override
    public final String hostId() {
        return hostId;
    }

    @Override
    public final String cloudType() {
        return cloudType;
    }

    @Override
    public final String account() {
        return account;
    }

    public BackupTaskEntity() {
        // Gives uId 0 and leaves all seventeen strings null.
        this(0L, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null,null, null, null, null);
    }

    /**
     * The int argument is ignored; the result matches the no-argument constructor.
     */
    public BackupTaskEntity(int i) {
        this(0L, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null);
    }

    /**
     * Arguments follow field order; the one named modifyTime fills fileModifyTime.
     */
    public BackupTaskEntity(long uId, String serverName,
                            String hostId, String account, String path,
                            String targetPath, String fileName, String fileType,
                            String fileInfo, String fileSize, String modifyTime,
                            String uploadLength, String errorCode, String status,
                            String cloudType, String accessTime, String overwrite,
                            String mediaTableAddTime){
        super();
        this.uId = uId;
        this.serverName = serverName;
        this.hostId = hostId;
        this.account = account;
        this.path = path;
        this.targetPath = targetPath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileInfo = fileInfo;
        this.fileSize = fileSize;
        this.fileModifyTime = modifyTime;
        this.uploadLength = uploadLength;
        this.errorCode = errorCode;
        this.status = status;
        this.cloudType = cloudType;
        this.accessTime = accessTime;
        this.overwrite = overwrite;
        this.mediaTableAddTime = mediaTableAddTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null; since the class is final, only another BackupTaskEntity
        // gets past here.
        if (!(other instanceof BackupTaskEntity)) {
            return false;
        }
        BackupTaskEntity that = (BackupTaskEntity) other;
        // uId is compared first with ==, then each String in field order through
        // Intrinsics.areEqual, with && stopping at the first mismatch. Two entities with uId 0 and
        // all fields null are equal.
        return uId == that.uId
                && Intrinsics.areEqual(serverName, that.serverName)
                && Intrinsics.areEqual(hostId, that.hostId)
                && Intrinsics.areEqual(account, that.account)
                && Intrinsics.areEqual(path, that.path)
                && Intrinsics.areEqual(targetPath, that.targetPath)
                && Intrinsics.areEqual(fileName, that.fileName)
                && Intrinsics.areEqual(fileType, that.fileType)
                && Intrinsics.areEqual(fileInfo, that.fileInfo)
                && Intrinsics.areEqual(fileSize, that.fileSize)
                && Intrinsics.areEqual(fileModifyTime, that.fileModifyTime)
                && Intrinsics.areEqual(uploadLength, that.uploadLength)
                && Intrinsics.areEqual(errorCode, that.errorCode)
                && Intrinsics.areEqual(status, that.status)
                && Intrinsics.areEqual(cloudType, that.cloudType)
                && Intrinsics.areEqual(accessTime, that.accessTime)
                && Intrinsics.areEqual(overwrite, that.overwrite)
                && Intrinsics.areEqual(mediaTableAddTime, that.mediaTableAddTime);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits: 5L gives 5, while -1L gives 0.
        int result = Long.hashCode(uId);
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, and
        // int overflow wraps. Equal objects get equal hashes because this uses the same uId and
        // seventeen fields as equals.
        result = 31 * result + (serverName == null ? 0 : serverName.hashCode());
        result = 31 * result + (hostId == null ? 0 : hostId.hashCode());
        result = 31 * result + (account == null ? 0 : account.hashCode());
        result = 31 * result + (path == null ? 0 : path.hashCode());
        result = 31 * result + (targetPath == null ? 0 : targetPath.hashCode());
        result = 31 * result + (fileName == null ? 0 : fileName.hashCode());
        result = 31 * result + (fileType == null ? 0 : fileType.hashCode());
        result = 31 * result + (fileInfo == null ? 0 : fileInfo.hashCode());
        result = 31 * result + (fileSize == null ? 0 : fileSize.hashCode());
        result = 31 * result + (fileModifyTime == null ? 0 : fileModifyTime.hashCode());
        result = 31 * result + (uploadLength == null ? 0 : uploadLength.hashCode());
        result = 31 * result + (errorCode == null ? 0 : errorCode.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        result = 31 * result + (cloudType == null ? 0 : cloudType.hashCode());
        result = 31 * result + (accessTime == null ? 0 : accessTime.hashCode());
        result = 31 * result + (overwrite == null ? 0 : overwrite.hashCode());
        // The hash follows the mutable fields, so changing one while the entity is a HashSet
        // member or HashMap key leaves it filed under the old hash.
        result = 31 * result + (mediaTableAddTime == null ? 0 : mediaTableAddTime.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Output opens like "BackupTaskEntity(uId=7, serverName=null" when uId is 7 and serverName
        // is null, since StringBuilder writes a null String as "null".
        StringBuilder builder = new StringBuilder("BackupTaskEntity(uId=");
        builder.append(uId);
        builder.append(", serverName=");
        builder.append(serverName);
        // The other sixteen fields go through ApiServiceFactory.appendFields two label/value pairs
        // per call, in field order.
        ApiServiceFactory.appendFields(builder, ", hostId=", hostId, ", account=", account);
        ApiServiceFactory.appendFields(builder, ", path=", path, ", targetPath=", targetPath);
        ApiServiceFactory.appendFields(builder, ", fileName=", fileName, ", fileType=", fileType);
        ApiServiceFactory.appendFields(builder, ", fileInfo=", fileInfo, ", fileSize=", fileSize);
        ApiServiceFactory.appendFields(builder, ", fileModifyTime=", fileModifyTime, ", uploadLength=", uploadLength);
        ApiServiceFactory.appendFields(builder, ", errorCode=", errorCode, ", status=", status);
        ApiServiceFactory.appendFields(builder, ", cloudType=", cloudType, ", accessTime=", accessTime);
        ApiServiceFactory.appendFields(builder, ", overwrite=", overwrite, ", mediaTableAddTime=", mediaTableAddTime);
        return builder.append(")").toString();
    }
}
