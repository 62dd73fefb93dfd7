/*
 * Cases of ResourceHolder2 waiting for their host classes to come into the build; each goes back
 * into ResourceHolder2 when its host comes in. Moved verbatim; not built (stays out).
 * - kind 29 (constructor, onRefresh): DialogClickListener3 / LaunchLoginCallbacks (start).
 * - kind 11 (inflate, the download-confirm dialog binding): EzSyncEventHandler (ConfirmDownloadAction
 *   uses DownloadConfirmBinding).
 * - kind 24 (constructor, notifyReady, onRetry): a retry event bus; no file constructs it yet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.Executor;


// public final class ResourceHolder2 implements OptionApplier, RetryListener, ItemClickListener, ViewStateListener, TypeProvider, CallbackWrapper {
final class ResourceHolder2PendingCases {
    /**
     * The binding is not kept. The context goes to primary and the host to secondary, and
     * onRefresh later reads both from there.
     */
    public ResourceHolder2(ShareFolderBinding binding, Context context, LaunchLoginCallbacks host) {
        kind = 29;
        primary = context;
        secondary = host;
    }

    /**
     * Kind 24: a null bus fails at once, with the parameter named "retryEventBus" in the error.
     * The element in secondary is what notifyReady flips to true.
     */
    public ResourceHolder2(StateHolder element, SerializerHolder serializerHolder) {
        this.kind = 24;
        Intrinsics.checkNotNullParameter(serializerHolder, "retryEventBus");
        this.secondary = element;
        this.primary = serializerHolder;
    }

    public static ResourceHolder2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to the parent, leaving the caller to add the view.
        View rootView = inflater.inflate(R.layout.dialog_download_confirm, parent, false);
        // i follows the id being checked, so the exception below names the first required view
        // that is missing: checkbox, then message, then title.
        int i = R.id.checkbox;
        MaterialCheckBox checkbox = (MaterialCheckBox) ViewBinder.findChildView(rootView, R.id.checkbox);
        if (checkbox != null) {
            i = R.id.message;
            if (((TextView) ViewBinder.findChildView(rootView, R.id.message)) != null) {
                i = R.id.title;
                // Message and title are only checked for presence. Just the root layout and the
                // checkbox are kept, in a kind 11 holder.
                if (((TextView) ViewBinder.findChildView(rootView, R.id.title)) != null) {
                    return new ResourceHolder2(11, (LinearLayout) rootView, checkbox);
                }
            }
        }
        // For example, with the checkbox present but no message view, this reports the resource
        // name of R.id.message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Each call emits one Unit event on the bus held in primary.
     */
    @Override
    public void onRetry() {
        ((SerializerHolder) this.primary).emit(UnitValue.INSTANCE);
    }

    @Override
    public void onRefresh() {
        // Shows the share-folder dialog in the stored context, with a kind 11
        // SettingChoiceCallbacks passing choices on to the stored host.
        ShareFolderBinding.show((Context) this.primary, new SettingChoiceCallbacks(11, (LaunchLoginCallbacks) this.secondary));
    }

    /**
     * Sets the element's state to true; setting it again leaves the value unchanged.
     */
    @Override
    public void notifyReady() {
        ((StateHolder) this.secondary).state.setValue(Boolean.TRUE);
    }

}
