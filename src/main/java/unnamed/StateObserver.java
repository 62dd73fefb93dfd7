package unnamed;

import android.view.View;

import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;

import kotlin.jvm.functions.Function1;

/**
 * The text reader's two states: kind 0 gets the reader once the file is opened (again after a
 * charset change), so the text starts over with its first chunk; kind 1 gets each chunk of lines,
 * added to the text.
 */
public final class StateObserver implements Function1 {
    public final TextFileReaderActivity activity;
    public final int kind;

    public StateObserver(TextFileReaderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ActivityTextFileReaderBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (this.kind == 0) {
            this.activity.hideProgress();
            if (value != null) {
                binding.contentView.setText("");
                binding.progress.setVisibility(View.VISIBLE);
                this.activity.loadText();
            }
        } else {
            binding.contentView.append((String) value);
            binding.progress.setVisibility(View.GONE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
