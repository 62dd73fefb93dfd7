/*
 * Models one file or folder entry, mixing values from a server response with local UI state such
 * as the checked and open-menu flags. Kind is stored as the int value of EnumFile.Kind and mapped
 * back on read. Size is kept both as a number formatted on demand and as a separately set string
 * with unit. Modify time can be set as ready text or from milliseconds, which also fills the
 * seconds field. getItemType derives and caches a list type, so reading it can change state.
 */
package com.velveza.aidata.phone.utility.adapter.module;

import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.utility.helper.HelperFile;
import com.velveza.aidata.phone.utility.helper.HelperTimer;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.Serializable;

public class FileData implements Serializable{

    private static final long serialVersionUID = 2686900346953801081L;

    // local data
    private boolean mIsChecked = false;

    // Server Response Data
    private String mId;
    private String mName;
    private String mLink;
    private String mPath;
    private Double mSize;
    private String mSizeWithUnit;
    private int mKind;
    private int mKindResource;
    private String mAiFileType;
    private String mModifyTime;
    private long mModifyTimeSecond;
    private long mByteSize;
    private boolean mOpenMenu = false;
    private boolean mAclEnable = false;
    /**
     * Default permission string, kept until setAclPermission is called.
     */
    private String mAclPermission = "8127";
    /**
     * 1 is the starting item type; getItemType reclassifies only items still holding 1.
     */
    private int mItemType = 1;
    private int mOffset;

    private String mThumbnailPath;
    private String ezSyncUid;
    private String mShareFolderType = "";

    private boolean needCheckThumbnail;
    private int thumbnailStatus;
    private String mShareLinek;

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean isChecked) {
        mIsChecked = isChecked;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setDownloadLink(String downloadLinkPrefix) {
        mLink = downloadLinkPrefix;
    }

    /**
     * Returns an empty string instead of null when no share link was set, so callers can use the
     * value directly.
     */
    public String getShareLink() {
        if(mShareLinek == null)
            return "";

        return mShareLinek;
    }
    public void setShareLink(String shareLink) {
        mShareLinek = shareLink;
    }

    public String getFilePath() {
        return mPath;
    }

    public void setFilePath(String path) {
        mPath = path;
    }

    public void setFileTypeByMimeType(String mimeType) {
        // Stores the int value of the kind resolved from the MIME type; getKind maps it back
        // through EnumFile.Kind.getKey.
        mKind = EnumFile.Kind.getFileType(mimeType).getValue();
    }

    public void setFileTypeByFileName(String fileName) {
        mKind = EnumFile.Kind.getFileTypeByFileName(fileName).getValue();
    }

    public EnumFile.Kind getKind() {
        return EnumFile.Kind.getKey(mKind);
    }

    public void setKind(EnumFile.Kind kind) {
        mKind = kind.getValue();
    }

    public void setAiFileType(String aiFileType) {
        mAiFileType = aiFileType;
    }

    public String getAiType() {
        return mAiFileType;
    }

    public int getKindRes() {
        return mKindResource;
    }
    public void setKindRes(int kindResrouce) {
        mKindResource = kindResrouce;
    }

    /**
     * Formats the numeric size through HelperFile on each call; this is independent of the string
     * stored by setSizeWithUnit.
     */
    public String getFileSize() {
        return HelperFile.getSizeWithUnit(mSize);
    }

    /**
     * Requires a size to have been set: the Double field is unboxed here, and a null value throws
     * NullPointerException.
     */
    public double getSize() {
        return mSize;
    }
    public void setSize(Double value) {
        mSize = value;
    }
    /**
     * Parses with Double.valueOf, so "2048" becomes 2048.0; non-numeric text throws
     * NumberFormatException and the old size is kept.
     */
    public void setSize(String value) {
        mSize = Double.valueOf(value);
    }

    public long getByteSize() {
        return mByteSize;
    }
    public void setByteSize(long byteSize) {
        mByteSize = byteSize;
    }

    public String getSizeWithUnit() {
        return mSizeWithUnit;
    }

    public void setSizeWithUnit(String value) {
        mSizeWithUnit = value;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String value) {
        mModifyTime = value;
    }

    /**
     * Takes milliseconds: 5500 stores 5 in the seconds field (integer division drops the
     * remainder), and the HelperTimer-formatted text goes into mModifyTime.
     */
    public void setModifyTime(long value) {
        mModifyTimeSecond = value / 1000;
        mModifyTime = HelperTimer.parseToAppFormat(value);
    }

    public void setOpenMenu(boolean isOpenMenu) {
        mOpenMenu = isOpenMenu;
    }

    public Boolean isOpenMenu() {
        return mOpenMenu;
    }

    public void setAclEnable(boolean isAclEnable) {
        mAclEnable = isAclEnable;
    }

    public Boolean isAclEnable() {
        return mAclEnable;
    }

    public String getAclPermission() {
        return mAclPermission;
    }

    public void setAclPermission(String permission) {
        mAclPermission = permission;
    }

    public int getItemType() {
        // When the server reports an ADM version below 250, this returns 1 and leaves the stored
        // type untouched.
        if (LoginInfoProvider.getInstance().getADMVersion() < 250) {
            return 1;
        }

        // items inside the recycle bin get their own list types
        if (mItemType == 1) {
            // Example: id "/a/#Recycle" ends with the marker and becomes 8; "/a/#Recycle/b.txt"
            // becomes 4 if its kind is Folder, else 2. The result is written back, so later calls
            // skip this check.
            if (mId != null && mId.contains("#Recycle")) {
                if (mId.endsWith("#Recycle")) {
                    mItemType = 8;
                } else {
                    mItemType = getKind().equals(EnumFile.Kind.Folder) ? 4 : 2;
                }
            }
        }

        return mItemType;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }


    public String getThumbnailPath() {
        return mThumbnailPath;
    }

    public void setThumbnailPath(String mThumbnailPath) {
        this.mThumbnailPath = mThumbnailPath;
    }

    public String getEzSyncUid() {
        return ezSyncUid;
    }

    public void setEzSyncUid(String ezSyncUid) {
        this.ezSyncUid = ezSyncUid;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int mOffset) {
        this.mOffset = mOffset;
    }

    public boolean isNeedCheckThumbnail() {
        return needCheckThumbnail;
    }

    public void setNeedCheckThumbnail(boolean needCheckThumbnail) {
        this.needCheckThumbnail = needCheckThumbnail;
    }

    public int getThumbnailStatus() {
        return thumbnailStatus;
    }

    public void setThumbnailStatus(int thumbnailStatus) {
        this.thumbnailStatus = thumbnailStatus;
    }
    /**
     * Sets only the seconds value; unlike setModifyTime(long), it does not update the mModifyTime
     * text.
     */
    public void setModifyTimeSecond(long modifyTimeSecond) {
        this.mModifyTimeSecond = modifyTimeSecond;
    }

    public long getModifyTimeSecond() {
        return mModifyTimeSecond;
    }

    public String getShareFolderType() {
        return mShareFolderType;
    }

    public void setShareFolderType(String mShareFolderType) {
        this.mShareFolderType = mShareFolderType;
    }
}
