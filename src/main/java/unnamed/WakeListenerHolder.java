package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * The server list's wake button (ServerListAdapter.previewHolder): asks before waking the saved
 * login's NAS.
 */
public interface WakeListenerHolder {
    void showWakeOnLanDialog(NasLoginInfoEntity entity);
}
