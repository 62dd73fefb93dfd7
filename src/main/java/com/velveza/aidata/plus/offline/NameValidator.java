/*
 * Shared one-argument predicate for entered names; invoke returns true only for text that still
 * has characters after trimming, so "  " gives false and " a " gives true.
 */
package com.velveza.aidata.plus.offline;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** 驗證檔案/資料夾名稱是否有效（長度 > 0 且去除空白後長度 > 0） */
public final class NameValidator extends Lambda<Boolean> implements Function1<String, Boolean> {
    public static final NameValidator INSTANCE = new NameValidator();

    public NameValidator() { super(1); }

    @Override
    public final Boolean invoke(String inputText) {
        return inputText.length() > 0 && StringsKt.trim((CharSequence) inputText).toString().length() > 0;
    }
}
