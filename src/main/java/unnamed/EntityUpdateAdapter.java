/*
 * Runs single-statement SQLite deletes and updates against backup, file-backup, download, share,
 * upload, login, NAS-info and record tables, with one integer choosing the table, the statement
 * and the entity type. buildSql turns that integer into SQL text, and bindEntity casts the entity
 * to the type the same integer expects and fills each placeholder in SQL order. updateEntity and
 * updateEntities prepare that SQL on a connection, bind, step and close it, so the two switches
 * must always agree case by case. The variant is fixed at construction and is the only state, so
 * one instance serves exactly one table and one operation. validateZoomLevels is a standalone
 * static check that shares nothing with the rest.
 */
package unnamed;

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.search.database.RecordEntity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Shared delete/update adapter; {@code variant} selects the table, the SQL and how the entity is bound.
 */
public final class EntityUpdateAdapter {
    /**
     * Selects the branch in both bindEntity and buildSql. Values 0 to 14 are matched explicitly:
     * 0, 2, 3, 5, 7, 10, 12 and 14 are deletes, while 1, 4, 6, 8, 9, 11 and 13 are updates. Any
     * other value, negative ones included, reaches the default branch of both switches, which is
     * the table_upload update. Because it is final, the statement an instance runs can never
     * change after construction.
     */
    public final int variant;

    /**
     * Stores the selector without range checks, so an unexpected number such as 99 is not rejected
     * here and quietly behaves like the default upload update.
     */
    public EntityUpdateAdapter(int n) {
        this.variant = n;
    }

