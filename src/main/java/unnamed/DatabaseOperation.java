/*
 * Maps an integer operation code to one prepared SQL statement on the login, NAS info, NAS login
 * info, download or search record tables, and runs it on the connection passed to invoke. The
 * constructor fixes the code and two string arguments. invoke then switches on the code, binds the
 * strings (and, in some cases, fixed literals) to the placeholders, steps the statement and closes
 * it before returning. What comes back depends on the code: an entity, a list, a count, a change
 * value or UnitValue.INSTANCE. Codes 9 and 10 go to two private readers of table_nas_login_info,
 * and any code outside 0 to 13 runs the record search.
 */
package unnamed;

import com.velveza.aidata.plus.search.database.RecordEntity;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.List;

// Runs one of the login, NAS info, download or search record statements, chosen by operation,
// with firstArg and secondArg as its bound values.
public final class DatabaseOperation implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the statement in invoke: each value from 0 to 13 has its own case, and every other
     * value, negative ones included, runs the record search in the default branch. The field is
     * final, so an instance always runs the same statement; a different operation needs a new
     * instance.
     */
    public final int operation;
    /**
     * Bound to the first placeholder that takes a caller value. Its meaning depends on operation:
     * download length (0), file name (1), access time (2), host id (3, 5, 6, 7, 9, 10, 12, 13),
     * account (4, 8, 11) or record type (default).
     */
    public final String firstArg;
    /**
     * Bound to the second placeholder that takes a caller value: the download uId (0, 1, 2),
     * account (3, 5, 6, 7, 9, 10, 12, 13), host id (4, 8, 11) or the content prefix of the record
     * search (default).
     */
    public final String secondArg;

    /**
     * The two strings come first and the code last, the reverse of the field order, so new
     * DatabaseOperation("h1", "a1", 9) reads the NAS login row for host id h1 and account a1.
     * Nothing is checked here; how a null string is bound depends on the case invoke runs.
     */
    public DatabaseOperation(String str, String str2, int i) {
        this.operation = i;
        this.firstArg = str;
        this.secondArg = str2;
    }

    /**
     * Backs operation 9: returns the first table_nas_login_info row whose hostId equals firstArg
     * and whose account equals secondArg, as a NasLoginInfoEntity, or null when no row matches.
     * Only one step is taken, so further matching rows are never read.
     */
    private final Object queryNasLoginInfo(Object it) throws Exception {
        Object obj;
        // Both conditions must hold, so the pair (firstArg, secondArg) acts as the lookup key;
        // operation 10 selects the complement of this same condition.
        final String _sql = "SELECT * FROM table_nas_login_info WHERE (hostId = ? AND account = ?)";
        final Connection _connection = (Connection) it;
        // Preparing happens outside the try, so if prepare throws there is no statement to close
        // and the finally block is never entered.
        final SqlStatement _stmt = _connection.prepare(_sql);
        try {
            // Placeholders are numbered from 1. Both arguments go straight to bindText, without
            // the null branch that many cases of invoke use.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, this.firstArg);
            _argIndex = 2;
            _stmt.bindText(_argIndex, this.secondArg);
            // Column positions are looked up by name once, before stepping, and reused when
            // filling the entity. Some names differ from the setters they feed, such as ipv6Local
            // for setIpv6LocalArray and ipv6Global for setIpv6GlobalArray, so renaming a column
            // means changing these strings, not the setters.
            final int _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
            final int _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
            final int _columnIndexOfIpv6LocalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Local");
            final int _columnIndexOfIpv6GlobalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Global");
            final int _columnIndexOfHost = CursorColumns.getColumnIndex(_stmt, "host");
            final int _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
            final int _columnIndexOfPort = CursorColumns.getColumnIndex(_stmt, "port");
            final int _columnIndexOfDescription = CursorColumns.getColumnIndex(_stmt, "description");
            final int _columnIndexOfIsUseHttps = CursorColumns.getColumnIndex(_stmt, "isUseHttps");
            final int _columnIndexOfIdentifyMessage = CursorColumns.getColumnIndex(_stmt, "identifyMessage");
            final int _columnIndexOfIdentifyPassport = CursorColumns.getColumnIndex(_stmt, "identifyPassport");
            final int _columnIndexOfPassport = CursorColumns.getColumnIndex(_stmt, "passport");
            final int _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloudId");
            final int _columnIndexOfDdns = CursorColumns.getColumnIndex(_stmt, "ddns");
            final int _columnIndexOfPortHttp = CursorColumns.getColumnIndex(_stmt, "portHttp");
            final int _columnIndexOfPortHttps = CursorColumns.getColumnIndex(_stmt, "portHttps");
            final int _columnIndexOfMacArray = CursorColumns.getColumnIndex(_stmt, "macArray");
            final int _columnIndexOfIpArray = CursorColumns.getColumnIndex(_stmt, "ipArray");
            final int _columnIndexOfWanIp = CursorColumns.getColumnIndex(_stmt, "wanIp");
            final int _columnIndexOfServerName = CursorColumns.getColumnIndex(_stmt, "serverName");
            final int _columnIndexOfSerial = CursorColumns.getColumnIndex(_stmt, "serial");
            final int _columnIndexOfWowUserName = CursorColumns.getColumnIndex(_stmt, "wowUserName");
            final int _columnIndexOfWowPwd = CursorColumns.getColumnIndex(_stmt, "wowPwd");
            final int _columnIndexOfWowDevices = CursorColumns.getColumnIndex(_stmt, "wowDevices");
            final int _columnIndexOfEnableWow = CursorColumns.getColumnIndex(_stmt, "enableWow");
            final int _columnIndexOfEnableWol = CursorColumns.getColumnIndex(_stmt, "enableWol");
            final int _columnIndexOfModifyTime = CursorColumns.getColumnIndex(_stmt, "modifyTime");
            final int _columnIndexOfQrSerial = CursorColumns.getColumnIndex(_stmt, "qrSerial");
            // step moves to the first result row and returns false when there is none, which is
            // what turns an empty result into a null return.
            if (_stmt.step()) {
                final NasLoginInfoEntity _result_1 = new NasLoginInfoEntity();
                // hostId and account are copied without an isNull check, as are enableWol and
                // qrSerial further down; the other text columns go through isNull first, so a SQL
                // NULL becomes a Java null.
                _result_1.setHostId(_stmt.getText(_columnIndexOfHostId));
                _result_1.setAccount(_stmt.getText(_columnIndexOfAccount));
                if (_stmt.isNull(_columnIndexOfIpv6LocalArray)) {
                    _result_1.setIpv6LocalArray(null);
                } else {
                    _result_1.setIpv6LocalArray(_stmt.getText(_columnIndexOfIpv6LocalArray));
                }
                if (_stmt.isNull(_columnIndexOfIpv6GlobalArray)) {
                    _result_1.setIpv6GlobalArray(null);
                } else {
                    _result_1.setIpv6GlobalArray(_stmt.getText(_columnIndexOfIpv6GlobalArray));
                }
                if (_stmt.isNull(_columnIndexOfHost)) {
                    _result_1.setHost(null);
                } else {
                    _result_1.setHost(_stmt.getText(_columnIndexOfHost));
                }
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _result_1.setPassword(null);
                } else {
                    _result_1.setPassword(_stmt.getText(_columnIndexOfPassword));
                }
                if (_stmt.isNull(_columnIndexOfPort)) {
                    _result_1.setPort(null);
                } else {
                    _result_1.setPort(_stmt.getText(_columnIndexOfPort));
                }
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _result_1.setDescription(null);
                } else {
                    _result_1.setDescription(_stmt.getText(_columnIndexOfDescription));
                }
                // isUseHttps is stored as an integer and read as a flag: a stored 1 gives true and
                // 0 gives false.
                final boolean _tmpIsUseHttps = (int) _stmt.getLong(_columnIndexOfIsUseHttps) != 0;
                _result_1.setUseHttps(_tmpIsUseHttps);
                if (_stmt.isNull(_columnIndexOfIdentifyMessage)) {
                    _result_1.setIdentifyMessage(null);
                } else {
                    _result_1.setIdentifyMessage(_stmt.getText(_columnIndexOfIdentifyMessage));
                }
                if (_stmt.isNull(_columnIndexOfIdentifyPassport)) {
                    _result_1.setIdentifyPassport(null);
                } else {
                    _result_1.setIdentifyPassport(_stmt.getText(_columnIndexOfIdentifyPassport));
                }
                if (_stmt.isNull(_columnIndexOfPassport)) {
                    _result_1.setPassport(null);
                } else {
                    _result_1.setPassport(_stmt.getText(_columnIndexOfPassport));
                }
                if (_stmt.isNull(_columnIndexOfCloudId)) {
                    _result_1.setCloudId(null);
                } else {
                    _result_1.setCloudId(_stmt.getText(_columnIndexOfCloudId));
                }
                if (_stmt.isNull(_columnIndexOfDdns)) {
                    _result_1.setDdns(null);
                } else {
                    _result_1.setDdns(_stmt.getText(_columnIndexOfDdns));
                }
                if (_stmt.isNull(_columnIndexOfPortHttp)) {
                    _result_1.setPortHttp(null);
                } else {
                    _result_1.setPortHttp(_stmt.getText(_columnIndexOfPortHttp));
                }
                if (_stmt.isNull(_columnIndexOfPortHttps)) {
                    _result_1.setPortHttps(null);
                } else {
                    _result_1.setPortHttps(_stmt.getText(_columnIndexOfPortHttps));
                }
                if (_stmt.isNull(_columnIndexOfMacArray)) {
                    _result_1.setMacArray(null);
                } else {
                    _result_1.setMacArray(_stmt.getText(_columnIndexOfMacArray));
                }
                if (_stmt.isNull(_columnIndexOfIpArray)) {
                    _result_1.setIpArray(null);
                } else {
                    _result_1.setIpArray(_stmt.getText(_columnIndexOfIpArray));
                }
                if (_stmt.isNull(_columnIndexOfWanIp)) {
                    _result_1.setWanIp(null);
                } else {
                    _result_1.setWanIp(_stmt.getText(_columnIndexOfWanIp));
                }
                if (_stmt.isNull(_columnIndexOfServerName)) {
                    _result_1.setServerName(null);
                } else {
                    _result_1.setServerName(_stmt.getText(_columnIndexOfServerName));
                }
                if (_stmt.isNull(_columnIndexOfSerial)) {
                    _result_1.setSerial(null);
                } else {
                    _result_1.setSerial(_stmt.getText(_columnIndexOfSerial));
                }
                if (_stmt.isNull(_columnIndexOfWowUserName)) {
                    _result_1.setWowUserName(null);
                } else {
                    _result_1.setWowUserName(_stmt.getText(_columnIndexOfWowUserName));
                }
                if (_stmt.isNull(_columnIndexOfWowPwd)) {
                    _result_1.setWowPwd(null);
                } else {
                    _result_1.setWowPwd(_stmt.getText(_columnIndexOfWowPwd));
                }
                if (_stmt.isNull(_columnIndexOfWowDevices)) {
                    _result_1.setWowDevices(null);
                } else {
                    _result_1.setWowDevices(_stmt.getText(_columnIndexOfWowDevices));
                }
                if (_stmt.isNull(_columnIndexOfEnableWow)) {
                    _result_1.setEnableWow(null);
                } else {
                    _result_1.setEnableWow(_stmt.getText(_columnIndexOfEnableWow));
                }
                _result_1.setEnableWol(_stmt.getText(_columnIndexOfEnableWol));
                if (_stmt.isNull(_columnIndexOfModifyTime)) {
                    _result_1.setModifyTime(null);
                } else {
                    _result_1.setModifyTime(_stmt.getText(_columnIndexOfModifyTime));
                }
                _result_1.setQrSerial(_stmt.getText(_columnIndexOfQrSerial));
                // obj holds either the entity or null, so the method has a single return inside
                // the try, after which finally closes the statement.
                obj = _result_1;
            } else {
                obj = null;
            }
            return obj;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Backs operation 10: collects every table_nas_login_info row whose key differs from
     * (firstArg, secondArg) in host id, account or both, newest modifyTime first. It returns an
     * empty list rather than null when no row qualifies. The column mapping is the same as in
     * queryNasLoginInfo, so a schema change must be made in both methods.
     */
    private final Object queryOtherNasLoginInfos(Object it) throws Exception {
        Object obj;
        // The OR makes this the complement of the lookup in queryNasLoginInfo. With firstArg h1
        // and secondArg a1, rows (h1, a2) and (h2, a1) are kept because one part differs, while
        // (h1, a1) is dropped because both parts match.
        final String _sql = "SELECT * FROM table_nas_login_info WHERE (hostId != ? OR account != ?) ORDER BY modifyTime DESC";
        final Connection _connection = (Connection) it;
        final SqlStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, this.firstArg);
            _argIndex = 2;
            _stmt.bindText(_argIndex, this.secondArg);
            // These are the same name-to-index lookups as in the single-row reader, done once
            // before the loop so that every row reuses them.
            final int _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
            final int _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
            final int _columnIndexOfIpv6LocalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Local");
            final int _columnIndexOfIpv6GlobalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Global");
            final int _columnIndexOfHost = CursorColumns.getColumnIndex(_stmt, "host");
            final int _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
            final int _columnIndexOfPort = CursorColumns.getColumnIndex(_stmt, "port");
            final int _columnIndexOfDescription = CursorColumns.getColumnIndex(_stmt, "description");
            final int _columnIndexOfIsUseHttps = CursorColumns.getColumnIndex(_stmt, "isUseHttps");
            final int _columnIndexOfIdentifyMessage = CursorColumns.getColumnIndex(_stmt, "identifyMessage");
            final int _columnIndexOfIdentifyPassport = CursorColumns.getColumnIndex(_stmt, "identifyPassport");
            final int _columnIndexOfPassport = CursorColumns.getColumnIndex(_stmt, "passport");
            final int _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloudId");
            final int _columnIndexOfDdns = CursorColumns.getColumnIndex(_stmt, "ddns");
            final int _columnIndexOfPortHttp = CursorColumns.getColumnIndex(_stmt, "portHttp");
            final int _columnIndexOfPortHttps = CursorColumns.getColumnIndex(_stmt, "portHttps");
            final int _columnIndexOfMacArray = CursorColumns.getColumnIndex(_stmt, "macArray");
            final int _columnIndexOfIpArray = CursorColumns.getColumnIndex(_stmt, "ipArray");
            final int _columnIndexOfWanIp = CursorColumns.getColumnIndex(_stmt, "wanIp");
            final int _columnIndexOfServerName = CursorColumns.getColumnIndex(_stmt, "serverName");
            final int _columnIndexOfSerial = CursorColumns.getColumnIndex(_stmt, "serial");
            final int _columnIndexOfWowUserName = CursorColumns.getColumnIndex(_stmt, "wowUserName");
            final int _columnIndexOfWowPwd = CursorColumns.getColumnIndex(_stmt, "wowPwd");
            final int _columnIndexOfWowDevices = CursorColumns.getColumnIndex(_stmt, "wowDevices");
            final int _columnIndexOfEnableWow = CursorColumns.getColumnIndex(_stmt, "enableWow");
            final int _columnIndexOfEnableWol = CursorColumns.getColumnIndex(_stmt, "enableWol");
            final int _columnIndexOfModifyTime = CursorColumns.getColumnIndex(_stmt, "modifyTime");
            final int _columnIndexOfQrSerial = CursorColumns.getColumnIndex(_stmt, "qrSerial");
            // The list is created before the first step, so a query that returns no rows yields
            // this empty list.
            final List<NasLoginInfoEntity> _result_1 = new ArrayList<NasLoginInfoEntity>();
            // Each step advances one row, and the loop ends when step returns false after the last
            // row. A fresh entity is built for every row, so list entries share no state.
            while (_stmt.step()) {
                final NasLoginInfoEntity _item_1 = new NasLoginInfoEntity();
                _item_1.setHostId(_stmt.getText(_columnIndexOfHostId));
                _item_1.setAccount(_stmt.getText(_columnIndexOfAccount));
                if (_stmt.isNull(_columnIndexOfIpv6LocalArray)) {
                    _item_1.setIpv6LocalArray(null);
                } else {
                    _item_1.setIpv6LocalArray(_stmt.getText(_columnIndexOfIpv6LocalArray));
                }
                if (_stmt.isNull(_columnIndexOfIpv6GlobalArray)) {
                    _item_1.setIpv6GlobalArray(null);
                } else {
                    _item_1.setIpv6GlobalArray(_stmt.getText(_columnIndexOfIpv6GlobalArray));
                }
                if (_stmt.isNull(_columnIndexOfHost)) {
                    _item_1.setHost(null);
                } else {
                    _item_1.setHost(_stmt.getText(_columnIndexOfHost));
                }
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _item_1.setPassword(null);
                } else {
                    _item_1.setPassword(_stmt.getText(_columnIndexOfPassword));
                }
                if (_stmt.isNull(_columnIndexOfPort)) {
                    _item_1.setPort(null);
                } else {
                    _item_1.setPort(_stmt.getText(_columnIndexOfPort));
                }
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _item_1.setDescription(null);
                } else {
                    _item_1.setDescription(_stmt.getText(_columnIndexOfDescription));
                }
                // As in the single-row reader, a non-zero integer means true: a stored 1 gives
                // true and 0 gives false.
                final boolean _tmpIsUseHttps = (int) _stmt.getLong(_columnIndexOfIsUseHttps) != 0;
                _item_1.setUseHttps(_tmpIsUseHttps);
                if (_stmt.isNull(_columnIndexOfIdentifyMessage)) {
                    _item_1.setIdentifyMessage(null);
                } else {
                    _item_1.setIdentifyMessage(_stmt.getText(_columnIndexOfIdentifyMessage));
                }
                if (_stmt.isNull(_columnIndexOfIdentifyPassport)) {
                    _item_1.setIdentifyPassport(null);
                } else {
                    _item_1.setIdentifyPassport(_stmt.getText(_columnIndexOfIdentifyPassport));
                }
                if (_stmt.isNull(_columnIndexOfPassport)) {
                    _item_1.setPassport(null);
                } else {
                    _item_1.setPassport(_stmt.getText(_columnIndexOfPassport));
                }
                if (_stmt.isNull(_columnIndexOfCloudId)) {
                    _item_1.setCloudId(null);
                } else {
                    _item_1.setCloudId(_stmt.getText(_columnIndexOfCloudId));
                }
                if (_stmt.isNull(_columnIndexOfDdns)) {
                    _item_1.setDdns(null);
                } else {
                    _item_1.setDdns(_stmt.getText(_columnIndexOfDdns));
                }
                if (_stmt.isNull(_columnIndexOfPortHttp)) {
                    _item_1.setPortHttp(null);
                } else {
                    _item_1.setPortHttp(_stmt.getText(_columnIndexOfPortHttp));
                }
                if (_stmt.isNull(_columnIndexOfPortHttps)) {
                    _item_1.setPortHttps(null);
                } else {
                    _item_1.setPortHttps(_stmt.getText(_columnIndexOfPortHttps));
                }
                if (_stmt.isNull(_columnIndexOfMacArray)) {
                    _item_1.setMacArray(null);
                } else {
                    _item_1.setMacArray(_stmt.getText(_columnIndexOfMacArray));
                }
                if (_stmt.isNull(_columnIndexOfIpArray)) {
                    _item_1.setIpArray(null);
                } else {
                    _item_1.setIpArray(_stmt.getText(_columnIndexOfIpArray));
                }
                if (_stmt.isNull(_columnIndexOfWanIp)) {
                    _item_1.setWanIp(null);
                } else {
                    _item_1.setWanIp(_stmt.getText(_columnIndexOfWanIp));
                }
                if (_stmt.isNull(_columnIndexOfServerName)) {
                    _item_1.setServerName(null);
                } else {
                    _item_1.setServerName(_stmt.getText(_columnIndexOfServerName));
                }
                if (_stmt.isNull(_columnIndexOfSerial)) {
                    _item_1.setSerial(null);
                } else {
                    _item_1.setSerial(_stmt.getText(_columnIndexOfSerial));
                }
                if (_stmt.isNull(_columnIndexOfWowUserName)) {
                    _item_1.setWowUserName(null);
                } else {
                    _item_1.setWowUserName(_stmt.getText(_columnIndexOfWowUserName));
                }
                if (_stmt.isNull(_columnIndexOfWowPwd)) {
                    _item_1.setWowPwd(null);
                } else {
                    _item_1.setWowPwd(_stmt.getText(_columnIndexOfWowPwd));
                }
                if (_stmt.isNull(_columnIndexOfWowDevices)) {
                    _item_1.setWowDevices(null);
                } else {
                    _item_1.setWowDevices(_stmt.getText(_columnIndexOfWowDevices));
                }
                if (_stmt.isNull(_columnIndexOfEnableWow)) {
                    _item_1.setEnableWow(null);
                } else {
                    _item_1.setEnableWow(_stmt.getText(_columnIndexOfEnableWow));
                }
                _item_1.setEnableWol(_stmt.getText(_columnIndexOfEnableWol));
                if (_stmt.isNull(_columnIndexOfModifyTime)) {
                    _item_1.setModifyTime(null);
                } else {
                    _item_1.setModifyTime(_stmt.getText(_columnIndexOfModifyTime));
                }
                _item_1.setQrSerial(_stmt.getText(_columnIndexOfQrSerial));
                // Rows are appended in the order step returns them, which is the modifyTime DESC
                // order of the query.
                _result_1.add(_item_1);
            }
            obj = _result_1;
            return obj;
        } finally {
            // Closing in finally releases the statement after the list is fully built, and also
            // when a row read throws partway through the loop.
            _stmt.close();
        }
    }

    /**
     * The argument is cast to Connection in every case. Anything else fails with a ClassCastException,
     * which is rethrown from invoke unchanged.
     */
    @Override
    public final Object invoke(Object it) {
        // All fourteen numbered cases and the default share one try, so any failure reaches the
        // single catch below. That includes a failed cast of the argument or a prepare error.
        try {
            // Each case assigns its own kind of value here: the value of
            // ConnectionUtil.getTotalChangedRows, an entity, a list, a count boxed as Integer,
            // UnitValue.INSTANCE or null.
            Object result;
            // Each case returns from inside its own block, so no case falls through into the next.
            switch (this.operation) {
                // Operation 0 sets downloadLength to firstArg in the table_download row whose uId
                // is secondArg. The length is bound as text, so it arrives here as a string.
                case 0: {
                    final String _sql = "UPDATE table_download SET downloadLength = ? WHERE uId = ?";
                    // The argument is cast separately in each case, just before prepare, so a
                    // wrong type fails before any statement exists.
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String downloadLength = this.firstArg;
                        // A null firstArg binds SQL NULL, so the update writes NULL into
                        // downloadLength.
                        if (downloadLength == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, downloadLength);
                        }

                        _argIndex = 2;
                        final String uId = this.secondArg;
                        // A null uId binds NULL, and uId = NULL is never true in SQL, so in that
                        // case no row changes.
                        if (uId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, uId);
                        }

                        // An UPDATE yields no rows, so a single step runs it to completion. The
                        // change value must be read after this step, or the update would not be
                        // counted.
                        _stmt.step();
                        // The return value is whatever ConnectionUtil.getTotalChangedRows reports
                        // for the connection; no count is computed in this class.
                        result = ConnectionUtil.getTotalChangedRows(_connection);
                    } finally {
                        // The statement is closed on both paths; when the step succeeds, result is
                        // already assigned before this runs.
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 1 renames a download: fileName becomes firstArg in the row whose uId
                // is secondArg.
                case 1: {
                    final String _sql = "UPDATE table_download SET fileName = ? WHERE uId = ?";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // Unlike uId below, firstArg is passed to bindText with no null branch.
                        _stmt.bindText(_argIndex, this.firstArg);
                        _argIndex = 2;
                        final String uId = this.secondArg;
                        if (uId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, uId);
                        }

                        _stmt.step();
                        result = ConnectionUtil.getTotalChangedRows(_connection);
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 2 sets status to the fixed text wait and accessTime to firstArg in the
                // row whose uId is secondArg, so the caller supplies only the time and the id.
                case 2: {
                    final String _sql = "UPDATE table_download SET status = ?, accessTime = ? WHERE uId = ?";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // The status literal is bound like any other parameter. Neither argument
                        // reaches this placeholder, so changing the stored state means changing
                        // this string.
                        _stmt.bindText(_argIndex, "wait");
                        _argIndex = 2;
                        final String accessTime = this.firstArg;
                        if (accessTime == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, accessTime);
                        }

                        // This statement has three placeholders, so uId moves to index 3; the
                        // indexes must follow the order of the ? marks in the SQL text.
                        _argIndex = 3;
                        final String uId = this.secondArg;
                        if (uId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, uId);
                        }

                        _stmt.step();
                        result = ConnectionUtil.getTotalChangedRows(_connection);
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 3 reads one table_loginInfo row keyed by host id firstArg and account
                // secondArg into a LoginInfoEntity, or returns null when none matches. Only the
                // first matching row is read.
                case 3: {
                    final String _sql = "SELECT * FROM table_loginInfo WHERE (hostId = ? AND account = ?)";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String hostId = this.firstArg;
                        // Both key parts bind NULL when null. Since = NULL never matches in SQL, a
                        // null key makes this case return null.
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        _argIndex = 2;
                        final String account = this.secondArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        final int _columnIndexOfHost = CursorColumns.getColumnIndex(_stmt, "host");
                        final int _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
                        final int _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
                        final int _columnIndexOfPort = CursorColumns.getColumnIndex(_stmt, "port");
                        final int _columnIndexOfDescription = CursorColumns.getColumnIndex(_stmt, "description");
                        final int _columnIndexOfIsUseHttps = CursorColumns.getColumnIndex(_stmt, "isUseHttps");
                        final int _columnIndexOfIdentifyMessage = CursorColumns.getColumnIndex(_stmt, "identifyMessage");
                        final int _columnIndexOfIdentifyPassport = CursorColumns.getColumnIndex(_stmt, "identifyPassport");
                        final int _columnIndexOfPassport = CursorColumns.getColumnIndex(_stmt, "passport");
                        final int _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloudId");
                        final int _columnIndexOfDdns = CursorColumns.getColumnIndex(_stmt, "ddns");
                        final int _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
                        final int _columnIndexOfPortHttp = CursorColumns.getColumnIndex(_stmt, "portHttp");
                        final int _columnIndexOfPortHttps = CursorColumns.getColumnIndex(_stmt, "portHttps");
                        final int _columnIndexOfMacArray = CursorColumns.getColumnIndex(_stmt, "macArray");
                        final int _columnIndexOfIpArray = CursorColumns.getColumnIndex(_stmt, "ipArray");
                        final int _columnIndexOfWanIp = CursorColumns.getColumnIndex(_stmt, "wanIp");
                        final int _columnIndexOfServerName = CursorColumns.getColumnIndex(_stmt, "serverName");
                        final int _columnIndexOfIsAdministrators = CursorColumns.getColumnIndex(_stmt, "isAdministrators");
                        final int _columnIndexOfIsAdminGroup = CursorColumns.getColumnIndex(_stmt, "isAdminGroup");
                        // The table column osbit feeds setOsBit, so this string must keep the
                        // schema's spelling, not the setter's.
                        final int _columnIndexOfOsBit = CursorColumns.getColumnIndex(_stmt, "osbit");
                        final int _columnIndexOfCanHotPlug = CursorColumns.getColumnIndex(_stmt, "canHotPlug");
                        final int _columnIndexOfCanSuspend = CursorColumns.getColumnIndex(_stmt, "canSuspend");
                        final int _columnIndexOfHasLastState = CursorColumns.getColumnIndex(_stmt, "hasLastState");
                        final int _columnIndexOfHasLcm = CursorColumns.getColumnIndex(_stmt, "hasLcm");
                        final int _columnIndexOfHasMyArchive = CursorColumns.getColumnIndex(_stmt, "hasMyArchive");
                        final int _columnIndexOfHasOtBackup = CursorColumns.getColumnIndex(_stmt, "hasOtBackup");
                        final int _columnIndexOfModel = CursorColumns.getColumnIndex(_stmt, "model");
                        final int _columnIndexOfSerial = CursorColumns.getColumnIndex(_stmt, "serial");
                        final int _columnIndexOfVersion = CursorColumns.getColumnIndex(_stmt, "version");
                        final int _columnIndexOfPlatform = CursorColumns.getColumnIndex(_stmt, "platform");
                        final int _columnIndexOfLanPort = CursorColumns.getColumnIndex(_stmt, "lanPort");
                        final int _columnIndexOfSataPort = CursorColumns.getColumnIndex(_stmt, "sataPort");
                        final int _columnIndexOfSataBay = CursorColumns.getColumnIndex(_stmt, "sataBay");
                        final int _columnIndexOfIsFromLocal = CursorColumns.getColumnIndex(_stmt, "isFromLocal");
                        final int _columnIndexOfIsLocal = CursorColumns.getColumnIndex(_stmt, "isLocal");
                        final int _columnIndexOfChassis = CursorColumns.getColumnIndex(_stmt, "chassis");
                        final int _columnIndexOfWowUserName = CursorColumns.getColumnIndex(_stmt, "wowUserName");
                        final int _columnIndexOfWowPwd = CursorColumns.getColumnIndex(_stmt, "wowPwd");
                        final int _columnIndexOfWowDevices = CursorColumns.getColumnIndex(_stmt, "wowDevices");
                        final int _columnIndexOfEnableWow = CursorColumns.getColumnIndex(_stmt, "enableWow");
                        final int _columnIndexOfModifyTime = CursorColumns.getColumnIndex(_stmt, "modifyTime");
                        // A single step: true fills the entity from the first row, and false
                        // leaves result null.
                        if (_stmt.step()) {
                            final LoginInfoEntity _result_1 = new LoginInfoEntity();
                            // Each nullable column is read into a temporary first, null when
                            // isNull reports SQL NULL and the text otherwise, and then passed to
                            // its setter.
                            final String _tmpHost;
                            if (_stmt.isNull(_columnIndexOfHost)) {
                                _tmpHost = null;
                            } else {
                                _tmpHost = _stmt.getText(_columnIndexOfHost);
                            }

                            _result_1.setHost(_tmpHost);
                            // account is read without an isNull check, as is hostId further down.
                            _result_1.setAccount(_stmt.getText(_columnIndexOfAccount));
                            final String _tmpPassword;
                            if (_stmt.isNull(_columnIndexOfPassword)) {
                                _tmpPassword = null;
                            } else {
                                _tmpPassword = _stmt.getText(_columnIndexOfPassword);
                            }

                            _result_1.setPassword(_tmpPassword);
                            final String _tmpPort;
                            if (_stmt.isNull(_columnIndexOfPort)) {
                                _tmpPort = null;
                            } else {
                                _tmpPort = _stmt.getText(_columnIndexOfPort);
                            }

                            _result_1.setPort(_tmpPort);
                            final String _tmpDescription;
                            if (_stmt.isNull(_columnIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfDescription);
                            }

                            _result_1.setDescription(_tmpDescription);
                            // A stored non-zero integer such as 1 sets the HTTPS flag to true, and
                            // 0 sets it to false.
                            final boolean _tmpIsUseHttps = (int) _stmt.getLong(_columnIndexOfIsUseHttps) != 0;
                            _result_1.setUseHttps(_tmpIsUseHttps);
                            final String _tmpIdentifyMessage;
                            if (_stmt.isNull(_columnIndexOfIdentifyMessage)) {
                                _tmpIdentifyMessage = null;
                            } else {
                                _tmpIdentifyMessage = _stmt.getText(_columnIndexOfIdentifyMessage);
                            }

                            _result_1.setIdentifyMessage(_tmpIdentifyMessage);
                            final String _tmpIdentifyPassport;
                            if (_stmt.isNull(_columnIndexOfIdentifyPassport)) {
                                _tmpIdentifyPassport = null;
                            } else {
                                _tmpIdentifyPassport = _stmt.getText(_columnIndexOfIdentifyPassport);
                            }

                            _result_1.setIdentifyPassport(_tmpIdentifyPassport);
                            final String _tmpPassport;
                            if (_stmt.isNull(_columnIndexOfPassport)) {
                                _tmpPassport = null;
                            } else {
                                _tmpPassport = _stmt.getText(_columnIndexOfPassport);
                            }

                            _result_1.setPassport(_tmpPassport);
                            final String _tmpCloudId;
                            if (_stmt.isNull(_columnIndexOfCloudId)) {
                                _tmpCloudId = null;
                            } else {
                                _tmpCloudId = _stmt.getText(_columnIndexOfCloudId);
                            }

                            _result_1.setCloudId(_tmpCloudId);
                            final String _tmpDdns;
                            if (_stmt.isNull(_columnIndexOfDdns)) {
                                _tmpDdns = null;
                            } else {
                                _tmpDdns = _stmt.getText(_columnIndexOfDdns);
                            }

                            _result_1.setDdns(_tmpDdns);
                            _result_1.setHostId(_stmt.getText(_columnIndexOfHostId));
                            final String _tmpPortHttp;
                            if (_stmt.isNull(_columnIndexOfPortHttp)) {
                                _tmpPortHttp = null;
                            } else {
                                _tmpPortHttp = _stmt.getText(_columnIndexOfPortHttp);
                            }

                            _result_1.setPortHttp(_tmpPortHttp);
                            final String _tmpPortHttps;
                            if (_stmt.isNull(_columnIndexOfPortHttps)) {
                                _tmpPortHttps = null;
                            } else {
                                _tmpPortHttps = _stmt.getText(_columnIndexOfPortHttps);
                            }

                            _result_1.setPortHttps(_tmpPortHttps);
                            final String _tmpMacArray;
                            if (_stmt.isNull(_columnIndexOfMacArray)) {
                                _tmpMacArray = null;
                            } else {
                                _tmpMacArray = _stmt.getText(_columnIndexOfMacArray);
                            }

                            _result_1.setMacArray(_tmpMacArray);
                            final String _tmpIpArray;
                            if (_stmt.isNull(_columnIndexOfIpArray)) {
                                _tmpIpArray = null;
                            } else {
                                _tmpIpArray = _stmt.getText(_columnIndexOfIpArray);
                            }

                            _result_1.setIpArray(_tmpIpArray);
                            final String _tmpWanIp;
                            if (_stmt.isNull(_columnIndexOfWanIp)) {
                                _tmpWanIp = null;
                            } else {
                                _tmpWanIp = _stmt.getText(_columnIndexOfWanIp);
                            }

                            _result_1.setWanIp(_tmpWanIp);
                            final String _tmpServerName;
                            if (_stmt.isNull(_columnIndexOfServerName)) {
                                _tmpServerName = null;
                            } else {
                                _tmpServerName = _stmt.getText(_columnIndexOfServerName);
                            }

                            _result_1.setServerName(_tmpServerName);
                            // Flag-like columns such as isAdministrators, isAdminGroup, canHotPlug
                            // and hasLcm are kept as text here, unlike isUseHttps, which is
                            // converted to a boolean.
                            final String _tmpIsAdministrators;
                            if (_stmt.isNull(_columnIndexOfIsAdministrators)) {
                                _tmpIsAdministrators = null;
                            } else {
                                _tmpIsAdministrators = _stmt.getText(_columnIndexOfIsAdministrators);
                            }

                            _result_1.setIsAdministrators(_tmpIsAdministrators);
                            final String _tmpIsAdminGroup;
                            if (_stmt.isNull(_columnIndexOfIsAdminGroup)) {
                                _tmpIsAdminGroup = null;
                            } else {
                                _tmpIsAdminGroup = _stmt.getText(_columnIndexOfIsAdminGroup);
                            }

                            _result_1.setIsAdminGroup(_tmpIsAdminGroup);
                            final String _tmpOsBit;
                            if (_stmt.isNull(_columnIndexOfOsBit)) {
                                _tmpOsBit = null;
                            } else {
                                _tmpOsBit = _stmt.getText(_columnIndexOfOsBit);
                            }

                            _result_1.setOsBit(_tmpOsBit);
                            final String _tmpCanHotPlug;
                            if (_stmt.isNull(_columnIndexOfCanHotPlug)) {
                                _tmpCanHotPlug = null;
                            } else {
                                _tmpCanHotPlug = _stmt.getText(_columnIndexOfCanHotPlug);
                            }

                            _result_1.setCanHotPlug(_tmpCanHotPlug);
                            final String _tmpCanSuspend;
                            if (_stmt.isNull(_columnIndexOfCanSuspend)) {
                                _tmpCanSuspend = null;
                            } else {
                                _tmpCanSuspend = _stmt.getText(_columnIndexOfCanSuspend);
                            }

                            _result_1.setCanSuspend(_tmpCanSuspend);
                            final String _tmpHasLastState;
                            if (_stmt.isNull(_columnIndexOfHasLastState)) {
                                _tmpHasLastState = null;
                            } else {
                                _tmpHasLastState = _stmt.getText(_columnIndexOfHasLastState);
                            }

                            _result_1.setHasLastState(_tmpHasLastState);
                            final String _tmpHasLcm;
                            if (_stmt.isNull(_columnIndexOfHasLcm)) {
                                _tmpHasLcm = null;
                            } else {
                                _tmpHasLcm = _stmt.getText(_columnIndexOfHasLcm);
                            }

                            _result_1.setHasLcm(_tmpHasLcm);
                            final String _tmpHasMyArchive;
                            if (_stmt.isNull(_columnIndexOfHasMyArchive)) {
                                _tmpHasMyArchive = null;
                            } else {
                                _tmpHasMyArchive = _stmt.getText(_columnIndexOfHasMyArchive);
                            }

                            _result_1.setHasMyArchive(_tmpHasMyArchive);
                            final String _tmpHasOtBackup;
                            if (_stmt.isNull(_columnIndexOfHasOtBackup)) {
                                _tmpHasOtBackup = null;
                            } else {
                                _tmpHasOtBackup = _stmt.getText(_columnIndexOfHasOtBackup);
                            }

                            _result_1.setHasOtBackup(_tmpHasOtBackup);
                            final String _tmpModel;
                            if (_stmt.isNull(_columnIndexOfModel)) {
                                _tmpModel = null;
                            } else {
                                _tmpModel = _stmt.getText(_columnIndexOfModel);
                            }

                            _result_1.setModel(_tmpModel);
                            final String _tmpSerial;
                            if (_stmt.isNull(_columnIndexOfSerial)) {
                                _tmpSerial = null;
                            } else {
                                _tmpSerial = _stmt.getText(_columnIndexOfSerial);
                            }

                            _result_1.setSerial(_tmpSerial);
                            final String _tmpVersion;
                            if (_stmt.isNull(_columnIndexOfVersion)) {
                                _tmpVersion = null;
                            } else {
                                _tmpVersion = _stmt.getText(_columnIndexOfVersion);
                            }

                            _result_1.setVersion(_tmpVersion);
                            final String _tmpPlatform;
                            if (_stmt.isNull(_columnIndexOfPlatform)) {
                                _tmpPlatform = null;
                            } else {
                                _tmpPlatform = _stmt.getText(_columnIndexOfPlatform);
                            }

                            _result_1.setPlatform(_tmpPlatform);
                            final String _tmpLanPort;
                            if (_stmt.isNull(_columnIndexOfLanPort)) {
                                _tmpLanPort = null;
                            } else {
                                _tmpLanPort = _stmt.getText(_columnIndexOfLanPort);
                            }

                            _result_1.setLanPort(_tmpLanPort);
                            final String _tmpSataPort;
                            if (_stmt.isNull(_columnIndexOfSataPort)) {
                                _tmpSataPort = null;
                            } else {
                                _tmpSataPort = _stmt.getText(_columnIndexOfSataPort);
                            }

                            _result_1.setSataPort(_tmpSataPort);
                            final String _tmpSataBay;
                            if (_stmt.isNull(_columnIndexOfSataBay)) {
                                _tmpSataBay = null;
                            } else {
                                _tmpSataBay = _stmt.getText(_columnIndexOfSataBay);
                            }

                            _result_1.setSataBay(_tmpSataBay);
                            final String _tmpIsFromLocal;
                            if (_stmt.isNull(_columnIndexOfIsFromLocal)) {
                                _tmpIsFromLocal = null;
                            } else {
                                _tmpIsFromLocal = _stmt.getText(_columnIndexOfIsFromLocal);
                            }

                            _result_1.setIsFromLocal(_tmpIsFromLocal);
                            final String _tmpIsLocal;
                            if (_stmt.isNull(_columnIndexOfIsLocal)) {
                                _tmpIsLocal = null;
                            } else {
                                _tmpIsLocal = _stmt.getText(_columnIndexOfIsLocal);
                            }

                            _result_1.setIsLocal(_tmpIsLocal);
                            final String _tmpChassis;
                            if (_stmt.isNull(_columnIndexOfChassis)) {
                                _tmpChassis = null;
                            } else {
                                _tmpChassis = _stmt.getText(_columnIndexOfChassis);
                            }

                            _result_1.setChassis(_tmpChassis);
                            final String _tmpWowUserName;
                            if (_stmt.isNull(_columnIndexOfWowUserName)) {
                                _tmpWowUserName = null;
                            } else {
                                _tmpWowUserName = _stmt.getText(_columnIndexOfWowUserName);
                            }

                            _result_1.setWowUserName(_tmpWowUserName);
                            final String _tmpWowPwd;
                            if (_stmt.isNull(_columnIndexOfWowPwd)) {
                                _tmpWowPwd = null;
                            } else {
                                _tmpWowPwd = _stmt.getText(_columnIndexOfWowPwd);
                            }

                            _result_1.setWowPwd(_tmpWowPwd);
                            final String _tmpWowDevices;
                            if (_stmt.isNull(_columnIndexOfWowDevices)) {
                                _tmpWowDevices = null;
                            } else {
                                _tmpWowDevices = _stmt.getText(_columnIndexOfWowDevices);
                            }

                            _result_1.setWowDevices(_tmpWowDevices);
                            final String _tmpEnableWow;
                            if (_stmt.isNull(_columnIndexOfEnableWow)) {
                                _tmpEnableWow = null;
                            } else {
                                _tmpEnableWow = _stmt.getText(_columnIndexOfEnableWow);
                            }

                            _result_1.setEnableWow(_tmpEnableWow);
                            final String _tmpModifyTime;
                            if (_stmt.isNull(_columnIndexOfModifyTime)) {
                                _tmpModifyTime = null;
                            } else {
                                _tmpModifyTime = _stmt.getText(_columnIndexOfModifyTime);
                            }

                            _result_1.setModifyTime(_tmpModifyTime);
                            // result is set inside the try and returned after finally has closed
                            // the statement.
                            result = _result_1;
                        } else {
                            result = null;
                        }
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 4 deletes the table_loginInfo row matching account and hostId. Here
                // firstArg is the account and secondArg the host id, the reverse of operations 3
                // and 5, so callers must pass them in that order.
                case 4: {
                    final String _sql = "DELETE FROM table_loginInfo WHERE account = ? AND hostId = ?";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String account = this.firstArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        _argIndex = 2;
                        final String hostId = this.secondArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        // The DELETE runs in one step. This case returns UnitValue.INSTANCE and
                        // does not report how many rows were removed.
                        _stmt.step();
                        result = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 5 sets passport to an empty string, not NULL, in the table_loginInfo
                // row keyed by host id firstArg and account secondArg.
                case 5: {
                    final String _sql = "UPDATE table_loginInfo SET passport = ? WHERE (hostId = ? AND account = ?)";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // The empty string is a fixed literal that neither argument reaches, so
                        // host id and account shift to indexes 2 and 3.
                        _stmt.bindText(_argIndex, "");
                        _argIndex = 2;
                        final String hostId = this.firstArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        _argIndex = 3;
                        final String account = this.secondArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        _stmt.step();
                        result = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 6 reads the first table_nas_info row keyed by host id firstArg and
                // account secondArg into a NasInfoEntity, or returns null when none matches.
                case 6: {
                    final String _sql = "SELECT * FROM table_nas_info WHERE (hostId = ? AND account = ?)";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // Both arguments go to bindText without the null branch that operation 7
                        // uses for the same key.
                        _stmt.bindText(_argIndex, this.firstArg);
                        _argIndex = 2;
                        _stmt.bindText(_argIndex, this.secondArg);
                        final int _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
                        final int _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
                        final int _columnIndexOfVersion = CursorColumns.getColumnIndex(_stmt, "version");
                        // Only four columns are mapped; any other columns returned by SELECT * are
                        // ignored.
                        final int _columnIndexOfData = CursorColumns.getColumnIndex(_stmt, "data");
                        if (_stmt.step()) {
                            // hostId and account are read directly, while version and data go
                            // through isNull, so a SQL NULL becomes a Java null.
                            final String _tmpHostId = _stmt.getText(_columnIndexOfHostId);
                            final String _tmpAccount = _stmt.getText(_columnIndexOfAccount);
                            final String _tmpVersion;
                            if (_stmt.isNull(_columnIndexOfVersion)) {
                                _tmpVersion = null;
                            } else {
                                _tmpVersion = _stmt.getText(_columnIndexOfVersion);
                            }

                            final String _tmpData;
                            if (_stmt.isNull(_columnIndexOfData)) {
                                _tmpData = null;
                            } else {
                                _tmpData = _stmt.getText(_columnIndexOfData);
                            }

                            // NasInfoEntity is built through its constructor rather than setters,
                            // so the argument order (host id, account, version, data) must match
                            // that constructor.
                            result = new NasInfoEntity(_tmpHostId, _tmpAccount, _tmpVersion, _tmpData);
                        } else {
                            result = null;
                        }
                    } finally {
                        // The statement is closed on both paths, including when the entity
                        // constructor throws.
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 7 counts table_nas_info rows with the given host id and account; 0
                // means no row has that key.
                case 7: {
                    final String _sql = "SELECT Count(hostId) FROM table_nas_info WHERE (hostId = ? AND account = ?)";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String hostId = this.firstArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        _argIndex = 2;
                        final String account = this.secondArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        final int _tmp;
                        // The count sits in column 0 of the only result row, and 0 is used if step
                        // finds no row. The long is narrowed to int and boxed as an Integer when
                        // assigned to result; with two matching rows this case returns 2.
                        if (_stmt.step()) {
                            _tmp = (int) _stmt.getLong(0);
                        } else {
                            _tmp = 0;
                        }

                        result = _tmp;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 8 deletes from table_nas_info with firstArg as the account and
                // secondArg as the host id, the same argument order as operation 4.
                case 8: {
                    final String _sql = "DELETE FROM table_nas_info WHERE account = ? AND hostId = ?";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String account = this.firstArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        _argIndex = 2;
                        final String hostId = this.secondArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        _stmt.step();
                        result = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operations 9 and 10 are delegated to private methods that share the same column
                // mapping. The argument is passed on uncast and cast inside those methods.
                case 9: {
                    result = queryNasLoginInfo(it);
                    return result;
                }
                // Returns the list built by queryOtherNasLoginInfos, which is empty rather than
                // null when no other row exists.
                case 10: {
                    result = queryOtherNasLoginInfos(it);
                    return result;
                }
                // Operation 11 deletes table_nas_login_info rows with firstArg as the account and
                // secondArg as the host id, following the order of operations 4 and 8 rather than
                // that of operation 9.
                case 11: {
                    final String _sql = "DELETE FROM table_nas_login_info WHERE account = ? AND hostId = ?";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String account = this.firstArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        _argIndex = 2;
                        final String hostId = this.secondArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        // Returns UnitValue.INSTANCE after the delete step, without a count.
                        _stmt.step();
                        result = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 12 is operation 5 applied to table_nas_login_info: passport becomes an
                // empty string for host id firstArg and account secondArg.
                case 12: {
                    final String _sql = "UPDATE table_nas_login_info SET passport = ? WHERE (hostId = ? AND account = ?)";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // As in operation 5, the empty string is a literal at index 1, and the
                        // caller's arguments move to indexes 2 and 3.
                        _stmt.bindText(_argIndex, "");
                        _argIndex = 2;
                        final String hostId = this.firstArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        _argIndex = 3;
                        final String account = this.secondArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        _stmt.step();
                        result = UnitValue.INSTANCE;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Operation 13 counts table_nas_login_info rows with host id firstArg and account
                // secondArg, reading and boxing the count the same way as operation 7.
                case 13: {
                    final String _sql = "SELECT Count(hostId) FROM table_nas_login_info WHERE (hostId = ? AND account = ?)";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        final String hostId = this.firstArg;
                        if (hostId == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, hostId);
                        }

                        _argIndex = 2;
                        final String account = this.secondArg;
                        if (account == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, account);
                        }

                        final int _tmp_1;
                        if (_stmt.step()) {
                            _tmp_1 = (int) _stmt.getLong(0);
                        } else {
                            _tmp_1 = 0;
                        }

                        result = _tmp_1;
                    } finally {
                        _stmt.close();
                    }

                    return result;
                }
                // Every operation value not listed above, for example 14 or -1, runs this search
                // over the record table.
                default: {
                    // Rows must have type equal to firstArg and content starting with secondArg,
                    // because the SQL appends % to the bound value. With secondArg ab, content ab
                    // and abc match but xab does not. Any % or _ inside secondArg also acts as a
                    // LIKE wildcard. Results come newest accessTime first, up to the limit bound
                    // below.
                    final String _sql = "SELECT * FROM record WHERE (type = ?) AND (content LIKE ? || '%') ORDER BY accessTime DESC LIMIT ?";
                    final Connection _connection = (Connection) it;
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, this.firstArg);
                        _argIndex = 2;
                        _stmt.bindText(_argIndex, this.secondArg);
                        _argIndex = 3;
                        // The limit is fixed at 20 rows and is bound as a number rather than text.
                        _stmt.bindLong(_argIndex, 20);
                        final int _columnIndexOfContent = CursorColumns.getColumnIndex(_stmt, "content");
                        final int _columnIndexOfType = CursorColumns.getColumnIndex(_stmt, "type");
                        final int _columnIndexOfAccessTime = CursorColumns.getColumnIndex(_stmt, "accessTime");
                        // An empty list, never null, is returned when nothing matches.
                        final List<RecordEntity> _result = new ArrayList<RecordEntity>();
                        // Rows arrive in accessTime DESC order and are appended in that order, so
                        // the newest record is first in the list.
                        while (_stmt.step()) {
                            final RecordEntity _item = new RecordEntity();
                            final String _tmpContent = _stmt.getText(_columnIndexOfContent);
                            // RecordEntity fields are assigned directly rather than through
                            // setters. content and type are read without an isNull check, while
                            // accessTime goes through one.
                            _item.content = _tmpContent;
                            final String _tmpType = _stmt.getText(_columnIndexOfType);
                            _item.type = _tmpType;
                            final String _tmpAccessTime;
                            if (_stmt.isNull(_columnIndexOfAccessTime)) {
                                _tmpAccessTime = null;
                            } else {
                                _tmpAccessTime = _stmt.getText(_columnIndexOfAccessTime);
                            }

                            _item.accessTime = _tmpAccessTime;
                            _result.add(_item);
                        }
                        result = _result;
                    } finally {
                        // The statement is closed in finally, after the list is complete or after
                        // a row read fails.
                        _stmt.close();
                    }

                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke unchanged rather than wrapped, even
            // though invoke declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast to E is unchecked and erased at run time, so the original throwable, checked or
        // not, is thrown as it is. At the call site E is inferred as RuntimeException, which lets
        // invoke compile without declaring checked exceptions. The RuntimeException return type
        // only lets the caller write throw before the call; the method never returns.
        throw (E) thrown;
    }

}
