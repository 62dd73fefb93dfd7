/*
 * Library roles merged into ObjectWrapper (WorkManager, Tink, Glide, CameraX image planes, Play
 * services telemetry, coordinator-layout insets, futures, fonts, flows): copies of library
 * internals that no file in the build constructs. Moved verbatim; not built (stays out).
 */
package unnamed;


import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;


// public class ObjectWrapper implements PlaneSource, InsetsListener, EngineProvider, ImageLoaderDelegate, ValueCallback, TypeHolder, FutureAdapter, IntCallback, SyncStateListener, TypefaceListener, FlowSource, ConfigProvider {
final class ObjectWrapperLibraryCopies {
    public static final RootTelemetryConfiguration EMPTY_TELEMETRY = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Variant 1 keeps a plain string as its value, and toString hands it back, so these three
     * print as "ENABLED", "DISABLED" and "DESTROYED"; the variant number 1 is shared by all three.
     */
    public static final ObjectWrapper ENABLED = new ObjectWrapper(1, "ENABLED");
    public static final ObjectWrapper DISABLED = new ObjectWrapper(1, "DISABLED");
    public static final ObjectWrapper DESTROYED = new ObjectWrapper(1, "DESTROYED");

    /**
     * Each constructor fixes the variant and stores one value; the interface methods below cast
     * that value to the type they expect, so calling a method meant for another variant throws
     * ClassCastException.
     */
    public ObjectWrapper(WorkDatabase database) {
        variant = 19;
        ni2.f(database, "workDatabase");
        value = database;
    }

    public ObjectWrapper(WorkConfig config) {
        variant = 7;
        ni2.f(config, "config");
        value = config;
    }

