/*
 * A Kotlin one-argument function whose behaviour is fixed once, by the opcode passed to the
 * constructor. invoke switches on that opcode, casts its argument to the type that branch expects,
 * and returns a Long count, a filtered String, the same String, a Boolean, or UnitValue.INSTANCE
 * after clearing a text field. Nothing is shared between calls: each branch builds its own pattern
 * or statement and releases it before returning. A wrong argument type surfaces as a
 * ClassCastException from the cast, which the outer catch passes on unchanged.
 */
package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance runs one fixed branch of invoke(), picked by opcode: 22 counts the paused and
 * waiting downloads (FileAccessDbQuery); 11 and 12 are the EzSync picker's create-folder dialog
 * (the typed name without disallowed characters, the field cleared), 0-2 and 10 the rename/folder
 * dialogs' filters, 8 a constant true. The app's other cases wait in
 * DirectoryQueryFactoryPendingCases for their hosts, the library copies stay in
 * DirectoryQueryFactoryLibraryCopies; an unknown opcode throws IllegalArgumentException.
 */
public final class DirectoryQueryFactory implements Function1 {
    /**
     * Selects the invoke branch; it is final, so an instance keeps the same behaviour for its
     * whole life.
     */
    public final int opcode;

    public DirectoryQueryFactory(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Everything thrown inside the switch, including the IllegalArgumentException for an
        // unknown opcode, reaches the caller as the same object through the catch below.
        try {
            switch (this.opcode) {
                case 22:
                    Connection _connection10 = (Connection) obj;
                    Intrinsics.checkNotNullParameter(_connection10, "_connection");
                    String _sql9 = "SELECT COUNT(uId) FROM table_download WHERE status = 'pause' OR status = 'wait'";
                    SqlStatement _stmt10 = _connection10.prepare(_sql9);
                    try {
                        // The count query yields one row, so step() normally succeeds; if it
                        // returns false the result falls back to 0 rather than reading column 0 of
                        // no row.
                        long _result4 = _stmt10.step() ? _stmt10.getLong(0) : 0L;
                        return Long.valueOf(_result4);
                    } finally {
                        // Runs even when getLong throws, so the prepared statement is released on
                        // every path out of this case.
                        _stmt10.close();
                    }
                case 11:
                    String pickerInput = (String) obj;
                    Intrinsics.checkNotNullParameter(pickerInput, "inputText");
                    Pattern compile3 = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]");
                    String replaceAll3 = compile3.matcher(pickerInput).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(replaceAll3, "replaceAll(...)");
                    return replaceAll3;
                case 12:
                    TextView editTextView2 = (TextInputEditText) obj;
                    Intrinsics.checkNotNullParameter(editTextView2, "editTextView");
                    editTextView2.setText("");
                    return UnitValue.INSTANCE;
                case 0:
                    String inputText = (String) obj;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    Pattern compile = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]");
                    String replaceAll = compile.matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                    return replaceAll;
                case 1:
                    String plainText = (String) obj;
                    Intrinsics.checkNotNullParameter(plainText, "inputText");
                    // Opcode 1 applies no filtering: after the null check the input is returned as
                    // it was passed.
                    return plainText;
                case 2:
                    TextView editTextView = (TextInputEditText) obj;
                    Intrinsics.checkNotNullParameter(editTextView, "editTextView");
                    editTextView.setText("");
                    return UnitValue.INSTANCE;
                case 8:
                    // Ignores its argument entirely, so even a null argument yields true.
                    return Boolean.TRUE;
                case 10:
                    String fullScreenInput = (String) obj;
                    int fullScreenState = EzSyncFullScreenActivity.DEFAULT_STATE;
                    Intrinsics.checkNotNullParameter(fullScreenInput, "inputText");
                    Pattern compile2 = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]");
                    String replaceAll2 = compile2.matcher(fullScreenInput).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
                    return replaceAll2;
                default:
                    // Any opcode outside 0, 1, 2, 8, 10, 11, 12 and 22 ends here, at the first
                    // invoke rather than at construction.
                    throw new IllegalArgumentException("DirectoryQueryFactory: unknown kind " + this.opcode);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw keyword is only there so the compiler
            // accepts that this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through invoke() undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as-is without wrapping.
        throw (T) thrown;
    }
}
