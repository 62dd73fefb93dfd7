package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.velveza.aidata.plus.R;

/**
 * View binding of the theme choice dialog (R.layout.dialog_theme_choice): radio ids system,
 * light, dark.
 */
public final class ExtraConfigFetcher {
    public final RadioGroup root;
    public final Object radioGroup;

    private ExtraConfigFetcher(RadioGroup root) {
        this.root = root;
        this.radioGroup = root;
    }

    public static ExtraConfigFetcher inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_theme_choice, null, false);
        return new ExtraConfigFetcher((RadioGroup) view);
    }
}
