/*
 * Holds one upload task as a numeric id plus seventeen string fields, and exposes eight of those
 * strings through the UploadItem accessors. An instance is built either by the full constructor,
 * which copies each argument into its field, or by the no-argument chain, which ends with uploadId
 * 0 and every string null. Equality, hashing and the text form all read all eighteen fields, so
 * two instances with the same values are interchangeable as map keys or set members. Most fields
 * are public and non-final, so reassigning one after an instance is stored in a hash-based
 * collection changes its hash code and can make it unfindable there.
 */
package com.velveza.library.asustorfileaccess.kt.database.entity;

import unnamed.Intrinsics;
import unnamed.UploadItem;

public final class UploadTaskEntity implements UploadItem {

    /**
     * The only primitive field, fixed at construction. It is compared with != in equals and hashed
     * with Long.hashCode, so it never needs a null check.
     */
    public final long uploadId;

    public String serverName;
    public String hostId;
    public String account;
    public String path;
    public String targetPath;
    public String fileName;
    /**
     * Final like uploadId and mediaTableAddTime, so it keeps the value the constructor received,
     * while the other strings can be reassigned from outside.
     */
    public final String fileType;
    public String fileInfo;
    public String fileSize;
    public String fileModifyTime;
    public String uploadLength;
    public String errorCode;
    public String status;
    public String cloudType;
    public String accessTime;
    public String overwrite;
    public final String mediaTableAddTime;

    /**
     * Goes through the int constructor to the full one, so the result has the same field values as
     * new UploadTaskEntity(0L) followed by seventeen nulls.
     */
    public UploadTaskEntity () {
        this(0);
    }

    // The argument is ignored; every field starts at its default.
    public UploadTaskEntity (int unused) {
        this(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores every argument as given, with no validation or copying, so any string field may start
     * as null.
     */
    public UploadTaskEntity (
            long uploadId, String serverName, String hostId, String account, String path, String targetPath, String fileName,
            String fileType, String fileInfo, String fileSize, String fileModifyTime, String uploadLength, String errorCode, String status, String cloudType, String accessTime, String overwrite,
            String mediaTableAddTime
    ) {
        this.uploadId = uploadId;
        this.serverName = serverName;
        this.hostId = hostId;
        this.account = account;
        this.path = path;
        this.targetPath = targetPath;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileInfo = fileInfo;
        this.fileSize = fileSize;
        this.fileModifyTime = fileModifyTime;
        this.uploadLength = uploadLength;
        this.errorCode = errorCode;
        this.status = status;
        this.cloudType = cloudType;
        this.accessTime = accessTime;
        this.overwrite = overwrite;
        this.mediaTableAddTime = mediaTableAddTime;
    }

    /**
     * Implements UploadItem. It returns the stored value directly, which may be null if the field was
     * never set.
     */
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

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // The class is final, so this check admits only exact UploadTaskEntity instances and keeps
        // equals symmetric without a getClass comparison.
        if (!(o instanceof UploadTaskEntity )) return false;
        UploadTaskEntity uwuTaskEntity = (UploadTaskEntity ) o;
        // Each check returns false at the first field that differs, and the method reaches true
        // only after all eighteen fields have matched.
        if (uploadId != uwuTaskEntity .uploadId) return false ;
        if (! Intrinsics.areEqual(serverName, uwuTaskEntity .serverName)) return false ;
        if (! Intrinsics.areEqual(hostId, uwuTaskEntity .hostId)) return false ;
        if (! Intrinsics.areEqual(account, uwuTaskEntity .account)) return false ;
        if (!Intrinsics.areEqual(path, uwuTaskEntity .path)) return false ;
        if (!Intrinsics.areEqual(targetPath, uwuTaskEntity .targetPath)) return false ;
        if (!Intrinsics.areEqual(fileName, uwuTaskEntity .fileName)) return false ;
        if (!Intrinsics.areEqual(fileType, uwuTaskEntity .fileType)) return false ;
        if (!Intrinsics.areEqual(fileInfo, uwuTaskEntity .fileInfo)) return false ;
        if (!Intrinsics.areEqual(fileSize, uwuTaskEntity .fileSize)) return false ;
        if (!Intrinsics.areEqual(fileModifyTime, uwuTaskEntity .fileModifyTime)) return false ;
        if (!Intrinsics.areEqual(uploadLength, uwuTaskEntity .uploadLength)) return false ;
        if (!Intrinsics.areEqual(errorCode, uwuTaskEntity .errorCode)) return false ;
        if (!Intrinsics.areEqual(status, uwuTaskEntity .status)) return false ;
        if (!Intrinsics.areEqual(cloudType, uwuTaskEntity .cloudType)) return false ;
        if (!Intrinsics.areEqual(accessTime, uwuTaskEntity .accessTime)) return false ;
        if (!Intrinsics.areEqual(overwrite, uwuTaskEntity .overwrite)) return false ;
        if (! Intrinsics.areEqual(mediaTableAddTime, uwuTaskEntity .mediaTableAddTime) ) return false ;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash, then for each string multiplies by 31 and adds that string's
        // hash, or 0 when it is null. For example, uploadId 0 with all strings null gives 0 at
        // every step. uploadId 5 with only serverName "a" (hash 97) gives 31*5+97 = 252 after the
        // next line, and each later null field then multiplies by 31 with int overflow wrapping.
        int result = Long.hashCode (uploadId);
        result = 31 * result + (serverName != null ? serverName.hashCode( ) : 0 );
        result = 31 * result + (hostId != null ? hostId.hashCode( ) : 0 );
        result = 31 * result + (account != null ? account.hashCode( ) : 0 );
        // The fields are hashed in the same order equals compares them. Equal objects give equal
        // results whatever the order, but reordering these lines changes the hash values that are
        // produced.
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (targetPath != null ? targetPath.hashCode() : 0);
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (fileType != null ? fileType.hashCode( ) : 0 );
        result = 31 * result + (fileInfo != null ? fileInfo.hashCode() : 0);
        result = 31 * result + (fileSize != null ? fileSize.hashCode() : 0);
        result = 31 * result + (fileModifyTime != null ? fileModifyTime.hashCode() : 0);
        result = 31 * result + (uploadLength != null ? uploadLength.hashCode() : 0);
        result = 31 * result + (errorCode != null ? errorCode.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (cloudType != null ? cloudType.hashCode() : 0);
        result = 31 * result + (accessTime != null ? accessTime.hashCode() : 0);
        result = 31 * result + (overwrite != null ? overwrite.hashCode() : 0);
        result = 31 * result + (mediaTableAddTime != null ? mediaTableAddTime.hashCode() : 0);
        return result;
    }

    @Override
    public final java.lang.String toString() {
        // Prints uploadId under the label "uId" rather than its field name. Null fields appear as
        // the text null through string concatenation.
        return "UploadTaskEntity(" +
                "uId=" + uploadId +
                ", serverName=" + serverName +
                ", hostId=" + hostId +
                ", account=" + account +
                ", path=" + path +
                ", targetPath=" + targetPath +
                ", fileName=" + fileName +
                ", fileType=" + fileType +
                ", fileInfo=" + fileInfo +
                ", fileSize=" + fileSize +
                ", fileModifyTime=" + fileModifyTime +
                ", uploadLength=" + uploadLength +
                ", errorCode=" + errorCode +
                ", status=" + status +
                ", cloudType=" + cloudType +
                ", accessTime=" + accessTime +
                ", overwrite=" + overwrite +
                ", mediaTableAddTime=" + mediaTableAddTime +
                ")";
    }
}
