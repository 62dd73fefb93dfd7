/*
 * Carries the properties Gson reads for a file or folder, binding the short keys at, ct and mt to
 * addTime, createTime and modifyTime. Every field is final and has no setter. Values come either
 * from the constructor defaults or from Gson, which writes the fields by reflection after running
 * the constructor.
 */
package com.velveza.aidata.plus.sharefolder.data;

import com.google.gson.annotations.SerializedName;

public final class ShareFolderPropertyFile {
    public static final int $stable = 0;
    @SerializedName("at")
    private final String addTime;
    @SerializedName("ct")
    private final String createTime;
    @SerializedName("file_name")
    private final String fileName;
    @SerializedName("file_size")
    private final long fileSize;
    @SerializedName("files")
    private final int files;
    @SerializedName("folder")
    private final int folder;
    @SerializedName("mt")
    private final String modifyTime;

    /**
     * Missing keys keep these defaults: empty strings, and -1 for fileSize, files and folder, so
     * an absent count stays distinct from a real 0.
     */
    public ShareFolderPropertyFile() {
        this.addTime = "";
        this.createTime = "";
        this.fileName = "";
        this.fileSize = -1;
        this.files = -1;
        this.folder = -1;
        this.modifyTime = "";
    }

    public final String getAddTime() {
        return this.addTime;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final int getFiles() {
        return this.files;
    }

    public final int getFolder() {
        return this.folder;
    }

    public final String getModifyTime() {
        return this.modifyTime;
    }
}
