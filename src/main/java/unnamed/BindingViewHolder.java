/*
 * Keeps a row view together with the binding that ViewModelLazy.bind builds from it once, in the
 * constructor.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder extends androidx.recyclerview.widget.o {
   public final ViewModelLazy binding;

   public BindingViewHolder(View view) {
      super(view);
      this.binding = ViewModelLazy.bind(view);
   }
}
