/*
 * Models one entry of a share-folder listing that Gson fills from a reply and that callers then
 * read for names, paths, times, sizes and icons. Most numeric fields start at -1, so a missing key
 * reads as unknown rather than 0, and the flag methods compare those ints against fixed values.
 * Identity rests on filePathHex alone: equals and hashCode both use it, so entries match in sets
 * and maps even when other fields differ. getThumbnail combines several of these tests in a fixed
 * order to choose a drawable resource.
 */
package com.velveza.aidata.plus.sharefolder.data;

import android.content.Context;

import com.velveza.aidata.plus.R;
import com.google.gson.Gson;

import unnamed.BreadCrumbItem;
import unnamed.GeneratedAnnotation;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FileUtils;
import unnamed.ShareLinkable;
import unnamed.ShareItem;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;
import unnamed.FileSizeFormatter;
import unnamed.TimeUtils;

/**
 * The three interfaces are met by the overriding methods getDisplayName, getShareLinkPath and
 * getShareType, which return filename, filePath and the file type derived from extensionType.
 */
public final class ShareFolderFile implements BreadCrumbItem, ShareItem, ShareLinkable {
    public static final int $stable = 8;
    @SerializedName("access_permission")
    private int accessPermission;
    @SerializedName("access_time")
    private String accessTime = "";
    /**
     * Each timestamp is held twice, as the reply's text and as a seconds value, and -1 marks a
     * missing seconds value.
     */
    @SerializedName("access_time_second")
    private long accessTimeSecond = -1;
    @SerializedName("alias")
    private String alias = "";
    @SerializedName("change_time")
    private String changeTime = "";
    @SerializedName("change_time_second")
    private long changeTimeSecond = -1;
    @SerializedName("enabled_acl")
    private boolean enabledAcl;
    @SerializedName("enable_worm")
    private int enableWorm = -1;
    @SerializedName("exist_subdir")
    private int existSubDir = -1;
    @SerializedName("extension_type")
    private String extensionType = "";
    @SerializedName("file_path")
    private String filePath = "";
    /**
     * Sole basis of equals and hashCode, so two entries with the same filePathHex are equal even
     * if every other field differs.
     */
    @SerializedName("file_path_hex")
    private String filePathHex = "";
    @SerializedName("file_permission")
    private String filePermission = "";
    @SerializedName("file_size")
    private long fileSize = -1;
    @SerializedName("file_system")
    private String fileSystem = "";
    @SerializedName("filename")
    private String filename = "";
    @SerializedName("filename_hex")
    private String filenameHex = "";
    @SerializedName("group")
    private String group = "";
    /**
     * Acts as a tri-state int: 1 makes isDirectory true, 0 makes isFile true, and the -1 default
     * makes both false.
     */
    @SerializedName("is_dir")
    private int isDir = -1;
    @SerializedName("is_under_cifs_drive")
    private boolean isUnderCifsDrive;
    @SerializedName("is_under_encrypted_share")
    private int isUnderEncryptedShare = -1;
    @SerializedName("item_type")
    private int itemType = -1;
    @SerializedName("modify_time")
    private String modifyTime = "";
    @SerializedName("modify_time_second")
    private long modifyTimeSecond = -1;
    @SerializedName("owner")
    private String owner = "";
    @SerializedName("physical_path")
    private String physicalPath = "";
    @SerializedName("recycled")
    private boolean recycled;
    @SerializedName("share_folder_type")
    private String shareFolderType = "";
    @SerializedName("status")
    private int status = -1;
    @SerializedName("volume")
    private int volume = -1;
    @SerializedName("worm_lock_state")
    private int wormLockState = -1;

    /**
     * An empty static method whose only role is to carry GeneratedAnnotation; calling it does
     * nothing.
     */
    @GeneratedAnnotation
    public static void getAccessTime$annotations() {}

    @GeneratedAnnotation
    public static void getChangeTime$annotations() {}

    @GeneratedAnnotation
    public static void getModifyTime$annotations() {}

    @GeneratedAnnotation
    public static void getPhysicalPath$annotations() {}

