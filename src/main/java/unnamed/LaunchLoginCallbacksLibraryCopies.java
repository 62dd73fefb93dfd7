// Library-internal roles merged into LaunchLoginCallbacks that nothing in the app constructs; kept aside, not built.
// (Tink keyset manager constructor and the Tink engine factory's createEngine (kind 18, made only by
// ServiceFactory3, which no file uses), protobuf writer, AppCompat insets/ActionMenuView callbacks,
// WorkManager Data builder, Glide post-processor, emoji font load state, a future-completing response callback,
// an event forwarder, and the empty-container constructor with its kinds 7/14/21/22/23/28/default and toString kind 2;
// the ContentInfoCompat wrapper (kind 13: its constructor, getClip/getFlags/getWrapped/getSource and toString), which no file constructs.)
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.LauncherActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import javax.crypto.NoSuchPaddingException;

/**
 * One class whose behaviour is picked by kind, with holder carrying the object each role works on.
 * Every method casts holder to the type its role expects, so calling a method on an instance built
 * for another kind fails with a ClassCastException. Apart from the constructors, toString is the
 * only code here that reads kind.
 */
final class LaunchLoginCallbacksLibraryCopies {
    public int kind;
    public Object holder;

    /**
     * Built once for the class. It is listed second in the chain that the default constructor
     * builds, so every default-kind instance shares this one adapter.
     */
    public static final IndexedAdapter sharedPool = new IndexedAdapter(24);

    /**
     * Stores the empty container that kind selects. Any kind not listed, including 0, falls to the
     * default branch and gets an adapter chain.
     */
    public LaunchLoginCallbacksLibraryCopies(int kind) {
        this.kind = kind;
        // Each case stores a fresh holder and returns at once. For example, kind 14 gets an empty
        // LinkedHashMap, which putValues then fills in insertion order.
        switch (kind) {
            case 7:
                this.holder = new AtomicReference<>(null);
                return;
            case 14:
                this.holder = new LinkedHashMap<>();
                return;
            case 21:
                this.holder = new HashMap<>();
                return;
            case 22:
                {
                    // All three fields of the guarded state are filled before it is stored in
                    // holder, so no reader of holder sees a half-built state.
                    GuardedState state = new GuardedState();
                    state.first = new StateBuffer();
                    state.second = new StateBuffer();
                    state.lock = new ReentrantLock();
                    this.holder = state;
                    return;
                }
            case 23:
                this.holder = new ArrayList<>();
                return;
            case 28:
                {
                    // The quirk is looked up by its class, and holder takes whatever the registry
                    // returns for it.
                    ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DeviceQuirkRegistry.get(ExtraCroppingQuirk.class);
                    this.holder = quirk;
                    return;
                }
            default:
                {
                    // Builds a chain over the default adapter and the shared pool, listed in that
                    // order, and keeps only the chain as holder.
                    SchemaRegistry registry = SchemaRegistry.INSTANCE;
                    ValueAdapter[] adapters = {Adapters.defaultAdapter, sharedPool};
                    AdapterChain chain = new AdapterChain(16, adapters);
                    Charset charset = CharsetHolder.DEFAULT;
                    this.holder = chain;
                    return;
                }
        }
    }

    /**
     * Reads the keyset name and preference file name from config and rejects a null name before
     * any preferences are touched. holder ends up as the config's keyset manager.
     */
    public LaunchLoginCallbacksLibraryCopies(KeysetConfig config) {
        kind = 1;
        Context context = (Context) config.context;
        String keysetName = (String) config.keysetName;
        String prefFileName = (String) config.prefFileName;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = context.getApplicationContext();
        // A null prefFileName selects the app's default shared preferences. Otherwise the named
        // file is opened with mode 0, which is private to the app.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.holder = (KeysetStore) config.keysetManager;
    }

    /**
     * Links both ways: holder points at output and output.writer points back at this instance,
     * which writeMessage later hands to the schema. A null output is rejected before either link
     * is made.
     */
    public LaunchLoginCallbacksLibraryCopies(ProtoOutput output) {
        this.kind = 11;
        ArgumentChecks.checkNotNull(output, "output");
        this.holder = output;
        output.writer = this;
    }

