/*
 * Lists saved logins as server rows, each with a circular logo loaded over HTTP, a selection mark,
 * and a wowIcon that hands the entry to WakeOnLan.wake_on_lan. Two flags change what is shown:
 * select mode and drawer mode hide the wowIcon, and drawer mode also appends one manage row after
 * the last server. Taps and long presses pass the row's LoginInfoEntity to the registered
 * listeners, while a tap on the manage row passes null. Selection is read from each entry's
 * isSelect flag, and getSelectedServerList collects the selected entries.
 */
package com.velveza.libraryasustorlogin.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ServerManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LoginInfoEntity> mLoginInfoList;

    /**
     * Neither mode setter notifies the adapter, so after changing a mode the caller must refresh
     * for the rows to update, and in drawer mode the row count as well.
     */
    private boolean isSelectMode = false;
    private boolean isDrawerMode = false;

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public ServerManagerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setDrawerMode(boolean drawerMode) {
        isDrawerMode = drawerMode;
    }

    public boolean isDrawerMode() {
        return isDrawerMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            // View type 0 is the manage row and 1 is a server row; any other type falls back to
            // the server layout.
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_manage, parent, false);
                holder = new ManageViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_server_list, parent, false);
                holder = new NasInfoViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_server_list, parent, false);
                holder = new NasInfoViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only in drawer mode is there a row at position size, the manage row; every other
        // position is a server row.
        if (mLoginInfoList != null) {
            if (position == mLoginInfoList.size() && isDrawerMode) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NasInfoViewHolder) {
            NasInfoViewHolder viewHolder = (NasInfoViewHolder) holder;
            viewHolder.onBind(position);
        } else {
            ManageViewHolder viewHolder = (ManageViewHolder) holder;
            viewHolder.onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        // Drawer mode adds the manage row, so 4 saved logins give 5 rows, or 4 outside drawer
        // mode, and a null list gives 1 or 0.
        if (isDrawerMode) {
            if (mLoginInfoList != null) {
                return mLoginInfoList.size() + 1;
            } else {
                return 1;
            }
        } else {
            if (mLoginInfoList != null) {
                return mLoginInfoList.size();
            }
        }
        return 0;
    }

    /**
     * The list is stored as given and every row is redrawn.
     */
    public void setServerList(ArrayList<LoginInfoEntity> loginInfoList) {
        mLoginInfoList = loginInfoList;
        notifyDataSetChanged();
    }

    /**
     * Multi-select mode, return selected items
     *
     * @return selected items
     */
    public ArrayList<LoginInfoEntity> getSelectedServerList() {
        // A null list yields null rather than an empty list, so callers must check for it;
        // otherwise entries keep list order, and an empty list comes back when none are selected.
        if (mLoginInfoList == null) {
            return null;
        }

        ArrayList<LoginInfoEntity> resultList = new ArrayList<>();
        for (int i = 0; i < mLoginInfoList.size(); i++) {
            LoginInfoEntity loginInfo = mLoginInfoList.get(i);
            if (loginInfo.isSelect()) {
                resultList.add(loginInfo);
            }
        }
        return resultList;
    }

    class NasInfoViewHolder extends RecyclerView.ViewHolder {

        ImageView nasIcon;
        ImageView wowIcon;
        ImageView selectedIcon;
        TextView serverName;
        TextView description;

        NasInfoViewHolder(View itemView) {
            super(itemView);
            nasIcon = itemView.findViewById(R.id.imageView_nas_icon);
            wowIcon = itemView.findViewById(R.id.imageView_wow_icon);
            selectedIcon = itemView.findViewById(R.id.imageView_selected);
            serverName = itemView.findViewById(R.id.textView_serverName);
            description = itemView.findViewById(R.id.textView_description);
        }

        void onBind(int position) {
            // Positions here stay below the list size because the manage row uses another holder;
            // a null entry skips binding entirely.
            final LoginInfoEntity loginInfo = mLoginInfoList.get(position);
            if (loginInfo != null) {
                serverName.setText(loginInfo.getServerName() != null ? loginInfo.getServerName() : "");

                String userDescription = loginInfo.getDescription();
                // A missing or empty description falls back to the account name.
                if (userDescription == null || userDescription.equalsIgnoreCase("")) {
                    description.setText(loginInfo.getAccount());
                } else {
                    description.setText(userDescription);
                }

                String imageUrl = "";
                // The port order is HTTP port, then general port, then 8000, so an empty HTTP port
                // with port 9000 gives 9000.
                String port = loginInfo.getPortHttp() != null ? (!loginInfo.getPortHttp().equals("") ? loginInfo.getPortHttp() : loginInfo.getPort()) : loginInfo.getPort();
                if (port == null || port.equals(""))
                    port = "8000";

                String ip;
                if (loginInfo.getIpArray() != null) {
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

                // Selection state is set in both branches because a recycled holder may carry the
                // other state.
                if (loginInfo.isSelect()) {
                    selectedIcon.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> selectedImage = Glide.with(mContext).load(R.drawable.ic_avatar_pick).circleCrop();
                    selectedImage.into(this.selectedIcon);
                } else {
                    selectedIcon.setVisibility(View.GONE);
                }

                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift between modes.
                if (isSelectMode || isDrawerMode) {
                    wowIcon.setVisibility(View.INVISIBLE);
                } else {
                    wowIcon.setVisibility(View.VISIBLE);
                }

                // DiskCacheStrategy.NONE keeps the logo out of Glide's disk cache, and the
                // placeholder and error drawable cover loading and failed requests.
                RequestBuilder<Drawable> nasIcon = Glide.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.velveza_server)
                        .error(R.drawable.velveza_server)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                nasIcon.into(this.nasIcon);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, and the size check keeps a tap on a
                        // stale holder from indexing past the list.
                        int adapterPosition = getAdapterPosition();
                        if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                                && adapterPosition < mLoginInfoList.size()) {
                            mOnItemClickListener.onClick(v, mLoginInfoList.get(adapterPosition));
                        }
                    }
                });

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int adapterPosition = getAdapterPosition();
                        if (mOnItemLongClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                                && adapterPosition < mLoginInfoList.size()) {
                            mOnItemLongClickListener.onLongClick(v, mLoginInfoList.get(adapterPosition));
                        }
                        // Returning true consumes the long press even when no listener is set, so
                        // a plain click does not follow it.
                        return true;
                    }
                });

                wowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < mLoginInfoList.size()) {
                            WakeOnLan.wake_on_lan(mContext, mLoginInfoList.get(adapterPosition));
                        }
                    }
                });
            }
        }
    }

    class ManageViewHolder extends RecyclerView.ViewHolder {

        ManageViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sends null as the data, so the shared click listener tells the manage row from a server
         * by the null; it is called without a null check, so a listener must be set before this
         * row is tapped.
         */
        void onBind(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, null);
                }
            });
        }
    }
}
