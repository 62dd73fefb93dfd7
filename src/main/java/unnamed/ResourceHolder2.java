package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * One class serves many roles chosen by kind; primary and secondary hold different types per kind,
 * so each method expects the kind that set them. Library roles merged here are kept aside in
 * ResourceHolder2LibraryCopies; app roles whose hosts are out wait in ResourceHolder2PendingCases
 * (kind 5, the local file screens' sort sheet listener, comes back with LocalFileFragment). Kind 28
 * is ServerPickerDialog's row click (primary the dialog, secondary its activity); the first commit
 * names no kind for it, 28 is a free one.
 */
public final class ResourceHolder2 implements SortListener, ServerItemClickListener {
    public final int kind;
    public Object primary;
    public Object secondary;

    public ResourceHolder2(int kind, Object x, Object y) {
        this.kind = kind;
        this.primary = x;
        this.secondary = y;
    }

    @Override
    public void onSortSelected(int newOption) {
        if (this.kind != 5) {
            throw new IllegalArgumentException("unknown ResourceHolder2 kind " + this.kind);
        }
        // kind 5
        Context context = ((Fragment) this.primary).getContext();
        // A detached source has no context; then the mode is neither saved nor the selection
        // cleared.
        if (context != null) {
            LocalFileFragment localFileFragment = (LocalFileFragment) this.secondary;
            SettingsHolder.getInstance(context).setSortType(newOption);
            localFileFragment.onClearSelection();
        }
    }

    @Override
    public void onServerItemClick(View view, Object item) {
        if (this.kind != 28) {
            throw new IllegalArgumentException("unknown ResourceHolder2 kind " + this.kind);
        }
        Activity context = (Activity) this.secondary;
        ServerPickerDialog dialog = (ServerPickerDialog) this.primary;
        Intrinsics.checkNotNullParameter(view, "v");
        // A stored login makes it the pending session and logs out to switch; any other item opens
        // the server manager.
        if (item instanceof NasLoginInfoEntity) {
            ObjectWrapper objectWrapper = dialog.holder;
            if (objectWrapper != null) {
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) item;
                PendingLogin.pendingKey = null;
                PendingLogin.pendingEntity = nasLoginInfoEntity;
                ((MainActivity) objectWrapper.value).logout();
            }
        } else {
            context.startActivity(new Intent(context, ServerManagerActivity.class));
        }
        dialog.dismiss();
    }
}
