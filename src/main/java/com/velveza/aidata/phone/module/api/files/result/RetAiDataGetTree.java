package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to file_list on the share_folders node: the share folders.
 */
public class RetAiDataGetTree extends RetAiDataError {
    @SerializedName("data")
    private ArrayList<RetAiDataGetTreeData> mData;

    public ArrayList<RetAiDataGetTreeData> getData() {
        return mData;
    }
}
