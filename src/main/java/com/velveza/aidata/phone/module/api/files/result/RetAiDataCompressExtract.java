package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to compress_file or extract_file: the job's pid, polled with get_extract_compress_process.
 */
public class RetAiDataCompressExtract extends RetAiDataError {
    @SerializedName("pid")
    private Integer mPid;

    public int getPid() {
        return mPid == null ? -1 : mPid;
    }
}
