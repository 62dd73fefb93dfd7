/*
 * A one-argument function that takes a database Connection and runs one parameterized UPDATE
 * chosen by mode. It binds value, hostId and account to the three placeholders in that order.
 * Modes 0 to 2 set ddns, wanIp or cloudId in table_loginInfo, and modes 3 to 5 set wanIp, cloudId
 * or ddns in table_nas_login_info. Any other mode sets accessTime in record, matching content and
 * type, and returns a changed-row count instead of Unit. Every prepared statement is closed in a
 * finally block whether binding and step succeed or throw.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UpdateQuery implements Function1 {
    /**
     * Selects the table and column; any value outside 0 to 5, negatives included, falls to the
     * record update.
     */
    public final int mode;
    /**
     * Goes to the first placeholder as the new column value; null is written as SQL NULL.
     */
    public final String value;
    /**
     * Goes to the second placeholder: it is compared with hostId in the login tables and with
     * content in the record table.
     */
    public final String hostId;
    /**
     * Goes to the third placeholder: it is compared with account in the login tables and with type
     * in the record table.
     */
    public final String account;

    /**
     * Constructor arguments arrive as value, hostId, mode, account, which is not the field order.
     */
    public UpdateQuery(String str, String str2, int mode, String str3) {
        this.mode = mode;
        this.value = str;
        this.hostId = str2;
        this.account = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Connection connection = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // If hostId or account is null, bindNull makes the WHERE test compare with NULL,
                // which SQL never treats as true, so no row is updated.
                SqlStatement statement = connection.prepare("UPDATE table_loginInfo SET ddns = ? WHERE (hostId = ? AND account = ?) ");
                String str = this.value;
                try {
                    // Null values go through bindNull and the rest through bindText, one
                    // placeholder at a time in index order 1, 2, 3.
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    String str2 = this.hostId;
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    String str3 = this.account;
                    if (str3 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, str3);
                    }
                    // step runs the update once; the Unit returned carries no row count, so the
                    // caller can't tell from it whether any row matched.
                    statement.step();
                    return UnitValue.INSTANCE;
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    statement.close();
                }
            case 1:
                Connection connection2 = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                // Same binding pattern as mode 0, but sets wanIp in table_loginInfo.
                SqlStatement statement2 = connection2.prepare("UPDATE table_loginInfo SET wanIp = ? WHERE (hostId = ? AND account = ?) ");
                String str4 = this.value;
                try {
                    if (str4 == null) {
                        statement2.bindNull(1);
                    } else {
                        statement2.bindText(1, str4);
                    }
                    String str5 = this.hostId;
                    if (str5 == null) {
                        statement2.bindNull(2);
                    } else {
                        statement2.bindText(2, str5);
                    }
                    String str6 = this.account;
                    if (str6 == null) {
                        statement2.bindNull(3);
                    } else {
                        statement2.bindText(3, str6);
                    }
                    statement2.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement2.close();
                }
            case 2:
                Connection connection3 = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection3, "_connection");
                // Same binding pattern, setting cloudId in table_loginInfo.
                SqlStatement statement3 = connection3.prepare("UPDATE table_loginInfo SET cloudId = ? WHERE (hostId = ? AND account = ?) ");
                String str7 = this.value;
                try {
                    if (str7 == null) {
                        statement3.bindNull(1);
                    } else {
                        statement3.bindText(1, str7);
                    }
                    String str8 = this.hostId;
                    if (str8 == null) {
                        statement3.bindNull(2);
                    } else {
                        statement3.bindText(2, str8);
                    }
                    String str9 = this.account;
                    if (str9 == null) {
                        statement3.bindNull(3);
                    } else {
                        statement3.bindText(3, str9);
                    }
                    statement3.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement3.close();
                }
            case 3:
                Connection connection4 = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection4, "_connection");
                // Same binding pattern against the NAS table, setting wanIp in
                // table_nas_login_info.
                SqlStatement statement4 = connection4.prepare("UPDATE table_nas_login_info SET wanIp = ? WHERE (hostId = ? AND account = ?) ");
                String str10 = this.value;
                try {
                    if (str10 == null) {
                        statement4.bindNull(1);
                    } else {
                        statement4.bindText(1, str10);
                    }
                    String str11 = this.hostId;
                    if (str11 == null) {
                        statement4.bindNull(2);
                    } else {
                        statement4.bindText(2, str11);
                    }
                    String str12 = this.account;
                    if (str12 == null) {
                        statement4.bindNull(3);
                    } else {
                        statement4.bindText(3, str12);
                    }
                    statement4.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement4.close();
                }
            case 4:
                Connection connection5 = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection5, "_connection");
                // Same binding pattern, setting cloudId in table_nas_login_info.
                SqlStatement statement5 = connection5.prepare("UPDATE table_nas_login_info SET cloudId = ? WHERE (hostId = ? AND account = ?) ");
                String str13 = this.value;
                try {
                    if (str13 == null) {
                        statement5.bindNull(1);
                    } else {
                        statement5.bindText(1, str13);
                    }
                    String str14 = this.hostId;
                    if (str14 == null) {
                        statement5.bindNull(2);
                    } else {
                        statement5.bindText(2, str14);
                    }
                    String str15 = this.account;
                    if (str15 == null) {
                        statement5.bindNull(3);
                    } else {
                        statement5.bindText(3, str15);
                    }
                    statement5.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement5.close();
                }
            case 5:
                Connection connection6 = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection6, "_connection");
                // Same binding pattern, setting ddns in table_nas_login_info.
                SqlStatement statement6 = connection6.prepare("UPDATE table_nas_login_info SET ddns = ? WHERE (hostId = ? AND account = ?) ");
                String str16 = this.value;
                try {
                    if (str16 == null) {
                        statement6.bindNull(1);
                    } else {
                        statement6.bindText(1, str16);
                    }
                    String str17 = this.hostId;
                    if (str17 == null) {
                        statement6.bindNull(2);
                    } else {
                        statement6.bindText(2, str17);
                    }
                    String str18 = this.account;
                    if (str18 == null) {
                        statement6.bindNull(3);
                    } else {
                        statement6.bindText(3, str18);
                    }
                    statement6.step();
                    return UnitValue.INSTANCE;
                } finally {
                    statement6.close();
                }
            default:
                Connection connection7 = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection7, "_connection");
                // The record update matches on content and type: hostId supplies content and
                // account supplies type.
                SqlStatement statement7 = connection7.prepare("UPDATE record SET accessTime = ? WHERE (content = ? AND type = ?)");
                String str19 = this.value;
                try {
                    if (str19 == null) {
                        statement7.bindNull(1);
                    } else {
                        statement7.bindText(1, str19);
                    }
                    // Unlike the other modes, these two are bound with bindText without the null
                    // checks used elsewhere.
                    statement7.bindText(2, this.hostId);
                    statement7.bindText(3, this.account);
                    statement7.step();
                    // The count is read from the connection after step and returned boxed, so this
                    // mode yields an Integer where the others yield Unit.
                    return Integer.valueOf(ConnectionUtil.getTotalChangedRows(connection7));
                } finally {
                    statement7.close();
                }
        }
    }
}
