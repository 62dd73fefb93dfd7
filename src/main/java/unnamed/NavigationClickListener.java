package unnamed;

import android.app.Activity;
import android.view.View;

import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;

/**
 * A toolbar's navigation click, chosen by kind (smallest form: the other kinds belong to their
 * parts). Kinds 15 (compression settings) and 26 (the text reader): the back arrow closes the screen.
 * The file backup path manager: kind 0, its toolbar's arrow, goes back as the back key does (the
 * changed paths are handed on); kind 1, the selection toolbar's cancel, leaves selection mode.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FilePathManagerActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                LocalPathAdapter adapter = ((FilePathManagerActivity) this.target).adapter;
                if (adapter != null) {
                    adapter.setSelectionMode(false);
                }
                return;
            }
            case 15:
            case 26:
                ((Activity) this.target).finish();
                return;
        }
    }
}
