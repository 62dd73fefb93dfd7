/*
 * Cases of SettingsCollector (the EzSync view model's main-thread result poster) whose job is not
 * known: no file of the first commit constructs kinds 4-7 or 14, and their holders
 * (resultStateForKind4..7, resultStateForDefaultKind) name none of EzSyncViewModel's holders. Each
 * goes back into SettingsCollector.invokeSuspend when a caller shows its holder. Moved verbatim;
 * not built (stays out).
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

final class SettingsCollectorPendingCases {
    // cases of invokeSuspend's switch
            case 4:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.resultStateForKind4.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.resultStateForKind5.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.resultStateForKind6.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.resultStateForKind7.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
            default:
                ResultKt.throwOnFailure(o);
                ((MutableLiveData) viewModel.resultStateForDefaultKind.getValue()).setValue(this.result);
                return UnitValue.INSTANCE;
}
