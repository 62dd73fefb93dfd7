// Library-internal roles merged into ResourceHolder2 that nothing in the app constructs; kept aside, not built.
// (WorkManager's PreferenceDao use (kind 0, getLongPreference/insertPreference); the ML Kit/GMS log
// tag (16, logError/prefixTag); the Play services toString helper (23, addPair/toString, used by the
// library copy KeyFeaturePair); androidx saved state (27); fragment animations (14); emoji2 spans and
// font results (applySpan/getSpannable/onTypefaceResult); datatransport backends (createBackend);
// Gson's getType, Retrofit's wrapCallback, content-capture autofill ids; the Rect/tracker pairs of the
// int constructor (7, 22, default), DEFAULT (1) and the kind-2/17 constructors, which no file calls.)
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
final class ResourceHolder2LibraryCopies {
    /**
     * Shared kind-1 instance built once when the class loads, pairing a start value of (0, 0) with
     * an end value of (1, 1), both as Float.
     */
    public static final ResourceHolder2 DEFAULT;

    static {
        Float one = 1.0F;
        Float zero = 0.0F;
        ValuePair start = new ValuePair(zero, zero);
        ValuePair end = new ValuePair(one, one);
        DEFAULT = new ResourceHolder2(1, start, end);
    }

    /**
     * Kind 2 keeps only the listener, in secondary; primary is left unset.
     */
    public ResourceHolder2(Listener listener) {
        this.kind = 2;
        this.secondary = listener;
    }

    /**
     * Kind 16 stores the log tag that logError checks against Log.isLoggable, so a name over 23
     * characters is refused with IllegalArgumentException (24 characters throws, 23 passes). The
     * prefix is kept only when it is non-null and non-empty; otherwise secondary stays null and
     * prefixTag returns messages unchanged.
     */
    public ResourceHolder2(String name, String prefix) {
        this.kind = 16;
        if (name.length() <= 23) {
            this.primary = name;
            this.secondary = null;
            if (prefix == null || prefix.length() <= 0) {
                return;
            }
            this.secondary = prefix;
            return;
        }
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", name, 23));
    }

    /**
     * Generic holder for any kind: the object goes to primary and secondary is cleared.
     */
    public ResourceHolder2(int kind, Object obj) {
        this.kind = kind;
        this.secondary = null;
        this.primary = obj;
    }

