/*
 * Gson-filled record for one node of a folder tree reply. It carries the same name, type, size,
 * path, time and ACL fields as the list entry record, plus share_folder_type, but without the
 * RetAiDataError base. getItemType applies the same server version rule through LoginInfoProvider.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RetAiDataGetTreeData implements Serializable {
    private static final long serialVersionUID = -5445612680862999192L;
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
    @SerializedName("access_time")
    private String mAccessTime;
    @SerializedName("change_time")
    private String mChgStatuseTime;
    @SerializedName("modify_time")
    private String mModifyTime;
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
    @SerializedName("share_folder_type")
    private String mShareFolderType;

    /**
     * Starts at 1, so when Gson builds the object through the implicit no-argument constructor, a
     * reply without item_type still yields 1 instead of a null unboxing.
     */
    @SerializedName("item_type")
    private Integer mItemType = 1;

    public String getName() {
        return mText;
    }

    public String getType() {
        return mType;
    }

    /**
     * Unboxes is_dir, so a reply without it throws NullPointerException; getSize and getHasdDir
     * behave the same for file_size and exist_subdir.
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

    public String getPath() { return mPath; }

    public String getPhysicalPath() { return mPhysicalPath; }

    public int getHasdDir() {
        return mHasdir;
    }

    public boolean getAclEnable() { return mAclEnable; }

    public String getPermissionAcl() { return mPermissionAcl; }

    public String getShareFolderType() { return mShareFolderType; }

    /**
     * Below version 250 it returns 1 regardless of the field; from 250 on, it returns the parsed
     * or default value.
     */
    public int getItemType() {
        if (LoginInfoProvider.getInstance().getADMVersion() < 250){
            return 1;
        }else {
            return mItemType;
        }
    }
}
