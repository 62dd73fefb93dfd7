/*
 * Static helpers for ripple hosting and camera2 options. a returns a ViewGroup's RippleContainer
 * child, adding one if none exists, and b finds the nearest ViewGroup at or above a view. c and d
 * turn CaptureRequest keys into named options and turn options back into a key-to-value map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.material.ripple.RippleContainer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public abstract class x27 {
   public static final RippleContainer a(ViewGroup group) {
      int childCount = group.getChildCount();

      View child;
      // Only direct children are searched, and the first container found wins.
      for(int i = 0; i < childCount; ++i) {
         child = group.getChildAt(i);
         if (child instanceof RippleContainer) {
            return (RippleContainer)child;
         }
      }

      // The new container is added as the last child, so the next call on the same group finds and
      // reuses it.
      child = new RippleContainer(group.getContext());
      group.addView(child);
      return (RippleContainer)child;
   }

   public static final ViewGroup b(View view) {
      ViewParent parent;
      Object current;
      for(current = view; !(current instanceof ViewGroup); current = parent) {
         parent = ((View)current).getParent();
         // A detached view's null parent, or a root parent that is not a View, ends the walk with
         // IllegalArgumentException.
         if (!(parent instanceof View)) {
            StringBuilder message = new StringBuilder("Couldn't find a valid parent for ");
            message.append(current);
            message.append(". Are you overriding LocalView and providing a View that is not attached to the view hierarchy?");
            throw new IllegalArgumentException(message.toString().toString());
         }
      }

      return (ViewGroup)current;
   }

   public static final kq c(CaptureRequest.Key key) {
      ni2.f(key, "<this>");
      // For example, a key named android.control.aeMode becomes
      // camera2.captureRequest.option.android.control.aeMode.
      StringBuilder name = new StringBuilder("camera2.captureRequest.option.");
      name.append(key.getName());
      return new kq(name.toString(), Object.class, key);
   }

   public static final LinkedHashMap d(nr0 config) {
      LinkedHashMap map = new LinkedHashMap();
      Iterator iterator = ((Set)config.f()).iterator();

      while(iterator.hasNext()) {
         kq option = (kq)iterator.next();
         Object token = option.c;
         CaptureRequest.Key key;
         // Options are skipped when their token is not a CaptureRequest.Key or their value from g
         // is null. The LinkedHashMap keeps the order of f's set.
         if (token instanceof CaptureRequest.Key) {
            key = (CaptureRequest.Key)token;
         } else {
            key = null;
         }

         if (key != null) {
            Object value = config.g(option);
            if (value != null) {
               map.put(key, value);
            }
         }
      }

      return map;
   }
}
