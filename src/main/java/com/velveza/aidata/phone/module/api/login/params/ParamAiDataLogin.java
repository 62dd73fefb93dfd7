/*
 * Collects login fields for a connection and turns them into query strings for the login, logout
 * and revive requests. Setters return the same instance so calls can be chained, and
 * setSplitIdAndPort fills the id and port from one "id:port" text. The login query is built from
 * the account and the URL-encoded password only; the other fields are only stored and read back.
 */
package com.velveza.aidata.phone.module.api.login.params;

import biz.miretra.webtools.WebUtils;

import com.velveza.aidata.phone.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public class ParamAiDataLogin {

    private String mId;
    private String mAcct;
    private String mPw;
    private String mPort;
    private String mDescription;
    private String mSSLOnly;
    private String mAutoSignin;

    public ParamAiDataLogin() {
        mId = "";
        mAcct = "";
        mPw = "";
        mPort = "";
        mDescription = "";
        // SSL-only defaults to the text "false", not a boolean; mAutoSignin gets no default, so
        // getAutoSignin returns null until setAutoSignin is called.
        mSSLOnly = "false";
    }

    public String getId() {
        return mId;
    }

    public ParamAiDataLogin setId(String id) {
        mId = id;
        return this;
    }

    public String getAcct() {
        return mAcct;
    }
    public ParamAiDataLogin setAcct(String acct) {
        mAcct = acct;
        return this;
    }

    public ParamAiDataLogin setPassword(String pw) {
        mPw = pw;
        return this;
    }
    public String getPw() {
        return mPw;
    }
    public String getPort() {
        return mPort;
    }
    public ParamAiDataLogin setPort(String port) {
        mPort = port;
        return this;
    }
    public String getDescription() {
        return mDescription;
    }
    public ParamAiDataLogin setDescription(String description) {
        mDescription = description;
        return this;
    }

    public String getSSLOnly() {
        return mSSLOnly;
    }
    public ParamAiDataLogin setSSLOnly(String sslonly) {
        mSSLOnly = sslonly;
        return this;
    }
    public String getAutoSignin() {
        return mAutoSignin;
    }
    public ParamAiDataLogin setAutoSignin(String autoSignIn) {
        mAutoSignin = autoSignIn;
        return this;
    }
    public final String getAiCloudParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("account", mAcct);
        // The password alone is passed through Utility.urlEncoder before the map becomes a query
        // string; the account is put in as given.
        map.put("password", Utility.urlEncoder(mPw));
        map.put("act", "login");

        return WebUtils.parseToQueryString(map);
    }
    public final static String getAiCloudLogoutParam(String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "logout");
        map.put("sid", sid);

        return WebUtils.parseToQueryString(map);
    }

    public final static String getAiCloudReviveParam(String sid) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "revive");
        map.put("sid", sid);

        return WebUtils.parseToQueryString(map);
    }
    public static final int countSplitIdPart(String id) {
        // String.split drops trailing empty parts, so "nas:8001" gives 2, "nas" and "nas:" both
        // give 1, and "a:b:c" gives 3.
        return id.split(":").length;
    }
    /**
     * Keeps the text before the first colon as the id and the part after it, where there is one,
     * as the port; an id without a colon leaves mPort unchanged.
     */
    public ParamAiDataLogin setSplitIdAndPort(String id) {
        // With "nas:8001" the id becomes "nas" and the port "8001"; "nas:" splits to one part and
        // keeps the old port, and in "a:b:c" the part "c" is dropped.
        final String[] idList = id.split(":");
        setId(idList[0]);
        final int length = idList.length;
        if (length > 1) {
            setPort(idList[1]);
        }
        return this;
    }
}
