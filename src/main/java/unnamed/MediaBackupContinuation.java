/*
 * A continuation frame for ConfigSync.sync that keeps a context, a flag and MediaBackupSettings
 * across suspension. On resume it records the result, sets the sign bit of resultFlags, and
 * re-enters sync with null, null, false and itself.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.connection.kt.VelvezaConnectionException;

import java.io.IOException;

public final class MediaBackupContinuation extends BaseContinuation {
    public final ConfigSync owner;
    public Object result;
    public int resultFlags;
    public Context context;
    public boolean flag;
    public MediaBackupSettings settings;

    public MediaBackupContinuation(ConfigSync configSync, BaseContinuation continuation) {
        super(continuation);
        this.owner = configSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws VelvezaConnectionException, IOException {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // Any VelvezaConnectionException or IOException thrown by sync passes straight out of this
        // resume.
        return this.owner.sync(null, null, false, this);
    }
}
