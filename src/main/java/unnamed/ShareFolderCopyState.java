/*
 * Holds the state of one FolderDownloadHandler.downloadFile call across suspension: streams,
 * files, buffer, byte count, progress and callback. When resumed, invokeSuspend stores the result
 * and sets the top bit of label. It then re-enters downloadFile with null arguments and this
 * object as the continuation, so the call works from the saved fields.
 */
package unnamed;

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public final class ShareFolderCopyState extends ContinuationImpl {
    public boolean completed;
    public int bytesCopied;
    public IntBox progress;
    public UnaryFunction callback;
    public OutputStream output;
    public InputStream input;
    public ShareFolderFile file;
    public File source;
    public File target;
    public Object result;
    public byte[] buffer;
    public int label;
    public final FolderDownloadHandler owner;

    public ShareFolderCopyState(FolderDownloadHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadFile(null, null, null, null, this);
    }
}
