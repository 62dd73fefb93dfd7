/*
 * Holds one EzSync file or folder as Gson reads it from JSON, with each field bound to a fixed
 * JSON key. It also derives display values: a cleaned extension that drives the icon, type and
 * share values, formatted created and modified times, and a size string. Identity is the id alone,
 * so equals and hashCode treat two records with the same id as the same file, whatever their other
 * fields hold. deepCopy goes through Gson and clone copies fields directly. Every field is a
 * primitive or a String, so either copy can be changed without touching the original.
 */
package com.velveza.aidata.plus.ezsync.data;

import android.content.Context;

import com.google.gson.Gson;

import unnamed.ApiServiceFactory;
import com.google.gson.reflect.TypeToken;
import unnamed.BreadCrumbItem;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import unnamed.FileSizeFormatter;
import unnamed.ShareLinkable;
import unnamed.ShareItem;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;
import unnamed.TimeUtils;

public final class EzSyncFile implements BreadCrumbItem, ShareItem, ShareLinkable, Cloneable {

    public static final int $stable = 8;

    /**
     * The SerializedName keys are what the JSON must use. A Java field can be renamed freely, but
     * changing a key stops that value from being read. Gson builds instances through the implicit
     * no-arg constructor, so a key missing from the JSON keeps the initializer's default, such as
     * "" here.
     */
    @SerializedName("uid")
    private String id = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("createdtime")
    private long createdTime;

    @SerializedName("modifiedtime")
    private long modifiedTime;

    @SerializedName("parent")
    private String parentId = "";

    @SerializedName("size")
    private long size;

    @SerializedName("deleted")
    private boolean deleted;

    /**
     * The picker checks for the value "folder"; any other value, this default included, is treated
     * as a non-folder there.
     */
    @SerializedName("type")
    private String type = "FILE_TYPE_OTHER";

    @SerializedName("version")
    private int version;

    @SerializedName("version_time")
    private long versionTime;

    @SerializedName("hash")
    private String hash = "";

    @SerializedName("extension")
    private String extension = "";

    @SerializedName("device_uid")
    private int deviceUid;

    @SerializedName("device_name")
    private String deviceName = "";

    @SerializedName("device_type")
    private String deviceType = "";

    @SerializedName("device_ip")
    private String deviceIp = "";

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public final long getModifiedTime() {
        return modifiedTime;
    }

    public final void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public final String getParentId() {
        return parentId;
    }

    public final void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final boolean getDeleted() {
        return deleted;
    }

    public final void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final int getVersion() {
        return version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final long getVersionTime() {
        return versionTime;
    }

    public final void setVersionTime(long versionTime) {
        this.versionTime = versionTime;
    }

    public final String getHash() {
        return hash;
    }

    public final void setHash(String hash) {
        this.hash = hash;
    }

    public final String getExtension() {
        return extension;
    }

    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final int getDeviceUid() {
        return deviceUid;
    }

    public final void setDeviceUid(int deviceUid) {
        this.deviceUid = deviceUid;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final String getDeviceIp() {
        return deviceIp;
    }

    public final void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    @Override
    public String getDisplayName() {
        return this.name;
    }

    /**
     * Both the icon and the type lookup use the cleaned value from getFileExtension, not the raw
     * extension field.
     */
    public final int getThumbnail() {
        return FileUtils.Companion.getFileIconResource(getFileExtension());
    }

    public final String getFileType() {
        return FileUtils.Companion.getFileType(getFileExtension());
    }

    public final String getCreateTimeMessage() {
        // The stored time is multiplied by 1000 before TimeUtils formats it, so a stored 90 is
        // passed as 90000. The date and time parts are joined with a single space.
        return ApiServiceFactory.concat(TimeUtils.formatDate(this.createdTime * 1000), " ", TimeUtils.formatTime(this.createdTime * 1000));
    }

    public final String getModifyTimeMessage() {
        // Same scaling as the created time: a stored value is multiplied by 1000 before both the
        // date and the time are formatted.
        return ApiServiceFactory.concat(TimeUtils.formatDate(this.modifiedTime * 1000), " ", TimeUtils.formatTime(this.modifiedTime * 1000));
    }

    public final String getSizeMessage(Context context) {
        return FileSizeFormatter.formatFileSize(context, this.size);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EzSyncFile)) {
            return false;
        }
        // Equality rests on id only, so a renamed copy made by clone or deepCopy still equals the
        // original. Any change here must stay in step with hashCode.
        return obj == this || Intrinsics.areEqual(this.id, ((EzSyncFile) obj).id);
    }

    @Override
    public int hashCode() {
        // Hashes only id to match equals. This needs id to be non-null, which setId does not
        // enforce.
        return this.id.hashCode();
    }

    // Copies this file through a JSON round trip.
    public final EzSyncFile deepCopy() {
        // Gson leaves out static fields, so only the instance fields make the round trip. The
        // result is a separate object that equals this one by id.
        Object copy = new Gson().fromJson(new Gson().toJson(this), TypeToken.get(EzSyncFile.class));
        return (EzSyncFile) copy;
    }

    public final String getFileExtension() {
        String extension = this.extension;
        // The field starts as "", but setExtension accepts null, so a null value is mapped to ""
        // here.
        if (extension == null) {
            return "";
        }
        // The text after the dot found by StringUtils.indexOf is returned, and no dot (a negative
        // index) gives "". For example, if the dot in ".pdf" is found at index 0, the result is
        // "pdf". A value ending in its dot passes the length check and gives "" through substring.
        int dotIndex = StringUtils.indexOf(extension, '.', 0, 6);
        if (dotIndex >= 0 && dotIndex + 1 <= extension.length()) {
            return extension.substring(dotIndex + 1);
        }
        return "";
    }

    @Override
    public String getShareType() {
        return getFileType();
    }

    @Override
    public String getShareFileExtension() {
        return getFileExtension();
    }

    @Override
    public String getShareLinkPath() {
        // The fixed prefix is joined with id, so id "42" gives "ezsync/42".
        return "ezsync/".concat(id);
    }

    /** A field-by-field copy: a rename is sent on the copy, so this file keeps its old name. */
    @Override
    public EzSyncFile clone() {
        try {
            // Every field is a primitive or an immutable String, so this shallow copy shares
            // nothing that could change through the other object.
            return (EzSyncFile) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here and this branch
            // only satisfies the checked exception.
            throw new AssertionError(e);
        }
    }
}
