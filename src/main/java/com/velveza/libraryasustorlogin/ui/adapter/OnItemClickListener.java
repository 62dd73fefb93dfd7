/*
 * Callback receiving a tapped row's view and its data item.
 */
package com.velveza.libraryasustorlogin.ui.adapter;

import android.view.View;

public interface OnItemClickListener {
    <T> void onClick(View v, T data);
}
