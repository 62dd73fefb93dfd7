package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;

/**
 * Reply to a copy or move request: only its success and error fields are read.
 */
public class RetAiDataCopyAndMove extends RetAiDataError {
}
