package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveza.aidata.plus.R;

/**
 * The passcode screens' header (layout_header): the lock icon and the prompt line.
 */
public final class LockHeaderBinding {
    public final View icon;
    public final View label;

    public LockHeaderBinding(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }

    public static LockHeaderBinding bind(View view) {
        return new LockHeaderBinding((ImageView) view.findViewById(R.id.header_logo), (TextView) view.findViewById(R.id.header_title));
    }
}
