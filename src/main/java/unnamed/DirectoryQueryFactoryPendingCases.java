/*
 * Maps an opcode and one argument to a result through a single static switch, where each case
 * casts the argument to the type it needs and works only on that. Cases 13 to 21 run fixed SQL
 * against table_file_backup or table_file_backup_directory: each hands its SQL text to the
 * connection's x0, binds any parameters on the returned statement, reads or steps it, and closes
 * it in a finally block. The other cases turn a dialog view, a license entry or a file into a
 * value, dismiss an object, or check upload input text. Nothing is shared between calls, so calls
 * can come in any order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.google.android.material.textfield.TextInputEditText;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Cases of DirectoryQueryFactory waiting for their host classes to come into the build; each goes
 * back into DirectoryQueryFactory's switch when its host comes in (stays out of the build). Kept
 * verbatim: default (29, LocalUploadActivity, out) the upload screen's folder dialog filter
 * (0-2, 8, 10 and the EzSync picker's 11-12 are back); 13-21 the file backup table queries (on the
 * older Room connection types uq4/zq4, not in the tree); 3, 4, 6, 9, 23 whose types (DialogView,
 * Dismissible, vv0, LicenseEntry, Md5Hash) are not in the tree.
 */
final class DirectoryQueryFactoryPendingCases {
    /**
     * An unlisted opcode falls to default, which treats obj as the upload input text, so a wrong
     * opcode fails there with a ClassCastException rather than the switch's usual unknown-kind
     * error. A listed case given an argument of the wrong type also throws ClassCastException at
     * its first cast.
     */
    static Object invoke(int opcode, Object obj) {
        // These three locals serve different cases: result for case 9, matches for default and
        // triple for case 19.
        Object result;
        boolean matches;
        Object triple;
        switch (opcode) {
                case 3:
                    DialogView dialogView = (DialogView) obj;
                    // checkNotNullParameter throws NullPointerException on a null dialog view
                    // before create is reached.
                    Intrinsics.checkNotNullParameter(dialogView, "it");
                    return DialogViewKt.create(dialogView);
                case 4:
                    ((Dismissible) obj).dismiss();
                    return e16.a;
                case 6:
                    // Returns null, not an exception, when the argument is not a vv0.
                    return obj instanceof vv0 ? (vv0) obj : null;
                case 9:
                    LicenseEntry it = (LicenseEntry) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // A null content skips gk5.j entirely and is handled by the empty-string
                    // fallback below.
                    String str = it.content;
                    if (str != null) {
                        result = gk5.j(str, "\n", "<br />");
                    } else {
                        result = null;
                    }
                    // Newlines become HTML line breaks, and null content yields an empty string,
                    // never null.
                    return result == null ? "" : result;
                case 13:
                    // Each statement case takes the connection as obj and throws
                    // NullPointerException, through checkNotNullParameter, when it is null.
                    uq4 _connection = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Only rows in state 'wait' or 'fail' are removed, so 'success' rows survive.
                    zq4 _stmt = _connection.x0("DELETE FROM table_file_backup WHERE status = 'wait' OR status = 'fail'");
                    try {
                        // The statement is closed in finally, so it is released even when this
                        // call throws.
                        _stmt.q0();
                        return e16.a;
                    } finally {
                        _stmt.close();
                    }
                case 14:
                    uq4 _connection2 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection2, "_connection");
                    // Unlike case 13, the status comes in as bound parameter 1 and only 'fail' is
                    // bound, so waiting rows survive: with rows wait, fail, success only the fail
                    // row goes.
                    String _sql = "DELETE FROM table_file_backup WHERE status = ?";
                    zq4 _stmt2 = _connection2.x0(_sql);
                    try {
                        _stmt2.E(1, "fail");
                        _stmt2.q0();
                        return e16.a;
                    } finally {
                        _stmt2.close();
                    }
                case 15:
                    uq4 _connection3 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection3, "_connection");
                    // Rows in 'wait' or 'fail' keep their visibility; the constant is written as a
                    // quoted string into the visibility column.
                    String _sql2 = "UPDATE table_file_backup SET visibility = '1' WHERE status = 'success'";
                    zq4 _stmt3 = _connection3.x0(_sql2);
                    try {
                        _stmt3.q0();
                        return e16.a;
                    } finally {
                        _stmt3.close();
                    }
                case 16:
                    uq4 _connection4 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection4, "_connection");
                    // The missing space before GROUP still parses in SQLite, because the closing
                    // quote ends the token. Each targetPath appears once, however many pending
                    // rows share it.
                    String _sql3 = "SELECT targetPath FROM table_file_backup WHERE status = 'wait' OR status = 'fail'GROUP BY targetPath";
                    zq4 _stmt4 = _connection4.x0(_sql3);
                    try {
                        // The list is never null: it is empty when no pending row exists, and it
                        // gains one string per pass while q0 returns true.
                        ArrayList _result = new ArrayList();
                        while (_stmt4.q0()) {
                            // Column 0 is the only column selected, targetPath.
                            String tmp = _stmt4.Z(0);
                            _result.add(tmp);
                        }
                        return _result;
                    } finally {
                        _stmt4.close();
                    }
                case 17:
                    uq4 _connection5 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection5, "_connection");
                    // With no WHERE clause every row goes, whatever its status, including
                    // 'success' rows that case 15 made visible.
                    String _sql4 = "DELETE FROM table_file_backup";
                    zq4 _stmt5 = _connection5.x0(_sql4);
                    try {
                        _stmt5.q0();
                        return e16.a;
                    } finally {
                        _stmt5.close();
                    }
                case 18:
                    uq4 _connection6 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection6, "_connection");
                    // Both the status and the limit are parameters here, bound at indexes 1 and 2
                    // before any row is read.
                    String _sql5 = "SELECT * FROM table_file_backup WHERE status = ? ORDER BY accessTime ASC LIMIT ?";
                    zq4 _stmt6 = _connection6.x0(_sql5);
                    try {
                        _stmt6.E(1, "wait");
                        // Binds the LIMIT to 1, so the list holds at most one row: the oldest
                        // waiting task by accessTime.
                        _stmt6.c(2, 1);
                        // The column indexes are looked up by name once, before any row is read,
                        // so each row is then read by index in the constructor's argument order.
                        int _columnIndexOfHostId = y37.c(_stmt6, "hostId");
                        int _columnIndexOfAccount = y37.c(_stmt6, "account");
                        int _columnIndexOfPath = y37.c(_stmt6, "path");
                        int _columnIndexOfTargetPath = y37.c(_stmt6, "targetPath");
                        int _columnIndexOfFileName = y37.c(_stmt6, "fileName");
                        int _columnIndexOfFileType = y37.c(_stmt6, "fileType");
                        int _columnIndexOfFileSize = y37.c(_stmt6, "fileSize");
                        int _columnIndexOfFileModifyTime = y37.c(_stmt6, "fileModifyTime");
                        int _columnIndexOfFileInfo = y37.c(_stmt6, "fileInfo");
                        int _columnIndexOfUploadLength = y37.c(_stmt6, "uploadLength");
                        int _columnIndexOfError = y37.c(_stmt6, "error");
                        int _columnIndexOfOverwrite = y37.c(_stmt6, "overwrite");
                        int _columnIndexOfCloudType = y37.c(_stmt6, "cloudType");
                        int _columnIndexOfAccessTime = y37.c(_stmt6, "accessTime");
                        int _columnIndexOfVisibility = y37.c(_stmt6, "visibility");
                        int _columnIndexOfStatus = y37.c(_stmt6, "status");
                        // Every nullable column is read as null when isNull reports it, otherwise
                        // through Z; only visibility goes through getLong.
                        ArrayList _result2 = new ArrayList();
                        while (_stmt6.q0()) {
                            // path and targetPath are read with no null check, so they are taken
                            // as non-null; visibility is narrowed from long to int.
                            FileBackupTask _item = new FileBackupTask(_stmt6.isNull(_columnIndexOfHostId) ? null : _stmt6.Z(_columnIndexOfHostId), _stmt6.isNull(_columnIndexOfAccount) ? null : _stmt6.Z(_columnIndexOfAccount), _stmt6.Z(_columnIndexOfPath), _stmt6.Z(_columnIndexOfTargetPath), _stmt6.isNull(_columnIndexOfFileName) ? null : _stmt6.Z(_columnIndexOfFileName), _stmt6.isNull(_columnIndexOfFileType) ? null : _stmt6.Z(_columnIndexOfFileType), _stmt6.isNull(_columnIndexOfFileSize) ? null : _stmt6.Z(_columnIndexOfFileSize), _stmt6.isNull(_columnIndexOfFileModifyTime) ? null : _stmt6.Z(_columnIndexOfFileModifyTime), _stmt6.isNull(_columnIndexOfFileInfo) ? null : _stmt6.Z(_columnIndexOfFileInfo), _stmt6.isNull(_columnIndexOfUploadLength) ? null : _stmt6.Z(_columnIndexOfUploadLength), _stmt6.isNull(_columnIndexOfError) ? null : _stmt6.Z(_columnIndexOfError), _stmt6.isNull(_columnIndexOfOverwrite) ? null : _stmt6.Z(_columnIndexOfOverwrite), _stmt6.isNull(_columnIndexOfCloudType) ? null : _stmt6.Z(_columnIndexOfCloudType), _stmt6.isNull(_columnIndexOfAccessTime) ? null : _stmt6.Z(_columnIndexOfAccessTime), (int) _stmt6.getLong(_columnIndexOfVisibility), _stmt6.isNull(_columnIndexOfStatus) ? null : _stmt6.Z(_columnIndexOfStatus));
                            _result2.add(_item);
                        }
                        return _result2;
                    } finally {
                        _stmt6.close();
                    }
                case 19:
                    uq4 _connection7 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection7, "_connection");
                    // The same query as case 18 with the limit written into the SQL text, so only
                    // the status is bound and the case returns one task rather than a list.
                    String _sql6 = "SELECT * FROM table_file_backup WHERE status = ? ORDER BY accessTime ASC LIMIT 1";
                    zq4 _stmt7 = _connection7.x0(_sql6);
                    try {
                        _stmt7.E(1, "wait");
                        int _columnIndexOfHostId2 = y37.c(_stmt7, "hostId");
                        int _columnIndexOfAccount2 = y37.c(_stmt7, "account");
                        int _columnIndexOfPath2 = y37.c(_stmt7, "path");
                        int _columnIndexOfTargetPath2 = y37.c(_stmt7, "targetPath");
                        int _columnIndexOfFileName2 = y37.c(_stmt7, "fileName");
                        int _columnIndexOfFileType2 = y37.c(_stmt7, "fileType");
                        int _columnIndexOfFileSize2 = y37.c(_stmt7, "fileSize");
                        int _columnIndexOfFileModifyTime2 = y37.c(_stmt7, "fileModifyTime");
                        int _columnIndexOfFileInfo2 = y37.c(_stmt7, "fileInfo");
                        int _columnIndexOfUploadLength2 = y37.c(_stmt7, "uploadLength");
                        int _columnIndexOfError2 = y37.c(_stmt7, "error");
                        int _columnIndexOfOverwrite2 = y37.c(_stmt7, "overwrite");
                        int _columnIndexOfCloudType2 = y37.c(_stmt7, "cloudType");
                        int _columnIndexOfAccessTime2 = y37.c(_stmt7, "accessTime");
                        int _columnIndexOfVisibility2 = y37.c(_stmt7, "visibility");
                        int _columnIndexOfStatus2 = y37.c(_stmt7, "status");
                        // Returns null when no waiting row exists.
                        if (_stmt7.q0()) {
                            // For example, with waiting rows whose accessTime sorts as 30, 10 and
                            // 20, the first step lands on the 10 row and that one row is built;
                            // the others are never read.
                            FileBackupTask _result3 = new FileBackupTask(_stmt7.isNull(_columnIndexOfHostId2) ? null : _stmt7.Z(_columnIndexOfHostId2), _stmt7.isNull(_columnIndexOfAccount2) ? null : _stmt7.Z(_columnIndexOfAccount2), _stmt7.Z(_columnIndexOfPath2), _stmt7.Z(_columnIndexOfTargetPath2), _stmt7.isNull(_columnIndexOfFileName2) ? null : _stmt7.Z(_columnIndexOfFileName2), _stmt7.isNull(_columnIndexOfFileType2) ? null : _stmt7.Z(_columnIndexOfFileType2), _stmt7.isNull(_columnIndexOfFileSize2) ? null : _stmt7.Z(_columnIndexOfFileSize2), _stmt7.isNull(_columnIndexOfFileModifyTime2) ? null : _stmt7.Z(_columnIndexOfFileModifyTime2), _stmt7.isNull(_columnIndexOfFileInfo2) ? null : _stmt7.Z(_columnIndexOfFileInfo2), _stmt7.isNull(_columnIndexOfUploadLength2) ? null : _stmt7.Z(_columnIndexOfUploadLength2), _stmt7.isNull(_columnIndexOfError2) ? null : _stmt7.Z(_columnIndexOfError2), _stmt7.isNull(_columnIndexOfOverwrite2) ? null : _stmt7.Z(_columnIndexOfOverwrite2), _stmt7.isNull(_columnIndexOfCloudType2) ? null : _stmt7.Z(_columnIndexOfCloudType2), _stmt7.isNull(_columnIndexOfAccessTime2) ? null : _stmt7.Z(_columnIndexOfAccessTime2), (int) _stmt7.getLong(_columnIndexOfVisibility2), _stmt7.isNull(_columnIndexOfStatus2) ? null : _stmt7.Z(_columnIndexOfStatus2));
                            triple = _result3;
                        } else {
                            triple = null;
                        }
                        return triple;
                    } finally {
                        _stmt7.close();
                    }
                case 20:
                    uq4 _connection8 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection8, "_connection");
                    // Only the directory table is emptied; table_file_backup rows are left as they
                    // are.
                    String _sql7 = "DELETE FROM table_file_backup_directory";
                    zq4 _stmt8 = _connection8.x0(_sql7);
                    try {
                        _stmt8.q0();
                        return e16.a;
                    } finally {
                        _stmt8.close();
                    }
                case 21:
                    uq4 _connection9 = (uq4) obj;
                    Intrinsics.checkNotNullParameter(_connection9, "_connection");
                    // Clears the error text and queues failed rows again; the returned number
                    // comes from w37.b on the same connection after the step.
                    String _sql8 = "UPDATE table_file_backup SET error = '', status = 'wait' WHERE status = 'fail'";
                    zq4 _stmt9 = _connection9.x0(_sql8);
                    try {
                        _stmt9.q0();
                        // The count is computed and boxed before finally closes the statement, so
                        // it is read while the statement is still open.
                        Object valueOf = Integer.valueOf(w37.b(_connection9));
                        return valueOf;
                    } finally {
                        _stmt9.close();
                    }
                case 23:
                    File file = (File) obj;
                    // A null file throws NullPointerException here, before any file system access.
                    Intrinsics.checkNotNullParameter(file, "it");
                    // Canonicalising first means different spellings of one file path (with "..",
                    // links) hash the same; it may throw IOException, which rethrowUnchecked
                    // passes on.
                    String absolutePath;
                    try {
                        // getCanonicalFile resolves the path first, and getAbsolutePath then gives
                        // the string that is hashed.
                        absolutePath = file.getCanonicalFile().getAbsolutePath();
                    } catch (IOException e) {
                        throw rethrowUnchecked(e);
                    }
                    // Throws NullPointerException if the path string is null, so Md5Hash never
                    // gets null.
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    return new Md5Hash(absolutePath);
                default:
                    String uploadInput = (String) obj;
                    int requestCode = LocalUploadActivity.DEFAULT_REQUEST_CODE;
                    // A null input text throws NullPointerException here instead of returning
                    // false.
                    Intrinsics.checkNotNullParameter(uploadInput, "inputText");
                    // True only when the text is not empty and still not empty after zj5.O, so
                    // whitespace-only input gives false if zj5.O trims.
                    if (uploadInput.length() > 0) {
                        if (zj5.O(uploadInput).toString().length() > 0) {
                            matches = true;
                            return Boolean.valueOf(matches);
                        }
                    }
                    matches = false;
                    return Boolean.valueOf(matches);
            }
    }

    /**
     * The cast warning is suppressed because the cast to T is unchecked and erased, so at run time
     * it does not check the exception's type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
