package com.velveza.aidata.phone.share.beans;

import java.io.Serializable;

/**
 * A file shared in from another app, as MediaStoreHelper reads it from its uri and the import
 * copies it: name, type, size and modify time (seconds) as text, and the path of the copy.
 */
public class LocalFile implements Serializable {
    private String mName;
    private String mType;
    private String mSize;
    private String mModifyTime;
    private String mPath;

    public String getName() { return mName; }

    public void setName(String name) { mName = name; }

    public void setType(String type) { mType = type; }

    public String getSize() { return mSize; }

    public void setSize(String size) { mSize = size; }

    public String getModifyTime() { return mModifyTime; }

    public void setModifyTime(String modifyTime) { mModifyTime = modifyTime; }

    public String getPath() { return mPath; }

    public void setPath(String path) { mPath = path; }
}
