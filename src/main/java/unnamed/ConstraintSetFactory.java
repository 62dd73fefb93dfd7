package unnamed;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.velveza.aidata.plus.R;
import kotlin.jvm.functions.Function0;

/**
 * Builds the APK pages' constraint set (InstallApkFragment, ShareFolderInstallFragment) from its layout: kind 0 portrait, any
 * other kind landscape.
 */
public final class ConstraintSetFactory implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ConstraintSetFactory(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ConstraintSet set = new ConstraintSet();
        set.clone(this.fragment.getContext(), this.kind == 0 ? R.layout.fragment_fullscreen_apk : R.layout.fragment_fullscreen_apk_landscape);
        return set;
    }
}
