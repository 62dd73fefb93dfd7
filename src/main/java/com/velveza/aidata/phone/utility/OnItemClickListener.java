/*
 * Callback taking the position and object of a clicked item.
 */
package com.velveza.aidata.phone.utility;

public interface OnItemClickListener<T> {
    void onClick(int position, T object);
}
