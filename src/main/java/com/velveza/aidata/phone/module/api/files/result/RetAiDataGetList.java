/*
 * Gson maps file_list's "data" array onto RetAiDataGetListData items, one for each entry of the
 * listed folder.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to file_list: the entries of a folder.
 */
public class RetAiDataGetList extends RetAiDataError {
    @SerializedName("data")
    private ArrayList<RetAiDataGetListData> mData;

    /**
     * Null when the reply has no data array.
     */
    public ArrayList<RetAiDataGetListData> getData() {
        return mData;
    }
}
