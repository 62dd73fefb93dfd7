/*
 * Shared one-argument function that hands an entered file or folder name to
 * FileUtils.Companion.sanitizeName and returns that result unchanged.
 */
package com.velveza.aidata.plus.offline;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.FileUtils;

/** 轉換輸入的檔案/資料夾名稱 */
public final class NameSanitizer extends Lambda<String> implements Function1<String, String> {
    public static final NameSanitizer INSTANCE = new NameSanitizer();

    public NameSanitizer() { super(1); }

    @Override
    public final String invoke(String inputText) {
        return FileUtils.Companion.sanitizeName(inputText);
    }

}
