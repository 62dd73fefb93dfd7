package com.velveza.aidata.phone.share.beans;

/**
 * What the share-link request sends (ShareLinkViewModel.createShareLink): the files' path, the
 * link's password, end date and date type, and whether the files go as one ZIP link (1) or not (0).
 */
public class ShareLinkSetting {
    private String mPath;
    private String mPassword;
    private String mEndDate;
    private int mDateType;
    private int mSaveToZIP;

    public String getPath() { return mPath; }

    public void setPath(String path) { mPath = path; }

    public String getPassword() { return mPassword; }

    public void setPassword(String password) { mPassword = password; }

    public String getEndDate() { return mEndDate; }

    public void setEndDate(String endDate) { mEndDate = endDate; }

    public int getDateType() { return mDateType; }

    public void setDateType(int dateType) { mDateType = dateType; }

    public int getSaveToZIP() { return mSaveToZIP; }

    public void setSaveToZIP(int saveToZIP) { mSaveToZIP = saveToZIP; }
}