    // Copies this file through a JSON round trip.
    public final ShareFolderFile clone() {
        // Gson writes every instance field but by default skips null values, and reading back runs
        // the field initializers first, so a null physicalPath comes back as the empty string.
        String json = new Gson().toJson(this);
        Object fromJson = new Gson().fromJson(json, ShareFolderFile.class);
        // This check passes because toJson of a non-null object yields a JSON object, which
        // fromJson turns into a non-null instance.
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (ShareFolderFile) fromJson;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also turns a null argument into false before any field is read.
        if (obj instanceof ShareFolderFile) {
            if (obj == this) {
                return true;
            }
            // Agrees with hashCode, which hashes the same field, so entries that compare equal
            // also produce the same hash.
            return Intrinsics.areEqual(this.filePathHex, ((ShareFolderFile) obj).filePathHex);
        }
        return false;
    }

    public final int getAccessPermission() {
        return this.accessPermission;
    }

    public final String getAccessTime() {
        return this.accessTime;
    }

    public final long getAccessTimeSecond() {
        return this.accessTimeSecond;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final String getChangeTime() {
        return this.changeTime;
    }

    public final long getChangeTimeSecond() {
        return this.changeTimeSecond;
    }

    @Override
    public String getDisplayName() {
        return this.filename;
    }

    public final int getEnableWorm() {
        return this.enableWorm;
    }

    public final boolean getEnabledAcl() {
        return this.enabledAcl;
    }

    public final int getExistSubDir() {
        return this.existSubDir;
    }

    public final String getExtensionType() {
        return this.extensionType;
    }

    /**
     * Cuts at the last dot: "report.tar.gz" gives "report.tar", "readme" is returned as is, and
     * ".hidden" gives the empty string because its dot sits at index 0.
     */
    public final String getFileNameExcludingExtension() {
        int lastDotIndex;
        if (!StringsKt.contains(this.filename, ".", false)) {
            return this.filename;
        }
        String str = this.filename;
        lastDotIndex = str.lastIndexOf(".");
        String substring = str.substring(0, lastDotIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getFilePathHex() {
        return this.filePathHex;
    }

    public final String getFilePermission() {
        return this.filePermission;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final String getFileSystem() {
        return this.fileSystem;
    }

    /**
     * Gives the same value as getShareType, since getShareFileExtension returns the same
     * extensionType field.
     */
    public final String getFileType() {
        return FileUtils.Companion.getFileType(this.extensionType);
    }

    public final String getFilename() {
        return this.filename;
    }

    public final String getFilenameHex() {
        return this.filenameHex;
    }

    public final String getGroup() {
        return this.group;
    }

    public final int getItemType() {
        return this.itemType;
    }

    public final String getModifyTime() {
        return this.modifyTime;
    }

    /**
     * Falls back to the reply's modifyTime text when the seconds value is 0 or below, which
     * includes the -1 default. Otherwise it multiplies by 1000 before passing the value to
     * TimeUtils (1700 becomes 1700000), then joins the formatted date and time with one space.
     */
    public final String getModifyTimeMessage() {
        if (this.modifyTimeSecond <= 0) {
            return this.modifyTime;
        }
        return TimeUtils.formatDate(this.modifyTimeSecond * 1000) + " " + TimeUtils.formatTime(this.modifyTimeSecond * 1000);
    }

    public final long getModifyTimeSecond() {
        return this.modifyTimeSecond;
    }

    public final String getOwner() {
        return this.owner;
    }

    /**
     * Drops everything from the last slash onward: "/a/b/c.txt" gives "/a/b", a path with no slash
     * gives "/", and "/top" gives the empty string because its slash is at index 0.
     */
    public final String getParentPath() {
        if (!StringsKt.contains(this.filePath, "/", false)) {
            return "/";
        }
        String str = this.filePath;
        String substring = str.substring(0, str.lastIndexOf("/"));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }

    public final String getPhysicalPath() {
        return this.physicalPath;
    }

    public final boolean getRecycled() {
        return this.recycled;
    }

    public String getShareFileExtension() {
        return this.extensionType;
    }

    public final String getShareFolderType() {
        return this.shareFolderType;
    }

    @Override
    public String getShareLinkPath() {
        return this.filePath;
    }

    @Override
    public String getShareType() {
        return FileUtils.Companion.getFileType(getShareFileExtension());
    }

    /**
     * Passes fileSize unchanged, so an entry without a file_size key sends the -1 default to the
     * formatter.
     */
    public final String getSizeMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return FileSizeFormatter.formatFileSize(context, this.fileSize);
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * The checks run in a fixed order and the first match wins. Anything not marked as a
     * directory, including isDir -1, gets the extension's icon. A directory then tests itemType 8,
     * itemType 16, enableWorm 1 and the favorite type before reaching the shareFolderType switch.
     * So a directory with itemType 8 and type "share" shows the recycle-bin icon rather than the
     * share-folder one, and "favorite" never reaches the switch.
     */
    public final int getThumbnail() {
        String str = this.shareFolderType;
        if (!isDirectory()) {
            return FileUtils.Companion.getFileIconResource(this.extensionType);
        }
        if (isRecycleBin()) {
            return R.drawable.ic_file_thumbnail_recycle_bin;
        }
        if (isCifsRoot()) {
            return R.drawable.ic_file_thumbnail_cifs;
        }
        if (isWormRoot()) {
            return R.drawable.ic_file_thumbnail_worm_folder;
        }
        if (isFavoriteFolder()) {
            return R.drawable.ic_file_thumbnail_folder_favorite;
        }
        // "personal_cifs" reuses the CIFS-root icon, the two cdrom types and "virtual_share" share
        // the mount icon, and unknown types, including the empty default, fall through to the
        // plain folder icon.
        switch (str) {
            case "ezsync":
                return R.drawable.ic_file_thumbnail_folder_ezsync;
            case "external_share":
                return R.drawable.ic_file_thumbnail_external_device;
            case "personal_cifs":
                return R.drawable.ic_file_thumbnail_cifs;
            case "share":
                return R.drawable.ic_file_thumbnail_share_folder;
            case "share_cifs":
                return R.drawable.ic_file_thumbnail_share_cifs;
            case "cdrom_audio", "cdrom_data":
            case "virtual_share":
                return R.drawable.ic_file_thumbnail_mount_default;
            default:
                return R.drawable.ic_file_thumbnail_folder;
        }
    }

    public final int getVolume() {
        return this.volume;
    }

    public final int getWormLockState() {
        return this.wormLockState;
    }

    @Override
    public int hashCode() {
        // Hashes only filePathHex, the same field equals compares, so changing it while the entry
        // sits in a HashSet or HashMap leaves the entry in the wrong bucket.
        return this.filePathHex.hashCode();
    }

    public final boolean isCifsRoot() {
        return this.itemType == 16;
    }

    public final int isDir() {
        return this.isDir;
    }

    public final boolean isDirectory() {
        return this.isDir == 1;
    }

    /**
     * Only 1 counts here: the -1 default and 0 both give false, while isUnderEncryptedShare
     * returns the raw int.
     */
    public final boolean isEncryptedShareFolderFile() {
        return this.isUnderEncryptedShare == 1;
    }

    public final boolean isFavoriteFolder() {
        return Intrinsics.areEqual(this.shareFolderType, "favorite");
    }

    public final boolean isFile() {
        return this.isDir == 0;
    }

    /**
     * Only wormLockState 2 counts as locked; the -1 default and every other value do not.
     */
    public final boolean isLockFromWorm() {
        return this.wormLockState == 2;
    }

    public final boolean isRecycleBin() {
        return this.itemType == 8;
    }

    public final boolean isUnderCifsDrive() {
        return this.isUnderCifsDrive;
    }

    public final int isUnderEncryptedShare() {
        return this.isUnderEncryptedShare;
    }

    public final boolean isWormRoot() {
        // getThumbnail tests this after the recycle-bin and CIFS-root checks, so a WORM-enabled
        // directory that also has itemType 8 shows the recycle-bin icon.
        return this.enableWorm == 1;
    }

    public final void setAccessPermission(int accessPermission) {
        this.accessPermission = accessPermission;
    }

    public final void setAccessTime(String accessTime) {
        Intrinsics.checkNotNullParameter(accessTime, "<set-?>");
        this.accessTime = accessTime;
    }

    public final void setAccessTimeSecond(long accessTimeSecond) {
        this.accessTimeSecond = accessTimeSecond;
    }

    public final void setAlias(String alias) {
        Intrinsics.checkNotNullParameter(alias, "<set-?>");
        this.alias = alias;
    }

    public final void setChangeTime(String changeTime) {
        Intrinsics.checkNotNullParameter(changeTime, "<set-?>");
        this.changeTime = changeTime;
    }

    public final void setChangeTimeSecond(long changeTimeSecond) {
        this.changeTimeSecond = changeTimeSecond;
    }

    public final void setDir(int isDir) {
        this.isDir = isDir;
    }

    public final void setEnableWorm(int enableWorm) {
        this.enableWorm = enableWorm;
    }

    public final void setEnabledAcl(boolean enabledAcl) {
        this.enabledAcl = enabledAcl;
    }

    public final void setExistSubDir(int existSubDir) {
        this.existSubDir = existSubDir;
    }

    public final void setExtensionType(String extensionType) {
        Intrinsics.checkNotNullParameter(extensionType, "<set-?>");
        this.extensionType = extensionType;
    }

    public final void setFilePath(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "<set-?>");
        this.filePath = filePath;
    }

    public final void setFilePathHex(String filePathHex) {
        Intrinsics.checkNotNullParameter(filePathHex, "<set-?>");
        this.filePathHex = filePathHex;
    }

    public final void setFilePermission(String filePermission) {
        Intrinsics.checkNotNullParameter(filePermission, "<set-?>");
        this.filePermission = filePermission;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setFileSystem(String fileSystem) {
        Intrinsics.checkNotNullParameter(fileSystem, "<set-?>");
        this.fileSystem = fileSystem;
    }

    public final void setFilename(String filename) {
        Intrinsics.checkNotNullParameter(filename, "<set-?>");
        this.filename = filename;
    }

    public final void setFilenameHex(String filenameHex) {
        Intrinsics.checkNotNullParameter(filenameHex, "<set-?>");
        this.filenameHex = filenameHex;
    }

    public final void setGroup(String group) {
        Intrinsics.checkNotNullParameter(group, "<set-?>");
        this.group = group;
    }

    public final void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setModifyTime(String modifyTime) {
        Intrinsics.checkNotNullParameter(modifyTime, "<set-?>");
        this.modifyTime = modifyTime;
    }

    public final void setModifyTimeSecond(long modifyTimeSecond) {
        this.modifyTimeSecond = modifyTimeSecond;
    }

    public final void setOwner(String owner) {
        Intrinsics.checkNotNullParameter(owner, "<set-?>");
        this.owner = owner;
    }

    /**
     * Unlike the other string setters, this one stores null without a check, so getPhysicalPath
     * can return null, and clone turns that null back into the empty string.
     */
    public final void setPhysicalPath(String physicalPath) {
        this.physicalPath = physicalPath;
    }

    public final void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    /**
     * Through this setter the field cannot become null, which matters because getThumbnail
     * switches on this string and a Java switch on a null String throws NullPointerException.
     */
    public final void setShareFolderType(String shareFolderType) {
        Intrinsics.checkNotNullParameter(shareFolderType, "<set-?>");
        this.shareFolderType = shareFolderType;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUnderCifsDrive(boolean isUnderCifsDrive) {
        this.isUnderCifsDrive = isUnderCifsDrive;
    }

    public final void setUnderEncryptedShare(int isUnderEncryptedShare) {
        this.isUnderEncryptedShare = isUnderEncryptedShare;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final void setWormLockState(int wormLockState) {
        this.wormLockState = wormLockState;
    }
}
