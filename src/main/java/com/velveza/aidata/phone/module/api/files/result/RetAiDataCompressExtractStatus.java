package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to get_extract_compress_process: the state ("ending" when done), the percent (-1 when the
 * box gives none) and the file being worked on.
 */
public class RetAiDataCompressExtractStatus extends RetAiDataError {
    @SerializedName("state")
    private String mState;
    @SerializedName("percent")
    private Integer mPercent;
    @SerializedName("filename")
    private String mFile;

    public String getState() {
        return mState;
    }

    public int getPercent() {
        return mPercent == null ? -1 : mPercent;
    }

    public String getFile() {
        return mFile;
    }
}
