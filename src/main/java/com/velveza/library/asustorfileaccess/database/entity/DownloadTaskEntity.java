/*
 * Holds one download queue row as public fields with bean getters and setters. No setter checks
 * its value, so null is stored as given. The last four getter and setter pairs are a second name
 * for existing fields: id for uId, extraInfo for fileInfo, taskType for cloudType and updateTime
 * for accessTime. A value written through either name is read through both.
 */
package com.velveza.library.asustorfileaccess.database.entity;

/**
 * One row of table_download: a NAS file queued for download to a phone folder. Every column but
 * uId is text; status runs wait, pause, success or fail. The task type ("EZSYNC" for EzSync files)
 * is kept in cloudType, the task's JSON information in fileInfo and the last change time in
 * accessTime.
 */
public class DownloadTaskEntity {
    /**
     * The only numeric column; it stays 0 until set.
     */
    public long uId;
    public String serverName;
    public String hostId;
    public String account;
    public String path;
    public String targetPath;
    public String fileName;
    public String fileType;
    public String fileInfo;
    /**
     * Sizes and counts are text. Comparing them means parsing first, because as strings "9" sorts
     * after "10".
     */
    public String fileSize;
    public String fileModifyTime;
    /**
     * Compared with fileSize only after both are parsed to numbers, for the same reason.
     */
    public String downloadLength;
    /**
     * Stored as text, so it must be parsed before being matched against numeric error codes.
     */
    public String errorCode;
    public String status;
    public String cloudType;
    public String accessTime;
    /**
     * Stored as text like every column but uId; the class gives it no fixed values.
     */
    public String overwrite;

    /**
     * Leaves every text field null and uId 0; rows are filled through the setters.
     */
    public DownloadTaskEntity() {
    }

    public long getUId() {
        return uId;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileModifyTime() {
        return fileModifyTime;
    }

    public void setFileModifyTime(String fileModifyTime) {
        this.fileModifyTime = fileModifyTime;
    }

    public String getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(String downloadLength) {
        this.downloadLength = downloadLength;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCloudType() {
        return cloudType;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public String getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }

    public String getOverwrite() {
        return overwrite;
    }

    public void setOverwrite(String overwrite) {
        this.overwrite = overwrite;
    }

    /**
     * Reads and writes uId; setId(5) makes getUId() return 5.
     */
    public long getId() {
        return uId;
    }

    public void setId(long value) {
        this.uId = value;
    }

    /**
     * Reads and writes fileInfo, the task's JSON information.
     */
    public String getExtraInfo() {
        return fileInfo;
    }

    public void setExtraInfo(String value) {
        this.fileInfo = value;
    }

    /**
     * Reads and writes cloudType, so setTaskType("EZSYNC") changes getCloudType() too.
     */
    public String getTaskType() {
        return cloudType;
    }

    public void setTaskType(String value) {
        this.cloudType = value;
    }

    /**
     * Reads and writes accessTime.
     */
    public String getUpdateTime() {
        return accessTime;
    }

    public void setUpdateTime(String value) {
        this.accessTime = value;
    }
}
