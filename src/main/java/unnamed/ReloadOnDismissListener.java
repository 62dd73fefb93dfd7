package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;

/**
 * Set on the charset sheet's dialog when a charset is picked: once the sheet is gone the reader's
 * file is opened again in that charset and handed to the screen, which reads it from the start.
 */
public final class ReloadOnDismissListener implements DialogInterface.OnDismissListener {
    public final TextFileReaderActivity activity;
    public final String charset;

    public ReloadOnDismissListener(TextFileReaderActivity activity, String charset) {
        this.activity = activity;
        this.charset = charset;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        TextFileViewModel viewModel = activity.getViewModel();
        LineFileReader tool = viewModel.textFileTool;
        tool.open(charset);
        viewModel.textFileToolState.setValue(tool);
    }
}
