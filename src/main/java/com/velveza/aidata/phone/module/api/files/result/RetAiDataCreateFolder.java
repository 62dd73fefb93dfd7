package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;

/**
 * Reply to createdir: only its success and error fields are read.
 */
public class RetAiDataCreateFolder extends RetAiDataError {
}
