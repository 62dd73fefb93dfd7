package unnamed;

import android.content.Context;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

/**
 * One Runnable multiplexed by type; each case casts first, second and third to the types its
 * constructor stored, so a slot stored in the wrong order fails with ClassCastException at run
 * time. The types whose hosts are out wait in DispatchTask2PendingCases (with their typed
 * constructors), the library copies in DispatchTask2LibraryCopies; any other type throws.
 */
public final class DispatchTask2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Generic form: arg3 selects the case, and the caller must pass objects in the order that case
     * casts them.
     */
    public DispatchTask2(Object element, Object configuration, Object callback, int arg3) {
        this.type = arg3;
        this.first = element;
        this.second = configuration;
        this.third = callback;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 10: {
                Context ctx = (Context) this.first;
                String key = (String) this.second;
                DownloadTaskEntity entity = (DownloadTaskEntity) this.third;
                DownloadDao db2 = FileAccessDatabase.LATEST_VERSION.getInstance(ctx).downloadDao();
                String id2 = String.valueOf(entity.uId);
                ((Number) SqliteConnection.performBlocking(db2.database, false, true, new DatabaseOperation(key, id2, 1))).intValue();
                break;
            }
            default:
                throw new IllegalArgumentException("unknown DispatchTask2 type " + this.type);
        }
    }
}
