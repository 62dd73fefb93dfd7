package unnamed;

import android.view.View;

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * The saved servers screen's clicks: kind 0 is the sync row, whose tap clicks its switch (which
 * then asks to change the sync setting); kind 1 is the toolbar's navigation button, which leaves
 * select mode (reloading the list and clearing the count) or, outside it, acts as back.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ServerManagerActivity activity;
    public final int kind;

    public ActionClickListener(ServerManagerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.getBinding().enableSwitch.performClick();
        } else if (this.activity.getListViewModel().selectMode) {
            this.activity.observeLoginInfo();
            this.activity.getListViewModel().selectMode = false;
            this.activity.updateBackPressCallback();
            this.activity.updateSelectionState("");
        } else {
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
