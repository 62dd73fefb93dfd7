package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Single function object whose behaviour is chosen by id. Each branch casts the input to its own
 * type, so a mismatched input fails with ClassCastException. Any id outside 0 to 28 runs the
 * default text filter. The ids whose hosts are still out wait in CaseDispatcherPendingCases.
 */
public final class CaseDispatcher implements Function1 {

    public final int id;

    public CaseDispatcher(int i) {
        this.id = i;
    }

    /**
     * Checked exceptions from any branch are not wrapped. They reach the caller as thrown, through
     * sneakyThrow below.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (id) {
                case 2 -> {
                    return UnitValue.INSTANCE;
                }
                case 3 -> {
                    return UnitValue.INSTANCE;
                }
                case 4 -> {
                    Byte value = (Byte) input;
                    // Formats the byte as two lowercase hex digits. Negative values wrap into 0 to
                    // 255, so 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", value);
                }
                case 6 -> {
                    Connection connection = (Connection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Counts rows with status 'pause' or 'wait'. Every other status is ignored.
                    SqlStatement statement = connection.prepare("SELECT COUNT(uId) FROM table_backup WHERE status = 'pause' OR status = 'wait'");
                    long count;
                    try {
                        // Falls back to 0 if the statement yields no row.
                        count = statement.step() ? statement.getLong(0) : 0L;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 7 -> {
                    Connection connection = (Connection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // One row per distinct targetPath. CASE without ELSE yields NULL for
                    // non-matching rows, and COUNT skips NULL, so each column counts only its own
                    // status. Rows in any other state, such as 'pause', add to none of the three
                    // counts.
                    SqlStatement statement = connection.prepare("SELECT targetPath, COUNT(CASE WHEN status = 'wait' THEN 1 END) AS waitCount, COUNT(CASE WHEN status = 'success' THEN 1 END) AS successCount, COUNT(CASE WHEN status = 'fail' THEN 1 END) AS failCount FROM table_backup GROUP BY targetPath");
                    ArrayList<BackupPathSummary> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            String targetPath = statement.getText(0);
                            long waitCount = statement.getLong(1);
                            long successCount = statement.getLong(2);
                            long failCount = statement.getLong(3);
                            list.add(new BackupPathSummary(targetPath, waitCount, successCount, failCount));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 9 -> {
                    // Strip every character outside the allowed name set
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Characters inside the set survive unchanged. An input made only of excluded
                    // characters returns an empty string.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 10 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Same filter as id 9.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 11 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 13 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // True only when the text is non-empty and is still non-empty after
                    // trimming.
                    return inputText.length() > 0 && (kotlin.text.StringsKt.trim((CharSequence) inputText).toString().length() > 0);
                }
                case 14 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 15 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 16 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 26 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    return inputText.length() > 0 && (kotlin.text.StringsKt.trim((CharSequence) inputText).toString().length() > 0);
                }
                case 27 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 28 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 0, 1, 5, 8, 12, 17, 18, 19, 20, 21, 22, 23, 24, 25 ->
                    throw new IllegalArgumentException("CaseDispatcher kind " + id + " waits in CaseDispatcherPendingCases");
                default -> {
                    // Ids above 28, and negative ids, apply the same character filter as id 9.
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw only marks the end of this path for the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
