package unnamed;

/**
 * How one login runs and what it leaves behind: whether the profile photo is fetched, the login
 * saved, the server list updated and the login status checked, the two route modes tried, and
 * the extra config (relay delay). After a success, priority holds the route the login took
 * (LoginManager.PRIORITY_*).
 */
public class LoginStrategy {
    private boolean downLoadProfilePhoto;
    private boolean saveLoginInfo;
    private int primaryMode;
    private boolean updateServerList;
    private int secondaryMode;
    private boolean checkLoginStatus;
    public ExtraConfigData extraConfig;
    public int priority;
    // The P2P route's local proxy, when the login took that route (MappedLoginPeerListener shuts it down).
    public com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer proxyServer;

    public boolean getDownLoadProfilePhoto() {
        return downLoadProfilePhoto;
    }

    public void setDownLoadProfilePhoto(boolean downLoadProfilePhoto) {
        this.downLoadProfilePhoto = downLoadProfilePhoto;
    }

    public boolean getSaveLoginInfo() {
        return saveLoginInfo;
    }

    public void setSaveLoginInfo(boolean saveLoginInfo) {
        this.saveLoginInfo = saveLoginInfo;
    }

    public int getPrimaryMode() {
        return primaryMode;
    }

    public void setPrimaryMode(int primaryMode) {
        this.primaryMode = primaryMode;
    }

    public boolean getUpdateServerList() {
        return updateServerList;
    }

    public void setUpdateServerList(boolean updateServerList) {
        this.updateServerList = updateServerList;
    }

    public int getSecondaryMode() {
        return secondaryMode;
    }

    public void setSecondaryMode(int secondaryMode) {
        this.secondaryMode = secondaryMode;
    }

    public boolean getCheckLoginStatus() {
        return checkLoginStatus;
    }

    public void setCheckLoginStatus(boolean checkLoginStatus) {
        this.checkLoginStatus = checkLoginStatus;
    }

    public ExtraConfigData getExtraInfo() {
        return extraConfig;
    }

    public void setExtraInfo(ExtraConfigData extraInfo) {
        this.extraConfig = extraInfo;
    }

    /** Called before each keep-alive round; a subclass may track the rounds. */
    public void onKeepAlive() {
    }

    /** Called when a keep-alive login fails; a subclass may react. */
    public void onError() {
    }
}
