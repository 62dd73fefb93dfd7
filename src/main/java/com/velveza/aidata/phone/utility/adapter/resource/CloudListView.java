/*
 * Plain holder of view references for one cloud-account list row, each field paired with a setter
 * and a getter. Nothing is created, inflated or changed here. A getter returns null until its
 * setter has been called, and calling a setter again replaces the earlier reference. Callers fill
 * the holder once per row and read the views back through the getters when binding data.
 */
package com.velveza.aidata.phone.utility.adapter.resource;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CloudListView {

    private ImageView mCloudLogo;
    private TextView mTxtUserName;
    private TextView mDescription;
    private ImageView mImgLogout;
    private RelativeLayout mServerLayout;

    private ImageView mWOL;
    private ImageView mAddAcount;

    public void setImgLogo(ImageView imgLogo) {
        mCloudLogo = imgLogo;
    }

    public ImageView getLogo() {
        return mCloudLogo;
    }

    public void setTxtUserName(TextView txtUserName) {
        mTxtUserName = txtUserName;
    }

    public TextView getUserName() {
        return mTxtUserName;
    }

    public void setImgLogout(ImageView imgLogout) {
        mImgLogout = imgLogout;
    }

    public ImageView getLogout() {
        return mImgLogout;
    }

    public RelativeLayout getServerLayout() {
        return mServerLayout;
    }

    public void setServerLayout(RelativeLayout serverLayout) {
        mServerLayout = serverLayout;
    }

    public TextView getDescription() {
        return mDescription;
    }

    public void setDescription(TextView description) {
        mDescription = description;
    }


    public ImageView getWOL() {
        return mWOL;
    }

    public void setWOL(ImageView WOL) {
        mWOL = WOL;
    }

    public ImageView getAddAccount() {
        return mAddAcount;
    }

    public void setAddAccount(ImageView addAccount) {
        mAddAcount = addAccount;
    }
}
