/*
 * Plain Serializable holder for one selectable entry: every descriptive field (name, text,
 * attributes, encrypted, method, size, packed size, date) is kept as an unparsed String, so
 * callers format or convert values themselves, and the only other state is a checked flag.
 */
package com.velveza.aidata.phone.utility.adapter.module;

import java.io.Serializable;

public class ExtractionFile implements Serializable{

    /**
     * Fixed version id keeps serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 2686900346953801081L;

    /**
     * Selection starts unchecked and is changed only through setChecked.
     */
    private boolean mIsChecked = false;
    private String mFileName;
    private String mText;
    private String mAttributes;
    private String mEncrypted;
    private String mMethod;
    /**
     * Sizes are plain text, so no numeric check or unit conversion happens here.
     */
    private String mSize;
    private String mPackedsize;
    private String mDate;

    public boolean isChecked() { return mIsChecked; }
    public void setChecked(boolean isChecked) { mIsChecked = isChecked; }

    public String getFileName() { return mFileName; }
    public void setFileName(String fileName) { mFileName = fileName; }


    public String getText() { return mText; }
    public void setText(String text) { mText = text; }


    public String getAttributes() { return mAttributes; }
    public void setAttributes(String attributes) { mAttributes = attributes; }


    public String getEncrypted() { return mEncrypted; }
    public void setEncrypted(String encrypted) { mEncrypted = encrypted; }


    public String getMethod() { return mMethod; }
    public void setMethod(String method) { mMethod = method; }

    public String getSize() { return mSize; }
    public void setSize(String size) { mSize = size; }


    public String getPackedsize() { return mPackedsize; }
    public void setPackedsize(String packedsize) { mPackedsize = packedsize; }


    public String getDate() { return mDate; }
    public void setDate(String date) { mDate = date; }

}
