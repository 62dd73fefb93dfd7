/*
 * Gson-filled record for one entry of a file listing reply: name, extension, folder flag, size,
 * times, paths, subfolder flag and ACL data, plus the fields of RetAiDataError. Getters expose
 * only part of these fields. getItemType is the one computed value, and it depends on the
 * logged-in server version read from LoginInfoProvider.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetAiDataGetListData extends RetAiDataError implements Serializable {
    private static final long serialVersionUID = 4694330276371102729L;
    @SerializedName("filename")
    private String mText;
    @SerializedName("extension_type")
    private String mType;
    @SerializedName("is_dir")
    private Integer mFolder;
    @SerializedName("file_size")
    private Double mFileSize;
    @SerializedName("owner")
    private String mOwner;
    @SerializedName("group")
    private String mGroup;
    @SerializedName("file_permission")
    private String mPermission;
    @SerializedName("modify_time")
    private String mModifyTime;

    /**
     * Primitive, so it reads 0 when the reply omits modify_time_second.
     */
    @SerializedName("modify_time_second")
    private long mModifyTimeSecond;
    @SerializedName("file_path")
    private String mPath;
    @SerializedName("physical_path")
    private String mPhysicalPath;
    @SerializedName("exist_subdir")
    private Integer mHasdir;
    @SerializedName("enabled_acl")
    private boolean mAclEnable;
    @SerializedName("access_permission")
    private String mPermissionAcl;

    @SerializedName("item_type")
    private Integer mItemType;

    @SerializedName("access_time")
    private String mAccessTime;
    @SerializedName("change_time")
    private String mChgStatuseTime;

    public String getName() {
        return mText;
    }

    public String getType() {
        return mType;
    }

    /**
     * The folder, size and subfolder getters unbox Integer or Double fields, so a reply missing
     * is_dir, file_size or exist_subdir throws NullPointerException.
     */
    public int getFolder() {
        return mFolder;
    }

    public double getSize() {
        return mFileSize;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public long getModifyTimeSecond() { return mModifyTimeSecond; }

    public String getPath() { return mPath; }

    public String getPhysicalPath() { return mPhysicalPath; }

    public int getHasdDir() {
        return mHasdir;
    }

    public boolean getAclEnable() { return mAclEnable; }

    public String getPermissionAcl() { return mPermissionAcl; }

    /**
     * When getADMVersion() is below 250, this returns 1 whatever item_type held. For example,
     * version 240 yields 1, while version 250 returns the parsed value, which throws
     * NullPointerException on unboxing if item_type was absent.
     */
    public int getItemType() {
        if (LoginInfoProvider.getInstance().getADMVersion() < 250){
            return 1;
        }else {
            return mItemType;
        }
    }
}
