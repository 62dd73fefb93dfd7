/*
 * Copies every field that a Block Store login backup keeps from a saved login into a new
 * LoginBackup, the reverse of LoginBackup.toEntity.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/** Takes from a login what its Block Store backup keeps (LoginBackup). */
public final class LoginBackupMapper {
    private LoginBackupMapper() {
    }

    public static LoginBackup toBackup(NasLoginInfoEntity entity) {
        LoginBackup backup = new LoginBackup();
        backup.host = entity.getHost();
        backup.port = entity.getPort();
        backup.useHttps = entity.isUseHttps();
        backup.account = entity.getAccount();
        backup.password = entity.getPassword();
        // hostId is copied as it is, even when null, and toEntity turns a null back into an empty
        // string.
        backup.hostId = entity.getHostId();
        backup.description = entity.getDescription();
        backup.cloudId = entity.getCloudId();
        return backup;
    }
}
