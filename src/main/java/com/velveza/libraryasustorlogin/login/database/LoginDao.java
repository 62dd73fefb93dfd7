/*
 * Declares the reads and writes that LoginDatabase hands out through LoginDao() and that
 * LoginDao_Impl runs against table_loginInfo. Each single-row method names its row by hostId and
 * account, the pair that forms that table's primary key.
 */
package com.velveza.libraryasustorlogin.login.database;

import java.util.List;

/**
 * Queries on table_loginInfo (saved logins, keyed by hostId and account); LoginDao_Impl runs them.
 */
public interface LoginDao {
    void insertLoginInfo(List<LoginInfoEntity> loginInfoEntities);

    void deleteLoginInfo(LoginInfoEntity loginInfoEntity);

    void deleteLoginInfo(List<LoginInfoEntity> loginInfoEntities);

    int updateLoginInfo(LoginInfoEntity loginInfoEntity);

    /**
     * The two long updateLoginInfo overloads set different columns: this one takes passport and
     * modifyTime, while the later one takes isLocal, the three wow fields, ddns, wanIp, cloudId
     * and both HTTP ports in their place. Nearly every argument is a String in a fixed order, so a
     * swapped pair still compiles and writes into the wrong column.
     */
    void updateLoginInfo(String host, String account, String password, String hostId, String port, String description, boolean isUseHttps, String passport, String isAdministrators, String isAdminGroup, String enableWow, String version, String serial, String model, String platform, String serverName, String ipArray, String macArray, String osBit, String chassis, String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup, String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort, String isFromLocal, String modifyTime, String identifyMessage, String identifyPassport);

    int updateUserKeyIn(String hostId, String account, String password, String description, String port, boolean isUseHttps);

    void updateDdns(String hostId, String account, String ddns);

    void updateWanIp(String hostId, String account, String wanIp);

    void updateCloudId(String hostId, String account, String cloudId);

    void updateGeneral(String hostId, String account, String portHttp, String portHttps);

    void updateWow(String hostId, String account, String wowUserName, String wowPwd, String wowDevices);

    void updatePassport(String hostId, String account, String passport);

    void updateLoginInfo(String host, String account, String password, String hostId, String port, String description, boolean isUseHttps, String isAdministrators, String isAdminGroup, String enableWow, String version, String serial, String model, String platform, String serverName, String ipArray, String macArray, String osBit, String chassis, String hasLcm, String hasLastState, String hasMyArchive, String hasOtBackup, String canHotPlug, String canSuspend, String sataPort, String sataBay, String lanPort, String isFromLocal, String identifyMessage, String identifyPassport, String isLocal, String wowUserName, String wowPwd, String wowDevices, String ddns, String wanIp, String cloudId, String portHttp, String portHttps);

    /**
     * Takes account before hostId, the reverse of the other methods here; both are Strings, so
     * swapping them compiles and deletes nothing or the wrong row.
     */
    void deleteLoginInfo(String account, String hostId);

    void clearLoginInfo();

    List<LoginInfoEntity> getLoginInfoList();

    LoginInfoEntity getLastLoginInfo();

    List<LoginInfoEntity> getLoginInfoListWithout(String hostId, String account);

    LoginInfoEntity getLoginInfo(String hostId, String account);

    int checkLoginInfoExist(String hostId, String account);
}
