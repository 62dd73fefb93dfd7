package unnamed;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.velveza.aidata.plus.BaseActivity;
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 (the decompiled q12, whose h is invoke) as one class for many small
 * callbacks: id picks the body invoke() runs, and first and second hold that body's two captured
 * values. Kind 4 is the local tab's storage-permission callback, 19 and 20 update and insert share
 * queue rows (ShareDao); the other bodies wait in ContinuationStepPendingCases for their hosts or
 * stand in ContinuationStepLibraryCopies; a kind with no case here throws.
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
                LocalFileTabFragment fragment = (LocalFileTabFragment) this.second;
                // Acts only on true: the download folder lies on another volume (an SD card), whose
                // root is then asked for through the system folder picker.
                if (((Boolean) obj).booleanValue()) {
                    String path = SettingsHolder.Companion.getInstance(context).getDownloadDirectory();
                    PermissionCallback callback = new PermissionCallback(fragment, 3);
                    FragmentActivity fragmentActivity = fragment.getActivity();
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
            // kind 19: updates a row of table_share (ShareDao.update)
            case 19:
                ShareDao shareTaskDaos = (ShareDao) this.first;
                ShareTaskEntity shareTaskEntity = (ShareTaskEntity) this.second;
                Connection _connection7 = (Connection) obj;
                Intrinsics.checkNotNullParameter(_connection7, "_connection");
                return Integer.valueOf(shareTaskDaos.entityAdapter.updateEntity(_connection7, shareTaskEntity));
            // kind 20: inserts rows into table_share (ShareDao.insert)
            case 20:
                ShareDao shareTaskDaos2 = (ShareDao) this.first;
                ArrayList taskList = (ArrayList) this.second;
                Connection _connection8 = (Connection) obj;
                Intrinsics.checkNotNullParameter(_connection8, "_connection");
                shareTaskDaos2.insertAdapter.insert(_connection8, taskList);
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