    /**
     * The roles are swapped compared with the two-argument form: obj goes to secondary and
     * restoredState to primary.
     */
    public ResourceHolder2(int kind, Object obj, Object restoredState, boolean z) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = restoredState;
    }

    /**
     * Kind 23 needs a non-null subject, whose simple class name heads toString. Primary starts as
     * an empty list; addPair appends to it in call order.
     */
    public ResourceHolder2(Object obj) {
        this.kind = 23;
        Preconditions2.checkNotNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Kind 27 wraps the store that consumeRestoredState, getSavedStateProvider,
     * registerSavedStateProvider and enableStateRecreation all read through primary.
     */
    public ResourceHolder2(SavedStateStore savedStateStore) {
        this.kind = 27;
        this.primary = savedStateStore;
    }

    /**
     * Kind 0: getLongPreference queries the database in primary directly, while insertPreference
     * writes through the PreferenceDao in secondary inside a transaction opened on that same
     * database.
     */
    public ResourceHolder2(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceDao(workDatabase);
    }

    /**
     * Secondary is a lazy value built on first access by ViewInitializer kind 11 from this holder.
     * LazyThreadSafetyMode.NONE adds no locking, so it must only be read from one thread.
     */
    public ResourceHolder2(View view) {
        kind = 17;
        primary = view;
        secondary = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ViewInitializer(11, this));
    }

    /**
     * Kind 14 starts an AnimatorSet that plays the given animator; the set lives in secondary and
     * primary stays null.
     */
    public ResourceHolder2(Animator first) {
        this.kind = 14;
        this.primary = null;
        AnimatorSet currentSet = new AnimatorSet();
        this.secondary = currentSet;
        currentSet.play(first);
    }

    /**
     * Kind 7 gets a Holder seeded with an empty-items state plus an ExtraConfigFetcher(7). Kind 22
     * gets two fresh SampleTracker(0). Every other kind gets two empty Rects.
     */
    public ResourceHolder2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                Holder holder = new Holder();
                holder.value = ValueStates.create(EmptyItems.INSTANCE);
                this.primary = holder;
                this.secondary = new ExtraConfigFetcher(7);
                return;
            }
            case 22: {
                this.primary = new SampleTracker(0);
                this.secondary = new SampleTracker(0);
                return;
            }
            default: {
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            }
        }
    }

    @Override
    public Object getSpannable() {
        // Null until applySpan has added its first span, because applySpan creates the holder
        // lazily.
        return (SpannableHolder) this.primary;
    }

    /**
     * Code 0 is the only success case, and it passes the typeface on through TaskRunnable kind 5.
     * Any other code is forwarded unchanged: for example, -3 becomes FailureRunnable(-3, 0,
     * handler). Both paths run on the executor in secondary, not on the caller's thread.
     */
    public void onTypefaceResult(TypefaceResult result) {
        RunnableExecutor executor = (RunnableExecutor) this.secondary;
        FolderDownloadHandler handler = (FolderDownloadHandler) this.primary;
        int code = result.code;
        if (code == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TaskRunnable(5, handler, typeface));
            return;
        }
        executor.execute(new FailureRunnable(code, 0, handler));
    }

    /**
     * Always returns true. When bit 4 is set in the paragraph flags, no span is added at all.
     */
    @Override
    public boolean applySpan(CharSequence sequence, int start, int end, FontCoverageTable paragraph) {
        if ((paragraph.flags & 4) > 0) {
            return true;
        }
        // The text is wrapped once and reused for later calls: a Spannable is used as is, and any
        // other CharSequence is copied into a SpannableString.
        if (((SpannableHolder) this.primary) == null) {
            this.primary = new SpannableHolder(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
        }
        // Fails with NullPointerException when secondary is null, before any span is set.
        this.secondary.getClass();
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
        // start..end stays outside the span.
        GlyphSpan span = new GlyphSpan(paragraph);
        ((SpannableHolder) this.primary).setSpan(span, start, end, 33);
        return true;
    }

    public void addPair(Object value, String key) {
        // String.valueOf turns a null value into the text "null" instead of failing.
        String joinPair = UrlBuilder.joinPair(key, "=", String.valueOf(value));
        ((ArrayList) this.primary).add(joinPair);
    }

    /**
     * Allowed only once the store is created, otherwise it throws. Each key can be consumed once:
     * it is removed even when absent, so a second call returns null. When the last key is gone the
     * restored bundle itself is dropped, so every later call returns null.
     */
    public Bundle consumeRestoredState(String s) {
        Intrinsics.checkNotNullParameter(s, "key");
        SavedStateStore store = (SavedStateStore) this.primary;
        if (!store.isCreated) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle bundle = store.restoredState;
        Bundle bundle2 = null;
        if (bundle == null) {
            return null;
        }
        if (bundle.containsKey(s)) {
            bundle2 = BundleUtils.getBundle(bundle, s);
        }
        bundle.remove(s);
        if (bundle.isEmpty()) {
            store.restoredState = null;
        }
        return bundle2;
    }

    public void logError(String str, String str2, Exception e) {
        // Level 6 is Log.ERROR. Whether to log is decided by the tag stored in primary, while the
        // entry itself is written under the tag passed in as str.
        if (Log.isLoggable((String) this.primary, 6)) {
            Log.e(str, prefixTag(str2), e);
        }
    }

    /**
     * The name-to-class map is built on the first call and cached in secondary. A lookup failure
     * caches an empty map, and every later call then returns null.
     */
    public CctBackendFactory createBackend(String str) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be
                    // filled in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map map;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String str3 : metadata.keySet()) {
                    Object obj = metadata.get(str3);
                    // Only string entries whose key starts with "backend:" count. Each
                    // comma-separated, trimmed name maps to the class name after that 8-character
                    // prefix: key "backend:a.B" with value "x, y" yields x→a.B and y→a.B.
                    if ((obj instanceof String) && str3.startsWith("backend:")) {
                        // The limit of -1 keeps trailing empty pieces; the isEmpty check below
                        // drops them, so "x,,y," yields only x and y.
                        for (String str4 : ((String) obj).split(",", -1)) {
                            String trim = str4.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, str3.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        String str5 = (String) ((Map) this.secondary).get(str);
        // A name with no registered backend yields null without any reflection.
        if (str5 == null) {
            return null;
        }
        try {
            // The class is instantiated through its no-argument constructor. Each of the
            // reflective failures caught below is logged and turns into a null result.
            return (CctBackendFactory) Class.forName(str5).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + str5 + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + str5 + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + str5 + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str5), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str5), e);
        }
        return null;
    }

    /**
     * Reads only the first row. Returns null both when the key has no row and when its long_value
     * is SQL NULL. The cursor and statement are released even if reading throws.
     */
    public Long getLongPreference(String key) {
        // The 1 is the count of bind arguments, matching the single "?" that bindString fills at
        // index 1.
        RoomSql statement = RoomSql.create(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        RoomQuery database = (RoomQuery) this.primary;
        database.open();
        Cursor query = FlowUtils.query(database, statement);
        try {
            Long n;
            if (query.moveToFirst() && !query.isNull(0)) {
                n = Long.valueOf(query.getLong(0));
            } else {
                n = null;
            }
            return n;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Under the store's lock, returns the provider registered as the SavedStateHandlesProvider
     * key, or null after scanning every entry without a match.
     */
    public SavedStateProvider getSavedStateProvider() {
        SavedStateStore store = (SavedStateStore) this.primary;
        synchronized (store.lock) {
            Iterator it = store.providers.entrySet().iterator();
            SavedStateProvider found;
            do {
                if (!it.hasNext()) {
                    return null;
                }
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                SavedStateProvider next = (SavedStateProvider) entry.getValue();
                found = Intrinsics.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider") ? next : null;
            } while (found == null);
            return found;
        }
    }

    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    /**
     * Without an executor the call is returned as is; otherwise it is wrapped so its callbacks go
     * through that executor.
     */
    @Override
    public Object wrapCallback(RequestCall call) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return call;
        }
        return new ExecutorCallback(executor, call);
    }

    public void insertPreference(Preference preference) {
        RoomQuery database = (RoomQuery) this.primary;
        database.open();
        database.beginTransaction();
        // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
        // endTransaction rolls the write back.
        try {
            ((PreferenceDao) this.secondary).insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public AutofillId createAutofillId(long virtualId) {
        // The new id is a virtual child, numbered virtualId, under the view's own autofill id
        // within the session held in primary.
        return ((ContentCaptureSession) this.primary).newAutofillId(((View) this.secondary).getAutofillId(), virtualId);
    }

    @Override
    public String toString() {
        String str;
        // Only kind 23 builds its own text: the subject's simple class name followed by the pairs
        // in braces, separated by ", " with none after the last, as in "Name{p1, p2}". Every other
        // kind uses Object.toString.
        switch (this.kind) {
            case 23:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList pairs = (ArrayList) this.primary;
                int originalSize = pairs.size();
                int i = 0;
                while (i < originalSize) {
                    sb.append((String) pairs.get(i));
                    if (i < originalSize - 1) {
                        sb.append(", ");
                    }
                    i++;
                }
                sb.append('}');
                str = sb.toString();
                break;
            default:
                return super.toString();
        }
        return str;
    }

    /**
     * Registration shares the lock used by getSavedStateProvider. A second provider under a key
     * already taken throws IllegalArgumentException and leaves the first one in place.
     */
    public void registerSavedStateProvider(String str, SavedStateProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        SavedStateStore store = (SavedStateStore) this.primary;
        synchronized (store.lock) {
            if (!store.providers.containsKey(str)) {
                store.providers.put(str, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Proceeds only while the store's isStateSaved flag is set; otherwise it throws
     * IllegalStateException. The restorer is created once and reused, and because its set is a
     * LinkedHashSet, repeated calls record the class name only once.
     */
    public void enableStateRecreation() {
        StateRestorer restorer;
        if ((((SavedStateStore) this.primary).isStateSaved)) {
            StateRestorer existing = (StateRestorer) this.secondary;
            if (existing != null) {
                restorer = existing;
            } else {
                restorer = new StateRestorer(this);
            }
            this.secondary = restorer;
            try {
                // Checks only that StateRecreator has a no-argument constructor, so a missing one
                // fails now with IllegalArgumentException rather than later during recreation.
                StateRecreator.class.getDeclaredConstructor(new Class[0]);
                StateRestorer current = (StateRestorer) this.secondary;
                if (current != null) {
                    String name = StateRecreator.class.getName();
                    ((LinkedHashSet) current.state).add(name);
                    return;
                }
                return;
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + StateRecreator.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
        }
        throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
    }

    /**
     * Prepends the stored prefix, if any: prefix "[x] " with "failed" gives "[x] failed", and with
     * no prefix "failed" comes back unchanged.
     */
    public String prefixTag(String str) {
        String prefix = (String) this.secondary;
        if (prefix == null) {
            return str;
        }
        return prefix.concat(str);
    }

}
