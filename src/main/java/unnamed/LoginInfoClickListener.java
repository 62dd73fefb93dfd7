package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

/**
 * Kind 0 forwards a row's click and kind 1 its wake button, both for the holder's current row;
 * kind 2 is the footer row, which opens the saved servers screen (the older list's "manage" row).
 */
public final class LoginInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginListAdapter host;
    public final LoginItemViewHolder holder;

    public LoginInfoClickListener(LoginListAdapter adapter, LoginItemViewHolder holder, int kind) {
        this.kind = kind;
        this.host = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginListAdapter adapter = this.host;
                ServerItemClickListener clickListener = adapter.onItemClick;
                // When no listener is set, or the row's position is unknown (being removed or laid
                // out anew), the click is ignored.
                if (clickListener != null && this.holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ArrayList list = adapter.servers;
                    // The position is read at click time, so rows moved since binding still map to
                    // the right entry; a null item list passes null.
                    clickListener.onServerItemClick(view, list != null ? (NasLoginInfoEntity) list.get(this.holder.getBindingAdapterPosition()) : null);
                    return;
                }
                return;
            case 1:
                LoginListAdapter adapter2 = this.host;
                ServerItemCallback wakeListener = adapter2.onSwitch;
                if (wakeListener != null && this.holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ArrayList list2 = adapter2.servers;
                    wakeListener.showWakeOnLanConfirm(list2 != null ? (NasLoginInfoEntity) list2.get(this.holder.getBindingAdapterPosition()) : null);
                    return;
                }
                return;
            default:
                view.getContext().startActivity(new Intent().setClassName(view.getContext(), "com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity"));
                return;
        }
    }
}
