package unnamed;

import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * cases of CaseDispatcher waiting for their host classes to come into the build; each goes back
 * into CaseDispatcher's switch when its host comes in (0: PlatformLink, 1: Message2/MessageVariant,
 * not written yet; 5, 8: the backup table queries on DbConnection/StatementUtils; 12, 17-25: the
 * local-file, picker and share-folder dialogs' text filters, whose activities are out).
 * Kept verbatim and out of the build (build/stay-out.list).
 */
final class CaseDispatcherPendingCases {
    final Object invoke(int id, Object input) {
            switch (id) {
                case 0 -> {
                    // Builds one PlatformLink from a JSON object. Both "platform" and "url" are
                    // required, and getString throws JSONException if either is absent.
                    JSONObject object = (JSONObject) input;
                    Intrinsics.checkNotNullParameter(object, "$this$forEachObject");
                    String platform = object.getString("platform");
                    Intrinsics.checkNotNullExpressionValue(platform, "getString(...)");
                    String url = object.getString("url");
                    Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                    return new PlatformLink(platform, url);
                }
                case 1 -> {
                    // True for any message that is not a MessageVariant.
                    return !((Message2) input instanceof MessageVariant);
                }
                case 5 -> {
                    DbConnection connection = (DbConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Loads only failed backup rows, oldest mediaTableAddTime first. An empty
                    // result gives an empty list, never null.
                    DbStatement statement = connection.prepare("SELECT * FROM table_backup WHERE status = ? ORDER BY mediaTableAddTime ASC");
                    ArrayList<BackupTaskEntity> list;
                    try {
                        statement.bindText(1, "fail");
                        // Every column index is resolved by name once, before stepping. A missing
                        // column throws before any row is read.
                        int uIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "uId");
                        int serverNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "serverName");
                        int hostIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "hostId");
                        int accountIndex = StatementUtils.getColumnIndexOrThrow(statement, "account");
                        int pathIndex = StatementUtils.getColumnIndexOrThrow(statement, "path");
                        int targetPathIndex = StatementUtils.getColumnIndexOrThrow(statement, "targetPath");
                        int fileNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "fileName");
                        int fileTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "fileType");
                        int fileInfoIndex = StatementUtils.getColumnIndexOrThrow(statement, "fileInfo");
                        int fileSizeIndex = StatementUtils.getColumnIndexOrThrow(statement, "fileSize");
                        int fileModifyTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "fileModifyTime");
                        int uploadLengthIndex = StatementUtils.getColumnIndexOrThrow(statement, "uploadLength");
                        int errorCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "errorCode");
                        int statusIndex = StatementUtils.getColumnIndexOrThrow(statement, "status");
                        int cloudTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "cloudType");
                        int accessTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "accessTime");
                        int overwriteIndex = StatementUtils.getColumnIndexOrThrow(statement, "overwrite");
                        int mediaTableAddTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "mediaTableAddTime");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // Only uId is read as a number. Every other column maps SQL NULL to a
                            // null field.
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
                            list.add(new BackupTaskEntity(uId, serverName, hostId, account, path, targetPath, fileName,
                                    fileType, fileInfo, fileSize, fileModifyTime, uploadLength, errorCode, status,
                                    cloudType, accessTime, overwrite, mediaTableAddTime));
                        }
                    } finally {
                        // The statement is closed even when an index lookup or a row read throws.
                        statement.close();
                    }
                    return list;
                }
                case 8 -> {
                    DbConnection connection = (DbConnection) input;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes every backup row with no filter. The table itself stays.
                    DbStatement statement = connection.prepare("DELETE FROM table_backup");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return UnitValue.INSTANCE;
                }
                case 12 -> {
                    String inputText = (String) input;
                    int stability = BaseLocalFileActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
                case 17 -> {
                    String inputText = (String) input;
                    int stability = BaseLocalFilePickerActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    return inputText.length() > 0 && (StringExtensions.trim(inputText).toString().length() > 0);
                }
                case 18 -> {
                    String inputText = (String) input;
                    int stability = BaseLocalFilePickerActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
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
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 20 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    return inputText.length() > 0 && (StringExtensions.trim(inputText).toString().length() > 0);
                }
                case 21 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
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
                    // Returns the text unchanged, unlike the filtering branches.
                    return inputText;
                }
                case 24 -> {
                    // clear context
                    TextInputEditText inputEditText = (TextInputEditText) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputEditText, "editTextView");
                    inputEditText.setText("");
                    return UnitValue.INSTANCE;
                }
                case 25 -> {
                    String inputText = (String) input;
                    int stability = BaseShareFolderActivity.stability;
                    Intrinsics.checkNotNullParameter(inputText, "inputText");
                    String result = Pattern.compile("[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF\\uFE30-\\uFFA0]")
                            .matcher(inputText).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(result, "replaceAll(...)");
                    return result;
                }
            }
    }
}
