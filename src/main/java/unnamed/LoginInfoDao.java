package unnamed;

import androidx.room.RoomDatabase;

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.List;

/**
 * The queries on LoginDatabaseKt: saved NAS logins (table_nas_login_info) and what was read about
 * each NAS (table_nas_info), both keyed by hostId and account.
 */
public abstract class LoginInfoDao {
    public final RoomDatabase database;

    protected LoginInfoDao(RoomDatabase database) {
        this.database = database;
    }

    /** Saves the login, replacing the one with the same hostId and account. */
    public abstract void insert(NasLoginInfoEntity entity);

    public abstract void insertNasInfo(NasInfoEntity nasInfo);

    public abstract NasLoginInfoEntity find(String hostId, String account);

    public abstract NasInfoEntity findNasInfo(String hostId, String account);

    /** All saved logins, the latest modified first. */
    public abstract List<NasLoginInfoEntity> getAll();

    public abstract NasLoginInfoEntity getLastLoginInfo();

    /** Deletes the login and what was read about its NAS. */
    public abstract void deleteLoginInfo(String hostId, String account);
}
