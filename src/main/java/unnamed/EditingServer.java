package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * The saved login that EditServerActivity edits. The opener (the saved-servers list, the share
 * login screen) sets it before launching the editor: the entity does not travel in the intent.
 */
public final class EditingServer {
    public static NasLoginInfoEntity entity;
}
