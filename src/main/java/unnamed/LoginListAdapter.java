package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class LoginListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean selectMode;
    public ArrayList<NasLoginInfoEntity> servers;
    public ItemListener listener;
    public MultiplexedCallback callback;
    public PendingAction pendingAction;
    public boolean showFooter;

    @Override
    public final int getItemCount() {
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
        return (arrayList == null || position != arrayList.size() || !this.showFooter) ? 1 : 0;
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

            ArrayList<NasLoginInfoEntity> arrayList = adapter.servers;
            NasLoginInfoEntity loginInfo;
            if (arrayList != null) {
                loginInfo = arrayList.get(position);
            } else {
                loginInfo = null;
            }
            if (loginInfo != null) {
                viewHolder.nameView.setText(loginInfo.getServerName() != null ? loginInfo.getServerName() : "");

                String description = loginInfo.getDescription();
                if (description == null || description.length() == 0) {
                    descriptionView.setText(loginInfo.getAccount());
                } else {
                    descriptionView.setText(loginInfo.getDescription());
                }

                String port = loginInfo.getPortHttp();
                if (port == null || port.length() == 0) {
                    port = loginInfo.getPort();
                }
                if (port == null || port.length() == 0) {
                    port = "8000";
                }

                String logoUrl = "";
                if (loginInfo.getIpArray() != null) {
                    String[] localIp = StringUtils.splitDefault(loginInfo.getIpArray());
                    Intrinsics.checkNotNull(localIp);
                    if (localIp.length != 0) {
                        // the first address that is not 0.0.0.0 serves the logo
                        MultiSourceIterator ipIterator = ArrayIterators.iterator(localIp);
                        while (ipIterator.hasNext()) {
                            String ip = (String) ipIterator.next();
                            if (!Intrinsics.areEqual(ip, "0.0.0.0")) {
                                logoUrl = StringFormatter.concat("http://", ip, ":", port, "/portal/resources/images/login/logo.jpg");
                                break;
                            }
                        }
                    } else {
                        String host = loginInfo.getHost();
                        if (AppUtils.isValidIpv6(host)) {
                            host = StringFormatter.concat("[", host, "]");
                        }
                        logoUrl = StringFormatter.concat("http://", host, ":", port, "/portal/resources/images/login/logo.jpg");
                    }
                }

                if (loginInfo.isSelect()) {
                    selectedMask.setVisibility(View.VISIBLE);
                    ((al4) Glide.with(itemView.getContext()).o(LoginDrawables.bg_login_picker_mask).c()).H(selectedMask);
                } else {
                    selectedMask.setVisibility(View.GONE);
                }

                wakeButton.setVisibility(
                        (!adapter.selectMode && (Intrinsics.areEqual(loginInfo.getEnableWow(), "true") || Intrinsics.areEqual(loginInfo.getEnableWol(), "true")))
                                ? View.VISIBLE : View.GONE
                );

                if (logoUrl.length() > 0) {
                    ax request = Glide.with(itemView.getContext()).p(new GlideUrl(logoUrl));
                    int placeholder = LoginDrawables.ic_avatar_velveza;
                    ((al4) ((al4) ((al4) ((al4) request.p(placeholder)).g(placeholder)).c()).f(e51.b)).H(avatar);
                } else {
                    avatar.setImageResource(LoginDrawables.ic_avatar_velveza);
                }

                itemView.setOnClickListener(new LoginInfoClickListener(adapter, viewHolder, 0));
                itemView.setOnLongClickListener(new LoginInfoLongClickListener(adapter, viewHolder));
                wakeButton.setOnClickListener(new LoginInfoClickListener(adapter, viewHolder, 1));
            }
        } else {
            ItemViewHolder footerHolder = (ItemViewHolder) holder;
            View footerView = footerHolder.itemView;
            footerView.setOnClickListener(new HolderClickListener(13, footerHolder.adapter));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(LoginLayouts.item_login_manage, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new ItemViewHolder(this, inflate);
        } else {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(LoginLayouts.item_login_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return new LoginItemViewHolder(this, inflate2);
        }
    }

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
