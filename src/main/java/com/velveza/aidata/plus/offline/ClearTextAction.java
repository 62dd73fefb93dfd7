package com.velveza.aidata.plus.offline;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Lambda;
import unnamed.OneArgFunction;
import kotlin.Unit;

/** 清除 EditText 內容 */
public final class ClearTextAction extends Lambda implements OneArgFunction {
    /**
     * Shared instance passed to the input dialog as its clear action.
     */
    public static final ClearTextAction INSTANCE = new ClearTextAction();

    public ClearTextAction() { super(1); }

    public final void clearText(TextInputEditText editTextView) {
        editTextView.setText("");
    }

    /**
     * Expects a TextInputEditText; any other argument fails the cast.
     */
    public Object invoke(Object obj) {
        clearText((TextInputEditText) obj);
        return Unit.INSTANCE;
    }

}
