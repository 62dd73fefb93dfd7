/*
 * Holds the views of one server row and fills them from a login entry: the server name, a
 * description that falls back to the account, and a round icon that Glide loads from the server.
 * The icon URL is built from the first usable address and HTTP port on the entry, and a bundled
 * drawable is shown while loading and on error.
 */
package com.velveza.aidata.phone.share.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.phone.R;
import com.bumptech.glide.Glide;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

class ServerHolder extends RecyclerView.ViewHolder {
    View mItemView;

    ImageView mNasIcon;
    ImageView mSelectIcon;
    ImageView mWowIcon;
    TextView mNasName;
    TextView mDescript;

    public ServerHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        findView();
        // The selection and extra icons are hidden once at creation, and bind never changes them
        // again.
        setView();
    }

    private void findView() {
        mNasIcon = mItemView.findViewById(R.id.imageView_nas_icon);
        mSelectIcon = mItemView.findViewById(R.id.imageView_selected);
        mWowIcon = mItemView.findViewById(R.id.imageView_wow_icon);
        mNasName = mItemView.findViewById(R.id.textView_serverName);
        mDescript = mItemView.findViewById(R.id.textView_description);
    }

    private void setView() {
        mSelectIcon.setVisibility(View.GONE);
        mWowIcon.setVisibility(View.GONE);
    }

    public void bind(Context context, LoginInfoEntity loginInfoEntity) {
        if (null == loginInfoEntity) {
            return;
        }

        // set nasName textview
        mNasName.setText(loginInfoEntity.getServerName() != null ? loginInfoEntity.getServerName() : "");

        // set description textview, falling back to the account
        String account = loginInfoEntity.getDescription();
        // A null or empty description is replaced by the account name.
        if (account == null || account.equalsIgnoreCase("")) {
            account = loginInfoEntity.getAccount();
        }
        mDescript.setText(account);

        // set nas icon
        String iconUrl = "";
        String http_port = "";
        // The port is chosen in order: a non-empty HTTP port, then the general port, then 8000.
        // For example, portHttp "" and port "9000" give 9000.
        if (loginInfoEntity.getPortHttp() != null && !loginInfoEntity.getPortHttp().equals("")) {
            http_port = loginInfoEntity.getPortHttp();
        } else {
            http_port = loginInfoEntity.getPort();
        }
        if (http_port == null || http_port.equals("")) {
            http_port = "8000";
        }

        if (loginInfoEntity.getIpArray() != null) {
            String ipArrStr = loginInfoEntity.getIpArray();
            String ipArray[] = ParsingTool.convertStringToArray(ipArrStr);
            if (ipArray.length > 0) {
                for (String ipStr : ipArray) {
                    if (!ipStr.equals("0.0.0.0")) {
                        iconUrl = "http://" + ipStr + ":" + http_port + "/portal/resources/images/login/logo.jpg";
                        break;
                    }
                }
            } else {
                iconUrl = "http://" + loginInfoEntity.getHost() + ":" + http_port + "/portal/resources/images/login/logo.jpg";
            }
        }
        Glide.with(context.getApplicationContext()).load(iconUrl).placeholder(R.drawable.velveza_server).error(R.drawable.velveza_server).circleCrop().into(mNasIcon);
    }
}
