package unnamed;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;

/**
 * Each instance serves one role, chosen by kind, and target holds the object for that role. Only
 * the methods matching how the instance was built may be called; the others cast target to a
 * different type and fail. Every role waits in MultiAdapterPendingCases for its host (kind 9, the
 * saved servers screen's sync-setting answer, for ServerManagerActivity) or stands in
 * MultiAdapterLibraryCopies, with the interfaces they implement (Transformer, Dispatcher,
 * ResultCallback, Completion, ItemClickListener, FloatSpecProvider, ResponseCallback); until its
 * host comes in, queryDone throws naming the kind.
 */
public class MultiAdapter implements ShareDatabaseHelper.QuerySettingDoneCallback {
    public final int kind;
    public Object target;

    public MultiAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void queryDone(String str) {
        throw new IllegalArgumentException("MultiAdapter kind " + this.kind + " waits for its host class (MultiAdapterPendingCases)");
    }
}
