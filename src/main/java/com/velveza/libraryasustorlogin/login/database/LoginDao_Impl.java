/*
 * Saves, changes, deletes and reads login records in the SQLite table table_loginInfo through
 * Room, matching rows by the pair of hostId and account in its updates, deletes and lookups. The
 * constructor builds every SQL object once: an insertion adapter and two adapters that bind a
 * whole LoginInfoEntity, plus shared statements that each rewrite a fixed group of columns or
 * delete rows. Write methods bind their arguments by position into one of these objects and run it
 * inside a transaction that commits when setTransactionSuccessful is reached and rolls back
 * otherwise, then hand the statement back in finally for reuse. Read methods bind a pooled
 * RoomSQLiteQuery, walk the cursor, copy the row's columns into new LoginInfoEntity objects, and
 * close the cursor and release the query before returning. The RoomDatabase passed to the
 * constructor is the one piece of state the methods share, and none of them may be called from a
 * coroutine context inherited from a suspending transaction.
 */
package com.velveza.libraryasustorlogin.login.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LoginDao on top of one RoomDatabase; every public method blocks the calling thread
 * until its SQL has run. The unchecked and deprecation warnings are silenced for the whole class,
 * so a new generic cast or deprecated call added here will not be flagged by the compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl implements LoginDao {
  // Database against which every adapter, shared statement and query in this class is created and
  // run; its beginTransaction and endTransaction calls bracket each write method, and its query
  // method produces the cursors the read methods walk.
  private final RoomDatabase __db;

  // Writes whole LoginInfoEntity rows with INSERT OR IGNORE, so an entity that would break a
  // unique or primary-key constraint of the table is skipped silently instead of making the insert
  // throw; the caller gets no sign of which entities were skipped.
  private final EntityInsertionAdapter<LoginInfoEntity> __insertionAdapterOfLoginInfoEntity;

  // Deletes the row whose hostId and account equal the entity's; the entity's other 40 fields play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<LoginInfoEntity> __deletionAdapterOfLoginInfoEntity;

  // Rewrites all 42 columns of the row matched by the entity's hostId and account, reading both
  // the new values and the WHERE key from the same entity, so a call cannot move a row to a
  // different key.
  private final EntityDeletionOrUpdateAdapter<LoginInfoEntity> __updateAdapterOfLoginInfoEntity;

  // Rewrites 33 columns of one row; it leaves cloudId, ddns, wanIp, portHttp, portHttps, isLocal,
  // wowUserName, wowPwd and wowDevices as they are, and it is the statement behind the
  // updateLoginInfo overload that ends with identifyPassport after modifyTime.
  private final SharedSQLiteStatement __updateLoginInfoStatement;

  // Changes only password, description, port and the HTTPS flag of the row for one hostId and
  // account, and reports how many rows it changed.
  private final SharedSQLiteStatement __updateUserKeyInStatement;

  // Sets the ddns column alone for one hostId and account pair.
  private final SharedSQLiteStatement __updateDdnsStatement;

  // Sets the wanIp column alone for one hostId and account pair.
  private final SharedSQLiteStatement __updateWanIpStatement;

  // Sets the cloudId column alone for one hostId and account pair.
  private final SharedSQLiteStatement __updateCloudIdStatement;

  // Sets portHttp and portHttps together for one hostId and account pair; the other port column,
  // port, is left to the key-in and full updates.
  private final SharedSQLiteStatement __updateGeneralStatement;

  // Sets wowUserName, wowPwd and wowDevices together for one hostId and account pair; enableWow is
  // not part of this statement.
  private final SharedSQLiteStatement __updateWowStatement;

  // Sets the passport column alone for one hostId and account pair; the 40-column update skips
  // passport, so this statement and the 33-column update are the ways to change it without a full
  // entity.
  private final SharedSQLiteStatement __updatePassportStatement;

  // Rewrites 40 columns of one row; compared with __updateLoginInfoStatement it adds isLocal, the
  // three wow columns, ddns, wanIp, cloudId, portHttp and portHttps, but it leaves passport and
  // modifyTime untouched, so the row keeps its place in the modifyTime ordering.
  private final SharedSQLiteStatement __updateLoginInfo1Statement;

  // Deletes by account and hostId; its placeholders take account first, the reverse of the
  // hostId-then-account order used by the other statements.
  private final SharedSQLiteStatement __deleteLoginInfoStatement;

  // Empties the table: the statement has no WHERE clause and no placeholders.
  private final SharedSQLiteStatement __clearLoginInfoStatement;

  // Builds the adapters and shared statements against the given database; none of them prepares
  // SQL here, since each supplies its text through createQuery and the statement is compiled the
  // first time it is acquired, so a typo in one query surfaces only when its method first runs.
  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for single rows and batches; its insert method binds each entity into one
    // reused statement and executes it once per entity.
    this.__insertionAdapterOfLoginInfoEntity = new EntityInsertionAdapter<LoginInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The 42 column names and the 42 placeholders line up by position, and bind below fills
        // placeholder n with the value for the nth name here; adding, removing or reordering a
        // column means changing this list, the placeholder count and the bind indices together, or
        // values land in the wrong columns.
        return "INSERT OR IGNORE INTO `table_loginInfo` (`host`,`account`,`password`,`port`,`description`,`isUseHttps`,`identifyMessage`,`identifyPassport`,`passport`,`cloudId`,`ddns`,`hostId`,`portHttp`,`portHttps`,`macArray`,`ipArray`,`wanIp`,`serverName`,`isAdministrators`,`isAdminGroup`,`osbit`,`canHotPlug`,`canSuspend`,`hasLastState`,`hasLcm`,`hasMyArchive`,`hasOtBackup`,`model`,`serial`,`version`,`platform`,`lanPort`,`sataPort`,`sataBay`,`isFromLocal`,`isLocal`,`chassis`,`wowUserName`,`wowPwd`,`wowDevices`,`enableWow`,`modifyTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the insert's placeholders. A null getter result is written as SQL
      // NULL through bindNull because bindString does not accept null, so every String field may
      // be null when inserted.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoginInfoEntity value) {
        // Index 1 is host, the first name in the column list; the following checks step through
        // indices 2 to 42 in the same order.
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getPort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // isUseHttps is a primitive boolean, so it has no null case and is stored as the integer 1
        // for true or 0 for false; the read methods turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isUseHttps() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getIdentifyMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifyMessage());
        }
        if (value.getIdentifyPassport() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentifyPassport());
        }
        if (value.getPassport() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassport());
        }
        if (value.getCloudId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCloudId());
        }
        if (value.getDdns() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDdns());
        }
        if (value.getHostId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHostId());
        }
        if (value.getPortHttp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPortHttp());
        }
        if (value.getPortHttps() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPortHttps());
        }
        if (value.getMacArray() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMacArray());
        }
        if (value.getIpArray() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIpArray());
        }
        if (value.getWanIp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWanIp());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getServerName());
        }
        // isAdministrators, isAdminGroup and the can, has and is columns that follow are Strings,
        // not booleans, so they are stored as the text given, not as 1 or 0, and read back the
        // same way.
        if (value.getIsAdministrators() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsAdministrators());
        }
        if (value.getIsAdminGroup() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsAdminGroup());
        }
        if (value.getOsBit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOsBit());
        }
        if (value.getCanHotPlug() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCanHotPlug());
        }
        if (value.getCanSuspend() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCanSuspend());
        }
        if (value.getHasLastState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHasLastState());
        }
        if (value.getHasLcm() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHasLcm());
        }
        if (value.getHasMyArchive() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHasMyArchive());
        }
        if (value.getHasOtBackup() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHasOtBackup());
        }
        if (value.getModel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSerial());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlatform());
        }
        if (value.getLanPort() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLanPort());
        }
        if (value.getSataPort() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSataPort());
        }
        if (value.getSataBay() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSataBay());
        }
        // isFromLocal and isLocal are two separate String columns bound at 35 and 36; the
        // 33-column update changes the first but not the second.
        if (value.getIsFromLocal() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIsFromLocal());
        }
        if (value.getIsLocal() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsLocal());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getChassis());
        }
        if (value.getWowUserName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWowUserName());
        }
        if (value.getWowPwd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWowPwd());
        }
        if (value.getWowDevices() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWowDevices());
        }
        if (value.getEnableWow() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEnableWow());
        }
        // modifyTime is a String and is bound as text, so the ORDER BY modifyTime in the read
        // methods compares strings: "10" sorts before "9", and values only order by time if they
        // share one fixed-width format.
        if (value.getModifyTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getModifyTime());
        }
      }
    };
    // Adapter for deleting by entity; handle removes the row for one entity and handleMultiple
    // loops over a collection, each returning how many rows went.
    this.__deletionAdapterOfLoginInfoEntity = new EntityDeletionOrUpdateAdapter<LoginInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause names hostId and account, so two entities with equal hostId and account
        // remove the same row whatever their other fields contain.
        return "DELETE FROM `table_loginInfo` WHERE `hostId` = ? AND `account` = ?";
      }

      // Binds the two key values of the entity; if either is null it is bound as NULL, and because
      // hostId = NULL is never true in SQL, such an entity deletes nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoginInfoEntity value) {
        if (value.getHostId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
      }
    };
    // Adapter for updating by entity; handle runs one UPDATE and returns the number of rows it
    // changed.
    this.__updateAdapterOfLoginInfoEntity = new EntityDeletionOrUpdateAdapter<LoginInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values would clash with a unique constraint held
        // by another row, SQLite deletes that other row and then applies the update instead of
        // failing. The SET list has 42 placeholders and the WHERE clause two more, 44 in all.
        return "UPDATE OR REPLACE `table_loginInfo` SET `host` = ?,`account` = ?,`password` = ?,`port` = ?,`description` = ?,`isUseHttps` = ?,`identifyMessage` = ?,`identifyPassport` = ?,`passport` = ?,`cloudId` = ?,`ddns` = ?,`hostId` = ?,`portHttp` = ?,`portHttps` = ?,`macArray` = ?,`ipArray` = ?,`wanIp` = ?,`serverName` = ?,`isAdministrators` = ?,`isAdminGroup` = ?,`osbit` = ?,`canHotPlug` = ?,`canSuspend` = ?,`hasLastState` = ?,`hasLcm` = ?,`hasMyArchive` = ?,`hasOtBackup` = ?,`model` = ?,`serial` = ?,`version` = ?,`platform` = ?,`lanPort` = ?,`sataPort` = ?,`sataBay` = ?,`isFromLocal` = ?,`isLocal` = ?,`chassis` = ?,`wowUserName` = ?,`wowPwd` = ?,`wowDevices` = ?,`enableWow` = ?,`modifyTime` = ? WHERE `hostId` = ? AND `account` = ?";
      }

      // Fills the 42 SET placeholders in the same order as the insert adapter's bind, then the two
      // WHERE placeholders at 43 and 44.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoginInfoEntity value) {
        if (value.getHost() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHost());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getPort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPort());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final int _tmp;
        _tmp = value.isUseHttps() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getIdentifyMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifyMessage());
        }
        if (value.getIdentifyPassport() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentifyPassport());
        }
        if (value.getPassport() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassport());
        }
        if (value.getCloudId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCloudId());
        }
        if (value.getDdns() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDdns());
        }
        // hostId is read from the same getter here at index 12 and again at 43 for the WHERE
        // clause, so the value written equals the value matched and the row keeps its hostId.
        if (value.getHostId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHostId());
        }
        if (value.getPortHttp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPortHttp());
        }
        if (value.getPortHttps() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPortHttps());
        }
        if (value.getMacArray() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMacArray());
        }
        if (value.getIpArray() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIpArray());
        }
        if (value.getWanIp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWanIp());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getServerName());
        }
        if (value.getIsAdministrators() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsAdministrators());
        }
        if (value.getIsAdminGroup() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIsAdminGroup());
        }
        if (value.getOsBit() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOsBit());
        }
        if (value.getCanHotPlug() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCanHotPlug());
        }
        if (value.getCanSuspend() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCanSuspend());
        }
        if (value.getHasLastState() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getHasLastState());
        }
        if (value.getHasLcm() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getHasLcm());
        }
        if (value.getHasMyArchive() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHasMyArchive());
        }
        if (value.getHasOtBackup() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHasOtBackup());
        }
        if (value.getModel() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSerial());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVersion());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlatform());
        }
        if (value.getLanPort() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getLanPort());
        }
        if (value.getSataPort() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSataPort());
        }
        if (value.getSataBay() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSataBay());
        }
        if (value.getIsFromLocal() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIsFromLocal());
        }
        if (value.getIsLocal() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getIsLocal());
        }
        if (value.getChassis() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getChassis());
        }
        if (value.getWowUserName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getWowUserName());
        }
        if (value.getWowPwd() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getWowPwd());
        }
        if (value.getWowDevices() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWowDevices());
        }
        if (value.getEnableWow() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEnableWow());
        }
        if (value.getModifyTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getModifyTime());
        }
        // The WHERE key comes last: hostId at 43 and account at 44. A null in either makes the
        // comparison false for every row, so nothing is updated and handle returns 0.
        if (value.getHostId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getHostId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAccount());
        }
      }
    };
    // Shared statement behind the 35-argument updateLoginInfo; acquire returns the cached compiled
    // statement when no other call holds it, and a new one otherwise.
    this.__updateLoginInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 33 SET placeholders followed by hostId and account in the WHERE clause, 35 in total. The
        // text writes osBit while the table column is osbit; SQLite matches column names without
        // regard to case, so both name the same column.
        final String _query = "UPDATE table_loginInfo SET host = ?, account = ?, password = ?, hostId = ?, port = ?, description = ?, isUseHttps = ?, passport = ?, isAdministrators = ?, isAdminGroup = ?, enableWow = ?, version = ?, serial = ?, model = ?, platform = ?, serverName = ?, ipArray = ?, macArray = ?, osBit = ?, chassis = ?, hasLcm = ?, hasLastState = ?, hasMyArchive = ?, hasOtBackup = ?, canHotPlug = ?, canSuspend = ?, sataPort = ?, sataBay = ?, lanPort = ?, isFromLocal = ?, modifyTime = ?, identifyMessage = ?, identifyPassport = ?  WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    // Shared statement behind updateUserKeyIn, with four SET placeholders and two WHERE
    // placeholders.
    this.__updateUserKeyInStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run password, description, port, isUseHttps, then hostId and account, which
        // is not the order of updateUserKeyIn's parameters; the method binds by this SQL order.
        final String _query = "UPDATE table_loginInfo SET password = ?, description = ?, port = ?, isUseHttps = ? WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    // Shared statement behind updateDdns.
    this.__updateDdnsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new ddns value first, then hostId and account.
        final String _query = "UPDATE table_loginInfo SET ddns = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    // Shared statement behind updateWanIp.
    this.__updateWanIpStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new wanIp value, then hostId and account.
        final String _query = "UPDATE table_loginInfo SET wanIp = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    // Shared statement behind updateCloudId.
    this.__updateCloudIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new cloudId value, then hostId and account.
        final String _query = "UPDATE table_loginInfo SET cloudId = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    // Shared statement behind updateGeneral.
    this.__updateGeneralStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: portHttp and portHttps, then hostId and account.
        final String _query = "UPDATE table_loginInfo SET portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    // Shared statement behind updateWow.
    this.__updateWowStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: wowUserName, wowPwd and wowDevices, then hostId and account.
        final String _query = "UPDATE table_loginInfo SET wowUserName = ?, wowPwd = ?, wowDevices = ? WHERE (hostId = ? AND account = ?) ";
        return _query;
      }
    };
    // Shared statement behind updatePassport.
    this.__updatePassportStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new passport value, then hostId and account.
        final String _query = "UPDATE table_loginInfo SET passport = ? WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    // Shared statement behind the 42-argument updateLoginInfo overload.
    this.__updateLoginInfo1Statement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 40 SET placeholders plus hostId and account in the WHERE clause, 42 in total. From the
        // eighth placeholder on, the positions differ from the 33-column statement because
        // passport is absent here.
        final String _query = "UPDATE table_loginInfo SET host = ?, account = ?, password = ?, hostId = ?, port = ?, description = ?, isUseHttps = ?, isAdministrators = ?, isAdminGroup = ?, enableWow = ?, version = ?, serial = ?, model = ?, platform = ?, serverName = ?, ipArray = ?, macArray = ?, osBit = ?, chassis = ?, hasLcm = ?, hasLastState = ?, hasMyArchive = ?, hasOtBackup = ?, canHotPlug = ?, canSuspend = ?, sataPort = ?, sataBay = ?, lanPort = ?, isFromLocal = ?, identifyMessage = ?, identifyPassport = ?, isLocal = ?, wowUserName = ?, wowPwd = ?,wowDevices = ?, ddns = ?, wanIp = ?, cloudId = ?, portHttp = ?, portHttps = ? WHERE (hostId = ? AND account = ?)";
        return _query;
      }
    };
    // Shared statement behind deleteLoginInfo(String, String).
    this.__deleteLoginInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // account is placeholder 1 and hostId placeholder 2, the reverse of the other statements;
        // the method's parameters follow the same order.
        final String _query = "DELETE FROM table_loginInfo WHERE account = ? AND hostId = ?";
        return _query;
      }
    };
    // Shared statement behind clearLoginInfo.
    this.__clearLoginInfoStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so nothing is bound before it runs and it removes every row.
        final String _query = "DELETE FROM table_loginInfo";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so either every row the adapter writes is
  // committed or, if a bind or insert throws, none of them are. Entities that clash with an
  // existing row are skipped by OR IGNORE and do not abort the batch. An empty list binds nothing
  // and commits an empty transaction.
  @Override
  public void insertLoginInfo(final List<LoginInfoEntity> loginInfoEntities) {
    // Throws an IllegalStateException when the caller runs in a coroutine context inherited from a
    // suspending transaction but is not itself inside that transaction.
    __db.assertNotSuspendingTransaction();
    // Opened before the insert loop so the per-entity executions share one transaction instead of
    // committing one by one.
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per element, in list order.
      __insertionAdapterOfLoginInfoEntity.insert(loginInfoEntities);
      // Marks the transaction for commit; reached only when the whole list went through without an
      // exception.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally: it commits when marked successful and rolls back when the
      // insert threw before that point, and the exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  // Deletes the single row whose hostId and account equal the entity's. The count returned by
  // handle is dropped, so a caller cannot tell whether a row existed.
  @Override
  public void deleteLoginInfo(final LoginInfoEntity loginInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity's hostId and account and runs the DELETE once.
      __deletionAdapterOfLoginInfoEntity.handle(loginInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful ran, then releases the database's transaction
      // state.
      __db.endTransaction();
    }
  }

  // Deletes the rows of several entities in one transaction: handleMultiple runs the DELETE once
  // per element, and if one throws, the deletions already done in this call are rolled back. An
  // empty list deletes nothing.
  @Override
  public void deleteLoginInfo(final List<LoginInfoEntity> loginInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is matched by its own hostId and account; duplicates in the list just delete
      // nothing the second time.
      __deletionAdapterOfLoginInfoEntity.handleMultiple(loginInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row keyed by the entity's hostId and account and returns how many
  // rows changed: 1 when the row exists, 0 when none matched or a key field is null.
  @Override
  public int updateLoginInfo(final LoginInfoEntity loginInfoEntity) {
    // Starts at 0 so the result is 0 if handle finds no matching row.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the changed-row count of this one UPDATE, which is added to _total.
      _total += __updateAdapterOfLoginInfoEntity.handle(loginInfoEntity);
      __db.setTransactionSuccessful();
      // The return value is computed inside try, but endTransaction in finally still runs and
      // commits before the caller receives it.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites 33 columns of one row from separate arguments, including passport and modifyTime;
  // cloudId, ddns, wanIp, portHttp, portHttps, isLocal and the three wow columns keep their stored
  // values. The argument order is not the SQL order: arguments are bound by hand to the positions
  // of the shared statement.
  @Override
  public void updateLoginInfo(final String host, final String account, final String password,
      final String hostId, final String port, final String description, final boolean isUseHttps,
      final String passport, final String isAdministrators, final String isAdminGroup,
      final String enableWow, final String version, final String serial, final String model,
      final String platform, final String serverName, final String ipArray,
      final String macArray, final String osBit, final String chassis, final String hasLcm,
      final String hasLastState, final String hasMyArchive, final String hasOtBackup,
      final String canHotPlug, final String canSuspend, final String sataPort,
      final String sataBay, final String lanPort, final String isFromLocal,
      final String modifyTime, final String identifyMessage,
      final String identifyPassport) {
    // Same guard as the other methods: it rejects calls from a coroutine context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Acquires the shared statement; it must be handed back with release in finally, or the next
    // call compiles a fresh statement instead of reusing this one.
    final SupportSQLiteStatement _stmt = __updateLoginInfoStatement.acquire();
    // _argIndex walks positions 1 to 35: the 33 SET values in the SQL's order, then the two WHERE
    // keys.
    int _argIndex = 1;
    // Every String argument is checked for null first because bindString does not accept null; a
    // null writes SQL NULL into that column.
    if (host == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, host);
    }
    _argIndex = 2;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    // hostId at 4 writes the same value that the WHERE clause matches at 34, so the stored hostId
    // does not change; the same holds for account at 2 and 35.
    _argIndex = 4;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 5;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 6;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    // Position 7 is the HTTPS flag, converted below from boolean to 1 or 0 since the column stores
    // it as an integer.
    _argIndex = 7;
    final int _tmp;
    _tmp = isUseHttps ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Position 8 is passport; this overload is one of the statements here that writes passport
    // from an argument.
    _argIndex = 8;
    if (passport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passport);
    }
    _argIndex = 9;
    if (isAdministrators == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdministrators);
    }
    _argIndex = 10;
    if (isAdminGroup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdminGroup);
    }
    _argIndex = 11;
    if (enableWow == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, enableWow);
    }
    _argIndex = 12;
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    _argIndex = 13;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    _argIndex = 14;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 15;
    if (platform == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, platform);
    }
    _argIndex = 16;
    if (serverName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverName);
    }
    _argIndex = 17;
    if (ipArray == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ipArray);
    }
    _argIndex = 18;
    if (macArray == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macArray);
    }
    _argIndex = 19;
    if (osBit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osBit);
    }
    _argIndex = 20;
    if (chassis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chassis);
    }
    _argIndex = 21;
    if (hasLcm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLcm);
    }
    _argIndex = 22;
    if (hasLastState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLastState);
    }
    _argIndex = 23;
    if (hasMyArchive == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasMyArchive);
    }
    _argIndex = 24;
    if (hasOtBackup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasOtBackup);
    }
    _argIndex = 25;
    if (canHotPlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canHotPlug);
    }
    _argIndex = 26;
    if (canSuspend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canSuspend);
    }
    _argIndex = 27;
    if (sataPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataPort);
    }
    _argIndex = 28;
    if (sataBay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataBay);
    }
    _argIndex = 29;
    if (lanPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lanPort);
    }
    _argIndex = 30;
    if (isFromLocal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isFromLocal);
    }
    _argIndex = 31;
    // The modifyTime given here decides where the row falls in getLoginInfoList and
    // getLastLoginInfo, which order by this text value.
    if (modifyTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, modifyTime);
    }
    _argIndex = 32;
    if (identifyMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyMessage);
    }
    _argIndex = 33;
    if (identifyPassport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyPassport);
    }
    // The WHERE keys are bound a second time from the same hostId and account parameters; a null
    // in either means no row matches and the update changes nothing.
    _argIndex = 34;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 35;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // The transaction is opened only after binding, so the UPDATE runs as one committed or
    // rolled-back unit.
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded; this overload returns void, so an unmatched key
      // passes without notice.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back first and only then releases the statement, so the shared statement
      // is not handed to another call while this transaction is still open.
      __db.endTransaction();
      __updateLoginInfoStatement.release(_stmt);
    }
  }

  // Changes only password, description, port and the HTTPS flag of the row for hostId and account,
  // and returns the number of rows changed, 0 when no row matched or a key is null.
  @Override
  public int updateUserKeyIn(final String hostId, final String account, final String password,
      final String description, final String port, final boolean isUseHttps) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateUserKeyInStatement.acquire();
    // Binding follows the SQL order, not the parameter order: password at 1, description at 2,
    // port at 3 and the flag at 4, with hostId and account last at 5 and 6.
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 3;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 4;
    // The flag becomes 1 for true and 0 for false, the same encoding the insert and update
    // adapters use.
    final int _tmp;
    _tmp = isUseHttps ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // hostId and account fill the WHERE clause; unlike the full updates they are not written into
    // any column here.
    _argIndex = 5;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 6;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, which becomes this method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returned from inside try; the finally block commits the transaction and releases the
      // statement before the value reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
      __updateUserKeyInStatement.release(_stmt);
    }
  }

  // Writes a new ddns value into the row for hostId and account without touching any other column;
  // a null ddns stores SQL NULL, and a null key matches no row.
  @Override
  public void updateDdns(final String hostId, final String account, final String ddns) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateDdnsStatement.acquire();
    int _argIndex = 1;
    // The value comes first at position 1 because the SET clause precedes the WHERE clause in the
    // statement.
    if (ddns == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ddns);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // One-statement transaction: it commits when executeUpdateDelete returns and rolls back when
    // it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next updateDdns call reuse the compiled SQL.
      __updateDdnsStatement.release(_stmt);
    }
  }

  // Writes a new wanIp value into the row for hostId and account and leaves every other column
  // alone; the changed-row count is not returned.
  @Override
  public void updateWanIp(final String hostId, final String account, final String wanIp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWanIpStatement.acquire();
    int _argIndex = 1;
    // Position 1 is the new value; positions 2 and 3 are the WHERE keys.
    if (wanIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wanIp);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // Wraps the single UPDATE so it commits or rolls back as a unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free for the next updateWanIp call.
      __updateWanIpStatement.release(_stmt);
    }
  }

  // Writes a new cloudId value into the row for hostId and account and leaves every other column
  // alone; passing null for cloudId clears it to SQL NULL.
  @Override
  public void updateCloudId(final String hostId, final String account, final String cloudId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateCloudIdStatement.acquire();
    int _argIndex = 1;
    // Position 1 is the new cloudId; positions 2 and 3 are hostId and account.
    if (cloudId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudId);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // Same commit-or-roll-back wrapper as the other single-column updates.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __updateCloudIdStatement for reuse.
      __updateCloudIdStatement.release(_stmt);
    }
  }

  // Writes portHttp and portHttps of one row together; passing null for either clears that column,
  // so a caller changing one port must pass the other's current value to keep it.
  @Override
  public void updateGeneral(final String hostId, final String account, final String portHttp,
      final String portHttps) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateGeneralStatement.acquire();
    int _argIndex = 1;
    // portHttp at 1 and portHttps at 2 follow the SET order; the keys take 3 and 4.
    if (portHttp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttp);
    }
    _argIndex = 2;
    if (portHttps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttps);
    }
    _argIndex = 3;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 4;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // Both port columns change in one UPDATE, so they are committed or rolled back together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __updateGeneralStatement for reuse.
      __updateGeneralStatement.release(_stmt);
    }
  }

  // Writes wowUserName, wowPwd and wowDevices of one row in one UPDATE; a null argument clears its
  // column, and enableWow is not changed here.
  @Override
  public void updateWow(final String hostId, final String account, final String wowUserName,
      final String wowPwd, final String wowDevices) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateWowStatement.acquire();
    // The three values take positions 1 to 3 in SET order, the keys positions 4 and 5.
    int _argIndex = 1;
    if (wowUserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowUserName);
    }
    _argIndex = 2;
    if (wowPwd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowPwd);
    }
    _argIndex = 3;
    if (wowDevices == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowDevices);
    }
    _argIndex = 4;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 5;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // The three columns are committed or rolled back together.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __updateWowStatement for reuse.
      __updateWowStatement.release(_stmt);
    }
  }

  // Writes a new passport value into the row for hostId and account and leaves every other column
  // alone.
  @Override
  public void updatePassport(final String hostId, final String account, final String passport) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updatePassportStatement.acquire();
    int _argIndex = 1;
    // Position 1 is the new passport; a null clears the column.
    if (passport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passport);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 3;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // Single-statement transaction, committed when the UPDATE returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __updatePassportStatement for reuse.
      __updatePassportStatement.release(_stmt);
    }
  }

  // Rewrites 40 columns of one row from separate arguments, covering everything except passport
  // and modifyTime, which keep their stored values; since modifyTime is untouched, this update
  // does not change the row's position in the modifyTime ordering.
  @Override
  public void updateLoginInfo(final String host, final String account, final String password,
      final String hostId, final String port, final String description, final boolean isUseHttps,
      final String isAdministrators, final String isAdminGroup, final String enableWow,
      final String version, final String serial, final String model, final String platform,
      final String serverName, final String ipArray, final String macArray, final String osBit,
      final String chassis, final String hasLcm, final String hasLastState,
      final String hasMyArchive, final String hasOtBackup, final String canHotPlug,
      final String canSuspend, final String sataPort, final String sataBay,
      final String lanPort, final String isFromLocal, final String identifyMessage,
      final String identifyPassport, final String isLocal, final String wowUserName,
      final String wowPwd, final String wowDevices, final String ddns, final String wanIp,
      final String cloudId, final String portHttp, final String portHttps) {
    // Rejects calls from a coroutine context inherited from a suspending transaction before any
    // statement is taken.
    __db.assertNotSuspendingTransaction();
    // Acquires the 40-column statement; the release in finally must stay paired with this call.
    final SupportSQLiteStatement _stmt = __updateLoginInfo1Statement.acquire();
    // _argIndex runs from 1 to 42: 40 SET values in SQL order, then hostId and account for the
    // WHERE clause.
    int _argIndex = 1;
    if (host == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, host);
    }
    _argIndex = 2;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 3;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 4;
    // hostId is written at 4 and matched again at 41 from the same parameter, so the stored hostId
    // stays as it was.
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 5;
    if (port == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, port);
    }
    _argIndex = 6;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    _argIndex = 7;
    // Position 7 is the HTTPS flag, stored as 1 or 0.
    final int _tmp;
    _tmp = isUseHttps ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Position 8 is isAdministrators here, whereas the 35-argument overload puts passport at 8;
    // from this point on the two overloads use different positions for the same columns.
    _argIndex = 8;
    if (isAdministrators == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdministrators);
    }
    _argIndex = 9;
    if (isAdminGroup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isAdminGroup);
    }
    _argIndex = 10;
    if (enableWow == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, enableWow);
    }
    _argIndex = 11;
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    _argIndex = 12;
    if (serial == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serial);
    }
    _argIndex = 13;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 14;
    if (platform == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, platform);
    }
    _argIndex = 15;
    if (serverName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serverName);
    }
    _argIndex = 16;
    if (ipArray == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ipArray);
    }
    _argIndex = 17;
    if (macArray == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macArray);
    }
    _argIndex = 18;
    if (osBit == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, osBit);
    }
    _argIndex = 19;
    if (chassis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chassis);
    }
    _argIndex = 20;
    if (hasLcm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLcm);
    }
    _argIndex = 21;
    if (hasLastState == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasLastState);
    }
    _argIndex = 22;
    if (hasMyArchive == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasMyArchive);
    }
    _argIndex = 23;
    if (hasOtBackup == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hasOtBackup);
    }
    _argIndex = 24;
    if (canHotPlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canHotPlug);
    }
    _argIndex = 25;
    if (canSuspend == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, canSuspend);
    }
    _argIndex = 26;
    if (sataPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataPort);
    }
    _argIndex = 27;
    if (sataBay == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sataBay);
    }
    _argIndex = 28;
    if (lanPort == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lanPort);
    }
    _argIndex = 29;
    if (isFromLocal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isFromLocal);
    }
    _argIndex = 30;
    if (identifyMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyMessage);
    }
    _argIndex = 31;
    if (identifyPassport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, identifyPassport);
    }
    // Positions 32 to 40 hold the columns the 35-argument overload does not write: isLocal, the
    // three wow values, ddns, wanIp, cloudId and the two HTTP ports.
    _argIndex = 32;
    if (isLocal == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isLocal);
    }
    _argIndex = 33;
    if (wowUserName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowUserName);
    }
    _argIndex = 34;
    if (wowPwd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowPwd);
    }
    _argIndex = 35;
    if (wowDevices == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wowDevices);
    }
    _argIndex = 36;
    if (ddns == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ddns);
    }
    _argIndex = 37;
    if (wanIp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wanIp);
    }
    _argIndex = 38;
    if (cloudId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cloudId);
    }
    _argIndex = 39;
    if (portHttp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttp);
    }
    _argIndex = 40;
    if (portHttps == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portHttps);
    }
    // The WHERE keys come last at 41 and 42; a null in either means no row is changed.
    _argIndex = 41;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    _argIndex = 42;
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    // All 40 columns change in one UPDATE inside this transaction, so a failure leaves the row as
    // it was.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __updateLoginInfo1Statement after the transaction has ended.
      __updateLoginInfo1Statement.release(_stmt);
    }
  }

  // Deletes the row for account and hostId; note the parameters take account first, the reverse of
  // the other key-based methods, and passing them swapped matches no row. A null in either matches
  // nothing.
  @Override
  public void deleteLoginInfo(final String account, final String hostId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteLoginInfoStatement.acquire();
    int _argIndex = 1;
    // account is bound at 1 and hostId at 2, the order of the statement's WHERE clause.
    if (account == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (hostId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hostId);
    }
    // The DELETE runs in its own transaction and commits when it returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to __deleteLoginInfoStatement for reuse.
      __deleteLoginInfoStatement.release(_stmt);
    }
  }

  // Removes every saved login row in one transaction; on an empty table it succeeds and changes
  // nothing.
  @Override
  public void clearLoginInfo() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so it runs straight after being acquired.
    final SupportSQLiteStatement _stmt = __clearLoginInfoStatement.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the statement can be reused by the next call.
      __clearLoginInfoStatement.release(_stmt);
    }
  }

  // Returns every row as a new LoginInfoEntity, newest modifyTime first. The query runs outside
  // any explicit transaction and the list is built in full before the cursor closes, so callers
  // get plain objects that no longer depend on the database.
  @Override
  public List<LoginInfoEntity> getLoginInfoList() {
    // DESC on a text column: the largest string comes first, and rows whose modifyTime is NULL
    // come last because SQLite sorts NULL below every other value.
    final String _sql = "SELECT * FROM table_loginInfo ORDER BY modifyTime DESC";
    // Zero arguments; acquire takes a query object from a shared pool, which the release in
    // finally returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as the write methods: no call from a coroutine context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, without copying it into memory first, and
    // null means no cancellation signal; the cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing, so a table lacking one of these 42
      // columns fails here instead of yielding partial entities.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      // The table column is osbit in lower case, while the entity's accessors use OsBit; the
      // lookup here must match the name in the result set.
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // Sized from the cursor's row count; an empty table yields an empty list, never null.
      final List<LoginInfoEntity> _result = new ArrayList<LoginInfoEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits rows in ORDER BY order and
      // stops after the last one.
      while(_cursor.moveToNext()) {
        final LoginInfoEntity _item;
        // A fresh entity is created per row and filled through its setters, one column at a time.
        _item = new LoginInfoEntity();
        final String _tmpHost;
        // Each String column is tested with isNull first, so a NULL cell becomes a Java null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item.setHost(_tmpHost);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        // isUseHttps is read with getInt and has no isNull check: a stored 1 becomes true and 0
        // becomes false, so for example a stored 2 also reads back as true.
        final boolean _tmpIsUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUseHttps);
        _tmpIsUseHttps = _tmp != 0;
        _item.setUseHttps(_tmpIsUseHttps);
        final String _tmpIdentifyMessage;
        if (_cursor.isNull(_cursorIndexOfIdentifyMessage)) {
          _tmpIdentifyMessage = null;
        } else {
          _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        }
        _item.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        if (_cursor.isNull(_cursorIndexOfIdentifyPassport)) {
          _tmpIdentifyPassport = null;
        } else {
          _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        }
        _item.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        if (_cursor.isNull(_cursorIndexOfPassport)) {
          _tmpPassport = null;
        } else {
          _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        }
        _item.setPassport(_tmpPassport);
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        _item.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        if (_cursor.isNull(_cursorIndexOfDdns)) {
          _tmpDdns = null;
        } else {
          _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        }
        _item.setDdns(_tmpDdns);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        if (_cursor.isNull(_cursorIndexOfPortHttp)) {
          _tmpPortHttp = null;
        } else {
          _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        }
        _item.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        if (_cursor.isNull(_cursorIndexOfPortHttps)) {
          _tmpPortHttps = null;
        } else {
          _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        }
        _item.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        if (_cursor.isNull(_cursorIndexOfMacArray)) {
          _tmpMacArray = null;
        } else {
          _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        }
        _item.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        if (_cursor.isNull(_cursorIndexOfIpArray)) {
          _tmpIpArray = null;
        } else {
          _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        }
        _item.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        if (_cursor.isNull(_cursorIndexOfWanIp)) {
          _tmpWanIp = null;
        } else {
          _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        }
        _item.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        if (_cursor.isNull(_cursorIndexOfIsAdministrators)) {
          _tmpIsAdministrators = null;
        } else {
          _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        }
        _item.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        if (_cursor.isNull(_cursorIndexOfIsAdminGroup)) {
          _tmpIsAdminGroup = null;
        } else {
          _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        }
        _item.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        if (_cursor.isNull(_cursorIndexOfOsBit)) {
          _tmpOsBit = null;
        } else {
          _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        }
        _item.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        if (_cursor.isNull(_cursorIndexOfCanHotPlug)) {
          _tmpCanHotPlug = null;
        } else {
          _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        }
        _item.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        if (_cursor.isNull(_cursorIndexOfCanSuspend)) {
          _tmpCanSuspend = null;
        } else {
          _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        }
        _item.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        if (_cursor.isNull(_cursorIndexOfHasLastState)) {
          _tmpHasLastState = null;
        } else {
          _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        }
        _item.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        if (_cursor.isNull(_cursorIndexOfHasLcm)) {
          _tmpHasLcm = null;
        } else {
          _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        }
        _item.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        if (_cursor.isNull(_cursorIndexOfHasMyArchive)) {
          _tmpHasMyArchive = null;
        } else {
          _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        }
        _item.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        if (_cursor.isNull(_cursorIndexOfHasOtBackup)) {
          _tmpHasOtBackup = null;
        } else {
          _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        }
        _item.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _item.setSerial(_tmpSerial);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        if (_cursor.isNull(_cursorIndexOfLanPort)) {
          _tmpLanPort = null;
        } else {
          _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        }
        _item.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        if (_cursor.isNull(_cursorIndexOfSataPort)) {
          _tmpSataPort = null;
        } else {
          _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        }
        _item.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        if (_cursor.isNull(_cursorIndexOfSataBay)) {
          _tmpSataBay = null;
        } else {
          _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        }
        _item.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        if (_cursor.isNull(_cursorIndexOfIsFromLocal)) {
          _tmpIsFromLocal = null;
        } else {
          _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        }
        _item.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        if (_cursor.isNull(_cursorIndexOfIsLocal)) {
          _tmpIsLocal = null;
        } else {
          _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        }
        _item.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        if (_cursor.isNull(_cursorIndexOfChassis)) {
          _tmpChassis = null;
        } else {
          _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        }
        _item.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        if (_cursor.isNull(_cursorIndexOfWowUserName)) {
          _tmpWowUserName = null;
        } else {
          _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        }
        _item.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        if (_cursor.isNull(_cursorIndexOfWowPwd)) {
          _tmpWowPwd = null;
        } else {
          _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        }
        _item.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        if (_cursor.isNull(_cursorIndexOfWowDevices)) {
          _tmpWowDevices = null;
        } else {
          _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        }
        _item.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        if (_cursor.isNull(_cursorIndexOfEnableWow)) {
          _tmpEnableWow = null;
        } else {
          _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        }
        _item.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        }
        _item.setModifyTime(_tmpModifyTime);
        // Rows are appended in cursor order, so the list keeps the DESC ordering of the query.
        _result.add(_item);
      }
      // The list is returned after the finally block has closed the cursor and released the query.
      return _result;
    } finally {
      // Closing before release matters: the pooled query may be handed to another caller as soon
      // as it is released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the largest modifyTime in text order, or null when the table is empty.
  @Override
  public LoginInfoEntity getLastLoginInfo() {
    // Same ordering as getLoginInfoList, limited to one row; if several rows share the top
    // modifyTime, which one comes back is not fixed by the query.
    final String _sql = "SELECT * FROM table_loginInfo ORDER BY modifyTime DESC LIMIT 1";
    // No arguments to bind; the query object comes from the shared pool and goes back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place without copying.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name; a missing column throws before any row is read.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      // Lower-case osbit, as in the table.
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // Assigned exactly once in one of the two branches below, which the final modifier enforces.
      final LoginInfoEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null result below rather
      // than an exception.
      if(_cursor.moveToFirst()) {
        _result = new LoginInfoEntity();
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _result.setPort(_tmpPort);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        // The flag column is turned back into a boolean: any non-zero integer means true.
        final boolean _tmpIsUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUseHttps);
        _tmpIsUseHttps = _tmp != 0;
        _result.setUseHttps(_tmpIsUseHttps);
        final String _tmpIdentifyMessage;
        if (_cursor.isNull(_cursorIndexOfIdentifyMessage)) {
          _tmpIdentifyMessage = null;
        } else {
          _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        }
        _result.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        if (_cursor.isNull(_cursorIndexOfIdentifyPassport)) {
          _tmpIdentifyPassport = null;
        } else {
          _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        }
        _result.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        if (_cursor.isNull(_cursorIndexOfPassport)) {
          _tmpPassport = null;
        } else {
          _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        }
        _result.setPassport(_tmpPassport);
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        _result.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        if (_cursor.isNull(_cursorIndexOfDdns)) {
          _tmpDdns = null;
        } else {
          _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        }
        _result.setDdns(_tmpDdns);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _result.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        if (_cursor.isNull(_cursorIndexOfPortHttp)) {
          _tmpPortHttp = null;
        } else {
          _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        }
        _result.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        if (_cursor.isNull(_cursorIndexOfPortHttps)) {
          _tmpPortHttps = null;
        } else {
          _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        }
        _result.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        if (_cursor.isNull(_cursorIndexOfMacArray)) {
          _tmpMacArray = null;
        } else {
          _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        }
        _result.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        if (_cursor.isNull(_cursorIndexOfIpArray)) {
          _tmpIpArray = null;
        } else {
          _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        }
        _result.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        if (_cursor.isNull(_cursorIndexOfWanIp)) {
          _tmpWanIp = null;
        } else {
          _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        }
        _result.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        if (_cursor.isNull(_cursorIndexOfIsAdministrators)) {
          _tmpIsAdministrators = null;
        } else {
          _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        }
        _result.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        if (_cursor.isNull(_cursorIndexOfIsAdminGroup)) {
          _tmpIsAdminGroup = null;
        } else {
          _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        }
        _result.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        if (_cursor.isNull(_cursorIndexOfOsBit)) {
          _tmpOsBit = null;
        } else {
          _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        }
        _result.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        if (_cursor.isNull(_cursorIndexOfCanHotPlug)) {
          _tmpCanHotPlug = null;
        } else {
          _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        }
        _result.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        if (_cursor.isNull(_cursorIndexOfCanSuspend)) {
          _tmpCanSuspend = null;
        } else {
          _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        }
        _result.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        if (_cursor.isNull(_cursorIndexOfHasLastState)) {
          _tmpHasLastState = null;
        } else {
          _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        }
        _result.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        if (_cursor.isNull(_cursorIndexOfHasLcm)) {
          _tmpHasLcm = null;
        } else {
          _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        }
        _result.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        if (_cursor.isNull(_cursorIndexOfHasMyArchive)) {
          _tmpHasMyArchive = null;
        } else {
          _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        }
        _result.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        if (_cursor.isNull(_cursorIndexOfHasOtBackup)) {
          _tmpHasOtBackup = null;
        } else {
          _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        }
        _result.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _result.setSerial(_tmpSerial);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        if (_cursor.isNull(_cursorIndexOfLanPort)) {
          _tmpLanPort = null;
        } else {
          _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        }
        _result.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        if (_cursor.isNull(_cursorIndexOfSataPort)) {
          _tmpSataPort = null;
        } else {
          _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        }
        _result.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        if (_cursor.isNull(_cursorIndexOfSataBay)) {
          _tmpSataBay = null;
        } else {
          _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        }
        _result.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        if (_cursor.isNull(_cursorIndexOfIsFromLocal)) {
          _tmpIsFromLocal = null;
        } else {
          _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        }
        _result.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        if (_cursor.isNull(_cursorIndexOfIsLocal)) {
          _tmpIsLocal = null;
        } else {
          _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        }
        _result.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        if (_cursor.isNull(_cursorIndexOfChassis)) {
          _tmpChassis = null;
        } else {
          _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        }
        _result.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        if (_cursor.isNull(_cursorIndexOfWowUserName)) {
          _tmpWowUserName = null;
        } else {
          _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        }
        _result.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        if (_cursor.isNull(_cursorIndexOfWowPwd)) {
          _tmpWowPwd = null;
        } else {
          _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        }
        _result.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        if (_cursor.isNull(_cursorIndexOfWowDevices)) {
          _tmpWowDevices = null;
        } else {
          _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        }
        _result.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        if (_cursor.isNull(_cursorIndexOfEnableWow)) {
          _tmpEnableWow = null;
        } else {
          _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        }
        _result.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        }
        _result.setModifyTime(_tmpModifyTime);
      } else {
        // An empty table gives null, so callers must check the result before use.
        _result = null;
      }
      // Returned after finally has closed the cursor and released the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row except the one for the given hostId and account, oldest modifyTime first. A
  // row is kept when its hostId differs or its account differs, so rows that share the host but
  // use another account stay in the list.
  @Override
  public List<LoginInfoEntity> getLoginInfoListWithout(final String hostId, final String account) {
    // Example: with hostId h1 and account a, row (h1, a) is dropped while (h1, b) and (h2, a) are
    // kept. A comparison with NULL is never true, so a null argument, or a NULL in the row, keeps
    // a row only when the other comparison holds. The ORDER BY has no DESC, so the order is
    // ascending, the reverse of getLoginInfoList.
    final String _sql = "SELECT * FROM table_loginInfo WHERE (hostId != ? OR account != ?) ORDER BY modifyTime";
    // Two placeholders; the pooled query must be acquired with the count the SQL uses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // hostId goes to placeholder 1 and account to 2, matching their order in the WHERE clause.
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs after both values are bound; the cursor is read without copying.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once; a missing one throws here.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      // Lower-case osbit, as in the table.
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      // An empty result, including when the table holds only the excluded row, gives an empty list
      // rather than null.
      final List<LoginInfoEntity> _result = new ArrayList<LoginInfoEntity>(_cursor.getCount());
      // Rows arrive in ascending modifyTime text order and are appended in that order.
      while(_cursor.moveToNext()) {
        final LoginInfoEntity _item;
        _item = new LoginInfoEntity();
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _item.setHost(_tmpHost);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        // The flag column is read as an integer; non-zero means true.
        final boolean _tmpIsUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUseHttps);
        _tmpIsUseHttps = _tmp != 0;
        _item.setUseHttps(_tmpIsUseHttps);
        final String _tmpIdentifyMessage;
        if (_cursor.isNull(_cursorIndexOfIdentifyMessage)) {
          _tmpIdentifyMessage = null;
        } else {
          _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        }
        _item.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        if (_cursor.isNull(_cursorIndexOfIdentifyPassport)) {
          _tmpIdentifyPassport = null;
        } else {
          _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        }
        _item.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        if (_cursor.isNull(_cursorIndexOfPassport)) {
          _tmpPassport = null;
        } else {
          _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        }
        _item.setPassport(_tmpPassport);
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        _item.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        if (_cursor.isNull(_cursorIndexOfDdns)) {
          _tmpDdns = null;
        } else {
          _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        }
        _item.setDdns(_tmpDdns);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _item.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        if (_cursor.isNull(_cursorIndexOfPortHttp)) {
          _tmpPortHttp = null;
        } else {
          _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        }
        _item.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        if (_cursor.isNull(_cursorIndexOfPortHttps)) {
          _tmpPortHttps = null;
        } else {
          _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        }
        _item.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        if (_cursor.isNull(_cursorIndexOfMacArray)) {
          _tmpMacArray = null;
        } else {
          _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        }
        _item.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        if (_cursor.isNull(_cursorIndexOfIpArray)) {
          _tmpIpArray = null;
        } else {
          _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        }
        _item.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        if (_cursor.isNull(_cursorIndexOfWanIp)) {
          _tmpWanIp = null;
        } else {
          _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        }
        _item.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        if (_cursor.isNull(_cursorIndexOfIsAdministrators)) {
          _tmpIsAdministrators = null;
        } else {
          _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        }
        _item.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        if (_cursor.isNull(_cursorIndexOfIsAdminGroup)) {
          _tmpIsAdminGroup = null;
        } else {
          _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        }
        _item.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        if (_cursor.isNull(_cursorIndexOfOsBit)) {
          _tmpOsBit = null;
        } else {
          _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        }
        _item.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        if (_cursor.isNull(_cursorIndexOfCanHotPlug)) {
          _tmpCanHotPlug = null;
        } else {
          _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        }
        _item.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        if (_cursor.isNull(_cursorIndexOfCanSuspend)) {
          _tmpCanSuspend = null;
        } else {
          _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        }
        _item.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        if (_cursor.isNull(_cursorIndexOfHasLastState)) {
          _tmpHasLastState = null;
        } else {
          _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        }
        _item.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        if (_cursor.isNull(_cursorIndexOfHasLcm)) {
          _tmpHasLcm = null;
        } else {
          _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        }
        _item.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        if (_cursor.isNull(_cursorIndexOfHasMyArchive)) {
          _tmpHasMyArchive = null;
        } else {
          _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        }
        _item.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        if (_cursor.isNull(_cursorIndexOfHasOtBackup)) {
          _tmpHasOtBackup = null;
        } else {
          _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        }
        _item.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _item.setSerial(_tmpSerial);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        if (_cursor.isNull(_cursorIndexOfLanPort)) {
          _tmpLanPort = null;
        } else {
          _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        }
        _item.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        if (_cursor.isNull(_cursorIndexOfSataPort)) {
          _tmpSataPort = null;
        } else {
          _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        }
        _item.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        if (_cursor.isNull(_cursorIndexOfSataBay)) {
          _tmpSataBay = null;
        } else {
          _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        }
        _item.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        if (_cursor.isNull(_cursorIndexOfIsFromLocal)) {
          _tmpIsFromLocal = null;
        } else {
          _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        }
        _item.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        if (_cursor.isNull(_cursorIndexOfIsLocal)) {
          _tmpIsLocal = null;
        } else {
          _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        }
        _item.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        if (_cursor.isNull(_cursorIndexOfChassis)) {
          _tmpChassis = null;
        } else {
          _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        }
        _item.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        if (_cursor.isNull(_cursorIndexOfWowUserName)) {
          _tmpWowUserName = null;
        } else {
          _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        }
        _item.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        if (_cursor.isNull(_cursorIndexOfWowPwd)) {
          _tmpWowPwd = null;
        } else {
          _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        }
        _item.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        if (_cursor.isNull(_cursorIndexOfWowDevices)) {
          _tmpWowDevices = null;
        } else {
          _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        }
        _item.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        if (_cursor.isNull(_cursorIndexOfEnableWow)) {
          _tmpEnableWow = null;
        } else {
          _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        }
        _item.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        }
        _item.setModifyTime(_tmpModifyTime);
        // Appends the filled entity; the list keeps the ascending order of the query.
        _result.add(_item);
      }
      // The finished list outlives the cursor, which finally closes before the caller gets it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row for hostId and account, or null when none matches, including when either
  // argument is null, since a NULL comparison never matches.
  @Override
  public LoginInfoEntity getLoginInfo(final String hostId, final String account) {
    // The query has no LIMIT or ORDER BY; if more than one row matched, only the first the cursor
    // delivers is read below, and which one that is is not defined by the query.
    final String _sql = "SELECT * FROM table_loginInfo WHERE (hostId = ? AND account = ?)";
    // Two placeholders, bound in the order hostId then account.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place; finally closes it and returns the query to the pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsUseHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseHttps");
      final int _cursorIndexOfIdentifyMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyMessage");
      final int _cursorIndexOfIdentifyPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyPassport");
      final int _cursorIndexOfPassport = CursorUtil.getColumnIndexOrThrow(_cursor, "passport");
      final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
      final int _cursorIndexOfDdns = CursorUtil.getColumnIndexOrThrow(_cursor, "ddns");
      final int _cursorIndexOfHostId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostId");
      final int _cursorIndexOfPortHttp = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttp");
      final int _cursorIndexOfPortHttps = CursorUtil.getColumnIndexOrThrow(_cursor, "portHttps");
      final int _cursorIndexOfMacArray = CursorUtil.getColumnIndexOrThrow(_cursor, "macArray");
      final int _cursorIndexOfIpArray = CursorUtil.getColumnIndexOrThrow(_cursor, "ipArray");
      final int _cursorIndexOfWanIp = CursorUtil.getColumnIndexOrThrow(_cursor, "wanIp");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfIsAdministrators = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrators");
      final int _cursorIndexOfIsAdminGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdminGroup");
      // Lower-case osbit, as in the table.
      final int _cursorIndexOfOsBit = CursorUtil.getColumnIndexOrThrow(_cursor, "osbit");
      final int _cursorIndexOfCanHotPlug = CursorUtil.getColumnIndexOrThrow(_cursor, "canHotPlug");
      final int _cursorIndexOfCanSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "canSuspend");
      final int _cursorIndexOfHasLastState = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLastState");
      final int _cursorIndexOfHasLcm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLcm");
      final int _cursorIndexOfHasMyArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMyArchive");
      final int _cursorIndexOfHasOtBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOtBackup");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfLanPort = CursorUtil.getColumnIndexOrThrow(_cursor, "lanPort");
      final int _cursorIndexOfSataPort = CursorUtil.getColumnIndexOrThrow(_cursor, "sataPort");
      final int _cursorIndexOfSataBay = CursorUtil.getColumnIndexOrThrow(_cursor, "sataBay");
      final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
      final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
      final int _cursorIndexOfChassis = CursorUtil.getColumnIndexOrThrow(_cursor, "chassis");
      final int _cursorIndexOfWowUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "wowUserName");
      final int _cursorIndexOfWowPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "wowPwd");
      final int _cursorIndexOfWowDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "wowDevices");
      final int _cursorIndexOfEnableWow = CursorUtil.getColumnIndexOrThrow(_cursor, "enableWow");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final LoginInfoEntity _result;
      // moveToFirst is false when nothing matched, which yields null; otherwise only this first
      // row is turned into an entity.
      if(_cursor.moveToFirst()) {
        _result = new LoginInfoEntity();
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        _result.setHost(_tmpHost);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _result.setAccount(_tmpAccount);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _result.setPassword(_tmpPassword);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _result.setPort(_tmpPort);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        // The flag column is turned back into a boolean: non-zero reads as true.
        final boolean _tmpIsUseHttps;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUseHttps);
        _tmpIsUseHttps = _tmp != 0;
        _result.setUseHttps(_tmpIsUseHttps);
        final String _tmpIdentifyMessage;
        if (_cursor.isNull(_cursorIndexOfIdentifyMessage)) {
          _tmpIdentifyMessage = null;
        } else {
          _tmpIdentifyMessage = _cursor.getString(_cursorIndexOfIdentifyMessage);
        }
        _result.setIdentifyMessage(_tmpIdentifyMessage);
        final String _tmpIdentifyPassport;
        if (_cursor.isNull(_cursorIndexOfIdentifyPassport)) {
          _tmpIdentifyPassport = null;
        } else {
          _tmpIdentifyPassport = _cursor.getString(_cursorIndexOfIdentifyPassport);
        }
        _result.setIdentifyPassport(_tmpIdentifyPassport);
        final String _tmpPassport;
        if (_cursor.isNull(_cursorIndexOfPassport)) {
          _tmpPassport = null;
        } else {
          _tmpPassport = _cursor.getString(_cursorIndexOfPassport);
        }
        _result.setPassport(_tmpPassport);
        final String _tmpCloudId;
        if (_cursor.isNull(_cursorIndexOfCloudId)) {
          _tmpCloudId = null;
        } else {
          _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
        }
        _result.setCloudId(_tmpCloudId);
        final String _tmpDdns;
        if (_cursor.isNull(_cursorIndexOfDdns)) {
          _tmpDdns = null;
        } else {
          _tmpDdns = _cursor.getString(_cursorIndexOfDdns);
        }
        _result.setDdns(_tmpDdns);
        final String _tmpHostId;
        if (_cursor.isNull(_cursorIndexOfHostId)) {
          _tmpHostId = null;
        } else {
          _tmpHostId = _cursor.getString(_cursorIndexOfHostId);
        }
        _result.setHostId(_tmpHostId);
        final String _tmpPortHttp;
        if (_cursor.isNull(_cursorIndexOfPortHttp)) {
          _tmpPortHttp = null;
        } else {
          _tmpPortHttp = _cursor.getString(_cursorIndexOfPortHttp);
        }
        _result.setPortHttp(_tmpPortHttp);
        final String _tmpPortHttps;
        if (_cursor.isNull(_cursorIndexOfPortHttps)) {
          _tmpPortHttps = null;
        } else {
          _tmpPortHttps = _cursor.getString(_cursorIndexOfPortHttps);
        }
        _result.setPortHttps(_tmpPortHttps);
        final String _tmpMacArray;
        if (_cursor.isNull(_cursorIndexOfMacArray)) {
          _tmpMacArray = null;
        } else {
          _tmpMacArray = _cursor.getString(_cursorIndexOfMacArray);
        }
        _result.setMacArray(_tmpMacArray);
        final String _tmpIpArray;
        if (_cursor.isNull(_cursorIndexOfIpArray)) {
          _tmpIpArray = null;
        } else {
          _tmpIpArray = _cursor.getString(_cursorIndexOfIpArray);
        }
        _result.setIpArray(_tmpIpArray);
        final String _tmpWanIp;
        if (_cursor.isNull(_cursorIndexOfWanIp)) {
          _tmpWanIp = null;
        } else {
          _tmpWanIp = _cursor.getString(_cursorIndexOfWanIp);
        }
        _result.setWanIp(_tmpWanIp);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _result.setServerName(_tmpServerName);
        final String _tmpIsAdministrators;
        if (_cursor.isNull(_cursorIndexOfIsAdministrators)) {
          _tmpIsAdministrators = null;
        } else {
          _tmpIsAdministrators = _cursor.getString(_cursorIndexOfIsAdministrators);
        }
        _result.setIsAdministrators(_tmpIsAdministrators);
        final String _tmpIsAdminGroup;
        if (_cursor.isNull(_cursorIndexOfIsAdminGroup)) {
          _tmpIsAdminGroup = null;
        } else {
          _tmpIsAdminGroup = _cursor.getString(_cursorIndexOfIsAdminGroup);
        }
        _result.setIsAdminGroup(_tmpIsAdminGroup);
        final String _tmpOsBit;
        if (_cursor.isNull(_cursorIndexOfOsBit)) {
          _tmpOsBit = null;
        } else {
          _tmpOsBit = _cursor.getString(_cursorIndexOfOsBit);
        }
        _result.setOsBit(_tmpOsBit);
        final String _tmpCanHotPlug;
        if (_cursor.isNull(_cursorIndexOfCanHotPlug)) {
          _tmpCanHotPlug = null;
        } else {
          _tmpCanHotPlug = _cursor.getString(_cursorIndexOfCanHotPlug);
        }
        _result.setCanHotPlug(_tmpCanHotPlug);
        final String _tmpCanSuspend;
        if (_cursor.isNull(_cursorIndexOfCanSuspend)) {
          _tmpCanSuspend = null;
        } else {
          _tmpCanSuspend = _cursor.getString(_cursorIndexOfCanSuspend);
        }
        _result.setCanSuspend(_tmpCanSuspend);
        final String _tmpHasLastState;
        if (_cursor.isNull(_cursorIndexOfHasLastState)) {
          _tmpHasLastState = null;
        } else {
          _tmpHasLastState = _cursor.getString(_cursorIndexOfHasLastState);
        }
        _result.setHasLastState(_tmpHasLastState);
        final String _tmpHasLcm;
        if (_cursor.isNull(_cursorIndexOfHasLcm)) {
          _tmpHasLcm = null;
        } else {
          _tmpHasLcm = _cursor.getString(_cursorIndexOfHasLcm);
        }
        _result.setHasLcm(_tmpHasLcm);
        final String _tmpHasMyArchive;
        if (_cursor.isNull(_cursorIndexOfHasMyArchive)) {
          _tmpHasMyArchive = null;
        } else {
          _tmpHasMyArchive = _cursor.getString(_cursorIndexOfHasMyArchive);
        }
        _result.setHasMyArchive(_tmpHasMyArchive);
        final String _tmpHasOtBackup;
        if (_cursor.isNull(_cursorIndexOfHasOtBackup)) {
          _tmpHasOtBackup = null;
        } else {
          _tmpHasOtBackup = _cursor.getString(_cursorIndexOfHasOtBackup);
        }
        _result.setHasOtBackup(_tmpHasOtBackup);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        _result.setSerial(_tmpSerial);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpLanPort;
        if (_cursor.isNull(_cursorIndexOfLanPort)) {
          _tmpLanPort = null;
        } else {
          _tmpLanPort = _cursor.getString(_cursorIndexOfLanPort);
        }
        _result.setLanPort(_tmpLanPort);
        final String _tmpSataPort;
        if (_cursor.isNull(_cursorIndexOfSataPort)) {
          _tmpSataPort = null;
        } else {
          _tmpSataPort = _cursor.getString(_cursorIndexOfSataPort);
        }
        _result.setSataPort(_tmpSataPort);
        final String _tmpSataBay;
        if (_cursor.isNull(_cursorIndexOfSataBay)) {
          _tmpSataBay = null;
        } else {
          _tmpSataBay = _cursor.getString(_cursorIndexOfSataBay);
        }
        _result.setSataBay(_tmpSataBay);
        final String _tmpIsFromLocal;
        if (_cursor.isNull(_cursorIndexOfIsFromLocal)) {
          _tmpIsFromLocal = null;
        } else {
          _tmpIsFromLocal = _cursor.getString(_cursorIndexOfIsFromLocal);
        }
        _result.setIsFromLocal(_tmpIsFromLocal);
        final String _tmpIsLocal;
        if (_cursor.isNull(_cursorIndexOfIsLocal)) {
          _tmpIsLocal = null;
        } else {
          _tmpIsLocal = _cursor.getString(_cursorIndexOfIsLocal);
        }
        _result.setIsLocal(_tmpIsLocal);
        final String _tmpChassis;
        if (_cursor.isNull(_cursorIndexOfChassis)) {
          _tmpChassis = null;
        } else {
          _tmpChassis = _cursor.getString(_cursorIndexOfChassis);
        }
        _result.setChassis(_tmpChassis);
        final String _tmpWowUserName;
        if (_cursor.isNull(_cursorIndexOfWowUserName)) {
          _tmpWowUserName = null;
        } else {
          _tmpWowUserName = _cursor.getString(_cursorIndexOfWowUserName);
        }
        _result.setWowUserName(_tmpWowUserName);
        final String _tmpWowPwd;
        if (_cursor.isNull(_cursorIndexOfWowPwd)) {
          _tmpWowPwd = null;
        } else {
          _tmpWowPwd = _cursor.getString(_cursorIndexOfWowPwd);
        }
        _result.setWowPwd(_tmpWowPwd);
        final String _tmpWowDevices;
        if (_cursor.isNull(_cursorIndexOfWowDevices)) {
          _tmpWowDevices = null;
        } else {
          _tmpWowDevices = _cursor.getString(_cursorIndexOfWowDevices);
        }
        _result.setWowDevices(_tmpWowDevices);
        final String _tmpEnableWow;
        if (_cursor.isNull(_cursorIndexOfEnableWow)) {
          _tmpEnableWow = null;
        } else {
          _tmpEnableWow = _cursor.getString(_cursorIndexOfEnableWow);
        }
        _result.setEnableWow(_tmpEnableWow);
        final String _tmpModifyTime;
        if (_cursor.isNull(_cursorIndexOfModifyTime)) {
          _tmpModifyTime = null;
        } else {
          _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        }
        _result.setModifyTime(_tmpModifyTime);
      } else {
        // No matching row gives null.
        _result = null;
      }
      // Returned after the cursor is closed and the query released.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows carry this hostId and account, so 0 means absent; callers can treat any
  // value above 0 as present.
  @Override
  public int checkLoginInfoExist(final String hostId, final String account) {
    // Count(hostId) counts matching rows whose hostId is not NULL; since the WHERE clause already
    // requires hostId to equal a value, every matching row is counted. An aggregate without GROUP
    // BY returns one row even when nothing matches, with the value 0.
    final String _sql = "SELECT Count(hostId) FROM table_loginInfo WHERE (hostId = ? AND account = ?)";
    // Two placeholders, bound hostId first and account second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostId);
    }
    _argIndex = 2;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    // The single-row, single-column result is read straight from the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is column 0 of the only row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Kept for a cursor with no rows, which this aggregate query does not produce, so the
        // method returns 0 in that case too.
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if reading the count threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column in this class is read and written as a String or as a
  // boolean stored as 1 or 0, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
