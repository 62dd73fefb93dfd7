/*
 * Inflates activity_compress_setting and looks up every view once in the constructor. The three
 * included setting rows and the bottom bar are wrapped in Row and Footer holders. Unlike
 * CompressModeBinding, nothing is checked: a missing plain view leaves its field null. A missing
 * row or bar makes its holder call findViewById on null, so the constructor throws instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aidata.plus.R;

/**
 * View binding of activity_compress_setting (ShareFolderCompressionSettingActivity): the name, the
 * format/level/mode rows (item_compress_setting), the password fields and the bottom confirm bar.
 */
public final class CompressionSettingBinding {
    /** One row of item_compress_setting. */
    public static final class Row {
        public final LinearLayout root;
        public final TextView title;
        public final TextView content;

        /**
         * The view must be a LinearLayout. title and content are found inside this row only, so
         * each row gets its own views under the same ids.
         */
        Row(View view) {
            this.root = (LinearLayout) view;
            this.title = view.findViewById(R.id.title);
            this.content = view.findViewById(R.id.content);
        }
    }

    /** layout_bottom_confirm: its button. */
    public static final class Footer {
        public final TextView applyButton;

        Footer(View view) {
            // Searched within the bar only, not the whole screen.
            this.applyButton = view.findViewById(R.id.select_confirm);
        }
    }

    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextInputLayout editorNameLayout;
    public final TextInputEditText editorName;
    public final Row item;
    public final Row levelItem;
    public final Row modeItem;
    public final SwitchCompat switchPwd;
    public final TextInputLayout editorPwdLayout;
    public final TextInputEditText editorPwd;
    public final TextInputLayout editorPwdConfirmLayout;
    public final TextInputEditText editorPwdConfirm;
    public final Footer footer;

    private CompressionSettingBinding(ConstraintLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.editorNameLayout = root.findViewById(R.id.input_layout);
        this.editorName = root.findViewById(R.id.input_edit);
        // All three rows come from one layout and share the title and content ids, which is why
        // each is looked up through its own root.
        this.item = new Row(root.findViewById(R.id.layout_format));
        this.levelItem = new Row(root.findViewById(R.id.layout_level));
        this.modeItem = new Row(root.findViewById(R.id.layout_mode));
        this.switchPwd = root.findViewById(R.id.pwd_switch);
        this.editorPwdLayout = root.findViewById(R.id.input_layout_pwd);
        this.editorPwd = root.findViewById(R.id.input_edit_pwd);
        this.editorPwdConfirmLayout = root.findViewById(R.id.input_layout_pwd_confirm);
        this.editorPwdConfirm = root.findViewById(R.id.input_edit_pwd_confirm);
        this.footer = new Footer(root.findViewById(R.id.layout_bottom_confirm));
    }

    public static CompressionSettingBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the cast requires the layout's root to be a
        // ConstraintLayout.
        return new CompressionSettingBinding((ConstraintLayout) inflater.inflate(R.layout.activity_compress_setting, null, false));
    }
}
