/*
 * Handles taps for a ShareFolderMainFragment, with the action fixed by the kind given at
 * construction: 0 calls showLoadingDialog on the host MainActivity, and any other value calls the
 * fragment's onBackPressed.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.MainActivity;

/**
 * kind 0 shows MainActivity's server switch (ServerPickerDialog); any other kind triggers back
 * navigation.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ShareFolderMainFragment owner;
    public final int kind;

    public ClickHandler(ShareFolderMainFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                ShareFolderMainFragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment or a different host activity leaves mainActivity null, and
                // then the tap does nothing.
                MainActivity mainActivity = activity instanceof MainActivity ? ((MainActivity) activity) : null;
                if(mainActivity != null) {
                    mainActivity.showLoadingDialog();
                }
                return;
            default:
                this.owner.onBackPressed();
        }
    }
}
