package unnamed;

import androidx.room.RoomOpenHelper;

/**
 * The schema of one Room database (Room's RoomOpenHelper.Delegate) with the hashes that
 * RoomOpenHelper checks against room_master_table: a database's createOpenHelper builds
 * new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash).
 */
public abstract class SchemaDelegate extends RoomOpenHelper.Delegate {
    public final String identityHash;
    public final String legacyHash;

    public SchemaDelegate(int version, String identityHash, String legacyHash) {
        super(version);
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }
}
