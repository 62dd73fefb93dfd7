/*
 * Gives two lookups: a per-context animator duration scale state, and a view's composition
 * reference read from a view tag. On the first request for a context, the scale lookup builds,
 * under the cache lock, an observer pipeline on the global setting. It seeds a store with the
 * current scale, launches a coroutine with the store, and caches a state wrapping it, so later
 * calls for that context reuse the same object. The tag lookup only reads the tag and never sets
 * it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.util.LinkedHashMap;

public abstract class ComposeViewUtils3 {
    /**
     * Keyed by Context; getDurationScale reads and writes it only while holding its lock, since
     * LinkedHashMap itself is not thread-safe.
     */
    public static final LinkedHashMap scaleCache = new LinkedHashMap();

    // One cached animator duration scale state per context, updated from the global setting.
    public static final ScaleState getDurationScale(Context context) {
        LinkedHashMap cache = ComposeViewUtils3.scaleCache;
        ScaleState scaleState;
        // The lookup and the insert happen under one lock, so two threads asking for the same new
        // context build only one state.
        synchronized (cache) {
            Object state = cache.get(context);
            if (state == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = Settings.Global.getUriFor("animator_duration_scale");
                SignalChannel channel = ChannelFactoryKt.create(-1, null, null, 6);
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                RotationObserver observer = new RotationObserver(channel, handler, 1);
                BackupScanTask scanTask = new BackupScanTask(contentResolver, uri, observer, channel, context, null);
                FlowIterator flowIterator = new FlowIterator(scanTask);
                ParentJob parentJob = ExecutorFactory.create();
                DispatcherRef dispatcherRef = DispatcherRefs.current;
                ScopeContext scopeContext = ScopeContextFactory.create(parentJob, DispatchersHolder.dispatcher);
                SettingsScope scope = new SettingsScope(scopeContext);
                DispatchStrategy strategy = DispatchStrategies.of(3);
                // Seeds the store with the current setting; 1.0 is used when the setting is
                // absent.
                Float scale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F);
                FlowPair flowPair = Flows.create(flowIterator);
                SettingsStore store = SettingsFactory.create(scale);
                ScopeContext pairContext = (ScopeContext) flowPair.context;
                ValueFlow source = (ValueFlow) flowPair.source;
                // Starts with DEFAULT only when the strategy equals the default one, otherwise
                // with UNDISPATCHED.
                CoroutineBuildersKt.launchCoroutine(scope, pairContext, strategy.equals(DispatchStrategies.defaultStrategy) ? StartMode.DEFAULT : StartMode.UNDISPATCHED, new CoroutineTasks(strategy, source, store, scale, null));
                state = new DurationScaleState(store);
                cache.put(context, state);
            }
            scaleState = (ScaleState) state;
        }
        return scaleState;
    }

    public static final CompositionRef getCompositionContext(View view) {
        Object tag = view.getTag(ComposeViewIds.androidx_compose_ui_view_composition_context);
        // A missing tag, or a tag of any other type, gives null.
        if (tag instanceof CompositionRef) {
            return (CompositionRef) tag;
        }
        return null;
    }
}