    /**
     * A manager is accepted only if its primitive factory map has the requested class as a key, or
     * if the class is Void.class, which passes without any lookup; any other class throws
     * IllegalArgumentException before the value is stored.
     */
    public ObjectWrapper(KeyManagerCore manager, Class primitiveClass) {
        variant = 22;
        if (!((Map) manager.primitiveFactories).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException("Given internalKeyMananger " + manager.toString()
                    + " does not support primitive class " + primitiveClass.getName());
        }
        value = manager;
    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane) value).getPixelStride();
    }

    @Override
    public Object collect(u12 collector, ContinuationHandle continuation) {
        // The collector is wrapped in a CollectorAdapter of kind 0 before being handed to the
        // wrapped flow, so the flow never receives the caller's collector directly.
        return ((FlowSource) value).collect(new CollectorAdapter(collector, null, 0), continuation);
    }

    @Override
    public Components getComponents() {
        return ((ImageLoaderCore) value).components;
    }

    @Override
    public Object newEngine(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this fixed order, and Security.getProvider returns null for one
        // that is not installed, so the list holds between zero and three entries.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList list = new ArrayList<>();
        int i = 0;
        for (int i1 = 0; i1 < 3; i1++) {
            Provider provider = Security.getProvider(providerNames[i1]);
            if (provider != null) {
                list.add(provider);
            }
        }
        int size = list.size();
        Exception firstError = null;
        // The first provider whose factory call succeeds wins. For example, if only the second and
        // third are installed and the second throws, the third's engine is returned, and the
        // second's exception is dropped.
        while (i < size) {
            Object obj = list.get(i);
            i++;
            Provider provider = (Provider) obj;
            try {
                return ((ProviderFactory) value).create(algorithm, provider);
            } catch (Exception e) {
                // Only the first failure is kept as the cause; later failures are discarded.
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // If no provider was installed, the loop never runs and the cause is null.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public LoaderBuilder newBuilder() {
        return ((ImageLoaderCore) value).newBuilder();
    }

    @Override
    public InsetsValue onApplyWindowInsets(View view, InsetsValue insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) value;
        // Work is done only when the insets differ from the stored ones; equal insets are returned
        // at once with no new layout pass.
        if (!Objects.equals(layout.l0, insets)) {
            layout.l0 = insets;
            int topInset = insets.getTopInset();
            boolean hasTopInset = topInset > 0;
            layout.m0 = hasTopInset;
            // The layout skips drawing only when it has no top inset and no background. For
            // example, a top inset of 0 with a null background gives setWillNotDraw(true), while a
            // top inset of 24 gives false.
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = layout.getChildAt(i);
                    WeakHashMap viewMap = ViewCompatState.VIEW_MAP;
                    if (childAt.getFitsSystemWindows()
                            && ((androidx.coordinatorlayout.widget.c) childAt.getLayoutParams()).a != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;
    }

    public KeyDataProto newKeyData(ByteSequence serializedFormat) throws GeneralSecurityException {
        KeyManagerCore manager = (KeyManagerCore) value;
        try {
            // The format is parsed and validated before createKey runs, so a bad format fails
            // without any key material being generated; a parse failure surfaces as
            // GeneralSecurityException.
            KeyFactoryCore factory = manager.keyFactory();
            com.google.crypto.tink.shaded.protobuf.a keyFormat = factory.parseKeyFormat(serializedFormat);
            factory.validateKeyFormat(keyFormat);
            com.google.crypto.tink.shaded.protobuf.a key = factory.createKey(keyFormat);
            KeyDataBuilder builder = KeyDataProto.newBuilder();
            String typeUrl = manager.getKeyType();
            // Each setter call is preceded by copyOnWrite, as protobuf-lite builders require, so
            // that a message already built is not changed by the setter.
            builder.copyOnWrite();
            KeyDataProto.setTypeUrl((KeyDataProto) builder.instance, typeUrl);
            LiteralBytes serialized;
            try {
                // lets the IOException handler below compile
                if (false) {
                    throw (IOException) null;
                }
                // The serialized size is measured first and the byte array is sized to exactly
                // that. The check after writing makes sure the encoder filled every byte, and
                // throws IllegalStateException if it did not.
                int size = ((com.google.crypto.tink.shaded.protobuf.e) key).b(null);
                byte[] bytes = new byte[size];
                ArrayEncoder encoder = new ArrayEncoder(bytes, size);
                key.f(encoder);
                if (encoder.limit - encoder.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                serialized = new LiteralBytes(bytes);
            } catch (IOException e) {
                throw new RuntimeException(key.c("ByteString"), e);
            }
            builder.copyOnWrite();
            KeyDataProto.setValue((KeyDataProto) builder.instance, serialized);
            // The stored message holds three things: the manager's type URL, the serialized key
            // and the material type.
            MaterialType materialType = manager.keyMaterialType();
            builder.copyOnWrite();
            KeyDataProto.setKeyMaterialType((KeyDataProto) builder.instance, materialType);
            return (KeyDataProto) builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) value).getBuffer();
    }

    @Override
    public WorkConfig getConfig() {
        return (WorkConfig) value;
    }

    @Override
    public boolean isClosed() {
        return ((ImageLoaderCore) value).shutdown.get();
    }

    @Override
    public int getRowStride() {
        return ((Image.Plane) value).getRowStride();
    }

    @Override
    public boolean accepts(UrlValue url) {
        ni2.f(url, "url");
        return ((ImageLoaderCore) value).accepts(url);
    }

    @Override
    public Type getType() {
        return (Type) value;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        // The completer is given a cancel action that holds the new future, and the same future is
        // returned to the caller.
        CompleterFuture future = new CompleterFuture(completer);
        completer.onCancel(new VariantHolder(12, future));
        return future;
    }

    @Override
    public boolean handles(RequestEntry entry) {
        return ((ImageLoaderCore) value).handles(entry);
    }

    @Override
    public RequestDefaults getDefaults() {
        return ((ImageLoaderCore) value).defaults;
    }

    @Override
    public String toString() {
        // Only variant 1 returns its stored string; every other variant falls back to Object's
        // default text.
        switch (variant) {
            case 1:
                return (String) value;
            default:
                return super.toString();
        }
    }

    @Override
    public FlowState current() {
        return ((FlowSource) value).current();
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        FontLoadTarget target = (FontLoadTarget) value;
        // The view is invalidated only when the target reports that it applied the typeface.
        if (target.applyTypeface(typeface)) {
            target.invalidate(false);
        }
    }

}
