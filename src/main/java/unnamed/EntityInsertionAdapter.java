/*
 * Turns entity objects into table rows. For one of ten row shapes chosen by entityType, insert
 * picks an SQL insert statement and prepares it once on the given Connection. For each non-null
 * element of the input, it calls bind to copy that element's fields onto the statement's numbered
 * parameters, then executes and resets the statement. bind and insert switch on the same
 * entityType value, so the parameter order in each bind branch must match the column list in the
 * matching SQL string. Values 0 to 8 each have their own branch, and any other value falls to the
 * upload-task branch in both switches. lockDelayLabel is a separate static helper that turns a
 * millisecond delay into a localized label and shares no state with the insert path.
 */
package unnamed;

import android.content.Context;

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
 * Holds no state besides entityType, so one instance per entity kind can serve any number of
 * insert calls; the statement it prepares lives only for the duration of one insert call.
 */
public final class EntityInsertionAdapter {

   // Selects which entity type and table this adapter binds and inserts.
   public final int entityType;

   /**
    * Any int is accepted without a check; values outside 0 to 8 are not rejected but select the
    * upload-task SQL and binding, so a mistyped value writes to the upload table.
    */
   public EntityInsertionAdapter(int entityType) {
      this.entityType = entityType;
   }

   // Unknown delays fall back to the "immediately" label.
   public static String lockDelayLabel(Context context, long delayMs) {
      // A delay of 0 ms is the one value that reaches the immediately label by a direct match
      // rather than by falling through to the last branch.
      if (delayMs == 0L) {
         String string = context.getString(StringRes.lib_passcode_lock_label_immediately);
         Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
         return string;
      } else if (delayMs == 30000L) {
         // The count goes in as the string "30" through the resource's format argument, so the
         // resource text supplies the unit; 30000 ms is 30 × 1000.
         String string2 = context.getString(StringRes.lib_passcode_lock_label_after_seconds, "30");
         Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
         return string2;
      } else if (delayMs == 60000L) {
         // 60000 ms has its own single-minute resource with no format argument, rather than
         // passing "1" to the minutes resource used below.
         String string3 = context.getString(StringRes.lib_passcode_lock_label_after_one_minute);
         Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
         return string3;
      } else if (delayMs == 120000L) {
         // 120000, 300000, 600000 and 1800000 ms all use the same minutes resource and differ only
         // in the number passed: 120000 / 60000 = 2, up to 1800000 / 60000 = 30.
         String string4 = context.getString(StringRes.lib_passcode_lock_label_after_minutes, "2");
         Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
         return string4;
      } else if (delayMs == 300000L) {
         String string5 = context.getString(StringRes.lib_passcode_lock_label_after_minutes, "5");
         Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
         return string5;
      } else if (delayMs == 600000L) {
         String string6 = context.getString(StringRes.lib_passcode_lock_label_after_minutes, "10");
         Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
         return string6;
      } else if (delayMs == 1800000L) {
         String string7 = context.getString(StringRes.lib_passcode_lock_label_after_minutes, "30");
         Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
         return string7;
      } else {
         String string8 = context.getString(StringRes.lib_passcode_lock_label_immediately);
         Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
         return string8;
      }
   }

