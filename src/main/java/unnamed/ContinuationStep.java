package unnamed;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.velveza.aidata.plus.BaseActivity;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 (the decompiled q12, whose h is invoke) as one class for many small
 * callbacks: id picks the body invoke() runs, and first and second hold that body's two captured
 * values. Every body waits in ContinuationStepPendingCases for its host (kind 4 for the local tab's
 * storage-permission callback among them) or stands in ContinuationStepLibraryCopies; a kind with no
 * case here throws.
 */
public final class ContinuationStep implements Function1 {
    // Selects which of the bundled lambda bodies invoke() runs.
    public final int id;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 4:
                Context context = (Context) this.first;
                LocalFileFragment2 localFileFragment2 = (LocalFileFragment2) this.second;
                // Acts only on true: the download folder lies on another volume (an SD card), whose
                // root is then asked for through the system folder picker.
                if (((Boolean) obj).booleanValue()) {
                    String path = SettingsHolder.Companion.getInstance(context).getDownloadDirectory();
                    PermissionCallback callback = new PermissionCallback(localFileFragment2, 3);
                    FragmentActivity fragmentActivity = localFileFragment2.getActivity();
                    BaseActivity baseActivity = null;
                    if (fragmentActivity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) fragmentActivity;
                    }
                    if (baseActivity != null) {
                        baseActivity.mountPath(path, callback);
                    } else {
                        // With no BaseActivity host, the callback is told the result failed
                        // instead of being dropped.
                        callback.invoke(Boolean.FALSE);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown ContinuationStep kind " + this.id);
        }
    }

    /**
     * The id chooses the invoke() branch. obj and obj2 must have the types that branch casts first and
     * second to.
     */
    public ContinuationStep(int i, Object obj, Object obj2) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }
}
