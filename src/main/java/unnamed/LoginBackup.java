package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * The last good login as it is backed up to Block Store (as JSON, under
 * "<package>_block_store"), so a reinstalled app can log in again: where the NAS is and who logs
 * in.
 */
public final class LoginBackup {
    public String host;
    public String port;
    public boolean useHttps;
    public String account;
    public String password;
    public String hostId;
    public String description;
    public String cloudId;

    /** The form a restored backup is logged in from. */
    public final NasLoginInfoEntity toEntity() {
        NasLoginInfoEntity entity = new NasLoginInfoEntity();
        entity.setHost(this.host);
        entity.setPort(this.port);
        entity.setUseHttps(this.useHttps);
        entity.setAccount(this.account);
        entity.setPassword(this.password);
        entity.setHostId(this.hostId != null ? this.hostId : "");
        entity.setDescription(this.description);
        entity.setCloudId(this.cloudId);
        return entity;
    }
}
