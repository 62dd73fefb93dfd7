/*
 * App roles merged into ActionWrapper that no file constructs as ActionWrapper: their callers construct
 * unnamed/SwitchedTask with the same kinds (15, 17, 27 ...), so they join SwitchedTask when their screens come in; not built.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.settings.help.SupportActivity;
import com.velveza.aidata.plus.settings.help.TermOfUseActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.koin.android.scope.ScopeService;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Holds one target object and an invoke method that casts it by kind and builds a value from it: a
 * page count for the paging sources, a view binding for three screens, a pager adapter, a
 * coroutine scope or a task state holder. The caller must set target to the type the chosen kind
 * expects, or the cast fails with ClassCastException before any work is done.
 */
final class ActionWrapperPendingCases {
    /**
     * The only state here; invoke reads it, never writes it, and casts it afresh on every call, so
     * one instance can serve any kind whose expected type matches.
     */
    Object target;

    /**
     * Each case either returns or throws, so no case falls through into the next; kinds without a
     * case reach the IllegalArgumentException after the switch. Paging kinds return a boxed
     * Integer, the others return the built object.
     */
    final Object invoke(int kind) {
        switch (kind) {
            case 0:
                // A pageSize of 0 makes the float division give Infinity, which the int cast turns
                // into Integer.MAX_VALUE; 0 divided by 0 gives NaN, which casts to 0 and so
                // becomes 1.
                FolderPagingSource folderPagingSource = (FolderPagingSource) this.target;
                // Page count rounded up, with a floor of one. For example, loadSize 45 and
                // pageSize 20 gives ceil(2.25) = 3, and loadSize 0 gives 0, which becomes 1. The
                // float division keeps the fraction so ceil can round it up.
                int iCeil = (int) ((float) Math.ceil((float) folderPagingSource.loadSize / folderPagingSource.pageSize));
                // Only an exact 0 is raised to 1. A small negative ratio also ends here: loadSize
                // -5 with pageSize 20 gives ceil(-0.25) = -0.0, cast to 0, returned as 1, while
                // -25 gives ceil(-1.25) = -1, which is returned as -1.
                return Integer.valueOf(iCeil == 0 ? 1 : iCeil);
            case 15:
                ShareFolderCompressionSettingActivity shareFolderCompressionSettingActivity = (ShareFolderCompressionSettingActivity) this.target;
                int i5 = ShareFolderCompressionSettingActivity.UNSET_FLAG;
                // Inflating with a null parent and attachToRoot false returns the root without
                // attaching it to any parent, so it carries no layout params from one.
                View viewInflate2 = shareFolderCompressionSettingActivity.getLayoutInflater().inflate(R.layout.activity_compress_setting, (ViewGroup) null, false);
                // Same pattern as the other layouts: the id tracks the view being looked up, so
                // the exception names the first missing one.
                int i6 = R.id.input_edit;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, R.id.input_edit);
                if (textInputEditText != null) {
                    i6 = R.id.input_edit_pwd;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, R.id.input_edit_pwd);
                    if (textInputEditText2 != null) {
                        i6 = R.id.input_edit_pwd_confirm;
                        TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(viewInflate2, R.id.input_edit_pwd_confirm);
                        if (textInputEditText3 != null) {
                            i6 = R.id.input_layout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate2, R.id.input_layout);
                            if (textInputLayout != null) {
                                i6 = R.id.input_layout_pwd;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(viewInflate2, R.id.input_layout_pwd);
                                if (textInputLayout2 != null) {
                                    i6 = R.id.input_layout_pwd_confirm;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(viewInflate2, R.id.input_layout_pwd_confirm);
                                    if (textInputLayout3 != null) {
                                        i6 = R.id.layout_bottom_confirm;
                                        View viewFind = ViewBindings.findChildViewById(viewInflate2, R.id.layout_bottom_confirm);
                                        if (viewFind != null) {
                                            // The bottom confirm bar is an included layout, so its
                                            // found view is wrapped in its own binding rather than
                                            // kept as a plain view.
                                            BottomConfirmBinding bottomConfirmBindingBind = BottomConfirmBinding.bind(viewFind);
                                            i6 = R.id.layout_format;
                                            View viewFind2 = ViewBindings.findChildViewById(viewInflate2, R.id.layout_format);
                                            if (viewFind2 != null) {
                                                // The format, level and mode rows are each bound
                                                // with KeysetHandles.bind, so the finished binding
                                                // holds three separate instances of that type, one
                                                // per row.
                                                KeysetHandles keysetHandlesBind = KeysetHandles.bind(viewFind2);
                                                i6 = R.id.layout_level;
                                                View viewFind3 = ViewBindings.findChildViewById(viewInflate2, R.id.layout_level);
                                                if (viewFind3 != null) {
                                                    KeysetHandles keysetHandlesBind2 = KeysetHandles.bind(viewFind3);
                                                    i6 = R.id.layout_mode;
                                                    View viewFind4 = ViewBindings.findChildViewById(viewInflate2, R.id.layout_mode);
                                                    if (viewFind4 != null) {
                                                        KeysetHandles keysetHandlesBind3 = KeysetHandles.bind(viewFind4);
                                                        i6 = R.id.pwd_switch;
                                                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(viewInflate2, R.id.pwd_switch);
                                                        if (switchCompat != null) {
                                                            i6 = R.id.toolbar;
                                                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(viewInflate2, R.id.toolbar);
                                                            if (toolbar2 != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's root element must be of that class; the
                                                                // views are passed in the order they were looked up.
                                                                return new CompressSettingBinding((ConstraintLayout) viewInflate2, textInputEditText, textInputEditText2, textInputEditText3, textInputLayout, textInputLayout2, textInputLayout3, bottomConfirmBindingBind, keysetHandlesBind, keysetHandlesBind2, keysetHandlesBind3, switchCompat, toolbar2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Because each id is assigned just before its lookup, i6 still holds the id whose
                // lookup returned null; for example, if pwd_switch is absent, i6 is
                // R.id.pwd_switch and getResourceName turns it into the full resource name for the
                // message.
                String resourceName2 = viewInflate2.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 16:
                // This kind divides startOffset by maxPages instead of the fields kind 0 uses.
                VirtualSharePagingSource virtualSharePagingSource = (VirtualSharePagingSource) this.target;
                // Same rounding as kind 0: startOffset 10 with maxPages 4 gives ceil(2.5) = 3, and
                // a result of 0 becomes 1.
                int iCeil2 = (int) ((float) Math.ceil((float) virtualSharePagingSource.startOffset / virtualSharePagingSource.maxPages));
                return Integer.valueOf(iCeil2 == 0 ? 1 : iCeil2);
            case 17:
                ShareFolderInformationActivity shareFolderInformationActivity = (ShareFolderInformationActivity) this.target;
                int i7 = ShareFolderInformationActivity.DEFAULT_POSITION;
                // The static cache is read at the moment of the call, so the adapter gets whatever
                // list is held then and sees later changes only if that same list object is
                // changed.
                List cachedItems = ShareFolderInfoCache.items;
                // Falls back to an empty list when nothing is cached, so the adapter never
                // receives null.
                return new ShareFolderInformationPagerAdapter(shareFolderInformationActivity, cachedItems == null ? EmptyItemList.INSTANCE : cachedItems);
            case 18:
                // This kind divides filter by maxPageSize with the same rounding.
                FilePagingSource filePagingSource = (FilePagingSource) this.target;
                // Rounds up the ratio and returns at least 1; kinds 19 and 21 compute the same
                // value.
                int iCeil3 = (int) ((float) Math.ceil((float) filePagingSource.filter / filePagingSource.maxPageSize));
                // For example, filter 7 and maxPageSize 3 give 7 / 3 = 2.33, which ceil raises to
                // 3.
                return Integer.valueOf(iCeil3 == 0 ? 1 : iCeil3);
            // Kind 19, like kind 21, repeats kind 18 on the same fields, so a FilePagingSource
            // target yields the same count under any of the three kinds.
            case 19:
                FilePagingSource filePagingSource2 = (FilePagingSource) this.target;
                int iCeil4 = (int) ((float) Math.ceil((float) filePagingSource2.filter / filePagingSource2.maxPageSize));
                return Integer.valueOf(iCeil4 == 0 ? 1 : iCeil4);
            case 20:
                // Kind 20 repeats kind 16 on the same fields and returns the same count for the
                // same target.
                VirtualSharePagingSource virtualSharePagingSource2 = (VirtualSharePagingSource) this.target;
                int iCeil5 = (int) ((float) Math.ceil((float) virtualSharePagingSource2.startOffset / virtualSharePagingSource2.maxPages));
                return Integer.valueOf(iCeil5 == 0 ? 1 : iCeil5);
            case 21:
                FilePagingSource filePagingSource3 = (FilePagingSource) this.target;
                int iCeil6 = (int) ((float) Math.ceil((float) filePagingSource3.filter / filePagingSource3.maxPageSize));
                return Integer.valueOf(iCeil6 == 0 ? 1 : iCeil6);
            case 25:
                SupportActivity supportActivity = (SupportActivity) this.target;
                int i13 = SupportActivity.DEFAULT_FLAGS;
                // Inflates activity_support detached, then looks up the progress bar, toolbar and
                // web view in that order; the root must be a RelativeLayout for the cast in the
                // return.
                View viewInflate3 = supportActivity.getLayoutInflater().inflate(R.layout.activity_support, (ViewGroup) null, false);
                int i14 = R.id.progressbar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate3, R.id.progressbar);
                if (progressBar != null) {
                    i14 = R.id.toolbar;
                    Toolbar toolbar3 = (Toolbar) ViewBindings.findChildViewById(viewInflate3, R.id.toolbar);
                    if (toolbar3 != null) {
                        i14 = R.id.webview;
                        WebView webView = (WebView) ViewBindings.findChildViewById(viewInflate3, R.id.webview);
                        if (webView != null) {
                            return new SupportBinding((RelativeLayout) viewInflate3, progressBar, toolbar3, webView);
                        }
                    }
                }
                // If the toolbar lookup fails, i14 holds R.id.toolbar, so the message names the
                // toolbar even though the progress bar was found.
                String resourceName3 = viewInflate3.getResources().getResourceName(i14);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 26:
                // Builds a new coroutine scope from the manager's cancel handle combined with the
                // main dispatcher.
                CancelHolder cancelHolder = (CancelHolder) ((FileBackupManager) this.target).cancelHandle.getValue();
                // These two values are read from their static holders; only the main dispatcher
                // goes into the scope built below.
                DispatcherType dispatcherType = CoroutineDispatchers.ioDispatcher;
                MainDispatcher mainDispatcher = MainDispatcher.instance;
                CoroutineJob coroutineJob = (CoroutineJob) cancelHolder;
                // getClass on the cast job works as a null check: a null value from the cancel
                // handle throws NullPointerException here before any scope is built.
                coroutineJob.getClass();
                // Each call builds a new scope object from the current job and the main
                // dispatcher, so two calls give two scope objects over the same job value.
                return BuildersKt.createScope(ScopeContextFactory.create(coroutineJob, mainDispatcher));
            case 27:
                // Builds a new holder on every call around the given view model, with no caching,
                // so callers that need one shared holder must keep the first result.
                return new TaskStateHolder((TaskViewModel) this.target);
            case 28:
                TermOfUseActivity termOfUseActivity = (TermOfUseActivity) this.target;
                int i15 = TermOfUseActivity.DEFAULT_FLAGS;
                // Same steps as kind 25 on activity_term_of_use, with the same three view ids in
                // the same order, but the views go into a WebViewBinding instead of a
                // SupportBinding.
                View viewInflate4 = termOfUseActivity.getLayoutInflater().inflate(R.layout.activity_term_of_use, (ViewGroup) null, false);
                int i16 = R.id.progressbar;
                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(viewInflate4, R.id.progressbar);
                if (progressBar2 != null) {
                    i16 = R.id.toolbar;
                    Toolbar toolbar4 = (Toolbar) ViewBindings.findChildViewById(viewInflate4, R.id.toolbar);
                    if (toolbar4 != null) {
                        i16 = R.id.webview;
                        WebView webView2 = (WebView) ViewBindings.findChildViewById(viewInflate4, R.id.webview);
                        if (webView2 != null) {
                            return new WebViewBinding((RelativeLayout) viewInflate4, progressBar2, toolbar4, webView2);
                        }
                    }
                }
                // As in kind 25, i16 names the first view whose lookup returned null, so a layout
                // with two views absent reports only the earlier one in lookup order.
                String resourceName4 = viewInflate4.getResources().getResourceName(i16);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        // Reached by kinds 1 to 14, 22 to 24, any negative kind and any kind above 28; for
        // example, kind 5 throws here with the message "Unknown kind: 5".
        throw new IllegalArgumentException("Unknown kind: " + kind);
    }
}
