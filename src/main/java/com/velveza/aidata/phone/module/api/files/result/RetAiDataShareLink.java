package com.velveza.aidata.phone.module.api.files.result;

import com.velveza.aidata.phone.module.api.RetAiDataError;

/**
 * Reply to the older share-link request (AiDataShareLink): nothing reads more than its success
 * and error fields.
 */
public class RetAiDataShareLink extends RetAiDataError {
}
