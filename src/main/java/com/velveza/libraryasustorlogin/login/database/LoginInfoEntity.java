/*
 * Holds one login in the older form, with a getter and setter per field and no check or link
 * between fields. NasLoginInfoEntity.migrateLoginInfoEntity fills one through the no-argument
 * constructor and 24 setters, so every field outside those keeps its default: null for text and
 * false for flags. Nearly all values, ports and yes/no flags included, are held as text, so
 * callers compare strings rather than numbers or booleans. Because each field is a String or a
 * boolean, Java serialization writes the whole object, and clone yields a copy that shares nothing
 * mutable.
 */
package com.velveza.libraryasustorlogin.login.database;

import java.io.Serializable;

/**
 * One saved login (a row of table_loginInfo, keyed by hostId and account), with the session state
 * of the current connection (ipUrl, sid, verify code, P2P sid) that is never stored. LoginDao_Impl
 * maps the columns; the column osbit is the field osBit.
 */
public class LoginInfoEntity implements Serializable, Cloneable {
    /**
     * migrateLoginInfoEntity copies this from NasLoginInfoEntity.host as it stands, null included;
     * no setter here trims or checks its value.
     */
    private String host;
    private String account;
    private String password;
    private String port;
    private String description;
    /**
     * A primitive, so an entity that never had it set reads false rather than null;
     * migrateLoginInfoEntity copies it from NasLoginInfoEntity.isUseHttps.
     */
    private boolean useHttps;
    private String identifyMessage;
    private String identifyPassport;
    private String passport;
    private String cloudId;
    private String ddns;
    /**
     * With account, this is the key of the saved login. migrateLoginInfoEntity gives it a non-null
     * value, since the NasLoginInfoEntity side defaults to an empty string, but a bare new
     * instance holds null.
     */
    private String hostId;
    private String portHttp;
    private String portHttps;
    private String macArray;
    private String ipArray;
    private String wanIp;
    private String serverName;
    /**
     * This flag and the fields down to chassis have no counterpart in NasLoginInfoEntity, so an
     * entity made by migrateLoginInfoEntity leaves them all null until a setter fills them.
     */
    private String isAdministrators;
    private String isAdminGroup;
    private String osBit;
    private String canHotPlug;
    private String canSuspend;
    private String hasLastState;
    private String hasLcm;
    private String hasMyArchive;
    private String hasOtBackup;
    private String model;
    private String serial;
    private String version;
    private String platform;
    /**
     * Ports are held as text, like port, portHttp and portHttps; any parse to a number is left to
     * the caller, which must cope with null.
     */
    private String lanPort;
    private String sataPort;
    private String sataBay;
    private String isFromLocal;
    private String isLocal;
    private String chassis;
    /**
     * This field, wowPwd, wowDevices and enableWow are copied from NasLoginInfoEntity; its
     * enableWol and qrSerial have no field here and are dropped in the migration.
     */
    private String wowUserName;
    private String wowPwd;
    private String wowDevices;
    private String enableWow;
    /**
     * Kept as the same text NasLoginInfoEntity stores; the saved logins are sorted by that column
     * newest first, and the value passes through here unparsed.
     */
    private String modifyTime;
    /**
     * migrateLoginInfoEntity does not set it, so it starts null here, while NasLoginInfoEntity's
     * ipUrl starts as an empty string; code reading either form may see null or "" for an unset
     * URL.
     */
    private String ipUrl;
    private String sid;
    private String verifyCode;
    private String p2pSid;
    /**
     * appVersion and showFlag are not filled by migrateLoginInfoEntity and stay null unless set.
     */
    private String appVersion;
    private String showFlag;
    /**
     * loginByHttps, redirect and select are primitives that default to false. The migration leaves
     * them false even when NasLoginInfoEntity has its own loginByHttps, redirect or isSelect set,
     * so those choices do not carry over.
     */
    private boolean loginByHttps;
    private boolean redirect;
    private boolean select;

