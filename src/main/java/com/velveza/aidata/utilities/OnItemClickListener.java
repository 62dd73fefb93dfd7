/*
 * Callback that receives a clicked item together with its position.
 */
package com.velveza.aidata.utilities;

public interface OnItemClickListener<T> {
    void onClick(int position, T item);
}
