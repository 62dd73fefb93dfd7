/*
 * Holds references to the views of one file list row (container, item layout, checkbox, kind icon,
 * name, data area, date, size, action bar), so a caller can store them once and read them back
 * when binding. There is no logic beyond storing and returning them.
 */
package com.velveza.aidata.phone.utility.adapter.resource;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FileView {

    /**
     * Outer content layout, separate from the item layout in mRlvFileItem; every field stays null
     * until its setter is called.
     */
    private RelativeLayout layoutContent;
    private RelativeLayout mRlvFileItem;
    private CheckBox mChkSelected;
    private ImageView mImgFileKind;
    private TextView mTxtName;
    private RelativeLayout mLlvFileData;
    private TextView mTxtDate;
    private TextView mTxtSize;
    private LinearLayout mLlvItemActions;

    public RelativeLayout getLayoutContent() {
        return layoutContent;
    }

    public void setLayoutContent(RelativeLayout layoutContent) {
        this.layoutContent = layoutContent;
    }

    public RelativeLayout getFileItem() { return mRlvFileItem; }
    public void setFileItem(RelativeLayout itemView) { mRlvFileItem = itemView; }

    /**
     * Stores the checkbox reference, which getCheckBox reads back; it does not change any
     * selection state.
     */
    public void setSelected(CheckBox selectedButton) {
        mChkSelected = selectedButton;
    }

    public CheckBox getCheckBox() {
        return mChkSelected;
    }

    public ImageView getImgKind() {
        return mImgFileKind;
    }

    public void setImgKind(ImageView KindImage) {
        mImgFileKind = KindImage;
    }

    public TextView getName() {
        return mTxtName;
    }

    public void setName(TextView nameText) {
        mTxtName = nameText;
    }

    public RelativeLayout getFileData() {
        return mLlvFileData;
    }

    public void setFileData(RelativeLayout fileData) {
        mLlvFileData = fileData;
    }

    public TextView getSize() {
        return mTxtSize;
    }

    public void setSize(TextView sizeText) {
        mTxtSize = sizeText;
    }

    public TextView getDate() {
        return mTxtDate;
    }

    public void setDate(TextView dateText) {
        mTxtDate = dateText;
    }

    public LinearLayout getLlvItemActions() { return mLlvItemActions; }
    public void setLlvItemActions(LinearLayout llvItemActions) { mLlvItemActions = llvItemActions; }
}
