/*
 * Database open helper that creates its OpenHelperDelegate lazily from a PageSizeSupplier holding
 * this helper. getWritableDatabase forces the delegate and asks it for a connection. close and
 * setWriteAheadLoggingEnabled reach the delegate only if it already exists, so neither one creates
 * it.
 */
package unnamed;

import android.content.Context;
import kotlin.Lazy;

public final class FrameworkOpenHelper implements DatabaseOpenHelper {
    public final Context context;
    public final String databaseName;
    public final OpenHelperCallback callback;
    public final boolean readOnly;
    public final boolean noBackupDirectory;
    public final Lazy delegate;
    /**
     * Records the last requested value whether or not a delegate exists yet.
     */
    public boolean writeAheadLoggingEnabled;

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final DatabaseConnection getWritableDatabase() {
        // The first call to getValue builds the delegate; later calls reuse it.
        DatabaseConnection db = ((OpenHelperDelegate) this.delegate.getValue()).getDatabase(true);
        return db;
    }

    @Override
    public final void close() {
        Lazy delegate = this.delegate;
        // Checking isInitialized avoids building a delegate only to close it.
        if (delegate.isInitialized()) {
            ((OpenHelperDelegate) delegate.getValue()).close();
        }

    }

    public FrameworkOpenHelper(Context context, String databaseName, OpenHelperCallback callback, boolean readOnly, boolean noBackupDirectory) {
        super();
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.readOnly = readOnly;
        this.noBackupDirectory = noBackupDirectory;
        this.delegate = Lazies.create(new PageSizeSupplier(28, this));
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        Lazy delegate = this.delegate;
        if (delegate.isInitialized()) {
            ((OpenHelperDelegate) delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
        }

        // Stored after forwarding, so the field matches the request even when no delegate was
        // there to receive it.
        this.writeAheadLoggingEnabled = enabled;
    }

}
