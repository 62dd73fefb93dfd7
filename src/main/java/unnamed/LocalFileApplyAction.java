/*
 * Function1 that takes an int choice and applies it, with the stored text, to the stored item list
 * of a BaseLocalFileActivity. It shows the applying progress message first and then calls the
 * activity's view model. Every kind value runs the same steps.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.BaseLocalFileActivity;

import java.util.List;

public final class LocalFileApplyAction implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke: 0 takes the first case and any other value takes the default.
     */
    public final int kind;
    public final BaseLocalFileActivity activity;
    public final List items;
    public final String text;

    public LocalFileApplyAction(BaseLocalFileActivity activity, List list, String str, int i) {
        this.kind = i;
        this.activity = activity;
        this.items = list;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String job = this.text;
        List list = this.items;
        BaseLocalFileActivity baseLocalFileActivity = this.activity;
        // The argument must be a non-null Integer; anything else fails here, before any progress
        // is shown.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                int i2 = BaseLocalFileActivity.INITIAL_MODE;
                String string = baseLocalFileActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Progress is shown before applyToItems so it is visible while the view model
                // handles the items; nothing in this class hides it again.
                baseLocalFileActivity.showProgress(string);
                // A null view model reaches throwUninitializedPropertyAccessException, which throws, so the progress shown above is
                // not cleared here.
                FileListViewModel fileListViewModel = baseLocalFileActivity.viewModel;
                if (fileListViewModel != null) {
                    fileListViewModel.applyToItems(intValue, job, list);
                    // Returns kotlin Unit because Function1 must give back a value.
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            default:
                int i3 = BaseLocalFileActivity.INITIAL_MODE;
                String string2 = baseLocalFileActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                baseLocalFileActivity.showProgress(string2);
                FileListViewModel fileListViewModel2 = baseLocalFileActivity.viewModel;
                if (fileListViewModel2 != null) {
                    fileListViewModel2.applyToItems(intValue, job, list);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
        }
    }
}