    /**
     * Fits the action mode bar to the window insets. Its side margins are set to the insets of
     * type 2 that the sub-decor does not consume, and the top inset passed on may be cleared. The
     * view's own inset handling then runs on the result.
     */
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Kept so the end of the method can tell whether the top inset was changed and the insets
        // must be rebuilt.
        int originalTop = insets.getTop();
        ActivityDelegate delegate = (ActivityDelegate) this.holder;
        int newTop = insets.getTop();
        ActionBarContextView actionBarContextView = delegate.actionModeView;
        if (actionBarContextView != null && (actionBarContextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean shown = delegate.actionModeView.isShown();
            boolean marginsChanged = false;
            // Margins are only recomputed while the bar is shown; a hidden bar keeps its old
            // margins and the insets are passed on with their top unchanged.
            if (shown) {
                // The two rectangles are made on the first shown pass and reused on later passes,
                // so no new Rect is allocated on each inset change.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect rect = delegate.tempRect1;
                Rect localInsets = delegate.tempRect2;
                rect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                InsetValues barInsets = insets.impl.getInsets(2);
                // The sub-decor works out which system window insets it consumes and writes them
                // into localInsets. rect is then reset to the remaining system window insets.
                Insets systemWindowInsets = delegate.subDecor.computeSystemWindowInsets(new WindowInsets.Builder()
                        .setSystemWindowInsets(Insets.of(rect)).build(), localInsets).getSystemWindowInsets();
                rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right,
                        systemWindowInsets.bottom);
                int left = localInsets.left;
                int top = localInsets.top;
                int right = localInsets.right;
                int bottom = localInsets.bottom;
                // Each margin is the type-2 inset minus what the decor consumed, clamped at 0. For
                // example, a type-2 left of 48 with a local left of 16 gives a margin of 32, while
                // a local left of 60 gives 0.
                InsetValues margins = InsetValues.of(Math.max(0, barInsets.left - left), Math.max(0, barInsets.top - top),
                        Math.max(0, barInsets.right - right), Math.max(0, barInsets.bottom - bottom));
                int rightMargin = margins.right;
                int leftMargin = marginLayoutParams.leftMargin;
                int newLeftMargin = margins.left;
                // The layout params are only written, and later reapplied, when a side margin
                // really changes, so equal insets cause no new layout pass.
                if (leftMargin == newLeftMargin && marginLayoutParams.rightMargin == rightMargin) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.leftMargin = newLeftMargin;
                    marginLayoutParams.rightMargin = rightMargin;
                    marginsChanged = true;
                }
                ActionBarContextView contextView = delegate.actionModeView;
                // The context view is given the remaining insets less its new side margins before
                // k() applies them. For example, a rect left of 40 with a margin of 32 leaves 8.
                int insetLeft = rect.left - newLeftMargin;
                int insetTop = rect.top;
                int insetRight = rect.right - rightMargin;
                contextView.s0 = insetLeft;
                contextView.t0 = insetTop;
                contextView.u0 = insetRight;
                contextView.k();
                // Unless action mode overlays the content, a positive top inset is taken by the
                // bar, and the insets passed on get a top of 0.
                if (!delegate.overlayActionMode && rect.top > 0) {
                    newTop = 0;
                }
            }
            if (marginsChanged) {
                delegate.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        // New insets are built only when the top changed. The builder is chosen from the newest
        // SDK level first; for example, SDK 33 matches none of 36, 35 or 34 and gets
        // InsetsBuilderApi31.
        if (originalTop != newTop) {
            int left = insets.getLeft();
            int right = insets.getRight();
            int bottom = insets.getBottom();
            int sdk = Build.VERSION.SDK_INT;
            InsetsBuilder builder = sdk >= 36 ? new InsetsBuilderApi36(insets) : sdk >= 35 ? new InsetsBuilderApi35(insets) : sdk >= 34 ? new InsetsBuilderApi34(insets) : sdk >= 31 ? new InsetsBuilderApi31(insets) : sdk >= 30 ? new InsetsBuilderApi30(insets) : new InsetsBuilder(insets);
            builder.setSystemWindowInsets(InsetValues.of(left, newTop, right, bottom));
            insets = builder.build();
        }
        WeakHashMap views = ViewRegistry.views;
        // The view's own onApplyWindowInsets runs on the platform insets. A new wrapper is
        // returned only when the view changed them; when they are equal, or when there are no
        // platform insets, the possibly rebuilt wrapper is returned.
        WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = view.onApplyWindowInsets(platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                return WindowInsetsWrapper.wrap(view, appliedInsets);
            }
        }
        return insets;
    }

    /**
     * Maps event codes to host tasks: 0 posts task 25, 1 runs task 23, 2 runs task 24, 3 posts
     * task 26, and any other code does nothing. The getClass call throws a NullPointerException
     * early if holder is null.
     */
    public void onEvent(int event) {
        ActionHost host = (ActionHost) this.holder;
        host.getClass();
        if (event == 0) {
            host.postAction(new HostTask(host, 25));
            return;
        }
        if (event != 1) {
            if (event != 2) {
                if (event != 3) {
                    return;
                }
                host.postAction(new HostTask(host, 26));
                return;
            } else {
                host.runAction(new HostTask(host, 24));
                return;
            }
        }
        host.runAction(new HostTask(host, 23));
    }

    /**
     * Offers the item to the toolbar's menu providers in list order and stops at the first one
     * that handles it. Only if none does is the toolbar's click listener asked. The method returns
     * false when the menu view has no listener at all.
     */
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) this.holder).y0;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ListenerAdapter) listener).holder;
            // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed
            // while the item is being handled do not change this pass.
            Iterator it = ((CopyOnWriteArrayList) toolbar.E0.X).iterator();
            boolean handled;
            while (true) {
                if (!it.hasNext()) {
                    ToolbarItemClickListener clickListener = toolbar.G0;
                    handled = clickListener != null ? clickListener.onMenuItemClick(menuItem) : false;
                    break;
                }
                if (((MenuProviderEntry) it.next()).provider.handleMenuItem()) {
                    handled = true;
                    break;
                }
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the loader's state is already 1, returns a fixed holder of true. Otherwise it returns a
     * mutable state starting at false and registers a callback that is given that state.
     */
    public StateHolder observeLoadState() {
        FontLoader loader = FontLoader.get();
        if (loader.getLoadState() == 1) {
            return new FixedStateHolder(true);
        }
        MutableStateHolder state = androidx.compose.runtime.d.g(Boolean.FALSE);
        loader.registerCallback(new LoadStateCallback(state, this));
        return state;
    }

    /**
     * Completes the held future with the response; onFailure completes the same future with the
     * error instead.
     */
    public void onResponse(RemoteCall call, RemoteResponse response) {
        ((ResponseFuture) this.holder).complete(response);
    }

    /**
     * Copies each entry into the held LinkedHashMap. A null value is stored as null, listed
     * scalar, String and boxed-array types are kept as they are, and primitive arrays are boxed;
     * for example, int[]{1, 2} is stored as Integer[]{1, 2}. Any other type throws
     * IllegalArgumentException naming the key and its class, and entries put before the bad one
     * stay in the map.
     */
    public void putValues(HashMap values) {
        Intrinsics.checkNotNullParameter(values, "values");
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Intrinsics.checkNotNullParameter(key, "key");
            if (value != null) {
                ClassRef kClass = ClassRefs.of(value.getClass());
                // supported types are stored as they are, primitive arrays get boxed
                if (kClass.equals(ClassRefs.of(boolean.class))) {
                } else if (kClass.equals(ClassRefs.of(byte.class))) {
                } else if (kClass.equals(ClassRefs.of(int.class))) {
                } else if (kClass.equals(ClassRefs.of(long.class))) {
                } else if (kClass.equals(ClassRefs.of(float.class))) {
                } else if (kClass.equals(ClassRefs.of(double.class))) {
                } else if (kClass.equals(ClassRefs.of(String.class))) {
                } else if (kClass.equals(ClassRefs.of(Boolean[].class))) {
                } else if (kClass.equals(ClassRefs.of(Byte[].class))) {
                } else if (kClass.equals(ClassRefs.of(Integer[].class))) {
                } else if (kClass.equals(ClassRefs.of(Long[].class))) {
                } else if (kClass.equals(ClassRefs.of(Float[].class))) {
                } else if (kClass.equals(ClassRefs.of(Double[].class))) {
                } else if (kClass.equals(ClassRefs.of(String[].class))) {
                } else if (kClass.equals(ClassRefs.of(boolean[].class))) {
                    // Copies element by element into a wrapper array of the same length; an empty
                    // primitive array becomes an empty boxed array.
                    boolean[] source = (boolean[]) value;
                    String tag = ArrayBoxing.TAG;
                    Boolean[] boxed = new Boolean[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(byte[].class))) {
                    byte[] source = (byte[]) value;
                    String tag = ArrayBoxing.TAG;
                    Byte[] boxed = new Byte[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(int[].class))) {
                    int[] source = (int[]) value;
                    String tag = ArrayBoxing.TAG;
                    Integer[] boxed = new Integer[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(long[].class))) {
                    long[] source = (long[]) value;
                    String tag = ArrayBoxing.TAG;
                    Long[] boxed = new Long[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else if (kClass.equals(ClassRefs.of(float[].class))) {
                    float[] source = (float[]) value;
                    String tag = ArrayBoxing.TAG;
                    Float[] boxed = new Float[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                } else {
                    // double[] is the last accepted type, so a value that reaches this check with
                    // any other class is rejected here.
                    if (!kClass.equals(ClassRefs.of(double[].class))) {
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + kClass);
                    }
                    double[] source = (double[]) value;
                    String tag = ArrayBoxing.TAG;
                    Double[] boxed = new Double[source.length];
                    for (int i = 0; i < source.length; i++) {
                        boxed[i] = source[i];
                    }
                    value = boxed;
                }
            }
            ((LinkedHashMap) this.holder).put(key, value);
        }
    }

    public void onFailure(RemoteCall call, Throwable th) {
        ((ResponseFuture) this.holder).completeExceptionally(th);
    }

    /**
     * Forwards the mode change only when the menu view has a callback set; with none it does
     * nothing.
     */
    public void onMenuModeChange(MenuModel menu) {
        MenuModelCallback callback = ((ActionMenuView) this.holder).t0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    // from LaunchLoginCallbacks.toString():
    public String toString() {
        // Kind 2 prints its LinkedHashSet holder as the feature set, and kind 13 wraps the
        // ContentInfo's own text. Every other kind uses Object.toString.
        switch (this.kind) {
            case 2:
                return "ResolvedFeatureGroup(features=" + ((LinkedHashSet) this.holder) + ")";
            case 13:
                return "ContentInfoCompat{" + ((ContentInfo) this.holder) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Writes the message as a protobuf group: a start-group tag with wire type 3, the body through
     * the schema using the writer linked in the constructor, then an end-group tag with wire type
     * 4 under the same field number.
     */
    public void writeMessage(int fieldNumber, Object obj, MessageSchema schema) {
        ProtoOutput output = (ProtoOutput) this.holder;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) obj;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Takes the bitmap from the decoded image and wraps it with the held releaser. An IOException
     * is printed and turns into a null result, so callers get null rather than an exception.
     */
    public ResourceRef process(ResourceRef ref, BitmapCreator creator) {
        DecodedImage image = (DecodedImage) ref.get();
        try {
            Bitmap bitmap = image.getBitmap();
            return BitmapResources.create((BitmapReleaser) this.holder, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates to the held factory, passing null as its second argument; the factory's checked
     * exceptions propagate unchanged.
     */
    public Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CryptoEngineFactory) this.holder).create(algorithm, null);
    }

    // kind 13 (ContentInfoCompat), from LaunchLoginCallbacks:
    public LaunchLoginCallbacksLibraryCopies(ContentInfo info) {
        // The getClass call throws a NullPointerException for a null info before holder is set.
        this.kind = 13;
        info.getClass();
        this.holder = info;
    }

    public ClipData getClip() {
        return ((ContentInfo) this.holder).getClip();
    }

    public int getFlags() {
        return ((ContentInfo) this.holder).getFlags();
    }

    /**
     * Returns the held ContentInfo object itself, the same one the getters below read.
     */
    public ContentInfo getWrapped() {
        return (ContentInfo) this.holder;
    }

    public int getSource() {
        return ((ContentInfo) this.holder).getSource();
    }
}
