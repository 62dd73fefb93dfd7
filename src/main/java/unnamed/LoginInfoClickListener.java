package unnamed;

import android.view.View;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

/**
 * Kind 0 forwards a click and any other kind forwards a long click, both for the holder's current
 * row.
 */
public final class LoginInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginListAdapter host;
    public final LoginListHolder holder;

    public LoginInfoClickListener(LoginListAdapter adapter, LoginListHolder holder, int kind) {
        this.kind = kind;
        this.host = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginListAdapter adapter = this.host;
                ItemClickListener clickListener = adapter.onItemClick;
                // When no listener is set the click is ignored.
                if (clickListener != null) {
                    ArrayList list = adapter.items;
                    // The position is read at click time, so rows moved since binding still map to
                    // the right entry; a null item list passes null.
                    clickListener.onClick(view, list != null ? (NasLoginInfoEntity) list.get(this.holder.currentPosition()) : null);
                    return;
                }
                return;
            default:
                LoginListAdapter adapter2 = this.host;
                ItemLongClickListener longClickListener = adapter2.onItemLongClick;
                if (longClickListener != null) {
                    ArrayList list2 = adapter2.items;
                    // An index outside the item list throws from get.
                    longClickListener.onLongClick(list2 != null ? (NasLoginInfoEntity) list2.get(this.holder.currentPosition()) : null);
                    return;
                }
                return;
        }
    }
}
