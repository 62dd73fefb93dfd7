/*
 * Gson reads the fraction done of a running copy or move into this reply.
 */
package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to copy_progress: progress runs from 0 to 1.
 */
public class RetAiDataCopyAndMoveStatus extends RetAiDataError {
    /**
     * A reply without progress leaves this primitive at 0.0.
     */
    @SerializedName("progress")
    private double mProgress;

    public double getProgress() {
        return mProgress;
    }
}
