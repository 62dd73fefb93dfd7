package unnamed;

import android.content.DialogInterface;
import android.widget.ProgressBar;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus;
import com.velveza.libraryasustormonitor.nas.NasFirmwareUpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The firmware update screen's observers (NasFirmwareUpdateActivity): 0 the update status (the
 * bar shows its total progress; an error of the box is shown, OK goes back to the login tab),
 * 1 the progress, 2 the end of the update (log in again with the login given, or show the error).
 */
public final class ObserverLambda implements Function1<Object, Unit> {
    public final NasFirmwareUpdateActivity activity;
    public final int kind;

    public ObserverLambda(NasFirmwareUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        DialogInterface.OnClickListener back = (dialog, which) -> activity.getSdkComponent().backToLogin(activity);
        switch (this.kind) {
            case 0: {
                FileResult result = (FileResult) value;
                if (result.isSuccess()) {
                    ((ProgressBar) activity.binding.footer).setProgress(((AdmUpdateStatus) result.data).getTotalProgress());
                } else {
                    AppUtils.showErrorDialog(activity, result.code, result.message, back, 0);
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((ProgressBar) activity.binding.footer).setProgress((Integer) value);
                return Unit.INSTANCE;
            case 2: {
                ActionResult<?> result = (ActionResult<?>) value;
                if (result instanceof ActionSuccess) {
                    activity.getSdkComponent().reconnect(activity, (NasLoginInfoEntity) ((ActionSuccess<?>) result).data);
                } else {
                    ErrorResult2 failure = (ErrorResult2) result;
                    AppUtils.showErrorDialog(activity, failure.code, failure.message, back, 0);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("unknown ObserverLambda kind " + this.kind);
        }
    }
}
