/*
 * Click listener with two modes, chosen by which constructor ran. The Context/Intent constructor
 * makes each click start that intent as an activity; if no activity resolves it, the error is
 * logged instead of thrown. The wrapper constructor builds one x2 item up front from the wrapper's
 * view context and its h text, and each click hands that same item to the wrapper's window
 * callback.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

public final class ActivityLaunchClickListener implements View.OnClickListener {
    /**
     * Set to 1 by the activity-launch constructor and 0 by the wrapper one; onClick casts target
     * and source to the types that mode stored.
     */
    public final int $arity;
    public final Object target;
    public final Object source;

    public ActivityLaunchClickListener(Context context, Intent intent) {
        this.$arity = 1;
        this.source = context;
        this.target = intent;
    }

    @Override
    public final void onClick(View view) {
        int arity = this.$arity;
        Object targetValue = this.target;
        Object sourceValue = this.source;
        switch (arity) {
            case 0:
                androidx.appcompat.widget.h wrapper = (androidx.appcompat.widget.h) targetValue;
                Window.Callback callback = wrapper.k;
                // Nothing is delivered unless a callback is set and the wrapper's l flag is true
                // at click time.
                if (callback != null && wrapper.l) {
                    callback.onMenuItemSelected(0, (x2) sourceValue);
                    return;
                }
                return;
            default:
                try {
                    ((Context) sourceValue).startActivity((Intent) targetValue);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
        }
    }

    public ActivityLaunchClickListener(androidx.appcompat.widget.h wrapper) {
        super();
        this.$arity = 0;
        this.target = wrapper;
        Context context = wrapper.a.getContext();
        CharSequence charSequence = wrapper.h;
        x2 menuItem = new x2();
        menuItem.e = 4096;
        menuItem.g = 4096;
        menuItem.l = null;
        menuItem.m = null;
        menuItem.n = false;
        menuItem.o = false;
        menuItem.p = 16;
        menuItem.i = context;
        menuItem.a = charSequence;
        this.source = menuItem;
    }
}
