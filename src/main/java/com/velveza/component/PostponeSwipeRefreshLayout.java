/*
 * SwipeRefreshLayout subclass whose isRefreshing and setRefreshing hand straight to the parent;
 * the static helper setPostponeRefreshing turns refreshing on for the layout it is given by
 * calling setRefreshing(true) on it.
 */
package com.velveza.component;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PostponeSwipeRefreshLayout extends SwipeRefreshLayout {
   protected PostponeSwipeRefreshLayout() {
      super(null, null);
   }

   @Override
   public final boolean isRefreshing() {
      return super.isRefreshing();
   }

   @Override
   public void setRefreshing(boolean refreshing) {
      super.setRefreshing(refreshing);
   }

   private final Handler getDisplayHandler() {
      throw null;
   }

   private static final void setPostponeRefreshing(PostponeSwipeRefreshLayout layout) { layout.setRefreshing(true); }
   public final void setPostponeTime(long time){}
}
