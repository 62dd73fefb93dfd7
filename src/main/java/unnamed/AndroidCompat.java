/*
 * Mostly one-line static wrappers that forward to newer Android platform calls: attribution
 * contexts, adaptive icon URIs, SDK extension versions, accessibility state text, waterfall cutout
 * insets, decor fitting, content capture and editor sub-text. setEdgeToEdge is the one method that
 * combines two steps, changing the decor view's visibility flags and then setting decor fitting.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

/**
 * Abstract and holding only static members, so callers use it without instances.
 */
public abstract class AndroidCompat {
    public static Context createAttributionContext(Context context, String tag) {
        return context.createAttributionContext(tag);
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static void getExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    public static void setEdgeToEdge(Window window, boolean edgeToEdge) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Edge-to-edge clears bit 256 (-257 is its bitwise complement) and keeps every other flag;
        // otherwise bit 256 is set. For example, flags 0x300 become 0x200, and 0x200 become 0x300.
        decorView.setSystemUiVisibility(
            edgeToEdge ? (flags & -257) : (flags | 256)
        );
        window.setDecorFitsSystemWindows(edgeToEdge);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }

    public static void markImportantForContentCapture(View view) {
        view.setImportantForContentCapture(1);
    }

    public static void setInitialSurroundingSubText(EditorInfo info, CharSequence text) {
        // The 0 is the start offset of the given text within the editor's content.
        info.setInitialSurroundingSubText(text, 0);
    }

    public static void setStateDescriptionText(AccessibilityNodeInfo info, CharSequence text) {
        info.setStateDescription(text);
    }
}
