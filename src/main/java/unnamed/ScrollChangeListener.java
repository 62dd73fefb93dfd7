package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;

/**
 * The text reader's scroll: at the bottom of the text the next chunk of lines is read, unless the
 * file has ended or a chunk is still being read (the progress bar shows).
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final TextFileReaderActivity activity;

    public ScrollChangeListener(TextFileReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ScrollView scrollView = (ScrollView) view;
        View child = scrollView.getChildAt(0);
        if (child == null || scrollY + scrollView.getHeight() < child.getHeight()) {
            return;
        }
        TextFileViewModel viewModel = this.activity.getViewModel();
        LineFileReader textFileTool = viewModel.textFileTool;
        ActivityTextFileReaderBinding binding = this.activity.binding;
        if (textFileTool == null || textFileTool.atEnd || binding.progress.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.progress.setVisibility(View.VISIBLE);
        this.activity.loadText();
    }
}
