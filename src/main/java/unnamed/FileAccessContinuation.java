/*
 * Kotlin coroutine continuation for FileAccessHelper.load. label records which suspension point to
 * resume after, and the other fields can hold values across suspensions. Resuming stores the
 * delivered result and calls load again, passing this continuation in place of the original
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.library.asustorfileaccess.login.LoginInformation;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONException;

public final class FileAccessContinuation extends ContinuationImpl {
    public Closeable closeable;
    /**
     * Position in load's state machine, which load advances as it passes each suspension point.
     */
    public int label;
    public final FileAccessHelper owner;
    public boolean started;
    public Object result;
    public int resultState;
    public Context context;
    public AssetFileDescriptor assetDescriptor;
    public LoginInformation loginInformation;
    public UploadItem fileStream;
    public NasUploadApi fileAccessor;

    public FileAccessContinuation(FileAccessHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws VelvezaConnectionException, IOException, JSONException {
        // Holds the value or failure passed to the resumed call.
        this.result = result;
        // High bit marks that the suspended call is being resumed
        this.resultState |= Integer.MIN_VALUE;

        // load's return value, which may be the suspension marker, becomes this resume step's
        // result.
        return this.owner.load(null, null, null, null, this);
    }
}
