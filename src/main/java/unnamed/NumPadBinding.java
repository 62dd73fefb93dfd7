/*
 * Finds the keypad's ten digit keys and delete key once in a given view and keeps them in fields,
 * so callers can set listeners without repeating the lookups.
 */
package unnamed;

import android.view.View;

import com.velveza.aidata.plus.R;

/**
 * The passcode screens' keypad (layout_num_pad): ten digit keys, each tagged with its digit, and
 * the delete key.
 */
public final class NumPadBinding {
    public final View key0, key1, key2, key3, key4, key5, key6, key7, key8, key9;
    public final View deleteKey;

    /**
     * Each findViewById searches the passed view and its descendants; an id that is absent leaves
     * that field null rather than throwing.
     */
    public NumPadBinding(View view) {
        key0 = view.findViewById(R.id.key0);
        key1 = view.findViewById(R.id.key1);
        key2 = view.findViewById(R.id.key2);
        key3 = view.findViewById(R.id.key3);
        key4 = view.findViewById(R.id.key4);
        key5 = view.findViewById(R.id.key5);
        key6 = view.findViewById(R.id.key6);
        key7 = view.findViewById(R.id.key7);
        key8 = view.findViewById(R.id.key8);
        key9 = view.findViewById(R.id.key9);
        deleteKey = view.findViewById(R.id.key_delete);
    }

    /**
     * A static factory that only calls the constructor.
     */
    public static NumPadBinding bind(View view) {
        return new NumPadBinding(view);
    }
}
