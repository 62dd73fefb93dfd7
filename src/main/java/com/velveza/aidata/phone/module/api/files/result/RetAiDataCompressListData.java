/*
 * Gson fills one archive entry from compression_list, and every field, sizes and date included,
 * stays the text the box sent. It is Serializable, so an entry can be put in an Intent or Bundle
 * extra.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of an archive as compression_list gives it.
 */
public class RetAiDataCompressListData implements Serializable {
    @SerializedName("attributes")
    private String mAttributes;
    @SerializedName("date")
    private String mDate;
    /**
     * The box sends this flag as text, not as a boolean, so compare it as a string.
     */
    @SerializedName("encrypted")
    private String mEncrypted;
    @SerializedName("filename")
    private String mFilename;
    @SerializedName("method")
    private String mMethod;
    /**
     * The size inside the archive is text, like mSize, so any number parsing is left to the
     * reader.
     */
    @SerializedName("packedsize")
    private String mPackedsize;
    @SerializedName("size")
    private String mSize;
    @SerializedName("text")
    private String mText;

    public String getAttributes() { return mAttributes; }

    public String getDate() { return mDate; }

    public String getEncrypted() { return mEncrypted; }

    public String getFilename() { return mFilename; }

    public String getMethod() { return mMethod; }

    public String getPackedsize() { return mPackedsize; }

    public String getSize() { return mSize; }

    public String getText() { return mText; }
}
