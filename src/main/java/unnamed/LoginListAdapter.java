/*
 * RecyclerView adapter listing saved NAS login entries, with an optional footer row at the end.
 * Server rows (type 1) show the name, the description or account, a circular logo loaded with
 * Glide over HTTP from the entry's address and port, a selection mask and a wake button. The
 * footer is type 0. Clicks use LoginInfoClickListener with mode 0 for a row, 1 for the wake button
 * and 2 for the footer; long clicks use LoginInfoLongClickListener. getSelectedItems collects the
 * entries flagged as selected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;

public final class LoginListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * While true, the wake button is hidden on every row.
     */
    public boolean selectMode;
    public ArrayList<NasLoginInfoEntity> servers;
    public ServerItemClickListener onItemClick;
    public ItemLongClickListener onItemLongClick;
    public ServerItemCallback onSwitch;
    /**
     * Adds one extra row, of view type 0, after the last server.
     */
    public boolean showFooter;

    @Override
    public final int getItemCount() {
        // For example, 3 servers with the footer give 4 rows, and a null list with the footer
        // still gives 1, the footer alone.
        if (this.showFooter) {
            ArrayList<NasLoginInfoEntity> arrayList = this.servers;
            return arrayList != null ? arrayList.size() + 1 : 1;
        }
        ArrayList<NasLoginInfoEntity> arrayList2 = this.servers;
        return arrayList2 != null ? arrayList2.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList<NasLoginInfoEntity> arrayList = this.servers;
        // Only the position just past the last server is the footer, and only when showFooter is
        // set; every other position is type 1.
        return (position != (arrayList != null ? arrayList.size() : 0) || !this.showFooter) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoginItemViewHolder) {
            LoginItemViewHolder viewHolder = (LoginItemViewHolder) holder;
            ImageView avatar = viewHolder.avatar;
            View wakeButton = viewHolder.wakeButton;
            TextView descriptionView = viewHolder.descriptionView;
            ImageView selectedMask = viewHolder.selectedMask;
            View itemView = viewHolder.itemView;
            LoginListAdapter adapter = viewHolder.adapter;

            // Reads the list through the holder's adapter reference. With a null list, loginInfo
            // stays null and the row is left unbound.
            ArrayList<NasLoginInfoEntity> arrayList = adapter.servers;
            NasLoginInfoEntity loginInfo;
            if (arrayList != null) {
                loginInfo = arrayList.get(position);
            } else {
                loginInfo = null;
            }
            if (loginInfo != null) {
                // A null server name is shown as empty text.
                viewHolder.nameView.setText(loginInfo.getServerName() != null ? loginInfo.getServerName() : "");

                String description = loginInfo.getDescription();
                // A null or empty description falls back to the account.
                if (description == null || description.length() == 0) {
                    descriptionView.setText(loginInfo.getAccount());
                } else {
                    descriptionView.setText(loginInfo.getDescription());
                }

                // Port preference is the HTTP port, then the generic port, then 8000 when both are
                // null or empty.
                String port = loginInfo.getPortHttp();
                if (port == null || port.length() == 0) {
                    port = loginInfo.getPort();
                }
                if (port == null || port.length() == 0) {
                    port = "8000";
                }

                // Stays empty when ipArray is null and host is null as well; the avatar then shows
                // the default drawable.
                String logoUrl = "";
                if (loginInfo.getIpArray() != null) {
                    String[] localIp = StringUtils.splitDefault(loginInfo.getIpArray());
                    Intrinsics.checkNotNull(localIp);
                    if (localIp.length != 0) {
                        // the first address that is not 0.0.0.0 serves the logo
                        for (String ip : localIp) {
                            if (!Intrinsics.areEqual(ip, "0.0.0.0")) {
                                logoUrl = "http://" + ip + ":" + port + "/portal/resources/images/login/logo.jpg";
                                break;
                            }
                        }
                    } else {
                        // Used when splitting ipArray yields no entries. An IPv6 host is wrapped
                        // in brackets so the colon before the port is unambiguous.
                        String host = loginInfo.getHost();
                        if (AppUtils.isValidIpv6(host)) {
                            host = "[" + host + "]";
                        }
                        logoUrl = "http://" + host + ":" + port + "/portal/resources/images/login/logo.jpg";
                    }
                }
                // Without a usable local IP the saved host serves the logo.
                if (logoUrl.length() == 0 && loginInfo.getHost() != null) {
                    String host = loginInfo.getHost();
                    if (AppUtils.isValidIpv6(host)) {
                        host = "[" + host + "]";
                    }
                    logoUrl = "http://" + host + ":" + port + "/portal/resources/images/login/logo.jpg";
                }

                // The circle-cropped mask appears only for entries whose select flag is set.
                if (loginInfo.isSelect()) {
                    selectedMask.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(LoginDrawables.bg_login_picker_mask).circleCrop().into(selectedMask);
                } else {
                    selectedMask.setVisibility(View.GONE);
                }

                // The wake button appears only outside select mode, and only when the WOW or WOL
                // flag is the exact string "true".
                wakeButton.setVisibility(
                        (!adapter.selectMode && (Intrinsics.areEqual(loginInfo.getEnableWow(), "true") || Intrinsics.areEqual(loginInfo.getEnableWol(), "true")))
                                ? View.VISIBLE : View.GONE
                );

                if (logoUrl.length() > 0) {
                    int placeholder = LoginDrawables.ic_avatar_velveza;
                    // Logos skip Glide's disk cache entirely. The default avatar serves as both
                    // placeholder and error image, so a failed load looks the same as no logo.
                    Glide.with(itemView.getContext()).load(new GlideUrl(logoUrl)).placeholder(placeholder).error(placeholder).circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(avatar);
                } else {
                    avatar.setImageResource(LoginDrawables.ic_avatar_velveza);
                }

                // Listeners are attached on every bind, so a recycled holder always acts on the
                // entry it currently shows.
                itemView.setOnClickListener(new LoginInfoClickListener(adapter, viewHolder, 0));
                itemView.setOnLongClickListener(new LoginInfoLongClickListener(adapter, viewHolder));
                wakeButton.setOnClickListener(new LoginInfoClickListener(adapter, viewHolder, 1));
            }
        } else {
            // Any holder that is not a LoginItemViewHolder is treated as the footer; its click
            // uses mode 2 and passes no row holder.
            ItemViewHolder footerHolder = (ItemViewHolder) holder;
            View footerView = footerHolder.itemView;
            footerView.setOnClickListener(new LoginInfoClickListener(footerHolder.adapter, null, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the footer layout; any other type inflates a server row.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_manage, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new ItemViewHolder(this, inflate);
        } else {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return new LoginItemViewHolder(this, inflate2);
        }
    }

    /**
     * Returns null when there is no list. Otherwise it returns a new list, possibly empty, of the
     * flagged entries in list order.
     */
    public final ArrayList<NasLoginInfoEntity> getSelectedItems() {
        if (this.servers == null) {
            return null;
        }

        ArrayList<NasLoginInfoEntity> selectedItems = new ArrayList<>();
        if (this.servers != null) {
            for (NasLoginInfoEntity it : this.servers) {
                if (it.isSelect()) {
                    selectedItems.add(it);
                }
            }
        }

        return selectedItems;
    }
}
