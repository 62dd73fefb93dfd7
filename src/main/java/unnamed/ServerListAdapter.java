/*
 * Lays out one flat adapter position space over two independently nullable lists: headers and rows
 * are not stored but computed from the two list sizes. getItemCount, getItemViewType, isSaved and
 * access$offsetOf all repeat the same arithmetic, so a change to the layout must be made in all
 * four. onBindViewHolder turns a position into an index in the right list, fills the recycled row
 * and attaches a click listener. Because holders are reused between saved and scanned rows, each
 * bind resets the text colour, avatar and wake button it may have changed before.
 */
package unnamed;

import android.net.nsd.NsdServiceInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

/**
 * The server list screen's list (ServerListActivity): the saved logins (primaryItems) and the
 * servers the network scan found (secondaryItems), each group under a section header; a group with
 * no entries gets no header. Rows hand a pick to listenerHolder and the wake button of a saved
 * login to previewHolder (NasListClickListener), as the older ServerListAdapter lays them out.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Headers use a bare holder over item_login_list_section, and every other row uses a
     * NasListHolder.
     */
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_NAS_INFO = 2;

    /**
     * Either list may be null, which counts as empty.
     */
    public ArrayList<NasLoginInfoEntity> primaryItems;
    public ArrayList<NsdServiceInfo> secondaryItems;
    public PreviewHolder listenerHolder;
    public WakeListenerHolder previewHolder;

    private int savedCount() {
        return primaryItems != null ? primaryItems.size() : 0;
    }

    private int scannedCount() {
        return secondaryItems != null ? secondaryItems.size() : 0;
    }

    @Override
    public int getItemCount() {
        // Each non-empty group adds its entries plus one header. With 2 saved and 3 scanned this
        // gives 3 + 4 = 7 rows.
        int count = 0;
        if (savedCount() != 0) {
            count += savedCount() + 1;
        }
        if (scannedCount() != 0) {
            count += scannedCount() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 saved logins the headers sit at 0 and 3. Position 3 only exists when scanned
        // servers follow.
        if (savedCount() != 0) {
            if (position == 0 || position == savedCount() + 1) {
                return VIEW_TYPE_SECTION;
            }
        } else if (scannedCount() != 0 && position == 0) {
            return VIEW_TYPE_SECTION;
        }
        return VIEW_TYPE_NAS_INFO;
    }

    /** Whether the row at position is a saved login (else a scanned server or a header). */
    private boolean isSaved(int position) {
        // Positions 1 to savedCount() are saved rows, because position 0 is the saved group's
        // header.
        return savedCount() != 0 && position > 0 && position <= savedCount();
    }

    /** Difference between the adapter position and the index in the row's own list. */
    public static int access$offsetOf(ServerListAdapter adapter, int position) {
        // With 2 saved logins a saved row at position 1 maps to index 0, and a scanned row at
        // position 4 maps to index 4 - 4 = 0. With no saved logins the scanned header is at 0, so
        // the offset is 1.
        return adapter.isSaved(position) ? 1 : (adapter.savedCount() != 0 ? adapter.savedCount() + 2 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list_section, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
        return new NasListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checking isSaved(position + 1) tells the headers apart. The saved header at 0 gives
        // isSaved(1), which is true. The scanned header gives false, whether it sits at
        // savedCount() + 1 or at 0 when nothing is saved.
        if (!(holder instanceof NasListHolder)) {
            // The header above saved logins or above the scanned servers.
            ((TextView) holder.itemView).setText(isSaved(position + 1) ? R.string.switch_user : R.string.local_server);
            return;
        }
        NasListHolder row = (NasListHolder) holder;
        // The index is only valid for a row position, never for a header.
        int index = position - access$offsetOf(this, position);
        int fallback = LoginDrawables.ic_avatar_velveza;
        // This is reset on every bind because an uninitialized scanned row recolours the
        // description, and the holder may be reused.
        row.descriptionView.setTextColor(row.itemView.getContext().getColor(R.color.colorLoginTextHint));
        if (isSaved(position)) {
            NasLoginInfoEntity loginInfo = primaryItems.get(index);
            row.nameView.setText(loginInfo.getServerName() != null ? loginInfo.getServerName() : "");
            String description = loginInfo.getDescription();
            row.descriptionView.setText(description == null || description.length() == 0 ? loginInfo.getAccount() : description);
            // The HTTP port is tried first, then the plain port, then 8000 when both are null or
            // empty.
            String port = loginInfo.getPortHttp();
            if (port == null || port.length() == 0) {
                port = loginInfo.getPort();
            }
            if (port == null || port.length() == 0) {
                port = "8000";
            }
            String host = loginInfo.getHost();
            if (AppUtils.isValidIpv6(host)) {
                host = "[" + host + "]";
            }
            // The NAS login logo is fetched live, without disk caching. The placeholder avatar
            // shows while it loads and stays if the load fails.
            Glide.with(row.itemView.getContext()).load(new GlideUrl("http://" + host + ":" + port + "/portal/resources/images/login/logo.jpg"))
                    .placeholder(fallback).error(fallback).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(row.avatar);
            row.itemView.setOnClickListener(new NasListClickListener(this, row, 0));
            // Wake-on-LAN is offered for a saved login of a box that can wake.
            row.wakeButton.setVisibility(Intrinsics.areEqual(loginInfo.getEnableWow(), "true") || Intrinsics.areEqual(loginInfo.getEnableWol(), "true") ? View.VISIBLE : View.GONE);
            row.wakeButton.setOnClickListener(new NasListClickListener(this, row, 1));
        } else {
            NsdServiceInfo serviceInfo = secondaryItems.get(index);
            AutoScanInfo scanInfo = AutoScanParser.parse(serviceInfo);
            row.nameView.setText(scanInfo != null ? scanInfo.getServiceName() : serviceInfo.getServiceName());
            row.descriptionView.setText(scanInfo != null ? scanInfo.getHost() : "");
            // Only the service type decides whether a scanned box is uninitialized. A null type
            // counts as initialized.
            boolean uninitialized = serviceInfo.getServiceType() != null && serviceInfo.getServiceType().contains("_VELVEZA_INIT._tcp");
            // This cancels any logo load left over from the row this holder showed before, so a
            // late image cannot replace this row's avatar.
            Glide.with(row.itemView.getContext()).clear(row.avatar);
            if (uninitialized) {
                // An uninitialized box says so, in its own colour, and shows the disabled logo.
                row.descriptionView.append(" " + row.itemView.getContext().getString(R.string.uninitialized));
                row.descriptionView.setTextColor(row.itemView.getContext().getColor(R.color.colorUninitializedNAS));
                row.avatar.setImageResource(LoginDrawables.ic_avatar_velveza_dis);
            } else if (scanInfo != null) {
                // The HTTP port is used when present, otherwise the scanned service's port.
                String port = scanInfo.getHttpPort() == null || scanInfo.getHttpPort().length() == 0 ? scanInfo.getPort() : scanInfo.getHttpPort();
                Glide.with(row.itemView.getContext()).load(new GlideUrl("http://" + scanInfo.getHost() + ":" + port + "/portal/resources/images/login/logo.jpg"))
                        .placeholder(fallback).error(fallback).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(row.avatar);
            } else {
                row.avatar.setImageResource(fallback);
            }
            row.itemView.setOnClickListener(new NasListClickListener(this, row, 2));
            // Scanned servers never offer wake-on-LAN. The button is hidden explicitly because a
            // reused saved-row holder may have shown it.
            row.wakeButton.setVisibility(View.GONE);
        }
    }
}