    /**
     * Requires a strictly increasing order, minimum < medium < maximum, and otherwise throws
     * IllegalArgumentException. Nothing is returned and nothing is stored; the method only passes
     * or throws.
     */
    public static void validateZoomLevels(float f10, float f11, float f12) {
        // Equal values fail as well as reversed ones. With 1.0, 2.0, 3.0 both checks pass. With
        // 2.0, 2.0, 3.0 this first check throws, because 2.0 >= 2.0 holds.
        if (f10 >= f11) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        // Reached only when minimum < medium. For example, 1.0, 3.0, 3.0 passes the first check
        // but throws here, because medium equals maximum.
        if (f11 >= f12) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Fills every ? of buildSql() for the same variant with values from the entity, using 1-based
     * indices in the order the placeholders appear in the SQL. The statement must come from
     * preparing buildSql() of this same instance, or the indices and types will not line up with
     * the SQL. The method binds only; it does not step, reset or close, and those steps stay with
     * the caller.
     */
    public final void bindEntity(SqlStatement sqlStatement, Object object) {
        // Each case holds a fixed parameter count equal to the number of ? in its SQL, for example
        // 19 for variant 1 and 44 for variant 8. Adding a column means changing the SQL string and
        // renumbering every later index in the matching case. A new variant needs a case in both
        // switches; otherwise both fall to the upload branch together.
        switch (this.variant) {
            case 0: {
                // The cast throws ClassCastException if the caller passes an entity of another
                // type for this variant. In that case nothing is bound, and the checks on
                // statement and entity are never reached.
                BackupTaskEntity backupTaskEntity = (BackupTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(backupTaskEntity, "entity");
                // The delete has a single placeholder, WHERE `uId` = ?, so only the id is bound.
                sqlStatement.bindLong(1, backupTaskEntity.uId);
                return;
            }
            case 1: {
                BackupTaskEntity backupTaskEntity = (BackupTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(backupTaskEntity, "entity");
                // The id is read once and bound twice: at 1 for SET `uId` = ? and at 19 for WHERE
                // `uId` = ?. Because both come from the same value, the update rewrites the row
                // that already has this id and never moves it to a new key. The count is 18 SET
                // columns plus 1 WHERE column, which gives 19 parameters.
                long uId = backupTaskEntity.uId;
                sqlStatement.bindLong(1, uId);
                String serverName = backupTaskEntity.serverName;
                // Every nullable String in these cases has the same shape. A null field is bound
                // as SQL NULL through bindNull, and any other value goes through bindText at the
                // same index. Only the index changes from field to field, and it has to follow the
                // column order of the SET list.
                if (serverName == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, serverName);
                }
                String hostId = backupTaskEntity.hostId;
                if (hostId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, hostId);
                }
                String account = backupTaskEntity.account;
                if (account == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, account);
                }
                String path = backupTaskEntity.path;
                if (path == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, path);
                }
                String targetPath = backupTaskEntity.targetPath;
                if (targetPath == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, targetPath);
                }
                String fileName = backupTaskEntity.fileName;
                if (fileName == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, fileName);
                }
                String fileType = backupTaskEntity.fileType;
                if (fileType == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, fileType);
                }
                String fileInfo = backupTaskEntity.fileInfo;
                if (fileInfo == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, fileInfo);
                }
                String fileSize = backupTaskEntity.fileSize;
                if (fileSize == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, fileSize);
                }
                String fileModifyTime = backupTaskEntity.fileModifyTime;
                if (fileModifyTime == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, fileModifyTime);
                }
                String uploadLength = backupTaskEntity.uploadLength;
                if (uploadLength == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, uploadLength);
                }
                String errorCode = backupTaskEntity.errorCode;
                if (errorCode == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, errorCode);
                }
                String status = backupTaskEntity.status;
                if (status == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, status);
                }
                String cloudType = backupTaskEntity.cloudType;
                if (cloudType == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, cloudType);
                }
                String accessTime = backupTaskEntity.accessTime;
                if (accessTime == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, accessTime);
                }
                String overwrite = backupTaskEntity.overwrite;
                if (overwrite == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, overwrite);
                }
                String mediaTableAddTime = backupTaskEntity.mediaTableAddTime;
                if (mediaTableAddTime == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, mediaTableAddTime);
                }
                // The last index, 19, is the WHERE key and reuses the local uId taken before the
                // SET values were bound.
                sqlStatement.bindLong(19, uId);
                return;
            }
            case 2: {
                // Deletes from table_file_backup by the path and targetPath pair, which serves as
                // the key in place of a numeric id. Both values go straight to bindText with no
                // null branch, so this code does not turn a null into SQL NULL for them.
                FileBackupTask fileBackupTask = (FileBackupTask) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(fileBackupTask, "entity");
                sqlStatement.bindText(1, fileBackupTask.path);
                sqlStatement.bindText(2, fileBackupTask.targetPath);
                return;
            }
            case 3: {
                // Same key pair as variant 2, but against table_file_backup_directory and with a
                // FileBackupDirectory entity. Passing a FileBackupTask here fails the cast.
                FileBackupDirectory fileBackupDirectory = (FileBackupDirectory) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(fileBackupDirectory, "entity");
                sqlStatement.bindText(1, fileBackupDirectory.path);
                sqlStatement.bindText(2, fileBackupDirectory.targetPath);
                return;
            }
            case 4: {
                FileBackupTask fileBackupTask = (FileBackupTask) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(fileBackupTask, "entity");
                // Updates table_file_backup with 16 SET columns plus 2 WHERE columns, 18
                // parameters in total. Rows are identified by path and targetPath rather than by
                // an id column. Under UPDATE OR IGNORE, an update that would break a constraint is
                // skipped for this row without an error.
                String hostId = fileBackupTask.hostId;
                if (hostId == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, hostId);
                }
                String account = fileBackupTask.account;
                if (account == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, account);
                }
                // path and targetPath have no null branch. They are bound here inside the SET list
                // at 3 and 4, and again at 17 and 18 for the WHERE.
                sqlStatement.bindText(3, fileBackupTask.path);
                sqlStatement.bindText(4, fileBackupTask.targetPath);
                String fileName = fileBackupTask.fileName;
                if (fileName == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, fileName);
                }
                String fileType = fileBackupTask.fileType;
                if (fileType == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, fileType);
                }
                // In this table's SQL the order is fileSize, fileModifyTime, then fileInfo, unlike
                // the task tables, where fileInfo comes before fileSize. The indices follow this
                // table's SQL: fileSize is 7, fileModifyTime is 8 and fileInfo is 9.
                String fileSize = fileBackupTask.fileSize;
                if (fileSize == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, fileSize);
                }
                String fileModifyTime = fileBackupTask.fileModifyTime;
                if (fileModifyTime == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, fileModifyTime);
                }
                String fileInfo = fileBackupTask.fileInfo;
                if (fileInfo == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, fileInfo);
                }
                String uploadLength = fileBackupTask.uploadLength;
                if (uploadLength == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, uploadLength);
                }
                // This table's column is `error` rather than the `errorCode` used by the task
                // tables, and it sits at 11.
                String error = fileBackupTask.error;
                if (error == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, error);
                }
                String overwrite = fileBackupTask.overwrite;
                if (overwrite == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, overwrite);
                }
                String cloudType = fileBackupTask.cloudType;
                if (cloudType == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, cloudType);
                }
                String accessTime = fileBackupTask.accessTime;
                if (accessTime == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, accessTime);
                }
                // visibility is bound as a number with bindLong, and it has no null branch, at the
                // position of `visibility` = ? between accessTime and status.
                sqlStatement.bindLong(15, fileBackupTask.visibility);
                String status = fileBackupTask.status;
                if (status == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, status);
                }
                // The WHERE pair reuses the same path and targetPath already written at 3 and 4.
                // The row key therefore stays the same, and only the other columns of the row with
                // that key are rewritten.
                sqlStatement.bindText(17, fileBackupTask.path);
                sqlStatement.bindText(18, fileBackupTask.targetPath);
                return;
            }
            case 5: {
                // Deletes from table_download by uId. This variant has a single placeholder, just
                // like variant 0 does for table_backup.
                DownloadTaskEntity downloadTaskEntity = (DownloadTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(downloadTaskEntity, "entity");
                sqlStatement.bindLong(1, downloadTaskEntity.uId);
                return;
            }
            case 6: {
                DownloadTaskEntity downloadTaskEntity = (DownloadTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(downloadTaskEntity, "entity");
                // Updates table_download with 17 SET columns plus WHERE `uId`, 18 parameters in
                // total. This table has no mediaTableAddTime column, so the update ends one index
                // earlier than the backup, share and upload updates.
                sqlStatement.bindLong(1, downloadTaskEntity.uId);
                String serverName = downloadTaskEntity.serverName;
                if (serverName == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, serverName);
                }
                String hostId = downloadTaskEntity.hostId;
                if (hostId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, hostId);
                }
                String account = downloadTaskEntity.account;
                if (account == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, account);
                }
                String path = downloadTaskEntity.path;
                if (path == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, path);
                }
                String targetPath = downloadTaskEntity.targetPath;
                if (targetPath == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, targetPath);
                }
                String fileName = downloadTaskEntity.fileName;
                if (fileName == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, fileName);
                }
                String fileType = downloadTaskEntity.fileType;
                if (fileType == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, fileType);
                }
                String fileInfo = downloadTaskEntity.fileInfo;
                if (fileInfo == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, fileInfo);
                }
                String fileSize = downloadTaskEntity.fileSize;
                if (fileSize == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, fileSize);
                }
                String fileModifyTime = downloadTaskEntity.fileModifyTime;
                if (fileModifyTime == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, fileModifyTime);
                }
                // downloadLength takes slot 12, the slot that the backup, share and upload tables
                // use for uploadLength.
                String downloadLength = downloadTaskEntity.downloadLength;
                if (downloadLength == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, downloadLength);
                }
                String errorCode = downloadTaskEntity.errorCode;
                if (errorCode == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, errorCode);
                }
                String status = downloadTaskEntity.status;
                if (status == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, status);
                }
                String cloudType = downloadTaskEntity.cloudType;
                if (cloudType == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, cloudType);
                }
                String accessTime = downloadTaskEntity.accessTime;
                if (accessTime == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, accessTime);
                }
                String overwrite = downloadTaskEntity.overwrite;
                if (overwrite == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, overwrite);
                }
                // The WHERE key reads the uId field again instead of a local. It is the same field
                // already bound at 1, so the row key does not change.
                sqlStatement.bindLong(18, downloadTaskEntity.uId);
                return;
            }
            case 7: {
                // Deletes from table_loginInfo by hostId and account. Both getter results pass
                // through checkNotNullExpressionValue before binding, so this path relies on both
                // being non-null.
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(loginInfoEntity, "entity");
                String hostId = loginInfoEntity.getHostId();
                Intrinsics.checkNotNullExpressionValue(hostId, "getHostId(...)");
                sqlStatement.bindText(1, hostId);
                String account = loginInfoEntity.getAccount();
                Intrinsics.checkNotNullExpressionValue(account, "getAccount(...)");
                sqlStatement.bindText(2, account);
                return;
            }
            case 8: {
                LoginInfoEntity loginInfoEntity = (LoginInfoEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(loginInfoEntity, "entity");
                // Updates table_loginInfo with 42 SET columns plus hostId and account in the
                // WHERE, 44 parameters in total. host may be null and becomes SQL NULL, while
                // account at 2 goes through the non-null check instead.
                String host = loginInfoEntity.getHost();
                if (host == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindText(1, host);
                }
                String account = loginInfoEntity.getAccount();
                Intrinsics.checkNotNullExpressionValue(account, "getAccount(...)");
                sqlStatement.bindText(2, account);
                String password = loginInfoEntity.getPassword();
                if (password == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, password);
                }
                String port = loginInfoEntity.getPort();
                if (port == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, port);
                }
                String description = loginInfoEntity.getDescription();
                if (description == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, description);
                }
                // The boolean is stored as an integer: true binds 1 and false binds 0. The same
                // encoding is used for NAS login info at variant 11.
                sqlStatement.bindLong(6, (long) (loginInfoEntity.isUseHttps() ? 1 : 0));
                String identifyMessage = loginInfoEntity.getIdentifyMessage();
                if (identifyMessage == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, identifyMessage);
                }
                String identifyPassport = loginInfoEntity.getIdentifyPassport();
                if (identifyPassport == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, identifyPassport);
                }
                String passport = loginInfoEntity.getPassport();
                if (passport == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, passport);
                }
                String cloudId = loginInfoEntity.getCloudId();
                if (cloudId == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, cloudId);
                }
                String ddns = loginInfoEntity.getDdns();
                if (ddns == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, ddns);
                }
                // hostId sits inside the SET list at 12, not at the front, and it is bound again
                // at 43 for the WHERE. Both values come from getHostId, so the key column is
                // rewritten with the value it is matched by.
                String hostId = loginInfoEntity.getHostId();
                Intrinsics.checkNotNullExpressionValue(hostId, "getHostId(...)");
                sqlStatement.bindText(12, hostId);
                String portHttp = loginInfoEntity.getPortHttp();
                if (portHttp == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, portHttp);
                }
                String portHttps = loginInfoEntity.getPortHttps();
                if (portHttps == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, portHttps);
                }
                String macArray = loginInfoEntity.getMacArray();
                if (macArray == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, macArray);
                }
                String ipArray = loginInfoEntity.getIpArray();
                if (ipArray == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, ipArray);
                }
                String wanIp = loginInfoEntity.getWanIp();
                if (wanIp == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, wanIp);
                }
                String serverName = loginInfoEntity.getServerName();
                if (serverName == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, serverName);
                }
                String isAdministrators = loginInfoEntity.getIsAdministrators();
                if (isAdministrators == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindText(19, isAdministrators);
                }
                String isAdminGroup = loginInfoEntity.getIsAdminGroup();
                if (isAdminGroup == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindText(20, isAdminGroup);
                }
                // The getter is getOsBit, but the SQL column is `osbit`, in lower case; index 21
                // is that column's slot.
                String osBit = loginInfoEntity.getOsBit();
                if (osBit == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindText(21, osBit);
                }
                String canHotPlug = loginInfoEntity.getCanHotPlug();
                if (canHotPlug == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindText(22, canHotPlug);
                }
                String canSuspend = loginInfoEntity.getCanSuspend();
                if (canSuspend == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindText(23, canSuspend);
                }
                String hasLastState = loginInfoEntity.getHasLastState();
                if (hasLastState == null) {
                    sqlStatement.bindNull(24);
                } else {
                    sqlStatement.bindText(24, hasLastState);
                }
                String hasLcm = loginInfoEntity.getHasLcm();
                if (hasLcm == null) {
                    sqlStatement.bindNull(25);
                } else {
                    sqlStatement.bindText(25, hasLcm);
                }
                String hasMyArchive = loginInfoEntity.getHasMyArchive();
                if (hasMyArchive == null) {
                    sqlStatement.bindNull(26);
                } else {
                    sqlStatement.bindText(26, hasMyArchive);
                }
                String hasOtBackup = loginInfoEntity.getHasOtBackup();
                if (hasOtBackup == null) {
                    sqlStatement.bindNull(27);
                } else {
                    sqlStatement.bindText(27, hasOtBackup);
                }
                String model = loginInfoEntity.getModel();
                if (model == null) {
                    sqlStatement.bindNull(28);
                } else {
                    sqlStatement.bindText(28, model);
                }
                String serial = loginInfoEntity.getSerial();
                if (serial == null) {
                    sqlStatement.bindNull(29);
                } else {
                    sqlStatement.bindText(29, serial);
                }
                String version = loginInfoEntity.getVersion();
                if (version == null) {
                    sqlStatement.bindNull(30);
                } else {
                    sqlStatement.bindText(30, version);
                }
                String platform = loginInfoEntity.getPlatform();
                if (platform == null) {
                    sqlStatement.bindNull(31);
                } else {
                    sqlStatement.bindText(31, platform);
                }
                String lanPort = loginInfoEntity.getLanPort();
                if (lanPort == null) {
                    sqlStatement.bindNull(32);
                } else {
                    sqlStatement.bindText(32, lanPort);
                }
                String sataPort = loginInfoEntity.getSataPort();
                if (sataPort == null) {
                    sqlStatement.bindNull(33);
                } else {
                    sqlStatement.bindText(33, sataPort);
                }
                String sataBay = loginInfoEntity.getSataBay();
                if (sataBay == null) {
                    sqlStatement.bindNull(34);
                } else {
                    sqlStatement.bindText(34, sataBay);
                }
                String isFromLocal = loginInfoEntity.getIsFromLocal();
                if (isFromLocal == null) {
                    sqlStatement.bindNull(35);
                } else {
                    sqlStatement.bindText(35, isFromLocal);
                }
                String isLocal = loginInfoEntity.getIsLocal();
                if (isLocal == null) {
                    sqlStatement.bindNull(36);
                } else {
                    sqlStatement.bindText(36, isLocal);
                }
                String chassis = loginInfoEntity.getChassis();
                if (chassis == null) {
                    sqlStatement.bindNull(37);
                } else {
                    sqlStatement.bindText(37, chassis);
                }
                String wowUserName = loginInfoEntity.getWowUserName();
                if (wowUserName == null) {
                    sqlStatement.bindNull(38);
                } else {
                    sqlStatement.bindText(38, wowUserName);
                }
                String wowPwd = loginInfoEntity.getWowPwd();
                if (wowPwd == null) {
                    sqlStatement.bindNull(39);
                } else {
                    sqlStatement.bindText(39, wowPwd);
                }
                String wowDevices = loginInfoEntity.getWowDevices();
                if (wowDevices == null) {
                    sqlStatement.bindNull(40);
                } else {
                    sqlStatement.bindText(40, wowDevices);
                }
                String enableWow = loginInfoEntity.getEnableWow();
                if (enableWow == null) {
                    sqlStatement.bindNull(41);
                } else {
                    sqlStatement.bindText(41, enableWow);
                }
                String modifyTime = loginInfoEntity.getModifyTime();
                if (modifyTime == null) {
                    sqlStatement.bindNull(42);
                } else {
                    sqlStatement.bindText(42, modifyTime);
                }
                // The WHERE pair at 43 and 44 calls the getters again and checks them again. Index
                // 44 is the last placeholder of the 44-parameter statement.
                String whereHostId = loginInfoEntity.getHostId();
                Intrinsics.checkNotNullExpressionValue(whereHostId, "getHostId(...)");
                sqlStatement.bindText(43, whereHostId);
                String whereAccount = loginInfoEntity.getAccount();
                Intrinsics.checkNotNullExpressionValue(whereAccount, "getAccount(...)");
                sqlStatement.bindText(44, whereAccount);
                return;
            }
            case 9: {
                // Updates table_nas_info with 4 SET columns plus 2 WHERE columns, 6 parameters in
                // total. hostId and account go straight to bindText, without the null checks used
                // for LoginInfoEntity.
                NasInfoEntity nasInfoEntity = (NasInfoEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(nasInfoEntity, "entity");
                sqlStatement.bindText(1, nasInfoEntity.getHostId());
                sqlStatement.bindText(2, nasInfoEntity.getAccount());
                String version = nasInfoEntity.getVersion();
                if (version == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, version);
                }
                String data = nasInfoEntity.getData();
                if (data == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, data);
                }
                // The WHERE repeats hostId and account from 1 and 2, so the update rewrites
                // version and data for the row with that pair and keeps its key.
                sqlStatement.bindText(5, nasInfoEntity.getHostId());
                sqlStatement.bindText(6, nasInfoEntity.getAccount());
                return;
            }
            case 10: {
                // Deletes from table_nas_login_info by hostId and account, bound directly as text.
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(nasLoginInfoEntity, "entity");
                sqlStatement.bindText(1, nasLoginInfoEntity.getHostId());
                sqlStatement.bindText(2, nasLoginInfoEntity.getAccount());
                return;
            }
            case 11: {
                // Updates table_nas_login_info with 28 SET columns plus 2 WHERE columns, 30
                // parameters in total. hostId and account come first in this table's SET list,
                // unlike table_loginInfo, where hostId sits in the middle.
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(nasLoginInfoEntity, "entity");
                sqlStatement.bindText(1, nasLoginInfoEntity.getHostId());
                sqlStatement.bindText(2, nasLoginInfoEntity.getAccount());
                // The getter names end in Array, but the SQL columns are `ipv6Local` and
                // `ipv6Global`. Indices 3 and 4 follow the SQL order.
                String ipv6LocalArray = nasLoginInfoEntity.getIpv6LocalArray();
                if (ipv6LocalArray == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, ipv6LocalArray);
                }
                String ipv6GlobalArray = nasLoginInfoEntity.getIpv6GlobalArray();
                if (ipv6GlobalArray == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, ipv6GlobalArray);
                }
                String host = nasLoginInfoEntity.getHost();
                if (host == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, host);
                }
                String password = nasLoginInfoEntity.getPassword();
                if (password == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, password);
                }
                String port = nasLoginInfoEntity.getPort();
                if (port == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, port);
                }
                String description = nasLoginInfoEntity.getDescription();
                if (description == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, description);
                }
                // Here the flag sits at 9, after host, password, port and description, and is
                // encoded as 1 or 0.
                sqlStatement.bindLong(9, (long) (nasLoginInfoEntity.isUseHttps() ? 1 : 0));
                String identifyMessage = nasLoginInfoEntity.getIdentifyMessage();
                if (identifyMessage == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, identifyMessage);
                }
                String identifyPassport = nasLoginInfoEntity.getIdentifyPassport();
                if (identifyPassport == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, identifyPassport);
                }
                String passport = nasLoginInfoEntity.getPassport();
                if (passport == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, passport);
                }
                String cloudId = nasLoginInfoEntity.getCloudId();
                if (cloudId == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, cloudId);
                }
                String ddns = nasLoginInfoEntity.getDdns();
                if (ddns == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, ddns);
                }
                String portHttp = nasLoginInfoEntity.getPortHttp();
                if (portHttp == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, portHttp);
                }
                String portHttps = nasLoginInfoEntity.getPortHttps();
                if (portHttps == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, portHttps);
                }
                String macArray = nasLoginInfoEntity.getMacArray();
                if (macArray == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, macArray);
                }
                String ipArray = nasLoginInfoEntity.getIpArray();
                if (ipArray == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, ipArray);
                }
                String wanIp = nasLoginInfoEntity.getWanIp();
                if (wanIp == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindText(19, wanIp);
                }
                String serverName = nasLoginInfoEntity.getServerName();
                if (serverName == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindText(20, serverName);
                }
                String serial = nasLoginInfoEntity.getSerial();
                if (serial == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindText(21, serial);
                }
                String wowUserName = nasLoginInfoEntity.getWowUserName();
                if (wowUserName == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindText(22, wowUserName);
                }
                String wowPwd = nasLoginInfoEntity.getWowPwd();
                if (wowPwd == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindText(23, wowPwd);
                }
                String wowDevices = nasLoginInfoEntity.getWowDevices();
                if (wowDevices == null) {
                    sqlStatement.bindNull(24);
                } else {
                    sqlStatement.bindText(24, wowDevices);
                }
                String enableWow = nasLoginInfoEntity.getEnableWow();
                if (enableWow == null) {
                    sqlStatement.bindNull(25);
                } else {
                    sqlStatement.bindText(25, enableWow);
                }
                // enableWol is bound with bindText and has no null branch, unlike enableWow just
                // above it, which maps null to SQL NULL.
                sqlStatement.bindText(26, nasLoginInfoEntity.getEnableWol());
                String modifyTime = nasLoginInfoEntity.getModifyTime();
                if (modifyTime == null) {
                    sqlStatement.bindNull(27);
                } else {
                    sqlStatement.bindText(27, modifyTime);
                }
                // qrSerial is likewise bound with no null branch. It fills 28, the last SET
                // column.
                sqlStatement.bindText(28, nasLoginInfoEntity.getQrSerial());
                // The WHERE key at 29 and 30 repeats hostId and account, so the row key stays
                // unchanged.
                sqlStatement.bindText(29, nasLoginInfoEntity.getHostId());
                sqlStatement.bindText(30, nasLoginInfoEntity.getAccount());
                return;
            }
            case 12: {
                // Deletes from the record table where both content and type match. Both are bound
                // as text with no null branch, so a row is matched only by the exact pair.
                RecordEntity recordEntity = (RecordEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(recordEntity, "entity");
                sqlStatement.bindText(1, recordEntity.content);
                sqlStatement.bindText(2, recordEntity.type);
                return;
            }
            case 13: {
                // Updates table_share with the same 19-parameter layout as variant 1 for
                // table_backup. The two cases differ only in the entity type and the table name in
                // the SQL.
                ShareTaskEntity shareTaskEntity = (ShareTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(shareTaskEntity, "entity");
                long uId = shareTaskEntity.uId;
                sqlStatement.bindLong(1, uId);
                String serverName = shareTaskEntity.serverName;
                if (serverName == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, serverName);
                }
                String hostId = shareTaskEntity.hostId;
                if (hostId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, hostId);
                }
                String account = shareTaskEntity.account;
                if (account == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, account);
                }
                String path = shareTaskEntity.path;
                if (path == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, path);
                }
                String targetPath = shareTaskEntity.targetPath;
                if (targetPath == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, targetPath);
                }
                String fileName = shareTaskEntity.fileName;
                if (fileName == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, fileName);
                }
                String fileType = shareTaskEntity.fileType;
                if (fileType == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, fileType);
                }
                String fileInfo = shareTaskEntity.fileInfo;
                if (fileInfo == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, fileInfo);
                }
                String fileSize = shareTaskEntity.fileSize;
                if (fileSize == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, fileSize);
                }
                String fileModifyTime = shareTaskEntity.fileModifyTime;
                if (fileModifyTime == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, fileModifyTime);
                }
                // The share table keeps an uploadLength column at 12, the same slot the backup and
                // upload tables use.
                String uploadLength = shareTaskEntity.uploadLength;
                if (uploadLength == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, uploadLength);
                }
                String errorCode = shareTaskEntity.errorCode;
                if (errorCode == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, errorCode);
                }
                String status = shareTaskEntity.status;
                if (status == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, status);
                }
                String cloudType = shareTaskEntity.cloudType;
                if (cloudType == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, cloudType);
                }
                String accessTime = shareTaskEntity.accessTime;
                if (accessTime == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, accessTime);
                }
                String overwrite = shareTaskEntity.overwrite;
                if (overwrite == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, overwrite);
                }
                String mediaTableAddTime = shareTaskEntity.mediaTableAddTime;
                if (mediaTableAddTime == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, mediaTableAddTime);
                }
                // The WHERE key reuses the local uId bound at 1.
                sqlStatement.bindLong(19, uId);
                return;
            }
            case 14: {
                // Deletes from table_upload. The entity's field is uploadId, but the SQL matches
                // it against the `uId` column.
                UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(uploadTaskEntity, "entity");
                sqlStatement.bindLong(1, uploadTaskEntity.uploadId);
                return;
            }
            default: {
                // Reached for every variant outside 0 to 14. It mirrors the table_backup and
                // table_share update layout against table_upload, with uploadId standing in for
                // the `uId` column.
                UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) object;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                Intrinsics.checkNotNullParameter(uploadTaskEntity, "entity");
                // uploadId is read once and bound at 1 for SET `uId` and at 19 for the WHERE, so a
                // row with uploadId 42 stays keyed 42.
                long uploadId = uploadTaskEntity.uploadId;
                sqlStatement.bindLong(1, uploadId);
                String serverName = uploadTaskEntity.serverName;
                if (serverName == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindText(2, serverName);
                }
                String hostId = uploadTaskEntity.hostId;
                if (hostId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindText(3, hostId);
                }
                String account = uploadTaskEntity.account;
                if (account == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindText(4, account);
                }
                String path = uploadTaskEntity.path;
                if (path == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindText(5, path);
                }
                String targetPath = uploadTaskEntity.targetPath;
                if (targetPath == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindText(6, targetPath);
                }
                String fileName = uploadTaskEntity.fileName;
                if (fileName == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindText(7, fileName);
                }
                String fileType = uploadTaskEntity.fileType;
                if (fileType == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindText(8, fileType);
                }
                String fileInfo = uploadTaskEntity.fileInfo;
                if (fileInfo == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindText(9, fileInfo);
                }
                String fileSize = uploadTaskEntity.fileSize;
                if (fileSize == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindText(10, fileSize);
                }
                String fileModifyTime = uploadTaskEntity.fileModifyTime;
                if (fileModifyTime == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindText(11, fileModifyTime);
                }
                String uploadLength = uploadTaskEntity.uploadLength;
                if (uploadLength == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindText(12, uploadLength);
                }
                String errorCode = uploadTaskEntity.errorCode;
                if (errorCode == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindText(13, errorCode);
                }
                String status = uploadTaskEntity.status;
                if (status == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, status);
                }
                String cloudType = uploadTaskEntity.cloudType;
                if (cloudType == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindText(15, cloudType);
                }
                String accessTime = uploadTaskEntity.accessTime;
                if (accessTime == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindText(16, accessTime);
                }
                String overwrite = uploadTaskEntity.overwrite;
                if (overwrite == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindText(17, overwrite);
                }
                String mediaTableAddTime = uploadTaskEntity.mediaTableAddTime;
                if (mediaTableAddTime == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindText(18, mediaTableAddTime);
                }
                sqlStatement.bindLong(19, uploadId);
                return;
            }
        }
    }

    /**
     * Picks the SQL text for the variant. The case labels match bindEntity exactly, and the number
     * of ? in each string equals the highest index that case binds. The update methods call this
     * once per prepare, so the text is prepared again on every updateEntity call.
     */
    public final String buildSql() {
        String string2;
        switch (this.variant) {
            // Listed first, but a Java switch matches by value, so this branch is taken only when
            // no case label equals the variant.
            default: {
                // In SQLite, UPDATE OR IGNORE skips a row whose update would violate a constraint
                // and carries on without an error. The backup, file-backup, share and upload
                // updates use this form.
                string2 = "UPDATE OR IGNORE `table_upload` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`uploadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ?,`mediaTableAddTime` = ? WHERE `uId` = ?";
                break;
            }
            case 14: {
                // Pairs with bindEntity variant 14, which binds uploadId into this single
                // placeholder.
                string2 = "DELETE FROM `table_upload` WHERE `uId` = ?";
                break;
            }
            case 13: {
                string2 = "UPDATE OR IGNORE `table_share` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`uploadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ?,`mediaTableAddTime` = ? WHERE `uId` = ?";
                break;
            }
            case 12: {
                string2 = "DELETE FROM `record` WHERE `content` = ? AND `type` = ?";
                break;
            }
            case 11: {
                // In SQLite, UPDATE OR REPLACE deletes any other row that would clash on a
                // uniqueness constraint so that this update can go ahead. The login, NAS and
                // download updates use this form.
                string2 = "UPDATE OR REPLACE `table_nas_login_info` SET `hostId` = ?,`account` = ?,`ipv6Local` = ?,`ipv6Global` = ?,`host` = ?,`password` = ?,`port` = ?,`description` = ?,`isUseHttps` = ?,`identifyMessage` = ?,`identifyPassport` = ?,`passport` = ?,`cloudId` = ?,`ddns` = ?,`portHttp` = ?,`portHttps` = ?,`macArray` = ?,`ipArray` = ?,`wanIp` = ?,`serverName` = ?,`serial` = ?,`wowUserName` = ?,`wowPwd` = ?,`wowDevices` = ?,`enableWow` = ?,`enableWol` = ?,`modifyTime` = ?,`qrSerial` = ? WHERE `hostId` = ? AND `account` = ?";
                break;
            }
            case 10: {
                string2 = "DELETE FROM `table_nas_login_info` WHERE `hostId` = ? AND `account` = ?";
                break;
            }
            case 9: {
                string2 = "UPDATE OR REPLACE `table_nas_info` SET `hostId` = ?,`account` = ?,`version` = ?,`data` = ? WHERE `hostId` = ? AND `account` = ?";
                break;
            }
            case 8: {
                string2 = "UPDATE OR REPLACE `table_loginInfo` SET `host` = ?,`account` = ?,`password` = ?,`port` = ?,`description` = ?,`isUseHttps` = ?,`identifyMessage` = ?,`identifyPassport` = ?,`passport` = ?,`cloudId` = ?,`ddns` = ?,`hostId` = ?,`portHttp` = ?,`portHttps` = ?,`macArray` = ?,`ipArray` = ?,`wanIp` = ?,`serverName` = ?,`isAdministrators` = ?,`isAdminGroup` = ?,`osbit` = ?,`canHotPlug` = ?,`canSuspend` = ?,`hasLastState` = ?,`hasLcm` = ?,`hasMyArchive` = ?,`hasOtBackup` = ?,`model` = ?,`serial` = ?,`version` = ?,`platform` = ?,`lanPort` = ?,`sataPort` = ?,`sataBay` = ?,`isFromLocal` = ?,`isLocal` = ?,`chassis` = ?,`wowUserName` = ?,`wowPwd` = ?,`wowDevices` = ?,`enableWow` = ?,`modifyTime` = ? WHERE `hostId` = ? AND `account` = ?";
                break;
            }
            case 7: {
                string2 = "DELETE FROM `table_loginInfo` WHERE `hostId` = ? AND `account` = ?";
                break;
            }
            case 6: {
                string2 = "UPDATE OR REPLACE `table_download` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`downloadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ? WHERE `uId` = ?";
                break;
            }
            case 5: {
                string2 = "DELETE FROM `table_download` WHERE `uId` = ?";
                break;
            }
            case 4: {
                // The WHERE key is path plus targetPath, matching variant 4's bind of those two
                // fields at 17 and 18.
                string2 = "UPDATE OR IGNORE `table_file_backup` SET `hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileSize` = ?,`fileModifyTime` = ?,`fileInfo` = ?,`uploadLength` = ?,`error` = ?,`overwrite` = ?,`cloudType` = ?,`accessTime` = ?,`visibility` = ?,`status` = ? WHERE `path` = ? AND `targetPath` = ?";
                break;
            }
            case 3: {
                string2 = "DELETE FROM `table_file_backup_directory` WHERE `path` = ? AND `targetPath` = ?";
                break;
            }
            case 2: {
                string2 = "DELETE FROM `table_file_backup` WHERE `path` = ? AND `targetPath` = ?";
                break;
            }
            case 1: {
                string2 = "UPDATE OR IGNORE `table_backup` SET `uId` = ?,`serverName` = ?,`hostId` = ?,`account` = ?,`path` = ?,`targetPath` = ?,`fileName` = ?,`fileType` = ?,`fileInfo` = ?,`fileSize` = ?,`fileModifyTime` = ?,`uploadLength` = ?,`errorCode` = ?,`status` = ?,`cloudType` = ?,`accessTime` = ?,`overwrite` = ?,`mediaTableAddTime` = ? WHERE `uId` = ?";
                break;
            }
            case 0: {
                // As the last case, it needs no break. string2 is assigned on every path, so the
                // return below always has a value.
                string2 = "DELETE FROM `table_backup` WHERE `uId` = ?";
            }
        }
        return string2;
    }

    /**
     * Runs the statement once for one entity. Returns 0 for a null entity; otherwise it returns
     * what ConnectionUtil.getTotalChangedRows reports for the connection after the statement is
     * closed. A failure in preparing the SQL happens before the try, so no statement exists to
     * close in that case.
     */
    public int updateEntity(Connection connection, Object object) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // A null entity returns 0 before anything is prepared, so the connection is left
        // untouched.
        if (object == null) {
            return 0;
        }
        // A fresh statement is prepared for every call. Repeated single updates therefore pay the
        // prepare cost each time, while updateEntities prepares only once.
        SqlStatement sqlStatement = connection.prepare(this.buildSql());
        try {
            this.bindEntity(sqlStatement, object);
            // Called once. For these DELETE and UPDATE statements no result rows are read, and
            // only the side effect on the table matters.
            sqlStatement.step();
        }
        catch (Throwable throwable) {
            // close with the failure attached, then let it propagate
            try {
                throw throwable;
            }
            finally {
                StatementCloser.closeStatement(sqlStatement, throwable);
            }
        }
        // The catch always rethrows, so this close runs only on the success path. The statement is
        // therefore closed once, either here or in the finally above.
        StatementCloser.closeStatement(sqlStatement, null);
        // Read after the close, from the connection rather than the statement, so the value
        // reflects the connection's state at that point.
        return ConnectionUtil.getTotalChangedRows(connection);
    }

    /**
     * Applies the same statement to each entity in turn and returns nothing. No transaction is
     * opened here, so rows already stepped before a failure are not undone by this method.
     */
    public void updateEntities(Connection connection, Iterable iterable) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Prepared once before the loop and reused for every element. An empty iterable still
        // prepares and closes the statement, with no rows touched.
        SqlStatement sqlStatement = connection.prepare(this.buildSql());
        try {
            // If the iterable itself is null, the for-each throws NullPointerException inside the
            // try. That failure is then closed with and rethrown like any other.
            for (Object entity : iterable) {
                // Null elements are skipped one by one, so [a, null, b] runs the statement for a
                // and then for b.
                if (entity != null) {
                    this.bindEntity(sqlStatement, entity);
                    sqlStatement.step();
                    // Resetting after each step returns the statement to a state where the next
                    // element can be bound and stepped. Each bind overwrites every placeholder, so
                    // no value from the previous element is left in use.
                    sqlStatement.reset();
                    // The value is discarded, so callers get no per-element or total change count
                    // from this method.
                    ConnectionUtil.getTotalChangedRows(connection);
                }
            }
        }
        catch (Throwable throwable) {
            // close with the failure attached, then let it propagate
            try {
                throw throwable;
            }
            finally {
                StatementCloser.closeStatement(sqlStatement, throwable);
            }
        }
        // Reached only when the loop finishes without throwing; otherwise the finally above has
        // already closed the statement with the failure.
        StatementCloser.closeStatement(sqlStatement, null);
    }
}
