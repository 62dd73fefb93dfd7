/*
 * Inflates the settings layout and looks up its views once, so callers read the back button, the
 * theme and conflict rows, their value texts and the switch from final fields instead of searching
 * the view tree again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aidata.plus.R;

/** View binding of the settings screen (R.layout.activity_aidata_settings). */
public final class SettingsBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final LinearLayout themeLayout;
    public final TextView themeValue;
    public final LinearLayout conflictLayout;
    public final TextView conflictValue;
    public final SwitchCompat toggle;

    private SettingsBinding(LinearLayout root) {
        this.root = root;
        this.back = root.findViewById(R.id.back);
        this.themeLayout = root.findViewById(R.id.theme_layout);
        this.themeValue = root.findViewById(R.id.theme_value);
        this.conflictLayout = root.findViewById(R.id.conflict_layout);
        this.conflictValue = root.findViewById(R.id.conflict_value);
        this.toggle = root.findViewById(R.id.toggle);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached; the cast
        // needs the layout's root to be a LinearLayout, or a ClassCastException follows.
        View view = inflater.inflate(R.layout.activity_aidata_settings, null, false);
        return new SettingsBinding((LinearLayout) view);
    }
}
