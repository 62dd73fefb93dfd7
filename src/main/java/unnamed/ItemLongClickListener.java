package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * A long press on a saved server's row.
 */
public interface ItemLongClickListener {
    void onLongClick(NasLoginInfoEntity entity);
}
