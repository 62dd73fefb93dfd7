/*
 * Shared function object that empties a Material text field; invoke casts its argument to
 * TextInputEditText, sets empty text and returns Unit.
 */
package com.velveza.aidata.plus.offline;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 清除 EditText 內容 */
public final class ClearTextAction extends Lambda implements Function1 {
    public static final ClearTextAction INSTANCE = new ClearTextAction();

    public ClearTextAction() { super(1); }

    public final void clearText(TextInputEditText editTextView) {
        editTextView.setText("");
    }

    public Object invoke(Object obj) {
        // An argument that is not a TextInputEditText throws ClassCastException here.
        clearText((TextInputEditText) obj);
        return Unit.INSTANCE;
    }

}
