/*
 * Reacts to edits of an EditText inside a TextInputLayout. After each change it calls the layout's
 * w member. It also passes the text to p when j0 is set and to x when r0 is set. It then tracks
 * the field's line count, and when lines are lost it resets the field's minimum height to the
 * layout's p1 value.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public int lastLineCount;
    public final EditText editText;

    public TextInputWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.layout = textInputLayout;
        this.editText = editText;
        // Seeded from the field at construction, so the first edit compares against the starting
        // line count.
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.w(!textInputLayout.w1, false);
        if (textInputLayout.j0) {
            textInputLayout.p(editable);
        }
        if (textInputLayout.r0) {
            textInputLayout.x(editable);
        }
        EditText editText = this.editText;
        int lineCount = editText.getLineCount();
        int i = this.lastLineCount;
        // Example: going from 3 lines to 2 restores the minimum height, while going to 4 only
        // records 4.
        if (lineCount != i) {
            if (lineCount < i) {
                int minimumHeight = editText.getMinimumHeight();
                int i2 = textInputLayout.p1;
                // The height is set only when it differs, which avoids a needless layout request
                // from setMinimumHeight.
                if (minimumHeight != i2) {
                    editText.setMinimumHeight(i2);
                }
            }
            this.lastLineCount = lineCount;
        }
    }
}