   /**
    * Copies one entity's fields onto the statement's parameters, numbered from 1, in the same
    * order as the column list of the SQL that insert picks for the same entityType. The entity is
    * cast to the type for entityType, so passing another type fails with a ClassCastException
    * before anything is bound. This method only sets parameters; the caller executes the statement
    * and resets it.
    */
   public final void bind(SqlStatement statement, Object entity) {
      // Parameters are linked to columns by position, not by name, so adding or reordering a
      // column means changing both the branch here and the matching SQL string in insert.
      switch (entityType) {
         case 0: {
            // Backup task: 18 parameters. uId comes first as a long, then seventeen nullable
            // strings follow.
            BackupTaskEntity data = (BackupTaskEntity) entity;
            // The statement check comes after the cast, so a wrong entity type is reported before
            // a null statement is.
            Intrinsics.checkNotNullParameter(statement, "statement");
            // uId feeds the nullif(?, 0) placeholder in the SQL, so a value of 0 is stored as
            // NULL, while 42, for example, is stored as 42.
            statement.bindLong(1, data.uId);
            String serverName = data.serverName;
            // Each nullable string takes this shape: a null field becomes SQL NULL through
            // bindNull, and any other value is bound as text.
            if (serverName == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, serverName);
            }
            String hostId = data.hostId;
            if (hostId == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, hostId);
            }
            String account = data.account;
            if (account == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, account);
            }
            String path = data.path;
            if (path == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, path);
            }
            String targetPath = data.targetPath;
            if (targetPath == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, targetPath);
            }
            String fileName = data.fileName;
            if (fileName == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, fileName);
            }
            String fileType = data.fileType;
            if (fileType == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, fileType);
            }
            String fileInfo = data.fileInfo;
            if (fileInfo == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, fileInfo);
            }
            // fileSize, fileModifyTime and the uploadLength below are held as strings and go into
            // the row as text, not as numbers.
            String fileSize = data.fileSize;
            if (fileSize == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, fileSize);
            }
            String fileModifyTime = data.fileModifyTime;
            if (fileModifyTime == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, fileModifyTime);
            }
            String uploadLength = data.uploadLength;
            if (uploadLength == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, uploadLength);
            }
            String errorCode = data.errorCode;
            if (errorCode == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, errorCode);
            }
            String status = data.status;
            if (status == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, status);
            }
            String cloudType = data.cloudType;
            if (cloudType == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, cloudType);
            }
            String accessTime = data.accessTime;
            if (accessTime == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, accessTime);
            }
            String overwrite = data.overwrite;
            if (overwrite == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, overwrite);
            }
            // mediaTableAddTime fills the last of 18 slots; the download branch below has no such
            // column and stops at 17.
            String mediaTableAddTime = data.mediaTableAddTime;
            if (mediaTableAddTime == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, mediaTableAddTime);
            }
            break;
         }
         // File backup task: 16 parameters with no uId slot. hostId and account may be null, but
         // path and targetPath have no null branch, so callers must supply both.
         case 1: {
            FileBackupTask data2 = (FileBackupTask) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            String hostId2 = data2.hostId;
            if (hostId2 == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, hostId2);
            }
            String account2 = data2.account;
            if (account2 == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, account2);
            }
            statement.bindString(3, data2.path);
            statement.bindString(4, data2.targetPath);
            String fileName2 = data2.fileName;
            if (fileName2 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, fileName2);
            }
            String fileType2 = data2.fileType;
            if (fileType2 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, fileType2);
            }
            // The order here differs from the backup-task branch: fileSize and fileModifyTime come
            // before fileInfo, following this table's column list, so copying slot numbers from
            // another branch would misplace them.
            String fileSize2 = data2.fileSize;
            if (fileSize2 == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, fileSize2);
            }
            String fileModifyTime2 = data2.fileModifyTime;
            if (fileModifyTime2 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, fileModifyTime2);
            }
            String fileInfo2 = data2.fileInfo;
            if (fileInfo2 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, fileInfo2);
            }
            String uploadLength2 = data2.uploadLength;
            if (uploadLength2 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, uploadLength2);
            }
            String error = data2.error;
            if (error == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, error);
            }
            String overwrite2 = data2.overwrite;
            if (overwrite2 == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, overwrite2);
            }
            String cloudType2 = data2.cloudType;
            if (cloudType2 == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, cloudType2);
            }
            String accessTime2 = data2.accessTime;
            if (accessTime2 == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, accessTime2);
            }
            // visibility is the only numeric field in this branch and is bound as a long at slot
            // 15, between accessTime and status.
            statement.bindLong(15, data2.visibility);
            String status2 = data2.status;
            if (status2 == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, status2);
            }
            break;
         }
         // Backup directory: four slots. Only accessTime may be null; path, targetPath and name
         // are bound directly with no null branch.
         case 2: {
            FileBackupDirectory data3 = (FileBackupDirectory) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            statement.bindString(1, data3.path);
            statement.bindString(2, data3.targetPath);
            statement.bindString(3, data3.name);
            String accessTime3 = data3.accessTime;
            if (accessTime3 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, accessTime3);
            }
            break;
         }
         // Download task: the same layout as the backup-task branch for the first eleven slots,
         // then downloadLength at 12. It has 17 slots in all and no mediaTableAddTime.
         case 3: {
            DownloadTaskEntity data4 = (DownloadTaskEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            // As in the backup branch, a uId of 0 is turned into NULL by nullif in the SQL.
            statement.bindLong(1, data4.uId);
            String serverName2 = data4.serverName;
            if (serverName2 == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, serverName2);
            }
            String hostId3 = data4.hostId;
            if (hostId3 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, hostId3);
            }
            String account3 = data4.account;
            if (account3 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, account3);
            }
            String path2 = data4.path;
            if (path2 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, path2);
            }
            String targetPath2 = data4.targetPath;
            if (targetPath2 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, targetPath2);
            }
            String fileName3 = data4.fileName;
            if (fileName3 == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, fileName3);
            }
            String fileType3 = data4.fileType;
            if (fileType3 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, fileType3);
            }
            String fileInfo3 = data4.fileInfo;
            if (fileInfo3 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, fileInfo3);
            }
            String fileSize3 = data4.fileSize;
            if (fileSize3 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, fileSize3);
            }
            String fileModifyTime3 = data4.fileModifyTime;
            if (fileModifyTime3 == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, fileModifyTime3);
            }
            String downloadLength = data4.downloadLength;
            if (downloadLength == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, downloadLength);
            }
            String errorCode2 = data4.errorCode;
            if (errorCode2 == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, errorCode2);
            }
            String status3 = data4.status;
            if (status3 == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, status3);
            }
            String cloudType3 = data4.cloudType;
            if (cloudType3 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, cloudType3);
            }
            String accessTime4 = data4.accessTime;
            if (accessTime4 == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, accessTime4);
            }
            String overwrite3 = data4.overwrite;
            if (overwrite3 == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, overwrite3);
            }
            break;
         }
         // Login info: 42 slots read through getters. host at slot 1 may be null, while account at
         // slot 2 and hostId at slot 12 go through a non-null check instead of a null branch.
         case 4: {
            LoginInfoEntity data5 = (LoginInfoEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            String host = data5.getHost();
            if (host == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, host);
            }
            String account4 = data5.getAccount();
            Intrinsics.checkNotNullExpressionValue(account4, "getAccount(...)");
            statement.bindString(2, account4);
            String password = data5.getPassword();
            if (password == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, password);
            }
            String port = data5.getPort();
            if (port == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, port);
            }
            String description = data5.getDescription();
            if (description == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, description);
            }
            // isUseHttps is stored as an integer: 1 for true, 0 for false.
            statement.bindLong(6, data5.isUseHttps() ? 1L : 0L);
            String identifyMessage = data5.getIdentifyMessage();
            if (identifyMessage == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, identifyMessage);
            }
            String identifyPassport = data5.getIdentifyPassport();
            if (identifyPassport == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, identifyPassport);
            }
            String passport = data5.getPassport();
            if (passport == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, passport);
            }
            String cloudId = data5.getCloudId();
            if (cloudId == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, cloudId);
            }
            String ddns = data5.getDdns();
            if (ddns == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, ddns);
            }
            String hostId4 = data5.getHostId();
            Intrinsics.checkNotNullExpressionValue(hostId4, "getHostId(...)");
            statement.bindString(12, hostId4);
            String portHttp = data5.getPortHttp();
            if (portHttp == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, portHttp);
            }
            String portHttps = data5.getPortHttps();
            if (portHttps == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, portHttps);
            }
            String macArray = data5.getMacArray();
            if (macArray == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, macArray);
            }
            String ipArray = data5.getIpArray();
            if (ipArray == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, ipArray);
            }
            String wanIp = data5.getWanIp();
            if (wanIp == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, wanIp);
            }
            String serverName3 = data5.getServerName();
            if (serverName3 == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, serverName3);
            }
            String isAdministrators = data5.getIsAdministrators();
            if (isAdministrators == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, isAdministrators);
            }
            String isAdminGroup = data5.getIsAdminGroup();
            if (isAdminGroup == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, isAdminGroup);
            }
            // getOsBit fills the column spelled `osbit` in the SQL; binding goes by position, so
            // the difference in spelling has no effect here.
            String osBit = data5.getOsBit();
            if (osBit == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, osBit);
            }
            String canHotPlug = data5.getCanHotPlug();
            if (canHotPlug == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, canHotPlug);
            }
            String canSuspend = data5.getCanSuspend();
            if (canSuspend == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, canSuspend);
            }
            String hasLastState = data5.getHasLastState();
            if (hasLastState == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, hasLastState);
            }
            String hasLcm = data5.getHasLcm();
            if (hasLcm == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, hasLcm);
            }
            String hasMyArchive = data5.getHasMyArchive();
            if (hasMyArchive == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, hasMyArchive);
            }
            String hasOtBackup = data5.getHasOtBackup();
            if (hasOtBackup == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, hasOtBackup);
            }
            String model = data5.getModel();
            if (model == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, model);
            }
            String serial = data5.getSerial();
            if (serial == null) {
               statement.bindNull(29);
            } else {
               statement.bindString(29, serial);
            }
            String version = data5.getVersion();
            if (version == null) {
               statement.bindNull(30);
            } else {
               statement.bindString(30, version);
            }
            String platform = data5.getPlatform();
            if (platform == null) {
               statement.bindNull(31);
            } else {
               statement.bindString(31, platform);
            }
            String lanPort = data5.getLanPort();
            if (lanPort == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, lanPort);
            }
            String sataPort = data5.getSataPort();
            if (sataPort == null) {
               statement.bindNull(33);
            } else {
               statement.bindString(33, sataPort);
            }
            String sataBay = data5.getSataBay();
            if (sataBay == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, sataBay);
            }
            String isFromLocal = data5.getIsFromLocal();
            if (isFromLocal == null) {
               statement.bindNull(35);
            } else {
               statement.bindString(35, isFromLocal);
            }
            String isLocal = data5.getIsLocal();
            if (isLocal == null) {
               statement.bindNull(36);
            } else {
               statement.bindString(36, isLocal);
            }
            String chassis = data5.getChassis();
            if (chassis == null) {
               statement.bindNull(37);
            } else {
               statement.bindString(37, chassis);
            }
            String wowUserName = data5.getWowUserName();
            if (wowUserName == null) {
               statement.bindNull(38);
            } else {
               statement.bindString(38, wowUserName);
            }
            String wowPwd = data5.getWowPwd();
            if (wowPwd == null) {
               statement.bindNull(39);
            } else {
               statement.bindString(39, wowPwd);
            }
            String wowDevices = data5.getWowDevices();
            if (wowDevices == null) {
               statement.bindNull(40);
            } else {
               statement.bindString(40, wowDevices);
            }
            String enableWow = data5.getEnableWow();
            if (enableWow == null) {
               statement.bindNull(41);
            } else {
               statement.bindString(41, enableWow);
            }
            // modifyTime closes the list at slot 42, which equals the count of ? marks in the
            // matching SQL.
            String modifyTime = data5.getModifyTime();
            if (modifyTime == null) {
               statement.bindNull(42);
            } else {
               statement.bindString(42, modifyTime);
            }
            break;
         }
         // NAS info: hostId and account are bound with no null branch, followed by the nullable
         // version and data, four slots in all.
         case 5: {
            NasInfoEntity data6 = (NasInfoEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            statement.bindString(1, data6.getHostId());
            statement.bindString(2, data6.getAccount());
            String version2 = data6.getVersion();
            if (version2 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, version2);
            }
            // data7 holds the entity's data string, not another entity.
            String data7 = data6.getData();
            if (data7 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, data7);
            }
            break;
         }
         // NAS login info: 28 slots. Unlike the login-info branch, hostId and account lead at
         // slots 1 and 2, and host moves to slot 5, after the two IPv6 values.
         case 6: {
            NasLoginInfoEntity data8 = (NasLoginInfoEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            statement.bindString(1, data8.getHostId());
            statement.bindString(2, data8.getAccount());
            // getIpv6LocalArray and getIpv6GlobalArray fill the columns named ipv6Local and
            // ipv6Global.
            String ipv6Local = data8.getIpv6LocalArray();
            if (ipv6Local == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, ipv6Local);
            }
            String ipv6Global = data8.getIpv6GlobalArray();
            if (ipv6Global == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, ipv6Global);
            }
            String host2 = data8.getHost();
            if (host2 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, host2);
            }
            String password2 = data8.getPassword();
            if (password2 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, password2);
            }
            String port2 = data8.getPort();
            if (port2 == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, port2);
            }
            String description2 = data8.getDescription();
            if (description2 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, description2);
            }
            // isUseHttps again becomes 1 or 0, here at slot 9.
            statement.bindLong(9, data8.isUseHttps() ? 1L : 0L);
            String identifyMessage2 = data8.getIdentifyMessage();
            if (identifyMessage2 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, identifyMessage2);
            }
            String identifyPassport2 = data8.getIdentifyPassport();
            if (identifyPassport2 == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, identifyPassport2);
            }
            String passport2 = data8.getPassport();
            if (passport2 == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, passport2);
            }
            String cloudId2 = data8.getCloudId();
            if (cloudId2 == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, cloudId2);
            }
            String ddns2 = data8.getDdns();
            if (ddns2 == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, ddns2);
            }
            String portHttp2 = data8.getPortHttp();
            if (portHttp2 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, portHttp2);
            }
            String portHttps2 = data8.getPortHttps();
            if (portHttps2 == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, portHttps2);
            }
            String macArray2 = data8.getMacArray();
            if (macArray2 == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, macArray2);
            }
            String ipArray2 = data8.getIpArray();
            if (ipArray2 == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, ipArray2);
            }
            String wanIp2 = data8.getWanIp();
            if (wanIp2 == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, wanIp2);
            }
            String serverName4 = data8.getServerName();
            if (serverName4 == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, serverName4);
            }
            String serial2 = data8.getSerial();
            if (serial2 == null) {
               statement.bindNull(21);
            } else {
               statement.bindString(21, serial2);
            }
            String wowUserName2 = data8.getWowUserName();
            if (wowUserName2 == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, wowUserName2);
            }
            String wowPwd2 = data8.getWowPwd();
            if (wowPwd2 == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, wowPwd2);
            }
            String wowDevices2 = data8.getWowDevices();
            if (wowDevices2 == null) {
               statement.bindNull(24);
            } else {
               statement.bindString(24, wowDevices2);
            }
            String enableWow2 = data8.getEnableWow();
            if (enableWow2 == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, enableWow2);
            }
            // enableWol at slot 26 and qrSerial at slot 28 have no null branch, unlike their
            // neighbours, so both must be set before insert.
            statement.bindString(26, data8.getEnableWol());
            String modifyTime2 = data8.getModifyTime();
            if (modifyTime2 == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, modifyTime2);
            }
            statement.bindString(28, data8.getQrSerial());
            break;
         }
         // Search record: three slots. content and type are bound directly, and only accessTime
         // may be null.
         case 7: {
            RecordEntity data9 = (RecordEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            statement.bindString(1, data9.content);
            statement.bindString(2, data9.type);
            String accessTime5 = data9.accessTime;
            if (accessTime5 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, accessTime5);
            }
            break;
         }
         // Share task: slot for slot the same as the backup-task branch, 18 parameters with uId
         // going through nullif, but written to the share table.
         case 8: {
            ShareTaskEntity data10 = (ShareTaskEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            statement.bindLong(1, data10.uId);
            String serverName5 = data10.serverName;
            if (serverName5 == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, serverName5);
            }
            String hostId5 = data10.hostId;
            if (hostId5 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, hostId5);
            }
            String account5 = data10.account;
            if (account5 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, account5);
            }
            String path3 = data10.path;
            if (path3 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, path3);
            }
            String targetPath3 = data10.targetPath;
            if (targetPath3 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, targetPath3);
            }
            String fileName4 = data10.fileName;
            if (fileName4 == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, fileName4);
            }
            String fileType4 = data10.fileType;
            if (fileType4 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, fileType4);
            }
            String fileInfo4 = data10.fileInfo;
            if (fileInfo4 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, fileInfo4);
            }
            String fileSize4 = data10.fileSize;
            if (fileSize4 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, fileSize4);
            }
            String fileModifyTime4 = data10.fileModifyTime;
            if (fileModifyTime4 == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, fileModifyTime4);
            }
            String uploadLength3 = data10.uploadLength;
            if (uploadLength3 == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, uploadLength3);
            }
            String errorCode3 = data10.errorCode;
            if (errorCode3 == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, errorCode3);
            }
            String status4 = data10.status;
            if (status4 == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, status4);
            }
            String cloudType4 = data10.cloudType;
            if (cloudType4 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, cloudType4);
            }
            String accessTime6 = data10.accessTime;
            if (accessTime6 == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, accessTime6);
            }
            String overwrite4 = data10.overwrite;
            if (overwrite4 == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, overwrite4);
            }
            String mediaTableAddTime4 = data10.mediaTableAddTime;
            if (mediaTableAddTime4 == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, mediaTableAddTime4);
            }
            break;
         }
         // Upload task. This branch is reached for entityType 9 and for any value not listed
         // above, matching the default SQL in insert.
         default: {
            UploadTaskEntity data11 = (UploadTaskEntity) entity;
            Intrinsics.checkNotNullParameter(statement, "statement");
            // The entity's uploadId fills the first slot, which the SQL names uId, so a 0 here is
            // stored as NULL, as in the other task branches.
            statement.bindLong(1, data11.uploadId);
            String serverName6 = data11.serverName;
            if (serverName6 == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, serverName6);
            }
            String hostId6 = data11.hostId;
            if (hostId6 == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, hostId6);
            }
            String account6 = data11.account;
            if (account6 == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, account6);
            }
            String path4 = data11.path;
            if (path4 == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, path4);
            }
            String targetPath4 = data11.targetPath;
            if (targetPath4 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, targetPath4);
            }
            String fileName5 = data11.fileName;
            if (fileName5 == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, fileName5);
            }
            String fileType5 = data11.fileType;
            if (fileType5 == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, fileType5);
            }
            String fileInfo5 = data11.fileInfo;
            if (fileInfo5 == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, fileInfo5);
            }
            String fileSize5 = data11.fileSize;
            if (fileSize5 == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, fileSize5);
            }
            String fileModifyTime5 = data11.fileModifyTime;
            if (fileModifyTime5 == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, fileModifyTime5);
            }
            String uploadLength4 = data11.uploadLength;
            if (uploadLength4 == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, uploadLength4);
            }
            String errorCode4 = data11.errorCode;
            if (errorCode4 == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, errorCode4);
            }
            String status5 = data11.status;
            if (status5 == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, status5);
            }
            String cloudType5 = data11.cloudType;
            if (cloudType5 == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, cloudType5);
            }
            String accessTime7 = data11.accessTime;
            if (accessTime7 == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, accessTime7);
            }
            String overwrite5 = data11.overwrite;
            if (overwrite5 == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, overwrite5);
            }
            String mediaTableAddTime5 = data11.mediaTableAddTime;
            if (mediaTableAddTime5 == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, mediaTableAddTime5);
            }
            break;
         }
      }
   }


   /**
    * Inserts each element of data through one prepared statement: it prepares once, then binds,
    * executes and resets for each element, then closes. A null Iterable does nothing and prepares
    * nothing; an empty one prepares and closes the statement without inserting. This method does
    * not undo rows executed before a failure.
    */
   public void insert(Connection connection, Iterable data) {
      Intrinsics.checkNotNullParameter(connection, "connection");
      // A null data argument is ignored without error, but the connection check above still runs
      // first.
      if (data != null) {
         String sql;
         // The SQL is chosen by the same case values as bind, so case n here and case n there must
         // describe the same columns in the same order.
         switch (entityType) {
            case 0:
                // OR IGNORE makes SQLite skip a row that hits a constraint conflict, such as a
                // duplicate key, instead of failing the call; nullif(?, 0) turns a uId of 0 into
                // NULL.
                sql = "INSERT OR IGNORE INTO `table_backup` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`uploadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`,`mediaTableAddTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 1:
                // OR REPLACE, used here and for the directory, NAS info and record tables, deletes
                // the existing conflicting row and writes the new one, so a repeated key
                // overwrites instead of being skipped.
                sql = "INSERT OR REPLACE INTO `table_file_backup` (`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileSize`,`fileModifyTime`,`fileInfo`,`uploadLength`,`error`,`overwrite`,`cloudType`,`accessTime`,`visibility`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 2:
                // Four columns, matching the four slots of bind case 2.
                sql = "INSERT OR REPLACE INTO `table_file_backup_directory` (`path`,`targetPath`,`name`,`accessTime`) VALUES (?,?,?,?)";
                break;
            case 3:
                // 17 columns. downloadLength takes the place that uploadLength has in the backup
                // table, and there is no mediaTableAddTime.
                sql = "INSERT OR IGNORE INTO `table_download` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`downloadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 4:
                // 42 placeholders, in column order from host to modifyTime. A conflicting row is
                // dropped, not updated.
                sql = "INSERT OR IGNORE INTO `table_loginInfo` (`host`,`account`,`password`,`port`,`description`,`isUseHttps`,`identifyMessage`,`identifyPassport`,`passport`,`cloudId`,`ddns`,`hostId`,`portHttp`,`portHttps`,`macArray`,`ipArray`,`wanIp`,`serverName`,`isAdministrators`,`isAdminGroup`,`osbit`,`canHotPlug`,`canSuspend`,`hasLastState`,`hasLcm`,`hasMyArchive`,`hasOtBackup`,`model`,`serial`,`version`,`platform`,`lanPort`,`sataPort`,`sataBay`,`isFromLocal`,`isLocal`,`chassis`,`wowUserName`,`wowPwd`,`wowDevices`,`enableWow`,`modifyTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 5:
                // A conflicting row is overwritten with the new version and data.
                sql = "INSERT OR REPLACE INTO `table_nas_info` (`hostId`,`account`,`version`,`data`) VALUES (?,?,?,?)";
                break;
            case 6:
                // 28 placeholders. enableWol and qrSerial sit at 26 and 28, both in this list and
                // in bind.
                sql = "INSERT OR IGNORE INTO `table_nas_login_info` (`hostId`,`account`,`ipv6Local`,`ipv6Global`,`host`,`password`,`port`,`description`,`isUseHttps`,`identifyMessage`,`identifyPassport`,`passport`,`cloudId`,`ddns`,`portHttp`,`portHttps`,`macArray`,`ipArray`,`wanIp`,`serverName`,`serial`,`wowUserName`,`wowPwd`,`wowDevices`,`enableWow`,`enableWol`,`modifyTime`,`qrSerial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            case 7:
                // Three columns; a conflicting record is replaced by the new one, including its
                // accessTime.
                sql = "INSERT OR REPLACE INTO `record` (`content`,`type`,`accessTime`) VALUES (?,?,?)";
                break;
            case 8:
                // Same column list as table_backup, with only the table name changed, which is why
                // bind case 8 repeats the backup layout.
                sql = "INSERT OR IGNORE INTO `table_share` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`uploadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`,`mediaTableAddTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
            default:
                // The fallback table for entityType 9 and any unlisted value. Its column order
                // matches bind's default branch.
                sql = "INSERT OR IGNORE INTO `table_upload` (`uId`,`serverName`,`hostId`,`account`,`path`,`targetPath`,`fileName`,`fileType`,`fileInfo`,`fileSize`,`fileModifyTime`,`uploadLength`,`errorCode`,`status`,`cloudType`,`accessTime`,`overwrite`,`mediaTableAddTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                break;
         }
         // The statement is prepared once and reused for every element, and it is closed on both
         // the success path and the failure path below.
         SqlStatement statement = connection.prepare(sql);
         try {
            // Elements are handled in iteration order; a throw at any element stops the loop, and
            // the rows executed before it remain.
            for (Object item : data) {
               // Null elements are skipped without error, so a list such as [a, null, b] inserts
               // two rows.
               if (item != null) {
                  bind(statement, item);
                  // Under OR IGNORE, a conflicting element is skipped here without an exception,
                  // and the loop goes on to the next one.
                  statement.executeInsert();
                  // reset readies the same prepared statement for the next element's bind and
                  // execute.
                  statement.reset();
               }
            }
         } catch (Throwable error) {
            // Close the statement, then rethrow the original failure.
            try {
               // Rethrowing inside this try lets the finally close the statement first; the
               // original Throwable then leaves the method unchanged.
               throw error;
            } finally {
               // The failing Throwable is passed along with the statement, while the success path
               // below passes null.
               StatementCloser.close(statement, error);
            }
         }
         // Reached only when every element was handled without throwing, so null is passed in
         // place of a failure.
         StatementCloser.close(statement, null);
      }
   }
}
