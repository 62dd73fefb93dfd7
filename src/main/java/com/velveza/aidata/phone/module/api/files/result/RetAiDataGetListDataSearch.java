/*
 * Gson reads one search hit into these fields. getName returns the text field, and getSize returns
 * filesize as the double the box sent.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

/**
 * One hit of search_list, which names its fields text, type, filesize and mt.
 */
public class RetAiDataGetListDataSearch extends RetAiDataError {
    @SerializedName("text")
    private String mText;
    @SerializedName("type")
    private String mType;
    /**
     * This is a primitive double, so a hit without filesize reads as 0.0 rather than null.
     */
    @SerializedName("filesize")
    private double mFileSize;
    @SerializedName("mt")
    private String mModifyTime;
    @SerializedName("path")
    private String mPath;
    /**
     * A hit without enabled_acl leaves this false.
     */
    @SerializedName("enabled_acl")
    private boolean mAclEnable;
    @SerializedName("access_permission")
    private String mPermissionAcl;

    public String getName() { return mText; }

    public String getType() { return mType; }

    public double getSize() { return mFileSize; }

    public String getModifyTime() { return mModifyTime; }

    public String getPath() { return mPath; }

    public boolean getAclEnable() { return mAclEnable; }

    public String getPermissionAcl() { return mPermissionAcl; }
}
