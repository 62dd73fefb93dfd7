/*
 * Click listener for rows of a ServerListAdapter that maps the clicked holder back to an entry in
 * a backing list and hands it to a listener. $arity picks the action: 0 sends a saved login entry
 * to onServerSelected, 1 sends a saved login entry to showWakeOnLanDialog, and any other value
 * sends a discovered NsdServiceInfo to onServerSelected. With no listener set, the click does
 * nothing.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.view.View;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

public final class NasListClickListener implements View.OnClickListener {
    public final int $arity;
    public final ServerListAdapter adapter;
    public final NasListHolder holder;

    public NasListClickListener(ServerListAdapter adapter, NasListHolder holder, int arity) {
        this.$arity = arity;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int arity = this.$arity;
        ServerListAdapter adapter = this.adapter;
        switch (arity) {
            case 0:
                NasListHolder holder = this.holder;
                PreviewHolder previewHolder = adapter.listenerHolder;
                if (previewHolder != null) {
                    ArrayList<NasLoginInfoEntity> arrayList = adapter.primaryItems;
                    // The list index is the adapter position minus access$offsetOf for that
                    // position; for example, position 5 with an offset of 2 reads entry 3. A null
                    // primaryItems list sends null instead.
                    NasLoginInfoEntity loginInfoEntity = arrayList != null ? arrayList.get(holder.getBindingAdapterPosition() - ServerListAdapter.access$offsetOf(adapter, holder.getBindingAdapterPosition())) : null;
                    previewHolder.onServerSelected(view, loginInfoEntity);
                    return;
                }
                return;
            case 1:
                NasListHolder holder2 = this.holder;
                // The names are swapped here: the wake-on-LAN callback is held in
                // adapter.previewHolder, and the selection callback in adapter.listenerHolder.
                WakeListenerHolder listenerHolder = adapter.previewHolder;
                if (listenerHolder != null) {
                    ArrayList<NasLoginInfoEntity> arrayList2 = adapter.primaryItems;
                    listenerHolder.showWakeOnLanDialog(arrayList2 != null ? arrayList2.get(holder2.getBindingAdapterPosition() - ServerListAdapter.access$offsetOf(adapter, holder2.getBindingAdapterPosition())) : null);
                    return;
                }
                return;
            default:
                NasListHolder holder3 = this.holder;
                PreviewHolder previewHolder2 = adapter.listenerHolder;
                if (previewHolder2 != null) {
                    // Same position-minus-offset rule, applied to secondaryItems.
                    ArrayList<NsdServiceInfo> arrayList3 = adapter.secondaryItems;
                    NsdServiceInfo nsdServiceInfo = arrayList3 != null ? arrayList3.get(holder3.getBindingAdapterPosition() - ServerListAdapter.access$offsetOf(adapter, holder3.getBindingAdapterPosition())) : null;
                    previewHolder2.onServerSelected(view, nsdServiceInfo);
                    return;
                }
                return;
        }
    }
}
