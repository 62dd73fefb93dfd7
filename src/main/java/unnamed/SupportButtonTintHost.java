package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** Implemented by views whose button tint can be read and set. */
public interface SupportButtonTintHost {

    /**
     * May return null when no tint list has been set.
     */
    ColorStateList getSupportButtonTintList();

    /**
     * Setting null clears the tint.
     */
    void setSupportButtonTintList(ColorStateList tint);

    /**
     * Controls how the tint list blends with the button drawable.
     */
    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
    
}
