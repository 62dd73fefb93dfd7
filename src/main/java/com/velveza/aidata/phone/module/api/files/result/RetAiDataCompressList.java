/*
 * Gson reads compression_list's "data" array into a list with one RetAiDataCompressListData per
 * archive entry.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to compression_list: the entries of an archive.
 */
public class RetAiDataCompressList extends RetAiDataError {
    @SerializedName("data")
    private ArrayList<RetAiDataCompressListData> mData;

    /**
     * Null when the reply carries no data array.
     */
    public ArrayList<RetAiDataCompressListData> getData() {
        return mData;
    }
}
