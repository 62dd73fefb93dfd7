/*
 * Shows two lists in one RecyclerView: saved logins first, then services found by network
 * discovery, with a section header row above each group. A flat adapter position is mapped back to
 * a list entry by three helpers that must agree: checkItemViewType picks the header or item
 * layout, checkItemType tells which list a row belongs to, and getItemOffset gives the amount to
 * subtract from the position. Each setter replaces its list and redraws every row. Each data row
 * loads a circular logo from the server over HTTP with Glide and forwards taps to the click
 * listener, and saved logins also get a wowIcon that hands the entry to WakeOnLan.wake_on_lan.
 */
package com.velveza.libraryasustorlogin.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.nsd.NsdServiceInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.autoScan.AutoScanHelper;
import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by checkItemType to tell which list a position belongs to; header rows and
     * unmatched positions get TYPE_SECTION.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_SERVER_LIST = 1;
    private static final int TYPE_AUTOSCAN_LIST = 2;
    /**
     * RecyclerView view types, returned by getItemViewType and switched on in onCreateViewHolder;
     * they are separate from the TYPE_ values above.
     */
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_NAS_INFO = 2;

    /**
     * Either list may be null or empty, and such a list adds no rows and no header.
     */
    private ArrayList<LoginInfoEntity> mLoginList;
    private ArrayList<NsdServiceInfo> mAutoScanList;

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onLoginListItemClickListener) {
        mOnItemClickListener = onLoginListItemClickListener;
    }

    public ServerListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any unknown view type falls back to the server row layout.
        switch (viewType) {
            case VIEW_TYPE_SECTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list_section, parent, false);
                holder = new SectionViewHolder(view);
                break;
            case VIEW_TYPE_NAS_INFO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
                holder = new NasInfoViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
                holder = new NasInfoViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return checkItemViewType(position);
    }

    /**
     * With n logins and m discovered services, position 0 is a header, 1..n are logins, n+1 is the
     * second header, and n+2..n+1+m are discovered services; with no logins, position 0 heads the
     * discovered list directly.
     */
    private int checkItemViewType(int position) {
        if(mLoginList != null && mLoginList.size() != 0) {
            if (position == 0) {
                return VIEW_TYPE_SECTION;
            }
            if (position == (mLoginList.size() + 1)) {
                return VIEW_TYPE_SECTION;
            }
        }else{
            if(mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position == 0) {
                    return VIEW_TYPE_SECTION;
                }
            }
        }
        return VIEW_TYPE_NAS_INFO;
    }

    /**
     * With logins present, every position above n reports TYPE_AUTOSCAN_LIST, including the second
     * header at n+1; position 0 always reports TYPE_SECTION, as does every position when both
     * lists are empty.
     */
    private int checkItemType(int position) {
        if(mLoginList != null && mLoginList.size() != 0) {
            if (position > 0) {
                if (position <= mLoginList.size()) {
                    return TYPE_SERVER_LIST;
                } else {
                    return TYPE_AUTOSCAN_LIST;
                }
            }
        }else{
            if(mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position > 0 && position <= mAutoScanList.size()) {
                    return TYPE_AUTOSCAN_LIST;
                }
            }
        }
        return TYPE_SECTION;
    }

    // Difference between the adapter position and the index in the backing list
    private int getItemOffset(int position) {
        // With 3 logins and 2 scan results, positions 1-3 subtract 1 to reach login indices 0-2,
        // and positions 5-6 subtract 5 to reach scan indices 0-1; header positions return 0 and
        // are never used to index a list.
        if(mLoginList != null && mLoginList.size() != 0) {
            if (position > 0) {
                if (position <= mLoginList.size()) {
                    return 1;
                } else {
                    if (mAutoScanList != null && mAutoScanList.size() != 0) {
                        if(position != mLoginList.size() + 1) {
                            return mLoginList.size() + 2;
                        }
                    }
                }
            }
        }else{
            if(mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position > 0 && position <= mAutoScanList.size()) {
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header rows need no clearing, but a data row has its pending Glide load cancelled and
        // its texts blanked first, so a recycled view does not show the previous row's logo or
        // name while the new data loads.
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).onBind(position);
        } else if (holder instanceof NasInfoViewHolder) {
            NasInfoViewHolder viewHolder = (NasInfoViewHolder) holder;

            Glide.with(mContext).clear(viewHolder.nasIcon);
            viewHolder.description.setText("");
            viewHolder.serverName.setText("");

            viewHolder.onBind(position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // setItemInfo can leave the description in the uninitialized color, and the login branch
        // never sets a color, so the grey hint color is restored before the holder is reused.
        if (holder instanceof NasInfoViewHolder) {
            NasInfoViewHolder grantedHolder = (NasInfoViewHolder) holder;
            int colorGrey = holder.itemView.getResources().getColor(R.color.colorLoginTextHint);
            grantedHolder.description.setTextColor(colorGrey);
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its entries plus one header, so 3 logins and 2 scan results
        // give 4 + 3 = 7 rows.
        int listCount = 0;
        if(mLoginList != null) {
            if(mLoginList.size() != 0)
                listCount += mLoginList.size() + 1;
        }
        if(mAutoScanList != null) {
            if(mAutoScanList.size() != 0)
                listCount += mAutoScanList.size() + 1;
        }
        return listCount;
    }

    /**
     * The list is stored as given and every row is redrawn.
     */
    public void setLoginList(ArrayList<LoginInfoEntity> loginList) {
        mLoginList = loginList;
        notifyDataSetChanged();
    }

    public void setAutoScanList(ArrayList<NsdServiceInfo> autoScanList) {
        mAutoScanList = autoScanList;
        notifyDataSetChanged();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitle;

        SectionViewHolder(View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.section_title);
        }

        private void onBind(int position) {
            // Looks one row ahead, because the row after a header is its first entry: position 0
            // with logins present gets the switch-user title, and any other header gets the
            // local-server title.
            if(checkItemType(position + 1) == TYPE_SERVER_LIST) {
                sectionTitle.setText(R.string.switch_user);
            }else{
                sectionTitle.setText(R.string.local_server);
            }
        }
    }

    class NasInfoViewHolder extends RecyclerView.ViewHolder {

        ImageView nasIcon;
        ImageView wowIcon;
        TextView serverName;
        TextView description;

        NasInfoViewHolder(View itemView) {
            super(itemView);
            nasIcon = itemView.findViewById(R.id.imageView_nas_icon);
            wowIcon = itemView.findViewById(R.id.imageView_wow_icon);
            serverName = itemView.findViewById(R.id.textView_serverName);
            description = itemView.findViewById(R.id.textView_description);
        }

        void onBind(int position) {
            // The owning list decides both the data source and whether the wowIcon shows.
            if(checkItemType(position) == TYPE_SERVER_LIST) {
                final LoginInfoEntity loginInfo = mLoginList.get(position - getItemOffset(position));

                serverName.setText(loginInfo.getServerName() != null ? loginInfo.getServerName() : "");

                String userDescription = loginInfo.getDescription();
                // A missing or empty description falls back to the account name.
                if (userDescription == null || userDescription.equalsIgnoreCase("")) {
                    description.setText(loginInfo.getAccount());
                } else {
                    description.setText(userDescription);
                }

                String imageUrl = "";
                // The HTTP port is preferred, then the general port, then 8000: a null or empty
                // portHttp with port "8001" gives 8001, and both empty gives 8000.
                String port = loginInfo.getPortHttp() != null ? (!loginInfo.getPortHttp().equals("") ? loginInfo.getPortHttp() : loginInfo.getPort()) : loginInfo.getPort();
                if (port == null || port.equals(""))
                    port = "8000";

                String ip;
                // With no usable IP in the array the saved host serves the logo.
                if(loginInfo.getIpArray() != null) {
                    String[] ips = ParsingTool.convertStringToArray(loginInfo.getIpArray());
                    if (ips.length > 0) {
                        for (String i : ips) {
                            if (!i.equals("0.0.0.0")) {
                                ip = i;
                                imageUrl = "http://" + ip + ":" + port + "/portal/resources/images/login/logo.jpg";
                                break;
                            }
                        }
                    } else {
                        ip = loginInfo.getHost();
                        imageUrl = "http://" + ip + ":" + port + "/portal/resources/images/login/logo.jpg";
                    }
                }
                if (imageUrl.equals("")) {
                    ip = loginInfo.getHost();
                    imageUrl = "http://" + ip + ":" + port + "/portal/resources/images/login/logo.jpg";
                }
                // The placeholder shows while loading and the error drawable shows if the request
                // fails. DiskCacheStrategy.NONE keeps the logo out of Glide's disk cache.
                RequestBuilder<Drawable> nasIcon = Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.velveza_server)
                        .error(R.drawable.velveza_server)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                nasIcon.into((ImageView) this.nasIcon);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind, so a
                        // row that has moved still resolves to its current entry; NO_POSITION
                        // covers a holder whose item has been removed.
                        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                            mOnItemClickListener.onClick(v, mLoginList.get(getAdapterPosition() - getItemOffset
                                    ((getAdapterPosition()))));
                    }
                });

                // Visibility is set in both branches because one holder can be rebound between the
                // two lists.
                wowIcon.setVisibility(View.VISIBLE);
                wowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getAdapterPosition() != RecyclerView.NO_POSITION)
                            WakeOnLan.wake_on_lan(mContext, mLoginList.get(getAdapterPosition() - getItemOffset(getAdapterPosition())));
                    }
                });
            }else{
                // A data row that is not a login comes from the scan list; header positions never
                // reach this method because they use SectionViewHolder.
                final NsdServiceInfo serviceInfo = mAutoScanList.get(position - getItemOffset(position));
                serverName.setText(serviceInfo.getServiceName());
                setItemInfo(serviceInfo);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                            mOnItemClickListener.onClick(v, mAutoScanList.get(getAdapterPosition() - getItemOffset
                                    ((getAdapterPosition()))));
                    }
                });

                wowIcon.setVisibility(View.GONE);
            }
        }

        private void setItemInfo(NsdServiceInfo serviceInfo) {
            // Name, host and ports come from AutoScanHelper's conversion of the discovered service
            // rather than from NsdServiceInfo directly.
            AutoScanInfo autoScanInfo = AutoScanHelper.getInstance().convertToAutoScanInfo(serviceInfo);
            serverName.setText(autoScanInfo.getServiceName());
            description.setText(autoScanInfo.getHost());
            // Both branches set a color because the holder may have shown the other state before.
            if (isUninitializedNas(serviceInfo)) {
                description.append(" " + mContext.getString(R.string.uninitialized));
                description.setTextColor(mContext.getResources().getColor(R.color.colorUninitializedNAS));
            } else {
                description.setTextColor(mContext.getResources().getColor(R.color.colorLoginTextHint));
            }

            // An empty HTTP port falls back to the general port, and unlike login rows there is no
            // 8000 default.
            String imageUrl = "http://" + autoScanInfo.getHost() + ":" + (autoScanInfo.getHttpPort().equals("") ?
                    autoScanInfo.getPort() : autoScanInfo.getHttpPort()) + "/portal/resources/images/login/logo.jpg";
            // Uninitialized servers get the disabled drawable from resources, with no network
            // request and no circle crop.
            if (isUninitializedNas(serviceInfo)) {
                RequestBuilder<Drawable> nasIcon = Glide.with(mContext).load(R.drawable.velveza_server_dis)
                        .placeholder(R.drawable.velveza_server_dis)
                        .error(R.drawable.velveza_server_dis);
                nasIcon.into((ImageView) this.nasIcon);
            } else {
                RequestBuilder<Drawable> nasIcon = Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.velveza_server)
                        .error(R.drawable.velveza_server)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                nasIcon.into((ImageView) this.nasIcon);
            }
        }

        private boolean isUninitializedNas(NsdServiceInfo serviceInfo) {
            String typeName = getUninitializedNasTypeName();
            // This is a substring match, so any service type containing the name counts, with or
            // without a trailing dot.
            if (serviceInfo.getServiceType().contains(typeName)) {
                return true;
            } else {
                return false;
            }
        }

        private String getUninitializedNasTypeName() {
            String typeName = "_VELVEZA_INIT._tcp.";
            // Cutting to 18 characters drops the literal's trailing dot, leaving the text that
            // isUninitializedNas searches for.
            return typeName.substring(0, 18);
        }
    }
}