    /**
     * Leaves every String null and every boolean false; migrateLoginInfoEntity starts from this
     * state.
     */
    public LoginInfoEntity() {
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The getter is named isUseHttps and the setter setUseHttps, so Kotlin sees one property
     * isUseHttps, the form migrateLoginInfoEntity assigns.
     */
    public boolean isUseHttps() {
        return useHttps;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public String getIdentifyMessage() {
        return identifyMessage;
    }

    public void setIdentifyMessage(String identifyMessage) {
        this.identifyMessage = identifyMessage;
    }

    public String getIdentifyPassport() {
        return identifyPassport;
    }

    public void setIdentifyPassport(String identifyPassport) {
        this.identifyPassport = identifyPassport;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getDdns() {
        return ddns;
    }

    public void setDdns(String ddns) {
        this.ddns = ddns;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getPortHttp() {
        return portHttp;
    }

    public void setPortHttp(String portHttp) {
        this.portHttp = portHttp;
    }

    public String getPortHttps() {
        return portHttps;
    }

    public void setPortHttps(String portHttps) {
        this.portHttps = portHttps;
    }

    public String getMacArray() {
        return macArray;
    }

    public void setMacArray(String macArray) {
        this.macArray = macArray;
    }

    public String getIpArray() {
        return ipArray;
    }

    public void setIpArray(String ipArray) {
        this.ipArray = ipArray;
    }

    public String getWanIp() {
        return wanIp;
    }

    public void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getIsAdministrators() {
        return isAdministrators;
    }

    public void setIsAdministrators(String isAdministrators) {
        this.isAdministrators = isAdministrators;
    }

    public String getIsAdminGroup() {
        return isAdminGroup;
    }

    public void setIsAdminGroup(String isAdminGroup) {
        this.isAdminGroup = isAdminGroup;
    }

    public String getOsBit() {
        return osBit;
    }

    public void setOsBit(String osBit) {
        this.osBit = osBit;
    }

    public String getCanHotPlug() {
        return canHotPlug;
    }

    public void setCanHotPlug(String canHotPlug) {
        this.canHotPlug = canHotPlug;
    }

    public String getCanSuspend() {
        return canSuspend;
    }

    public void setCanSuspend(String canSuspend) {
        this.canSuspend = canSuspend;
    }

    public String getHasLastState() {
        return hasLastState;
    }

    public void setHasLastState(String hasLastState) {
        this.hasLastState = hasLastState;
    }

    public String getHasLcm() {
        return hasLcm;
    }

    public void setHasLcm(String hasLcm) {
        this.hasLcm = hasLcm;
    }

    public String getHasMyArchive() {
        return hasMyArchive;
    }

    public void setHasMyArchive(String hasMyArchive) {
        this.hasMyArchive = hasMyArchive;
    }

    public String getHasOtBackup() {
        return hasOtBackup;
    }

    public void setHasOtBackup(String hasOtBackup) {
        this.hasOtBackup = hasOtBackup;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLanPort() {
        return lanPort;
    }

    public void setLanPort(String lanPort) {
        this.lanPort = lanPort;
    }

    public String getSataPort() {
        return sataPort;
    }

    public void setSataPort(String sataPort) {
        this.sataPort = sataPort;
    }

    public String getSataBay() {
        return sataBay;
    }

    public void setSataBay(String sataBay) {
        this.sataBay = sataBay;
    }

    public String getIsFromLocal() {
        return isFromLocal;
    }

    public void setIsFromLocal(String isFromLocal) {
        this.isFromLocal = isFromLocal;
    }

    public String getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(String isLocal) {
        this.isLocal = isLocal;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getWowUserName() {
        return wowUserName;
    }

    public void setWowUserName(String wowUserName) {
        this.wowUserName = wowUserName;
    }

    public String getWowPwd() {
        return wowPwd;
    }

    public void setWowPwd(String wowPwd) {
        this.wowPwd = wowPwd;
    }

    public String getWowDevices() {
        return wowDevices;
    }

    public void setWowDevices(String wowDevices) {
        this.wowDevices = wowDevices;
    }

    public String getEnableWow() {
        return enableWow;
    }

    public void setEnableWow(String enableWow) {
        this.enableWow = enableWow;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getIpUrl() {
        return ipUrl;
    }

    public void setIpUrl(String ipUrl) {
        this.ipUrl = ipUrl;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getP2pSid() {
        return p2pSid;
    }

    public void setP2pSid(String p2pSid) {
        this.p2pSid = p2pSid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public boolean isLoginByHttps() {
        return loginByHttps;
    }

    public void setLoginByHttps(boolean loginByHttps) {
        this.loginByHttps = loginByHttps;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A field-by-field copy: each connection route works on its own copy, so the URL one route
     * sets does not leak into the others.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field's value; since Strings are immutable and the rest are
        // booleans, changing the copy never shows in the original. The class implements Cloneable,
        // so the declared CloneNotSupportedException is not thrown here.
        return super.clone();
    }
}
