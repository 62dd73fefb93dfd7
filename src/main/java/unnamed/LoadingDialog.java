package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aidata.plus.R;

/**
 * The app's alert dialog (the AppCompat AlertDialog that DialogUtils builds and the screens keep
 * in their dialog fields). Made with a context alone it is a loading dialog: a spinner and the
 * loading text, closed only by the code that opened it.
 */
public final class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context) {
        this(context, R.style.DialogStyle);
        setLoadingView(context.getString(R.string.msg_loading));
        setCancelable(false);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Shows a spinner with message as the dialog's content (the progress layout).
     */
    public final void setLoadingView(String message) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null, false);
        ((TextView) view.findViewById(R.id.dialog_progress_message)).setText(message);
        setView(view);
    }
}
