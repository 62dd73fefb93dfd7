package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * A saved server's wake action on the saved servers screen: asks before waking the NAS.
 */
public interface ServerItemCallback {
    void showWakeOnLanConfirm(NasLoginInfoEntity nasLoginInfoEntity);
}
