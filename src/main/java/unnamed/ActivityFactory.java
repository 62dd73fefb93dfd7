package unnamed;

import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ShareReceiverActivity's lambdas (a merged-lambda class; only the kinds the activity constructs):
 * 0 the create-folder dialog's cancel (forgets the dialog), 1 its view binding, 2 its NAS status
 * monitor (the activity hears the statuses), 3 the import listener it gives the share import.
 */
public final class ActivityFactory implements Function0 {
    public final ShareReceiverActivity activity;
    public final int kind;

    public ActivityFactory(ShareReceiverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.createFolderDialog = null;
                return Unit.INSTANCE;
            case 1:
                return ShareFolderListBinding.inflate(this.activity.getLayoutInflater());
            case 2:
                return new EventRepository(this.activity);
            case 3:
                // FileImportTask keeps it (listener) and calls nothing on it.
                return new ImportListener() {
                };
            default:
                throw new IllegalArgumentException("ActivityFactory kind " + this.kind);
        }
    }
}
