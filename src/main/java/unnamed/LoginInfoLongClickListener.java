package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Forwards a long press on a saved server's row to the adapter's onItemLongClick; the press is
 * consumed, so no click follows it.
 */
public final class LoginInfoLongClickListener implements View.OnLongClickListener {
    public final LoginListAdapter adapter;
    public final LoginItemViewHolder holder;

    public LoginInfoLongClickListener(LoginListAdapter adapter, LoginItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemLongClickListener listener = this.adapter.onItemLongClick;
        if (listener != null && this.adapter.servers != null
                && this.holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onLongClick(this.adapter.servers.get(this.holder.getBindingAdapterPosition()));
        }
        return true;
    }
}
