/*
 * Callback receiving a long-pressed row's view and its data item.
 */
package com.velveza.libraryasustorlogin.ui.adapter;

import android.view.View;

public interface OnItemLongClickListener {
    <T> void onLongClick(View v, T data);
}
