/*
 * Holds an origin folder path together with a folder name and path, so they travel as one
 * Serializable value. The one-argument constructor sets the name and path to empty strings, not
 * null. The origin path has no setter and stays fixed after construction, and setPathName sets the
 * folder name.
 */
package com.velveza.aidata.phone.module;

import java.io.Serializable;

public class ActionFilePath implements Serializable {
    private static final long serialVersionUID = 6595316193444693299L;
    private String mOriFolderPath = "";
    private String mFolderName;
    private String mFolderPath;

    public ActionFilePath(String oriFolder){
        mOriFolderPath = oriFolder;
        mFolderName = "";
        mFolderPath= "";
    }

    public ActionFilePath(String oriFolder, String pathName, String pathString){
        mOriFolderPath = oriFolder;
        mFolderName = pathName;
        mFolderPath = pathString;
    }

    public String getOriFolderPath() {
        return mOriFolderPath;
    }

    public void setPathName(String pathName) {
        this.mFolderName = pathName;
    }

    public String getFolderName() {
        return mFolderName;
    }

    public String getFolderPath() {
        return mFolderPath;
    }

    public void setFolderPath(String mFolderPath) {
        this.mFolderPath = mFolderPath;
    }
}
