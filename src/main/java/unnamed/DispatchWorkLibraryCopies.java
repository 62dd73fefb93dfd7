/*
 * Cases of DispatchWork that copy library internals (Compose foundation: bring-into-view, lazy list
 * item provider, slot-table frames, text links; CameraX camera2-pipe graph config); no app file
 * constructs them. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.util.Log;

import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;

import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Runs one of several unrelated jobs chosen by kind when run() is called; first, second and third
 * hold that job's inputs, and their types depend on the kind.
 */
final class DispatchWorkLibraryCopies implements Function0 {
    /**
     * Selects the switch case in run(): 0 to 4, 7, 8 and 9 each have their own case, and every
     * other value goes to the graph-config default.
     */
    public final int kind;
    /**
     * First input of the selected case, cast to that case's type inside run(); a wrong kind for
     * the stored objects fails with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind at 2 and stores composer, changeList and reader as first, second and third, the
     * order case 2 reads them back in; contentState is not stored.
     */
    DispatchWorkLibraryCopies(CompositionEngine composer, ChangeBatch changeList, SlotCursor reader, ContentState contentState) {
        this.kind = 2;
        this.first = composer;
        this.second = changeList;
        this.third = reader;
    }

    /**
     * General form: the caller picks kind and must pass inputs in the order and of the types that
     * kind's case casts to.
     */
    DispatchWorkLibraryCopies(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object run() {
        try {
            switch (this.kind) {
                case 0 -> {
                    Nerd bringIntoViewScope = (Nerd) first;
                    // localRect yields the rectangle to bring into view, or null, in which case
                    // the method returns null without touching the viewport.
                    Rect bounds = Nerd.localRect(bringIntoViewScope, (Coordinates) second, (BoundsProvider) third);
                    Object value = null;

                    if (bounds != null) {
                        ViewportNode scroller = bringIntoViewScope.viewport;
                        // A viewport size of 0L means the scroller has not been placed yet, so the
                        // request is reported through Warnings.fail before any offset is computed.
                        if (IntSizeCompare.equal(scroller.viewportSize, 0L)) {
                            Warnings.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }

                        // flipping both packed sign bits negates the offset
                        value = bounds.translate(scroller.relocationOffset(bounds, scroller.viewportSize) ^ 0x8000000080000000L);
                    }
                    return value;
                }
                case 1 -> {
                    Function1 onFundingClick = (Function1) first;
                    Funding funding = (Funding) second;
                    UriOpener uriOpener = (UriOpener) third;
                    // A supplied click handler takes precedence; the funding URL is opened
                    // directly only when no handler was given.
                    if (onFundingClick != null) {
                        onFundingClick.invoke(funding);
                    } else {
                        try {
                            uriOpener.openUri(funding.url);
                        } catch (Throwable e) {
                            String message = "Failed to open funding url: " + funding.url + " // " + e.getMessage();
                            System.out.println((Object) message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2 -> {
                    CompositionEngine composer = (CompositionEngine) first;
                    ChangeBatch changeList = (ChangeBatch) second;
                    SlotCursor reader = (SlotCursor) third;
                    ExecutionState hq = composer.changeListWriter;
                    // The writer's current change list is saved first, so the outermost finally
                    // can put it back after every inner swap is undone.
                    ChangeBatch savedChangeList = hq.changeList;

                    try {
                        hq.changeList = changeList;
                        SlotCursor savedReader = composer.reader;
                        int[] savedOverrides = composer.nodeCountOverrides;
                        IntPairMap savedVirtualOverrides = composer.nodeCountVirtualOverrides;
                        // Node count overrides are cleared while the given reader is installed,
                        // and restored with the saved reader in the matching finally.
                        composer.nodeCountOverrides = null;
                        composer.nodeCountVirtualOverrides = null;

                        try {
                            composer.reader = reader;
                            // Each saved value is restored by its own finally in reverse order of
                            // the swaps, so the composer and writer end up unchanged whichever
                            // step throws.
                            boolean savedImplicitRootStart = hq.implicitRootStart;

                            try {
                                hq.implicitRootStart = false;
                                // the body always fails here; the saved state is restored on the way out
                                throw null;
                            } finally {
                                hq.implicitRootStart = savedImplicitRootStart;
                            }
                        } finally {
                            composer.reader = savedReader;
                            composer.nodeCountOverrides = savedOverrides;
                            composer.nodeCountVirtualOverrides = savedVirtualOverrides;
                        }
                    } finally {
                        hq.changeList = savedChangeList;
                    }
                }
                case 3 -> {
                    Provider4 provider = (Provider4) first;
                    PageCollector collector = (PageCollector) second;
                    RequestContext request = (RequestContext) third;
                    PageSource source = provider.source;
                    // Throws if the provider has no page source, instead of failing later on a
                    // null dereference.
                    Intrinsics.checkNotNull(source);
                    List pages = collector.pages();
                    // The source resolves the request's key against the pages gathered so far by
                    // the collector.
                    return source.resolve(request.params.key, pages);
                }
                case 4 -> {
                    ViewportNode node = (ViewportNode) first;
                    ResultRef destination = (ResultRef) second;
                    PlaceholderBounds bounds = (PlaceholderBounds) third;
                    RequestQueue queue = node.requests;

                    // resume every pending request whose bounds are already fully visible
                    while (true) {
                        // Requests are taken from the end of the vector, so the most recently
                        // added one is examined first.
                        MutableVector visited = queue.items;
                        int size = visited.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }

                        Rect request = (Rect) ((TrackedEntry) visited.content[size - 1]).currentBounds.run();
                        // A request whose bounds are null, or fully visible in the current
                        // viewport, is resumed; the loop stops at the first request that is not
                        // yet fully visible.
                        if (request != null && !node.isMaxVisible(request, node.viewportSize)) {
                            break;
                        }
                        MutableVector pending = queue.items;
                        ((TrackedEntry) pending.removeAt(pending.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                    }
                    // Focus tracking is switched off once the focused child's bounds are fully
                    // visible.
                    if (node.trackingFocusedChild) {
                        Rect focused = node.focusedChildBounds();
                        if (focused != null && node.isMaxVisible(focused, node.viewportSize)) {
                            node.trackingFocusedChild = false;
                        }
                    }

                    // The destination is written into the caller's ResultRef, and the case itself
                    // only returns Unit.
                    destination.value = ViewportNode.computeDestination(node, bounds);
                    return Unit.INSTANCE;
                }
                case 7 -> {
                    Scope2 state = (Scope2) second;
                    ListIntervalContent itemProviderState = (ListIntervalContent) ((StateHolder4) first).getValue();
                    Item2 intervalContentState = (Item2) ((Provider22) state.scrollPosition.nearestRange).getValue();
                    // The key-to-index map is built from the nearest-range value and the current
                    // interval content, then handed to the new ListItemProvider with the scroll
                    // state.
                    NearestRangeKeyIndexMap keyIndexMap = new NearestRangeKeyIndexMap(intervalContentState, itemProviderState);
                    return new ListItemProvider(state, itemProviderState, (Holder3) third, keyIndexMap);
                }
                case 8 -> {
                    GroupAnchor anchor = (GroupAnchor) first;
                    Measure le = (Measure) second;
                    FrameSource measuredItemProvider = (FrameSource) third;
                    if (anchor != null) {
                        // Moves the reader forward by the distance to the anchor's group; for
                        // example, an anchor at index 12 with currentGroup 5 advances it by 7.
                        le.advanceBy(le.anchorIndex(anchor) - le.currentGroup);
                    }
                    List measuredItems = TraceFrames.writerFrames(le, null, le.currentGroup, null);
                    // The offset of the first measured frame, or null when none were measured,
                    // selects which earlier frames to fetch.
                    Item firstItem = (Item) ListHelpers.firstOrNull(measuredItems);
                    Integer firstItemIndex = firstItem != null ? firstItem.offset : null;
                    List prevItems = measuredItemProvider.framesFor(firstItemIndex);

                    if (firstItemIndex != null && !prevItems.isEmpty()) {
                        Item anchorItem = (Item) ListHelpers.first(prevItems);
                        List prevNonAnchorItems = ListHelpers.dropFirst(prevItems);
                        anchorItem.getClass();
                        // The head of the earlier frames is replaced by a new Item that carries
                        // only firstItemIndex; the rest of the earlier frames are kept in order.
                        prevItems = ListHelpers.plus(ListFactories.listOf(new Item(null, firstItemIndex)), prevNonAnchorItems);
                    }
                    // The result lists the frames measured here first, followed by the earlier
                    // frames.
                    return ListHelpers.plus(measuredItems, prevItems);
                }
                case 9 -> {
                    SnapshotHolder snapshotHolder = (SnapshotHolder) first;
                    StyledRange range = (StyledRange) second;
                    UriOpener pointHandler = (UriOpener) third;
                    LinkTarget link = (LinkTarget) range.item;

                    snapshotHolder.getClass();
                    // Only URL links are opened; any other link kind is ignored, and an
                    // IllegalArgumentException from the opener is swallowed.
                    if (link instanceof UrlLink) {
                        try {
                            pointHandler.openUri(((UrlLink) link).url);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    return Unit.INSTANCE;
                }
                default -> {
                    SessionState state = (SessionState) first;
                    GraphConfigFactory factory = (GraphConfigFactory) second;
                    StreamConfig streamConfig = (StreamConfig) third;
                    SessionMode mode = null;
                    // The session mode is read only when the mode flag is enabled; otherwise mode
                    // stays null and the operating mode falls back to 0.
                    if (((ModeFlag) state.modeFlag.getValue()).isEnabled()) {
                        mode = (SessionMode) state.sessionMode.getValue();
                    }
                    int operatingMode;
                    if (mode != null) {
                        operatingMode = mode.operatingMode;
                        // Modes 0 and 1 map to themselves, and any other value is passed through
                        // unchanged; for example, 5 reaches factory.create as 5.
                        if (operatingMode == 1) {
                            operatingMode = 1;
                        } else if (operatingMode != 0) {
                            if (operatingMode == 0 || operatingMode == 1) {
                                Log.e("CXCP", "Custom operating mode " + operatingMode + " conflicts with standard modes");
                                throw new IllegalArgumentException("kotlin.Unit");
                            }
                        } else {
                            operatingMode = 0;
                        }
                    } else {
                        operatingMode = 0;
                    }
                    // The last two arguments are the current session and request parameter maps
                    // from the state.
                    return factory.create(operatingMode, mode, false, streamConfig, null,
                            (Map) state.sessionParameters.getValue(), (Map) state.requestParameters.getValue());
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged; the
     * declared RuntimeException return only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
