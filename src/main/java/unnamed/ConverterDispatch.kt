/*
 * Each call runs one conversion, chosen by an integer kind that is fixed when the object is built.
 * invoke casts its argument to the type that kind expects and returns the converted value. The
 * kinds strip disallowed characters from text, test for blank text, clear a text field, and read
 * stored login records from two tables through a prepared statement. Others format ranges and map
 * entries, build a view from composition-local values, and rebuild value objects from list or
 * scalar encodings. Calls share no state beyond kind, so one instance can serve repeated calls.
 * The database kinds need a fixed order: resolve column indexes, step through rows, and close the
 * statement last.
 */
package unnamed

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.android.material.textfield.TextInputEditText

import java.util.regex.Pattern

/**
 * kind is read on every invoke and never reassigned, so an instance always performs the same
 * conversion. Implementing Function1 lets it go anywhere a (Any?) -> Any? function is expected.
 * Kinds 0 and 14 run the same text cleanup, and kinds 1 and 15 clear a field the same way. Any
 * kind not listed, including negative values and values above 28, falls through to the final else
 * branch.
 */
class ConverterDispatch(val kind: Int) : Function1<Any?, Any?> {

    /**
     * The when is an expression, so the last value of each branch is what invoke returns; branches
     * whose last call returns Unit yield Unit. Almost every branch starts by casting o. A wrong
     * runtime type throws ClassCastException, and a null cast to a non-null type throws, before
     * any other work is done.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // The cast is to a non-null String, so a null argument throws here instead of
            // producing an empty result.
            val input = o as String;
            // The character class is negated, so each match is one character that is not listed.
            // Kept characters stay in their original order; for example, an input made only of
            // listed characters comes back equal to itself.
            val regEx = "[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s" +
                    "\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF" +
                    "\\uFE30-\\uFFA0]"; // removes every character outside the allowed set
            // The pattern is compiled again on every call; nothing is cached between invocations
            // or shared with kind 14.
            val pattern = Pattern.compile(regEx);
            val m = pattern.matcher(input);
            // replaceAll builds a new string and leaves the input unchanged; that new string is
            // the branch result. An empty input gives an empty output.
            m.replaceAll("");
        }
        // setText with an empty string leaves the field with no text. run returns the result of
        // setText, so this branch yields Unit rather than the field.
        1 ->
            (o as TextInputEditText).run { setText("") }
        2 ->
            run {
                // The caller owns this connection. The branch prepares, steps and closes one
                // statement on it, but never closes the connection.
                val _connection = o as Connection;
                // Sorting by modifyTime descending puts the most recently modified row at index 0
                // of the returned list. Rows with equal modifyTime come back in an order the query
                // does not fix.
                val _stmt = _connection.prepare("SELECT * FROM table_loginInfo ORDER BY modifyTime DESC");
                // try/finally closes the statement after a full loop, after a query with no rows,
                // and when any getter or setter throws partway through a row.
                try {
                    // Every column index is resolved by name once, before the first step, so the
                    // per-row code below only does integer lookups. The mapping depends on the
                    // stored column names, not on their position in the table.
                    val _columnIndexOfHost = CursorColumns.getColumnIndex(_stmt, "host");
                    val _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
                    val _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
                    val _columnIndexOfPort = CursorColumns.getColumnIndex(_stmt, "port");
                    val _columnIndexOfDescription = CursorColumns.getColumnIndex(_stmt, "description");
                    // The stored column is isUseHttps, but it feeds setUseHttps below after a
                    // numeric read, not a text read.
                    val _columnIndexOfUseHttps = CursorColumns.getColumnIndex(_stmt, "isUseHttps");
                    val _columnIndexOfIdentifyMessage = CursorColumns.getColumnIndex(_stmt, "identifyMessage");
                    val _columnIndexOfIdentifyPassport = CursorColumns.getColumnIndex(_stmt, "identifyPassport");
                    val _columnIndexOfPassport = CursorColumns.getColumnIndex(_stmt, "passport");
                    val _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloudId");
                    val _columnIndexOfDdns = CursorColumns.getColumnIndex(_stmt, "ddns");
                    val _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
                    val _columnIndexOfHttpPort = CursorColumns.getColumnIndex(_stmt, "portHttp");
                    val _columnIndexOfHttpsPort = CursorColumns.getColumnIndex(_stmt, "portHttps");
                    // macArray and ipArray, like the ipv6 columns in the other table, are held as
                    // single text values and passed to the entity without parsing.
                    val _columnIndexOfMacArray = CursorColumns.getColumnIndex(_stmt, "macArray");
                    val _columnIndexOfIPArray = CursorColumns.getColumnIndex(_stmt, "ipArray");
                    val _columnIndexOfWanip = CursorColumns.getColumnIndex(_stmt, "wanIp");
                    val _columnIndexOfServerName = CursorColumns.getColumnIndex(_stmt, "serverName");
                    val _columnIndexOfIsAdministrators = CursorColumns.getColumnIndex(_stmt, "isAdministrators");
                    val _columnIndexOfIsAdminGroup = CursorColumns.getColumnIndex(_stmt, "isAdminGroup");
                    val _columnIndexOfOsBit = CursorColumns.getColumnIndex(_stmt, "osbit");
                    val _columnIndexOfCanHotPlug = CursorColumns.getColumnIndex(_stmt, "canHotPlug");
                    val _columnIndexOfCanSuspend = CursorColumns.getColumnIndex(_stmt, "canSuspend");
                    val _columnIndexOfHasLastState = CursorColumns.getColumnIndex(_stmt, "hasLastState");
                    val _columnIndexOfHasLcm = CursorColumns.getColumnIndex(_stmt, "hasLcm");
                    val _columnIndexOfHasMyArchive = CursorColumns.getColumnIndex(_stmt, "hasMyArchive");
                    val _columnIndexOfHasOtBackup = CursorColumns.getColumnIndex(_stmt, "hasOtBackup");
                    val _columnIndexOfModel = CursorColumns.getColumnIndex(_stmt, "model");
                    val _columnIndexOfSerial = CursorColumns.getColumnIndex(_stmt, "serial");
                    val _columnIndexOfVersion = CursorColumns.getColumnIndex(_stmt, "version");
                    val _columnIndexOfPlatform = CursorColumns.getColumnIndex(_stmt, "platform");
                    val _columnIndexOfLanport = CursorColumns.getColumnIndex(_stmt, "lanPort");
                    val _columnIndexOfSataPort = CursorColumns.getColumnIndex(_stmt, "sataPort");
                    val _columnIndexOfSataBay = CursorColumns.getColumnIndex(_stmt, "sataBay");
                    val _columnIndexOfIsFromLocal = CursorColumns.getColumnIndex(_stmt, "isFromLocal");
                    val _columnIndexOfIsLocal = CursorColumns.getColumnIndex(_stmt, "isLocal");
                    val _columnIndexOfChassis = CursorColumns.getColumnIndex(_stmt, "chassis");
                    // The four wow columns are mapped like the other optional text columns: each
                    // may be NULL and becomes a Kotlin null.
                    val _columnIndexOfWowUserName = CursorColumns.getColumnIndex(_stmt, "wowUserName");
                    val _columnIndexOfWowPwd = CursorColumns.getColumnIndex(_stmt, "wowPwd");
                    val _columnIndexOfWowDevices = CursorColumns.getColumnIndex(_stmt, "wowDevices");
                    val _columnIndexOfEnableWow = CursorColumns.getColumnIndex(_stmt, "enableWow");
                    val _columnIndexOfModifyTime = CursorColumns.getColumnIndex(_stmt, "modifyTime");
                    // The list starts empty and is only appended to, so an empty table gives an
                    // empty list, never null.
                    val _result = ArrayList<LoginInfoEntity>();
                    // step moves to the next row and returns false once none remain, which ends
                    // the loop. Each true result builds exactly one entity.
                    while (_stmt.step()) {
                        // The value is declared first and assigned once below. The compiler can
                        // then check that every path assigns it before use.
                        val _item: LoginInfoEntity;
                        val _tmpHost: String?;
                        // Every nullable text column uses this pattern: check isNull first and
                        // turn SQL NULL into a Kotlin null, otherwise read with getString. This
                        // keeps a NULL cell distinct from a stored empty string in the entity.
                        if (_stmt.isNull(_columnIndexOfHost)) {
                            _tmpHost = null
                        } else {
                            _tmpHost = _stmt.getString(_columnIndexOfHost)
                        }
                        // A new entity is created for every row, so entities in the list never
                        // share instances with one another.
                        _item = LoginInfoEntity();
                        _item.setHost(_tmpHost);
                        // account is passed straight to its setter without the isNull check, so
                        // the NULL-to-null pattern used for most columns does not apply to it.
                        _item.setAccount(_stmt.getString(_columnIndexOfAccount));
                        val _tmpPassword: String?;
                        if (_stmt.isNull(_columnIndexOfPassword)) {
                            _tmpPassword = null
                        } else {
                            _tmpPassword = _stmt.getString(_columnIndexOfPassword)
                        }
                        _item.setPassword(_tmpPassword);
                        val _tmpPort: String?;
                        if (_stmt.isNull(_columnIndexOfPort)) {
                            _tmpPort = null
                        } else {
                            _tmpPort = _stmt.getString(_columnIndexOfPort)
                        }
                        _item.setPort(_tmpPort);
                        val _tmpDescription: String?;
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getString(_columnIndexOfDescription)
                        }
                        _item.setDescription(_tmpDescription);
                        // isUseHttps has no isNull check and is read as a long, then narrowed to
                        // Int. Only the low 32 bits of the stored number take part in the
                        // comparison below.
                        val _tmp: Int;
                        _tmp = _stmt.getLong(_columnIndexOfUseHttps).toInt();
                        // Any non-zero value becomes true: a stored 1 gives true and a stored 0
                        // gives false.
                        _item.setUseHttps(_tmp != 0);
                        val _tmpIdentifyMessage: String?;
                        if (_stmt.isNull(_columnIndexOfIdentifyMessage)) {
                            _tmpIdentifyMessage = null
                        } else {
                            _tmpIdentifyMessage = _stmt.getString(_columnIndexOfIdentifyMessage)
                        }
                        _item.setIdentifyMessage(_tmpIdentifyMessage);
                        val _tmpIdentifyPassport: String?;
                        if (_stmt.isNull(_columnIndexOfIdentifyPassport)) {
                            _tmpIdentifyPassport = null
                        } else {
                            _tmpIdentifyPassport = _stmt.getString(_columnIndexOfIdentifyPassport)
                        }
                        _item.setIdentifyPassport(_tmpIdentifyPassport);
                        val _tmpPassport: String?;
                        if (_stmt.isNull(_columnIndexOfPassport)) {
                            _tmpPassport = null
                        } else {
                            _tmpPassport = _stmt.getString(_columnIndexOfPassport)
                        }
                        _item.setPassport(_tmpPassport);
                        val _tmpCloudId: String?;
                        if (_stmt.isNull(_columnIndexOfCloudId)) {
                            _tmpCloudId = null
                        } else {
                            _tmpCloudId = _stmt.getString(_columnIndexOfCloudId)
                        }
                        _item.setCloudId(_tmpCloudId);
                        val _tmpDdns: String?;
                        if (_stmt.isNull(_columnIndexOfDdns)) {
                            _tmpDdns = null
                        } else {
                            _tmpDdns = _stmt.getString(_columnIndexOfDdns)
                        }
                        _item.setDdns(_tmpDdns);
                        // hostId, like account, goes to its setter without the isNull check.
                        _item.setHostId(_stmt.getString(_columnIndexOfHostId));
                        val _tmpPortHttp: String?;
                        if (_stmt.isNull(_columnIndexOfHttpPort)) {
                            _tmpPortHttp = null
                        } else {
                            _tmpPortHttp = _stmt.getString(_columnIndexOfHttpPort)
                        }
                        _item.setPortHttp(_tmpPortHttp);
                        val _tmpPortHttps: String?;
                        if (_stmt.isNull(_columnIndexOfHttpsPort)) {
                            _tmpPortHttps = null
                        } else {
                            _tmpPortHttps = _stmt.getString(_columnIndexOfHttpsPort)
                        }
                        _item.setPortHttps(_tmpPortHttps);
                        val _tmpMacArray: String?;
                        if (_stmt.isNull(_columnIndexOfMacArray)) {
                            _tmpMacArray = null
                        } else {
                            _tmpMacArray = _stmt.getString(_columnIndexOfMacArray)
                        }
                        _item.setMacArray(_tmpMacArray);
                        val _tmpIpArray: String?;
                        if (_stmt.isNull(_columnIndexOfIPArray)) {
                            _tmpIpArray = null
                        } else {
                            _tmpIpArray = _stmt.getString(_columnIndexOfIPArray)
                        }
                        _item.setIpArray(_tmpIpArray);
                        val _tmpWanip: String?;
                        if (_stmt.isNull(_columnIndexOfWanip)) {
                            _tmpWanip = null
                        } else {
                            _tmpWanip = _stmt.getString(_columnIndexOfWanip)
                        }
                        _item.setWanIp(_tmpWanip);
                        val _tmpServerName: String?;
                        if (_stmt.isNull(_columnIndexOfServerName)) {
                            _tmpServerName = null
                        } else {
                            _tmpServerName = _stmt.getString(_columnIndexOfServerName)
                        }
                        _item.setServerName(_tmpServerName);
                        // Flag-like columns such as isAdministrators, isAdminGroup and the can and
                        // has columns are kept as nullable strings, unlike isUseHttps. Their text
                        // reaches the entity unparsed.
                        val _tmpIsAdministrators: String?;
                        if (_stmt.isNull(_columnIndexOfIsAdministrators)) {
                            _tmpIsAdministrators = null
                        } else {
                            _tmpIsAdministrators = _stmt.getString(_columnIndexOfIsAdministrators)
                        }
                        _item.setIsAdministrators(_tmpIsAdministrators);
                        val _tmpIsAdminGroup: String?;
                        if (_stmt.isNull(_columnIndexOfIsAdminGroup)) {
                            _tmpIsAdminGroup = null
                        } else {
                            _tmpIsAdminGroup = _stmt.getString(_columnIndexOfIsAdminGroup)
                        }
                        _item.setIsAdminGroup(_tmpIsAdminGroup);
                        val _tmpOsBit: String?;
                        if (_stmt.isNull(_columnIndexOfOsBit)) {
                            _tmpOsBit = null
                        } else {
                            _tmpOsBit = _stmt.getString(_columnIndexOfOsBit)
                        }
                        _item.setOsBit(_tmpOsBit);
                        val _tmpCanHotPlug: String?;
                        if (_stmt.isNull(_columnIndexOfCanHotPlug)) {
                            _tmpCanHotPlug = null
                        } else {
                            _tmpCanHotPlug = _stmt.getString(_columnIndexOfCanHotPlug)
                        }
                        _item.setCanHotPlug(_tmpCanHotPlug);
                        val _tmpCanSuspend: String?;
                        if (_stmt.isNull(_columnIndexOfCanSuspend)) {
                            _tmpCanSuspend = null
                        } else {
                            _tmpCanSuspend = _stmt.getString(_columnIndexOfCanSuspend)
                        }
                        _item.setCanSuspend(_tmpCanSuspend);
                        val _tmpHasLastState: String?;
                        if (_stmt.isNull(_columnIndexOfHasLastState)) {
                            _tmpHasLastState = null
                        } else {
                            _tmpHasLastState = _stmt.getString(_columnIndexOfHasLastState)
                        }
                        _item.setHasLastState(_tmpHasLastState);
                        val _tmpHasLcm: String?;
                        if (_stmt.isNull(_columnIndexOfHasLcm)) {
                            _tmpHasLcm = null
                        } else {
                            _tmpHasLcm = _stmt.getString(_columnIndexOfHasLcm)
                        }
                        _item.setHasLcm(_tmpHasLcm);
                        val _tmpHasMyArchive: String?;
                        if (_stmt.isNull(_columnIndexOfHasMyArchive)) {
                            _tmpHasMyArchive = null
                        } else {
                            _tmpHasMyArchive = _stmt.getString(_columnIndexOfHasMyArchive)
                        }
                        _item.setHasMyArchive(_tmpHasMyArchive);
                        val _tmpHasOtBackup: String?;
                        if (_stmt.isNull(_columnIndexOfHasOtBackup)) {
                            _tmpHasOtBackup = null
                        } else {
                            _tmpHasOtBackup = _stmt.getString(_columnIndexOfHasOtBackup)
                        }
                        _item.setHasOtBackup(_tmpHasOtBackup);
                        val _tmpModel: String?;
                        if (_stmt.isNull(_columnIndexOfModel)) {
                            _tmpModel = null
                        } else {
                            _tmpModel = _stmt.getString(_columnIndexOfModel)
                        }
                        _item.setModel(_tmpModel);
                        val _tmpSerial: String?;
                        if (_stmt.isNull(_columnIndexOfSerial)) {
                            _tmpSerial = null
                        } else {
                            _tmpSerial = _stmt.getString(_columnIndexOfSerial)
                        }
                        _item.setSerial(_tmpSerial);
                        val _tmpVersion: String?;
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            _tmpVersion = null
                        } else {
                            _tmpVersion = _stmt.getString(_columnIndexOfVersion)
                        }
                        _item.setVersion(_tmpVersion);
                        val _tmpPlatform: String?;
                        if (_stmt.isNull(_columnIndexOfPlatform)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _stmt.getString(_columnIndexOfPlatform)
                        }
                        _item.setPlatform(_tmpPlatform);
                        val _tmpLanport: String?;
                        if (_stmt.isNull(_columnIndexOfLanport)) {
                            _tmpLanport = null
                        } else {
                            _tmpLanport = _stmt.getString(_columnIndexOfLanport)
                        }
                        _item.setLanPort(_tmpLanport);
                        val _tmpSataPort: String?;
                        if (_stmt.isNull(_columnIndexOfSataPort)) {
                            _tmpSataPort = null
                        } else {
                            _tmpSataPort = _stmt.getString(_columnIndexOfSataPort)
                        }
                        _item.setSataPort(_tmpSataPort);
                        val _tmpSataBay: String?;
                        if (_stmt.isNull(_columnIndexOfSataBay)) {
                            _tmpSataBay = null
                        } else {
                            _tmpSataBay = _stmt.getString(_columnIndexOfSataBay)
                        }
                        _item.setSataBay(_tmpSataBay);
                        val _tmpIsFromLocal: String?;
                        if (_stmt.isNull(_columnIndexOfIsFromLocal)) {
                            _tmpIsFromLocal = null
                        } else {
                            _tmpIsFromLocal = _stmt.getString(_columnIndexOfIsFromLocal)
                        }
                        _item.setIsFromLocal(_tmpIsFromLocal);
                        val _tmpIsLocal: String?;
                        if (_stmt.isNull(_columnIndexOfIsLocal)) {
                            _tmpIsLocal = null
                        } else {
                            _tmpIsLocal = _stmt.getString(_columnIndexOfIsLocal)
                        }
                        _item.setIsLocal(_tmpIsLocal);
                        val _tmpChassis: String?;
                        if (_stmt.isNull(_columnIndexOfChassis)) {
                            _tmpChassis = null
                        } else {
                            _tmpChassis = _stmt.getString(_columnIndexOfChassis)
                        }
                        _item.setChassis(_tmpChassis);
                        val _tmpWowUserName: String?;
                        if (_stmt.isNull(_columnIndexOfWowUserName)) {
                            _tmpWowUserName = null
                        } else {
                            _tmpWowUserName = _stmt.getString(_columnIndexOfWowUserName)
                        }
                        _item.setWowUserName(_tmpWowUserName);
                        val _tmpWowPwd: String?;
                        if (_stmt.isNull(_columnIndexOfWowPwd)) {
                            _tmpWowPwd = null
                        } else {
                            _tmpWowPwd = _stmt.getString(_columnIndexOfWowPwd)
                        }
                        _item.setWowPwd(_tmpWowPwd);
                        val _tmpWowDevices: String?;
                        if (_stmt.isNull(_columnIndexOfWowDevices)) {
                            _tmpWowDevices = null
                        } else {
                            _tmpWowDevices = _stmt.getString(_columnIndexOfWowDevices)
                        }
                        _item.setWowDevices(_tmpWowDevices);
                        val _tmpEnableWow: String?;
                        if (_stmt.isNull(_columnIndexOfEnableWow)) {
                            _tmpEnableWow = null
                        } else {
                            _tmpEnableWow = _stmt.getString(_columnIndexOfEnableWow)
                        }
                        _item.setEnableWow(_tmpEnableWow);
                        // modifyTime is the column the query sorts by. Here it is only copied to
                        // the entity as text, and a NULL becomes null.
                        val _tmpModifyTime: String?;
                        if (_stmt.isNull(_columnIndexOfModifyTime)) {
                            _tmpModifyTime = null
                        } else {
                            _tmpModifyTime = _stmt.getString(_columnIndexOfModifyTime)
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        // Rows are appended in cursor order, so the list keeps the newest-first
                        // order of the query.
                        _result.add(_item);
                    }
                    // The list is the value of the try expression and so of the whole branch. The
                    // finally block runs before it is returned and does not change it.
                    _result;
                } finally {
                    // Closing here releases the prepared statement on every exit path; the
                    // connection passed in stays open for the caller.
                    _stmt.close();
                }
            }
        // Kinds 3, 4, 5 and 13 ignore their argument entirely and return Unit, so invoking them
        // only produces that value.
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 ->
            run {
                // The range must be an IndexRange or the cast throws.
                val range = o as IndexRange
                "[" + range.startIndex + ", " + range.endIndex + ')'
            }
        7 -> {
            // Each entry becomes one line indented by two spaces; for example, a key named port
            // with value 8080 gives "  port = 8080". The key must be a NamedKey or the cast
            // throws.
            val entry = o as Map.Entry<*, *>
            "  " + (entry.key as NamedKey).name + " = " + entry.value.let {
                // A ByteArray value is joined element by element with ", " separators through
                // ByteArrayText.join, rather than printing the array's identity text. Any other
                // value uses toString, and a null value prints as "null" because Kotlin's toString
                // on a null receiver returns that text.
                if (it is ByteArray) ByteArrayText.join(it, ", ", null, 56) else it.toString()
            }
        }

        8 -> {
            run {
                // The argument must be an open Connection owned by the caller; only the statement
                // prepared here is closed by this branch.
                val _connection = o as Connection
                // The query is the same as in kind 9 except for LIMIT 1, which keeps only the most
                // recently modified row, so at most one entity is built.
                val _stmt = _connection
                    .prepare("SELECT * FROM table_nas_login_info ORDER BY modifyTime DESC LIMIT 1");
                // try/finally closes the statement whether a row is found, no row exists, or a
                // read throws.
                try {
                    // Indexes are resolved by stored column name. For example, the columns
                    // ipv6Local and ipv6Global feed setIpv6LocalArray and setIpv6GlobalArray
                    // below.
                    val _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
                    val _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
                    val _columnIndexOfIpv6LocalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Local");
                    val _columnIndexOfIpv6GlobalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Global");
                    val _columnIndexOfHost = CursorColumns.getColumnIndex(_stmt, "host");
                    val _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
                    val _columnIndexOfPort = CursorColumns.getColumnIndex(_stmt, "port");
                    val _columnIndexOfDescription = CursorColumns.getColumnIndex(_stmt, "description");
                    val _columnIndexOfUseHttps = CursorColumns.getColumnIndex(_stmt, "isUseHttps");
                    val _columnIndexOfIdentifyMessage = CursorColumns
                        .getColumnIndex(_stmt, "identifyMessage");
                    val _columnIndexOfIdentifyPassport = CursorColumns
                        .getColumnIndex(_stmt, "identifyPassport");
                    val _columnIndexOfPassport = CursorColumns.getColumnIndex(_stmt, "passport");
                    val _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloudId");
                    val _columnIndexOfDdns = CursorColumns.getColumnIndex(_stmt, "ddns");
                    val _columnIndexOfPortHttp = CursorColumns.getColumnIndex(_stmt, "portHttp");
                    val _columnIndexOfPortHttps = CursorColumns.getColumnIndex(_stmt, "portHttps");
                    val _columnIndexOfMacArray = CursorColumns.getColumnIndex(_stmt, "macArray");
                    val _columnIndexOfIpArray = CursorColumns.getColumnIndex(_stmt, "ipArray");
                    val _columnIndexOfWanIp = CursorColumns.getColumnIndex(_stmt, "wanIp");
                    val _columnIndexOfServerName = CursorColumns.getColumnIndex(_stmt, "serverName");
                    val _columnIndexOfSerial = CursorColumns.getColumnIndex(_stmt, "serial");
                    val _columnIndexOfWowUserName = CursorColumns.getColumnIndex(_stmt, "wowUserName");
                    val _columnIndexOfWowPwd = CursorColumns.getColumnIndex(_stmt, "wowPwd");
                    val _columnIndexOfWowDevices = CursorColumns.getColumnIndex(_stmt, "wowDevices");
                    val _columnIndexOfEnableWow = CursorColumns.getColumnIndex(_stmt, "enableWow");
                    val _columnIndexOfEnableWol = CursorColumns.getColumnIndex(_stmt, "enableWol");
                    val _columnIndexOfModifyTime = CursorColumns.getColumnIndex(_stmt, "modifyTime");
                    val _columnIndexOfQrSerial = CursorColumns.getColumnIndex(_stmt, "qrSerial");
                    // It is declared without a value and assigned once in each arm of the if
                    // below, so it is always set before the branch returns it.
                    val _result: NasLoginInfoEntity?;
                    // One step replaces the loop of the other kinds: true means the newest row
                    // exists and is mapped, false means the table has no rows.
                    if (_stmt.step()) {
                        val _item: NasLoginInfoEntity;
                        _item = NasLoginInfoEntity();
                        // hostId and account are read without the isNull pattern, as are enableWol
                        // and qrSerial further down. Every other text column is checked for NULL
                        // first.
                        _item.setHostId(_stmt.getString(_columnIndexOfHostId));
                        _item.setAccount(_stmt.getString(_columnIndexOfAccount));
                        val _tmpIpv6LocalArray: String?;
                        // Same NULL handling as the nullable text columns of kind 2: a NULL cell
                        // becomes null instead of being read with getString.
                        if (_stmt.isNull(_columnIndexOfIpv6LocalArray)) {
                            _tmpIpv6LocalArray = null
                        } else {
                            _tmpIpv6LocalArray = _stmt.getString(_columnIndexOfIpv6LocalArray)
                        }
                        _item.setIpv6LocalArray(_tmpIpv6LocalArray);
                        val _tmpIpv6GlobalArray: String?;
                        if (_stmt.isNull(_columnIndexOfIpv6GlobalArray)) {
                            _tmpIpv6GlobalArray = null
                        } else {
                            _tmpIpv6GlobalArray = _stmt.getString(_columnIndexOfIpv6GlobalArray)
                        }
                        _item.setIpv6GlobalArray(_tmpIpv6GlobalArray);
                        val _tmpHost: String?;
                        if (_stmt.isNull(_columnIndexOfHost)) {
                            _tmpHost = null
                        } else {
                            _tmpHost = _stmt.getString(_columnIndexOfHost)
                        }
                        _item.setHost(_tmpHost);
                        val _tmpPassword: String?;
                        if (_stmt.isNull(_columnIndexOfPassword)) {
                            _tmpPassword = null
                        } else {
                            _tmpPassword = _stmt.getString(_columnIndexOfPassword)
                        }
                        _item.setPassword(_tmpPassword);
                        val _tmpPort: String?;
                        if (_stmt.isNull(_columnIndexOfPort)) {
                            _tmpPort = null
                        } else {
                            _tmpPort = _stmt.getString(_columnIndexOfPort)
                        }
                        _item.setPort(_tmpPort);
                        val _tmpDescription: String?;
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getString(_columnIndexOfDescription)
                        }
                        _item.setDescription(_tmpDescription);
                        // As in kind 2, isUseHttps is narrowed from long to Int and any non-zero
                        // value becomes true; for example, 1 gives true and 0 gives false.
                        val _tmp: Int;
                        _tmp = _stmt.getLong(_columnIndexOfUseHttps).toInt();
                        _item.setUseHttps(_tmp != 0);
                        val _tmpIdentifyMessage: String?;
                        if (_stmt.isNull(_columnIndexOfIdentifyMessage)) {
                            _tmpIdentifyMessage = null
                        } else {
                            _tmpIdentifyMessage = _stmt.getString(_columnIndexOfIdentifyMessage)
                        }
                        _item.setIdentifyMessage(_tmpIdentifyMessage);
                        val _tmpIdentifyPassport: String?;
                        if (_stmt.isNull(_columnIndexOfIdentifyPassport)) {
                            _tmpIdentifyPassport = null
                        } else {
                            _tmpIdentifyPassport = _stmt.getString(_columnIndexOfIdentifyPassport)
                        }
                        _item.setIdentifyPassport(_tmpIdentifyPassport);
                        val _tmpPassport: String?;
                        if (_stmt.isNull(_columnIndexOfPassport)) {
                            _tmpPassport = null
                        } else {
                            _tmpPassport = _stmt.getString(_columnIndexOfPassport)
                        }
                        _item.setPassport(_tmpPassport);
                        val _tmpCloudId: String?;
                        if (_stmt.isNull(_columnIndexOfCloudId)) {
                            _tmpCloudId = null
                        } else {
                            _tmpCloudId = _stmt.getString(_columnIndexOfCloudId)
                        }
                        _item.setCloudId(_tmpCloudId);
                        val _tmpDdns: String?;
                        if (_stmt.isNull(_columnIndexOfDdns)) {
                            _tmpDdns = null
                        } else {
                            _tmpDdns = _stmt.getString(_columnIndexOfDdns)
                        }
                        _item.setDdns(_tmpDdns);
                        val _tmpPortHttp: String?;
                        if (_stmt.isNull(_columnIndexOfPortHttp)) {
                            _tmpPortHttp = null
                        } else {
                            _tmpPortHttp = _stmt.getString(_columnIndexOfPortHttp)
                        }
                        _item.setPortHttp(_tmpPortHttp);
                        val _tmpPortHttps: String?;
                        if (_stmt.isNull(_columnIndexOfPortHttps)) {
                            _tmpPortHttps = null
                        } else {
                            _tmpPortHttps = _stmt.getString(_columnIndexOfPortHttps)
                        }
                        _item.setPortHttps(_tmpPortHttps);
                        val _tmpMacArray: String?;
                        if (_stmt.isNull(_columnIndexOfMacArray)) {
                            _tmpMacArray = null
                        } else {
                            _tmpMacArray = _stmt.getString(_columnIndexOfMacArray)
                        }
                        _item.setMacArray(_tmpMacArray);
                        val _tmpIpArray: String?;
                        if (_stmt.isNull(_columnIndexOfIpArray)) {
                            _tmpIpArray = null
                        } else {
                            _tmpIpArray = _stmt.getString(_columnIndexOfIpArray)
                        }
                        _item.setIpArray(_tmpIpArray);
                        val _tmpWanIp: String?;
                        if (_stmt.isNull(_columnIndexOfWanIp)) {
                            _tmpWanIp = null
                        } else {
                            _tmpWanIp = _stmt.getString(_columnIndexOfWanIp)
                        }
                        _item.setWanIp(_tmpWanIp);
                        val _tmpServerName: String?;
                        if (_stmt.isNull(_columnIndexOfServerName)) {
                            _tmpServerName = null
                        } else {
                            _tmpServerName = _stmt.getString(_columnIndexOfServerName)
                        }
                        _item.setServerName(_tmpServerName);
                        val _tmpSerial: String?;
                        if (_stmt.isNull(_columnIndexOfSerial)) {
                            _tmpSerial = null
                        } else {
                            _tmpSerial = _stmt.getString(_columnIndexOfSerial)
                        }
                        _item.setSerial(_tmpSerial);
                        val _tmpWowUserName: String?;
                        if (_stmt.isNull(_columnIndexOfWowUserName)) {
                            _tmpWowUserName = null
                        } else {
                            _tmpWowUserName = _stmt.getString(_columnIndexOfWowUserName)
                        }
                        _item.setWowUserName(_tmpWowUserName);
                        val _tmpWowPwd: String?;
                        if (_stmt.isNull(_columnIndexOfWowPwd)) {
                            _tmpWowPwd = null
                        } else {
                            _tmpWowPwd = _stmt.getString(_columnIndexOfWowPwd)
                        }
                        _item.setWowPwd(_tmpWowPwd);
                        val _tmpWowDevices: String?;
                        if (_stmt.isNull(_columnIndexOfWowDevices)) {
                            _tmpWowDevices = null
                        } else {
                            _tmpWowDevices = _stmt.getString(_columnIndexOfWowDevices)
                        }
                        _item.setWowDevices(_tmpWowDevices);
                        val _tmpEnableWow: String?;
                        if (_stmt.isNull(_columnIndexOfEnableWow)) {
                            _tmpEnableWow = null
                        } else {
                            _tmpEnableWow = _stmt.getString(_columnIndexOfEnableWow)
                        }
                        _item.setEnableWow(_tmpEnableWow);
                        // enableWol is read directly with getString, while enableWow just above
                        // goes through the isNull check.
                        _item.setEnableWol(_stmt.getString(_columnIndexOfEnableWol));
                        val _tmpModifyTime: String?;
                        if (_stmt.isNull(_columnIndexOfModifyTime)) {
                            _tmpModifyTime = null
                        } else {
                            _tmpModifyTime = _stmt.getString(_columnIndexOfModifyTime)
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        // qrSerial exists only in this table's mapping; it is read directly, with
                        // no NULL check.
                        _item.setQrSerial(_stmt.getString(_columnIndexOfQrSerial));
                        _result = _item;
                    } else {
                        // A table with no rows gives null rather than throwing, so callers of kind
                        // 8 must handle a missing result.
                        _result = null;
                    }
                    // The nullable entity becomes the try expression's value and the branch
                    // result; closing in finally does not change it.
                    _result;
                } finally {
                    // The statement is closed even when the single step or a setter throws.
                    _stmt.close();
                }
            }
        }
        9 -> {
            run {
                // The argument must be a Connection; the branch closes only the statement it
                // prepares, never the connection.
                val _connection = o as Connection
                // The query returns every row of table_nas_login_info, newest first, and each row
                // is mapped with exactly the column rules of kind 8.
                val _stmt = _connection
                    .prepare("SELECT * FROM table_nas_login_info ORDER BY modifyTime DESC");
                // try/finally closes the statement after the loop ends, or at the point any row
                // mapping throws.
                try {
                    val _columnIndexOfHostId = CursorColumns.getColumnIndex(_stmt, "hostId");
                    val _columnIndexOfAccount = CursorColumns.getColumnIndex(_stmt, "account");
                    val _columnIndexOfIpv6LocalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Local");
                    val _columnIndexOfIpv6GlobalArray = CursorColumns.getColumnIndex(_stmt, "ipv6Global");
                    val _columnIndexOfHost = CursorColumns.getColumnIndex(_stmt, "host");
                    val _columnIndexOfPassword = CursorColumns.getColumnIndex(_stmt, "password");
                    val _columnIndexOfPort = CursorColumns.getColumnIndex(_stmt, "port");
                    val _columnIndexOfDescription = CursorColumns.getColumnIndex(_stmt, "description");
                    val _columnIndexOfUseHttps = CursorColumns.getColumnIndex(_stmt, "isUseHttps");
                    val _columnIndexOfIdentifyMessage = CursorColumns
                        .getColumnIndex(_stmt, "identifyMessage");
                    val _columnIndexOfIdentifyPassport = CursorColumns
                        .getColumnIndex(_stmt, "identifyPassport");
                    val _columnIndexOfPassport = CursorColumns.getColumnIndex(_stmt, "passport");
                    val _columnIndexOfCloudId = CursorColumns.getColumnIndex(_stmt, "cloudId");
                    val _columnIndexOfDdns = CursorColumns.getColumnIndex(_stmt, "ddns");
                    val _columnIndexOfPortHttp = CursorColumns.getColumnIndex(_stmt, "portHttp");
                    val _columnIndexOfPortHttps = CursorColumns.getColumnIndex(_stmt, "portHttps");
                    val _columnIndexOfMacArray = CursorColumns.getColumnIndex(_stmt, "macArray");
                    val _columnIndexOfIpArray = CursorColumns.getColumnIndex(_stmt, "ipArray");
                    val _columnIndexOfWanIp = CursorColumns.getColumnIndex(_stmt, "wanIp");
                    val _columnIndexOfServerName = CursorColumns.getColumnIndex(_stmt, "serverName");
                    val _columnIndexOfSerial = CursorColumns.getColumnIndex(_stmt, "serial");
                    val _columnIndexOfWowUserName = CursorColumns.getColumnIndex(_stmt, "wowUserName");
                    val _columnIndexOfWowPwd = CursorColumns.getColumnIndex(_stmt, "wowPwd");
                    val _columnIndexOfWowDevices = CursorColumns.getColumnIndex(_stmt, "wowDevices");
                    val _columnIndexOfEnableWow = CursorColumns.getColumnIndex(_stmt, "enableWow");
                    val _columnIndexOfEnableWol = CursorColumns.getColumnIndex(_stmt, "enableWol");
                    val _columnIndexOfModifyTime = CursorColumns.getColumnIndex(_stmt, "modifyTime");
                    val _columnIndexOfQrSerial = CursorColumns.getColumnIndex(_stmt, "qrSerial");
                    // The list starts empty, so no rows gives an empty list, never null as kind 8
                    // does.
                    val _result = ArrayList<NasLoginInfoEntity>();
                    // Each successful step yields one entity; the loop stops at the first false.
                    while (_stmt.step()) {
                        val _item: NasLoginInfoEntity;
                        _item = NasLoginInfoEntity();
                        // hostId and account skip the NULL check here too, matching kind 8 column
                        // for column.
                        _item.setHostId(_stmt.getString(_columnIndexOfHostId));
                        _item.setAccount(_stmt.getString(_columnIndexOfAccount));
                        val _tmpIpv6LocalArray: String?;
                        if (_stmt.isNull(_columnIndexOfIpv6LocalArray)) {
                            _tmpIpv6LocalArray = null
                        } else {
                            _tmpIpv6LocalArray = _stmt.getString(_columnIndexOfIpv6LocalArray)
                        }
                        _item.setIpv6LocalArray(_tmpIpv6LocalArray);
                        val _tmpIpv6GlobalArray: String?;
                        if (_stmt.isNull(_columnIndexOfIpv6GlobalArray)) {
                            _tmpIpv6GlobalArray = null
                        } else {
                            _tmpIpv6GlobalArray = _stmt.getString(_columnIndexOfIpv6GlobalArray)
                        }
                        _item.setIpv6GlobalArray(_tmpIpv6GlobalArray);
                        val _tmpHost: String?;
                        if (_stmt.isNull(_columnIndexOfHost)) {
                            _tmpHost = null
                        } else {
                            _tmpHost = _stmt.getString(_columnIndexOfHost)
                        }
                        _item.setHost(_tmpHost);
                        val _tmpPassword: String?;
                        if (_stmt.isNull(_columnIndexOfPassword)) {
                            _tmpPassword = null
                        } else {
                            _tmpPassword = _stmt.getString(_columnIndexOfPassword)
                        }
                        _item.setPassword(_tmpPassword);
                        val _tmpPort: String?;
                        if (_stmt.isNull(_columnIndexOfPort)) {
                            _tmpPort = null
                        } else {
                            _tmpPort = _stmt.getString(_columnIndexOfPort)
                        }
                        _item.setPort(_tmpPort);
                        val _tmpDescription: String?;
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getString(_columnIndexOfDescription)
                        }
                        _item.setDescription(_tmpDescription);
                        // isUseHttps follows the same long-to-Int narrowing and non-zero test as
                        // the other two table readers.
                        val _tmp: Int;
                        _tmp = _stmt.getLong(_columnIndexOfUseHttps).toInt();
                        _item.setUseHttps(_tmp != 0);
                        val _tmpIdentifyMessage: String?;
                        if (_stmt.isNull(_columnIndexOfIdentifyMessage)) {
                            _tmpIdentifyMessage = null
                        } else {
                            _tmpIdentifyMessage = _stmt.getString(_columnIndexOfIdentifyMessage)
                        }
                        _item.setIdentifyMessage(_tmpIdentifyMessage);
                        val _tmpIdentifyPassport: String?;
                        if (_stmt.isNull(_columnIndexOfIdentifyPassport)) {
                            _tmpIdentifyPassport = null
                        } else {
                            _tmpIdentifyPassport = _stmt.getString(_columnIndexOfIdentifyPassport)
                        }
                        _item.setIdentifyPassport(_tmpIdentifyPassport);
                        val _tmpPassport: String?;
                        if (_stmt.isNull(_columnIndexOfPassport)) {
                            _tmpPassport = null
                        } else {
                            _tmpPassport = _stmt.getString(_columnIndexOfPassport)
                        }
                        _item.setPassport(_tmpPassport);
                        val _tmpCloudId: String?;
                        if (_stmt.isNull(_columnIndexOfCloudId)) {
                            _tmpCloudId = null
                        } else {
                            _tmpCloudId = _stmt.getString(_columnIndexOfCloudId)
                        }
                        _item.setCloudId(_tmpCloudId);
                        val _tmpDdns: String?;
                        if (_stmt.isNull(_columnIndexOfDdns)) {
                            _tmpDdns = null
                        } else {
                            _tmpDdns = _stmt.getString(_columnIndexOfDdns)
                        }
                        _item.setDdns(_tmpDdns);
                        val _tmpPortHttp: String?;
                        if (_stmt.isNull(_columnIndexOfPortHttp)) {
                            _tmpPortHttp = null
                        } else {
                            _tmpPortHttp = _stmt.getString(_columnIndexOfPortHttp)
                        }
                        _item.setPortHttp(_tmpPortHttp);
                        val _tmpPortHttps: String?;
                        if (_stmt.isNull(_columnIndexOfPortHttps)) {
                            _tmpPortHttps = null
                        } else {
                            _tmpPortHttps = _stmt.getString(_columnIndexOfPortHttps)
                        }
                        _item.setPortHttps(_tmpPortHttps);
                        val _tmpMacArray: String?;
                        if (_stmt.isNull(_columnIndexOfMacArray)) {
                            _tmpMacArray = null
                        } else {
                            _tmpMacArray = _stmt.getString(_columnIndexOfMacArray)
                        }
                        _item.setMacArray(_tmpMacArray);
                        val _tmpIpArray: String?;
                        if (_stmt.isNull(_columnIndexOfIpArray)) {
                            _tmpIpArray = null
                        } else {
                            _tmpIpArray = _stmt.getString(_columnIndexOfIpArray)
                        }
                        _item.setIpArray(_tmpIpArray);
                        val _tmpWanIp: String?;
                        if (_stmt.isNull(_columnIndexOfWanIp)) {
                            _tmpWanIp = null
                        } else {
                            _tmpWanIp = _stmt.getString(_columnIndexOfWanIp)
                        }
                        _item.setWanIp(_tmpWanIp);
                        val _tmpServerName: String?;
                        if (_stmt.isNull(_columnIndexOfServerName)) {
                            _tmpServerName = null
                        } else {
                            _tmpServerName = _stmt.getString(_columnIndexOfServerName)
                        }
                        _item.setServerName(_tmpServerName);
                        val _tmpSerial: String?;
                        if (_stmt.isNull(_columnIndexOfSerial)) {
                            _tmpSerial = null
                        } else {
                            _tmpSerial = _stmt.getString(_columnIndexOfSerial)
                        }
                        _item.setSerial(_tmpSerial);
                        val _tmpWowUserName: String?;
                        if (_stmt.isNull(_columnIndexOfWowUserName)) {
                            _tmpWowUserName = null
                        } else {
                            _tmpWowUserName = _stmt.getString(_columnIndexOfWowUserName)
                        }
                        _item.setWowUserName(_tmpWowUserName);
                        val _tmpWowPwd: String?;
                        if (_stmt.isNull(_columnIndexOfWowPwd)) {
                            _tmpWowPwd = null
                        } else {
                            _tmpWowPwd = _stmt.getString(_columnIndexOfWowPwd)
                        }
                        _item.setWowPwd(_tmpWowPwd);
                        val _tmpWowDevices: String?;
                        if (_stmt.isNull(_columnIndexOfWowDevices)) {
                            _tmpWowDevices = null
                        } else {
                            _tmpWowDevices = _stmt.getString(_columnIndexOfWowDevices)
                        }
                        _item.setWowDevices(_tmpWowDevices);
                        val _tmpEnableWow: String?;
                        if (_stmt.isNull(_columnIndexOfEnableWow)) {
                            _tmpEnableWow = null
                        } else {
                            _tmpEnableWow = _stmt.getString(_columnIndexOfEnableWow)
                        }
                        _item.setEnableWow(_tmpEnableWow);
                        // enableWol is read directly, as in kind 8, while its neighbours use the
                        // NULL pattern.
                        _item.setEnableWol(_stmt.getString(_columnIndexOfEnableWol));
                        val _tmpModifyTime: String?;
                        if (_stmt.isNull(_columnIndexOfModifyTime)) {
                            _tmpModifyTime = null
                        } else {
                            _tmpModifyTime = _stmt.getString(_columnIndexOfModifyTime)
                        }
                        _item.setModifyTime(_tmpModifyTime);
                        _item.setQrSerial(_stmt.getString(_columnIndexOfQrSerial));
                        // Rows are appended in cursor order, keeping the most recent modifyTime
                        // first.
                        _result.add(_item);
                    }
                    // The filled list is returned as the value of the try expression once finally
                    // has run.
                    _result;
                } finally {
                    // Closing here releases the statement on normal completion and on failure.
                    _stmt.close();
                }
            }
        }

        10 -> {
            run {
                // The argument must be a ComposeScope. Its readLocal calls return the current
                // values of composition locals at that scope.
                val scope = o as ComposeScope
                // The value read here is passed as the first argument of ViewCompose below.
                val context = scope.readLocal(AndroidCompositionLocals_androidKt.b)
                val density = scope.readLocal(LocalDensity)
                // All three locals are read before the null check, so the reads happen even when
                // no overscroll configuration is present.
                val overscrollConfiguration = scope.readLocal(LocalOverscrollConfiguration)
                // When the configuration is null, let is skipped and the branch returns null.
                // Otherwise its glowColor and drawPadding, together with the context and density
                // read above, build the ViewCompose that is returned.
                overscrollConfiguration?.let {
                    ViewCompose(context, density, it.glowColor, it.drawPadding)
                }
            }
        }
        // The argument is ignored, and the same EmptyList reference is returned on every call
        // because no constructor is invoked.
        11 -> EmptyList
        // Like kind 11, this ignores its argument and returns the same EmptyValue reference each
        // time.
        12 -> EmptyValue
        // Ignores its argument and returns Unit, the same as kinds 3 to 5.
        13 -> Unit

        14 ->
            run {
                // The same behaviour as kind 0: the same pattern, the same deletion and the same
                // result for the same input. The two branches are separate copies, so editing one
                // does not change the other.
                val input = o as String;
                val regEx = "[^0-9a-zA-Z~!@#$%'^&(){}\\[\\].\\-_,\\s" +
                        "\\u0800-\\u4E00\\u4E00-\\u9fa5\\u9fa5-\\uFFFF\\u0080-\\uFFFF" +
                        "\\uFE30-\\uFFA0]"; // removes every character outside the allowed set
                val pattern = Pattern.compile(regEx);
                val m = pattern.matcher(input);
                // replaceAll's new string is the last expression of run and so the branch result.
                m.replaceAll("");
            }

        // The same effect as kind 1; the extra run only wraps the call, and the branch still
        // yields Unit.
        15 ->
            run {
                (o as TextInputEditText).run { setText("") }
            }

        16 ->
            run {
                val input = o as String;
                // This is true only when at least one character survives trim, which drops leading
                // and trailing whitespace. So "" and "   " give false, while " a " gives true.
                input.isNotEmpty() && input.trim().isNotEmpty()
            }

        // The map is wrapped without converting its entries; any non-Map argument makes the cast
        // throw.
        17 -> MapWrapper(o as Map<*, *>)

        // The identity conversion: the argument, including null, is returned unchanged.
        18 -> o

        // in the list forms below a stored false stands for a missing value
        19 ->
            run {
                // The list needs at least four entries; positions 0 to 3 become the four
                // DpSizeValue components in order.
                val dpSize = o as List<*>
                // For example, [a, false, null, b] gives converted shapes for positions 0 and 3
                // and null for positions 1 and 2. A list shorter than four throws
                // IndexOutOfBoundsException.
                DpSizeValue(
                    dpSize[0]?.takeUnless { it == false }?.let { Converters.Shape.converter(it) } as ShapeValue?,
                    dpSize[1]?.takeUnless { it == false }?.let { Converters.Shape.converter(it) } as ShapeValue?,
                    dpSize[2]?.takeUnless { it == false }?.let { Converters.Shape.converter(it) } as ShapeValue?,
                    dpSize[3]?.takeUnless { it == false }?.let { Converters.Shape.converter(it) } as ShapeValue?,
                )
            }

        20 ->
            run {
                // Position 0 must be a non-null String, and position 1 is an optional list form.
                val list = o as List<*>
                // The arguments are passed in swapped order: the converted list[1] comes first and
                // list[0] second. For example, ["name", false] gives ListDescriptor(null, "name").
                ListDescriptor(
                    list[1]?.takeUnless { it == false }?.let { Converters.List.converter(it) } as List<Any?>?,
                    list[0] as String
                )
            }

        21 ->
            run {
                // The cast is to a non-null Int, so null or any other numeric type such as Long
                // throws.
                val int = (o as Int)
                // The Int is wrapped as it is, with no range check or conversion.
                IntValue(int)
            }

        22 ->
            run {
                val offset = o as List<*>
                // Each coordinate is accepted as any Number and widened or narrowed to Float, so
                // Int and Double both work; for example, [3, 4.5] gives 3.0f and 4.5f.
                OffsetValue(
                    (offset[0] as Number).toFloat(),
                    (offset[1] as Number).toFloat(),
                )
            }

        23 ->
            run {
                val rect = o as List<*>
                // Both positions go through Converters.Size.converter, and only their packedValue
                // is kept. A null position skips let and then fails the cast to non-null
                // SizeValue, so both entries must be present.
                RectValue(
                    (rect[0]?.let { Converters.Size.converter(it) } as SizeValue).packedValue,
                    (rect[1]?.let { Converters.Size.converter(it) } as SizeValue).packedValue
                )
            }

        // The Int argument goes straight to classWrapRegexGroup, and its return value becomes the
        // branch result.
        24 ->
            classWrapRegexGroup(o as Int)

        // The argument must already be a Float: Kotlin casts do not convert numbers, so an Int or
        // Double here throws.
        25 ->
            BaselineShift(o as Float)

        26 ->
            run {
                val offset = o as List<*>
                // Both coordinates must be non-null Ints; !! throws NullPointerException on a null
                // entry, and toInt leaves an Int unchanged.
                IntOffset(
                    (offset[0] as Int?)!!.toInt(),
                    (offset[1] as Int?)!!.toInt()
                )
            }

        27 ->
            run {
                val color = o as List<*>
                // Positions are 0 for the colour, 1 for the colour space and 2 for a Float. The
                // first two are reduced to their packedValue before MarkedScope is built.
                MarkedScope(
                    (color[0]?.let {
                        // false selects the unspecified ColorStore; any other non-null value must
                        // be an Int passed through colorFromArgb. A null at position 0 skips let
                        // and then fails the non-null cast.
                        if (it == false) ColorStore(ColorStore.UNSPECIFIED) else ColorStore(colorFromArgb(it as Int))
                    } as ColorStore).packedValue,
                    (color[1]?.let { Converters.ColorSpace.converter(it) } as ColorSpaceValue).packedValue,
                    (color[2] as Float?)!!.toFloat()
                )
            }

        // A bare false, not a list, encodes an unspecified size; the branch then returns
        // SizeValue.UNSPECIFIED without reading any elements.
        28 ->
            if (o == false) {
                SizeValue(SizeValue.UNSPECIFIED)
            } else {
                // Anything other than false must be a list. Position 0 is a Float, and position 1
                // is a FloatValue whose packedValue is used.
                val floatOld = o as List<*>
                // MathUtils.pack receives the Float and the packed value, and its result becomes
                // the single argument of SizeValue. A null at either position throws at the !!.
                SizeValue(
                    MathUtils.pack(
                        (floatOld[0] as Float?)!!.toFloat(),
                        (floatOld[1] as FloatValue?)!!.packedValue
                    )
                )
            }

        else ->
            run {
                // This branch is reached by every kind not matched above. Position 0 is a required
                // String; in position 1, null or false gives null, and anything else is converted
                // by Converters.DpSize.converter and cast to DpSizeValue.
                val textUnit = o as List<*>
                TextUnitValue(
                    textUnit[0] as String,
                    (textUnit[1]?.takeUnless { it == false }?.let { Converters.DpSize.converter(it) } as DpSizeValue?)
                )
            }
    }

}
