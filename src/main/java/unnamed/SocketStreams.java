/*
 * Helpers for I/O and Compose state: createAdapter wraps a sink in a BufferingSink, wrapOutput and
 * wrapInput turn a Socket's streams into a StreamSink or StreamSource tied to one SocketTimeout,
 * and rememberActivityLauncher keeps an activity-result launcher across recompositions. The
 * launcher function depends on the composer's remembered slots being read in the same order on
 * every pass: key factory, holder, launcher, launch action, effect handle.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

public abstract class SocketStreams {

    public static final BufferingSink createAdapter(wd5 sink) {
        ni2.f(sink, "<this>");
        return new BufferingSink(sink);
    }

    public static final ActivityLauncherHandle rememberActivityLauncher(final LaunchContract contract, final q12 resultCallback, ThemeContext c, int $changed) {
        androidx.compose.runtime.d.h(contract, c);

        ObservedValue currentCallback = androidx.compose.runtime.d.h(resultCallback, c);
        Object[] keys = new Object[0];

        Object cachedKeyFactory = c.rememberedValue();
        LoginStore empty = SlotDefaults.EMPTY;

        // EMPTY marks a slot with nothing remembered yet; only then is a factory stored, so later
        // passes reuse the same one.
        if (cachedKeyFactory == empty) {
            cachedKeyFactory = new ProviderFactory(1);
            c.updateRememberedValue(cachedKeyFactory);
        }
        Function0 lazyFactory = (Function0) cachedKeyFactory;
        // With no keys, the saved key is restored across recreation and otherwise produced once by
        // the cached factory; it becomes the registry key string.
        Object content = SaveableState.remember(Arrays.copyOf(keys, 0), Savers.AUTO, lazyFactory, c, 3456, 0);

        String key = (String) content;

        RegistryOwner registryOwner = (RegistryOwner) c.consume(RegistryOwnerLocals.OWNER);
        if (registryOwner == null) {
            // The two group keys keep the branch that searched the context chain apart from the
            // one that found an owner in the local.
            c.startGroup(1213380307);
            Context context = (Context) c.consume(AndroidCompositionLocals_androidKt.b);
            // walk the wrapper chain until a registry owner is found
            while (true) {
                // A wrapper that is a RegistryOwner ends the walk with it; any context that is not
                // a ContextWrapper ends it with null.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof RegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (RegistryOwner) context;
                break;
            }
        } else {
            c.startGroup(1213379439);
        }
        c.endGroup(false);
        if (registryOwner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        }
        ResultRegistry registry = registryOwner.getRegistry();

        Object cachedHolder = c.rememberedValue();
        if (cachedHolder == empty) {
            cachedHolder = new ConfigHolder3();
            c.updateRememberedValue(cachedHolder);
        }
        ConfigHolder3 registryHolder = (ConfigHolder3) cachedHolder;

        Object cachedLauncher = c.rememberedValue();
        if (cachedLauncher == empty) {
            cachedLauncher = new ActivityLauncherHandle(registryHolder);
            c.updateRememberedValue(cachedLauncher);
        }
        // The launcher is built once around the holder and returned on every pass, so callers keep
        // one stable object while the action below may be rebuilt.
        ActivityLauncherHandle launcher = (ActivityLauncherHandle) cachedLauncher;

        // Single | evaluates every changed call, and each call reads a composer slot, so all slots
        // are consumed in the same order on every pass.
        boolean changed = c.changedInstance(registryHolder) | c.changedInstance(registry) | c.changed(key) | c.changedInstance(contract) | c.changed(currentCallback);
        Object cachedAction = c.rememberedValue();
        if (changed || cachedAction == empty) {
            ConfirmDownloadAction launchAction = new ConfirmDownloadAction(registryHolder, registry, key, contract, currentCallback, 0);
            c.updateRememberedValue(launchAction);
            cachedAction = launchAction;
        }
        q12 launchAction2 = (q12) cachedAction;

        // The observer is rebuilt only when the registry, key or contract changes, not for a new
        // callback or holder.
        boolean observerChanged = c.changed(registry) | c.changed(key) | c.changed(contract);
        Object cachedObserver = c.rememberedValue();
        if (observerChanged || cachedObserver == empty) {
            cachedObserver = new EffectHandle(launchAction2);
            c.updateRememberedValue(cachedObserver);
        }
        final EffectHandle observer = (EffectHandle) cachedObserver;
        return launcher;
    }

    public static final StreamSink wrapOutput(Socket source) throws IOException {
        // One SocketTimeout is shared by the socket-backed sink and the outer sink wrapping it.
        SocketTimeout timeout = new SocketTimeout(source);
        OutputStream it = source.getOutputStream();
        ni2.e(it, "getOutputStream(...)");
        StreamSink socketSink = new StreamSink(it, timeout);
        return new StreamSink(timeout, socketSink);
    }

    public static final StreamSource wrapInput(Socket source) throws IOException {
        SocketTimeout timeout = new SocketTimeout(source);
        InputStream it = source.getInputStream();
        ni2.e(it, "getInputStream(...)");
        StreamSource socketSource = new StreamSource(it, timeout);
        return new StreamSource(timeout, socketSource);
    }
}
