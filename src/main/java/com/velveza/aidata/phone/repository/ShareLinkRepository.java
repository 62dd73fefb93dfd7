/*
 * Process-wide singleton that keeps one list of FileData entries, stored by setFileList and read
 * back by getFileList. The reference is kept as given and is null until set.
 */
package com.velveza.aidata.phone.repository;

import com.velveza.aidata.phone.utility.adapter.module.FileData;

import java.util.ArrayList;

/**
 *  Temporarily holds a file list to be shared
 */

public class ShareLinkRepository{
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ShareLinkRepository instance;
    private ArrayList<? extends FileData> mFileList;


    public static ShareLinkRepository getInstance(){
        if (instance == null) {
            synchronized (ShareLinkRepository.class) {
                if (instance == null) {
                    instance = new ShareLinkRepository();
                }
            }
        }
        return instance;
    }

    private ShareLinkRepository() {
    }

    public ArrayList<? extends FileData> getFileList() {
        return mFileList;
    }

    public void setFileList(ArrayList<? extends FileData> fileList) {
        mFileList = fileList;
    }
}
