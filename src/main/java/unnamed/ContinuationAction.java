package unnamed;



import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.List;
import kotlin.jvm.functions.Function1;

// One class serving many small callbacks; $case selects which one runs.
public final class ContinuationAction implements Function1 {
    public final int $case;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor for cases whose three captured values arrive in first, second, third
     * order, with the case number passed last.
     */
    public ContinuationAction(Object obj, Object obj2, Object obj3, int i) {
        this.$case = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$case) {
            case 7: {
                Combiner combiner = (Combiner) this.first;
                List list = (List) this.second;
                EzSyncFile ezSyncFile = (EzSyncFile) this.third;
                Integer num = (Integer) obj;
                num.intValue();
                if (combiner != null) {
                    // The position of the file in the list is passed along; a file not in the list
                    // gives index -1.
                    combiner.combine(list.indexOf(ezSyncFile), num);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                Combiner combiner2 = (Combiner) this.first;
                List list4 = (List) this.second;
                ShareFolderFile shareFolderFile3 = (ShareFolderFile) this.third;
                Integer num3 = (Integer) obj;
                num3.intValue();
                if (combiner2 != null) {
                    combiner2.combine(list4.indexOf(shareFolderFile3), num3);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                EzSyncFullScreenActivity ezSyncFullScreenActivity = (EzSyncFullScreenActivity) this.first;
                String str3 = (String) this.second;
                EzSyncFile ezSyncFile2 = (EzSyncFile) this.third;
                int intValue3 = (Integer) obj;
                int i2 = EzSyncFullScreenActivity.DEFAULT_STATE;
                String string3 = ezSyncFullScreenActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ezSyncFullScreenActivity.showProgress(string3);
                EzSyncViewModel ezSyncViewModel = ezSyncFullScreenActivity.viewModel;
                if (ezSyncViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // The chosen option value is passed through unchanged as the transfer mode.
                ezSyncViewModel.transferFile(intValue3, ezSyncFile2, str3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                EzSyncFullScreenActivity ezSyncFullScreenActivity2 = (EzSyncFullScreenActivity) this.first;
                List list2 = (List) this.second;
                String str4 = (String) this.third;
                int intValue4 = (Integer) obj;
                int i3 = EzSyncFullScreenActivity.DEFAULT_STATE;
                String string4 = ezSyncFullScreenActivity2.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ezSyncFullScreenActivity2.showProgress(string4);
                EzSyncViewModel ezSyncViewModel2 = ezSyncFullScreenActivity2.viewModel;
                if (ezSyncViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Here the option value selects how the listed files are moved to the destination.
                ezSyncViewModel2.moveFiles(intValue4, str4, list2);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown ContinuationAction kind " + this.$case);
        }
    }
}
