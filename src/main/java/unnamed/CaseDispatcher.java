/*
 * Turns one integer id into one of many small functions. These are filename-character filters over
 * strings, a non-blank test, a pass-through, edit-text clearing, a hex formatter and three
 * read-only queries on table_backup. invoke picks the branch by id on every call, and the input
 * must be the type that branch casts to. Statements opened by the query branches are closed in
 * finally blocks even when reading fails. Any throwable, including the IllegalArgumentException
 * raised for ids 0, 1 and 8, leaves through sneakyThrow unwrapped.
 */
package unnamed;

import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Single function object whose behaviour is chosen by id. Each branch casts the input to its own
 * type, so a mismatched input fails with ClassCastException. Any id outside 0 to 28 runs the
 * default text filter. 12 and 17-25 are the local-file, picker and share-folder dialogs' text
 * filters; 5 lists table_backup's failed rows (the photo backup's failed screen). The ids whose
 * hosts are still out wait in CaseDispatcherPendingCases.
 */
public final class CaseDispatcher implements Function1 {

    /**
     * Fixed at construction; it selects the branch in invoke on every call, and no branch changes
     * it.
     */
    public final int id;

    public CaseDispatcher(int i) {
        this.id = i;
    }

    /**
     * Results come back as Object (Boolean, Long, String, a list or Unit, depending on the
     * branch), so callers must cast according to the id they built.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (id) {
                // Ids 2 and 3 never look at their input and return the Unit singleton, so any
                // value, null included, is accepted.
                case 2 -> {
                    return UnitValue.INSTANCE;
                }
                case 3 -> {
                    return UnitValue.INSTANCE;
                }
                case 4 -> {
                    // Casting to Byte means an Integer input fails. A negative byte still gives
                    // two digits because the formatter treats it as unsigned, so (byte) -1 gives
                    // "ff" and (byte) 10 gives "0a".
                    Byte value = (Byte) input;
                    return String.format("%02x", value);
                }
                case 5 -> {
                    Connection connection = (Connection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Rows come back oldest first by mediaTableAddTime, and the status is bound as
                    // a parameter rather than written into the SQL text.
                    SqlStatement statement = connection.prepare("SELECT * FROM table_backup WHERE status = ? ORDER BY mediaTableAddTime ASC");
                    ArrayList<BackupTaskEntity> list;
                    try {
                        statement.bindText(1, "fail");
                        // Column positions are looked up by name once, before the loop, so the
                        // reads below do not depend on the column order that SELECT * produces.
                        int uIdIndex = CursorColumns.columnIndex(statement, "uId");
                        int serverNameIndex = CursorColumns.columnIndex(statement, "serverName");
                        int hostIdIndex = CursorColumns.columnIndex(statement, "hostId");
                        int accountIndex = CursorColumns.columnIndex(statement, "account");
                        int pathIndex = CursorColumns.columnIndex(statement, "path");
                        int targetPathIndex = CursorColumns.columnIndex(statement, "targetPath");
                        int fileNameIndex = CursorColumns.columnIndex(statement, "fileName");
                        int fileTypeIndex = CursorColumns.columnIndex(statement, "fileType");
                        int fileInfoIndex = CursorColumns.columnIndex(statement, "fileInfo");
                        int fileSizeIndex = CursorColumns.columnIndex(statement, "fileSize");
                        int fileModifyTimeIndex = CursorColumns.columnIndex(statement, "fileModifyTime");
                        int uploadLengthIndex = CursorColumns.columnIndex(statement, "uploadLength");
                        int errorCodeIndex = CursorColumns.columnIndex(statement, "errorCode");
                        int statusIndex = CursorColumns.columnIndex(statement, "status");
                        int cloudTypeIndex = CursorColumns.columnIndex(statement, "cloudType");
                        int accessTimeIndex = CursorColumns.columnIndex(statement, "accessTime");
                        int overwriteIndex = CursorColumns.columnIndex(statement, "overwrite");
                        int mediaTableAddTimeIndex = CursorColumns.columnIndex(statement, "mediaTableAddTime");
                        // A query with no matching rows gives an empty list, not null.
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // uId is read without a null check; every other column maps SQL NULL
                            // to a Java null.
                            long uId = statement.getLong(uIdIndex);
                            String serverName = statement.isNull(serverNameIndex) ? null : statement.getText(serverNameIndex);
                            String hostId = statement.isNull(hostIdIndex) ? null : statement.getText(hostIdIndex);
                            String account = statement.isNull(accountIndex) ? null : statement.getText(accountIndex);
                            String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                            String targetPath = statement.isNull(targetPathIndex) ? null : statement.getText(targetPathIndex);
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String fileType = statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex);
                            String fileInfo = statement.isNull(fileInfoIndex) ? null : statement.getText(fileInfoIndex);
                            String fileSize = statement.isNull(fileSizeIndex) ? null : statement.getText(fileSizeIndex);
                            String fileModifyTime = statement.isNull(fileModifyTimeIndex) ? null : statement.getText(fileModifyTimeIndex);
                            String uploadLength = statement.isNull(uploadLengthIndex) ? null : statement.getText(uploadLengthIndex);
                            String errorCode = statement.isNull(errorCodeIndex) ? null : statement.getText(errorCodeIndex);
                            String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                            String cloudType = statement.isNull(cloudTypeIndex) ? null : statement.getText(cloudTypeIndex);
                            String accessTime = statement.isNull(accessTimeIndex) ? null : statement.getText(accessTimeIndex);
                            String overwrite = statement.isNull(overwriteIndex) ? null : statement.getText(overwriteIndex);
                            String mediaTableAddTime = statement.isNull(mediaTableAddTimeIndex) ? null : statement.getText(mediaTableAddTimeIndex);
                            // The constructor takes all eighteen values in the same order as the
                            // indexes above; 17 of them are String, so swapping two would still
                            // compile.
                            list.add(new BackupTaskEntity(uId, serverName, hostId, account, path, targetPath, fileName,
                                    fileType, fileInfo, fileSize, fileModifyTime, uploadLength, errorCode, status,
                                    cloudType, accessTime, overwrite, mediaTableAddTime));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a column read
                        // throws; the exception then still reaches the outer catch.
                        statement.close();
                    }
                    return list;
                }
                case 6 -> {
                    Connection connection = (Connection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Counts rows whose status is either pause or wait; rows with fail, success or
                    // any other status are left out.
                    SqlStatement statement = connection.prepare("SELECT COUNT(uId) FROM table_backup WHERE status = 'pause' OR status = 'wait'");
                    long count;
                    try {
                        // If step reports no row the count falls back to 0, and the value is boxed
                        // as a Long when returned.
                        count = statement.step() ? statement.getLong(0) : 0L;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                case 7 -> {
                    Connection connection = (Connection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Each COUNT over a CASE without ELSE counts only the rows with that status,
                    // because the CASE yields NULL otherwise and COUNT skips NULLs. For example,
                    // one targetPath with rows wait, wait, fail and pause gives waitCount 2,
                    // successCount 0 and failCount 1; the pause row adds to none of them.
                    SqlStatement statement = connection.prepare("SELECT targetPath, COUNT(CASE WHEN status = 'wait' THEN 1 END) AS waitCount, COUNT(CASE WHEN status = 'success' THEN 1 END) AS successCount, COUNT(CASE WHEN status = 'fail' THEN 1 END) AS failCount FROM table_backup GROUP BY targetPath");
                    ArrayList<BackupPathSummary> list;
                    try {
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // Columns are read by position in SELECT order: targetPath first, then
                            // the wait, success and fail counts.
                            String targetPath = statement.getText(0);
                            long waitCount = statement.getLong(1);
                            long successCount = statement.getLong(2);
                            long failCount = statement.getLong(3);
                            list.add(new BackupPathSummary(targetPath, waitCount, successCount, failCount));
                        }
                    } finally {
                        statement.close();
                    }
                    // The list holds one summary per distinct targetPath, and an empty table gives
                    // an empty list.
                    return list;
                }
                case 9 -> {
                    // Strip every character outside the allowed name set
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // The character class is negated, so replaceAll deletes every character
                    // outside it. ASCII digits and letters, whitespace, the listed punctuation and
                    // everything from U+0080 upward are kept. For example "my:file?.txt" becomes
                    // "myfile.txt", and "a/b*c" becomes "abc".
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 10 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Same filter as id 9, compiled anew on each call; for example "report<1>.pdf"
                    // becomes "report1.pdf".
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 11 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    // The TextInputEditText cast means a String input fails; setText("") empties
                    // the field and the branch returns Unit.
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
                    // Id 14 repeats the filter; a name made only of removed characters, such as
                    // "???", comes back with no characters left, and the caller must handle that.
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
                    // Id 16 is the same filter; tabs and newlines survive because the whitespace
                    // class is in the kept set, so "a\tb" keeps its tab.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 26 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 26 is the same non-blank test as id 13: "  " gives false because trimming
                    // leaves nothing, while " a " gives true.
                    return inputText.length() > 0 && (kotlin.text.StringsKt.trim((CharSequence) inputText).toString().length() > 0);
                }
                case 27 -> {
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 27 is the same filter; "x|y" becomes "xy" because the pipe is not in the
                    // kept set.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 28 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    // Id 28 clears the field the same way as ids 11 and 15.
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 12 -> {
                    String inputText = (String) input;
                    int stability = BaseLocalFileActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 12 applies the same filter as id 9; a backslash is not in the kept set,
                    // so "a\b" becomes "ab".
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 17 -> {
                    String inputText = (String) input;
                    int stability = BaseLocalFilePickerActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 17 is the non-blank test; an empty string short-circuits to false before
                    // any trimming happens.
                    return inputText.length() > 0 && (kotlin.text.StringsKt.trim((CharSequence) inputText).toString().length() > 0);
                }
                case 18 -> {
                    String inputText = (String) input;
                    int stability = BaseLocalFilePickerActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 18 is the same filter as id 9; square and curly brackets are kept, so
                    // "[x]{y}" is returned unchanged.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 19 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    int stability = BaseLocalFilePickerActivity.stability;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    // Id 19 empties the field as ids 11, 15 and 28 do.
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 20 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 20 returns true for any text that contains a character trim does not
                    // remove.
                    return inputText.length() > 0 && (kotlin.text.StringsKt.trim((CharSequence) inputText).toString().length() > 0);
                }
                case 21 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 21 is the same filter; accented letters lie in the range from U+0080
                    // upward, so "café" stays as it is.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 22 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 23 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 23 returns its input unchanged and fails only on a non-String input.
                    return inputText;
                }
                case 24 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    // Ids 22 and 24 behave identically: both clear the field and return Unit.
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 25 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    // Id 25 is the same filter; a double quote is removed while the apostrophe is
                    // kept.
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 0, 1, 8 ->
                    throw new IllegalArgumentException("CaseDispatcher kind " + id + " waits in CaseDispatcherPendingCases");
                default -> {
                    // Reached by any id that is not listed, such as 29 or a negative id; the input
                    // must then be a String, and it gets the same filter as id 9.
                    String inputText = (String) input;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable covers the casts, the SQL calls and the IllegalArgumentException
            // alike; sneakyThrow rethrows the same object, so callers see the original type, not a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
