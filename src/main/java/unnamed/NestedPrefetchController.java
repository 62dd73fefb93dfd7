/*
 * Folds a stream of paging events into one current state. handleEvent keeps the loaded pages in a
 * deque, along with the placeholder counts before and after them, the source load states and the
 * mediator load states. getEvents returns an empty list before any event. Otherwise it returns one
 * refresh InsertEvent, or one LoadStateUpdateEvent when there are no pages. The two-argument
 * constructor instead stores a prefetch handle, the list of states and an array of lists of the
 * same size, and reports an error when states is empty.
 */
package unnamed;

import androidx.paging.LoadStates;
import androidx.paging.LoadType;
import androidx.paging.MutableLoadStateCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Replays paging events into one snapshot; the no-arg constructor is the only form whose fields
 * handleEvent and getEvents cast to a deque and MutableLoadStateCollection.
 */
public final class NestedPrefetchController {
    public final List states;
    public final Object queue;
    public Object stateHolder;
    public int index;
    public int scrollOffset;
    public boolean hasEvents;

    public NestedPrefetchController(PrefetchHandle prefetchHandle, List states) {
        this.stateHolder = prefetchHandle;
        this.states = states;
        this.queue = new List[states.size()];
        if (states.isEmpty()) {
            ErrorReporter.report("NestedPrefetchController shouldn't be created with no states");
        }
    }

    public NestedPrefetchController() {
        ArrayDequeList deque = new ArrayDequeList();
        this.states = deque;
        this.queue = new MutableLoadStateCollection();
    }

    public void handleEvent(PagingEvent event) {
        MutableLoadStateCollection keysetHandles = (MutableLoadStateCollection) this.queue;
        ArrayDequeList deque = (ArrayDequeList) this.states;
        Intrinsics.checkNotNullParameter(event, "event");
        this.hasEvents = true;
        if (event instanceof InsertEvent) {
            InsertEvent insert = (InsertEvent) event;
            keysetHandles.set(insert.sourceLoadStates);
            this.stateHolder = insert.mediatorLoadStates;
            // LoadType ordinals are REFRESH=0, PREPEND=1 and APPEND=2. Refresh replaces
            // everything, prepend adds pages in front and append adds them at the end.
            int ordinal = insert.loadType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        // Append updates only the trailing placeholder count; the leading count
                        // stays as it was.
                        this.scrollOffset = insert.placeholdersAfter;
                        deque.addAll(insert.pages);
                    }
                } else {
                    this.index = insert.placeholdersBefore;
                    List list = insert.pages;
                    // Walks the pages from last to first and calls addFirst for each, so they keep
                    // their order ahead of the existing pages: prepending [A, B] to [C] gives [A,
                    // B, C].
                    int size = list.size() - 1;
                    int last = ProgressionUtil.lastElement(size, 0, -1);
                    IntProgressionIterator iterator = new IntProgressionIterator(size, last, -1);
                    while (iterator.hasNext) {
                        deque.addFirst(list.get(iterator.nextInt()));
                    }
                }
            } else {
                deque.clear();
                this.index = insert.placeholdersBefore;
                this.scrollOffset = insert.placeholdersAfter;
                deque.addAll(insert.pages);
            }
        } else if (event instanceof ItemCounter) {
            keysetHandles.set((LoadType) null, LoadState.INCOMPLETE);
            throw null;
        } else {
            if (event instanceof LoadStateUpdateEvent) {
                LoadStateUpdateEvent loadStateUpdateEvent = (LoadStateUpdateEvent) event;
                keysetHandles.set(loadStateUpdateEvent.sourceLoadStates);
                this.stateHolder = loadStateUpdateEvent.mediatorLoadStates;
            } else if (event instanceof EmptyStaticListEvent) {
                deque.clear();
                this.index = 0;
                this.scrollOffset = 0;
                deque.addLast(new TransformablePage(0, EmptyList.INSTANCE));
            }
        }
    }

    public List getEvents() {
        ArrayDequeList deque = (ArrayDequeList) this.states;
        if (!this.hasEvents) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        LoadStates loadStates = ((MutableLoadStateCollection) this.queue).snapshot();
        // When pages are present, this emits one refresh that carries all pages in order plus both
        // placeholder counts.
        if (!deque.isEmpty()) {
            InsertEvent emptyRefresh = InsertEvent.EMPTY_REFRESH;
            arrayList.add(InsertEvents.refresh(CollectionFilter.toList(deque), this.index, this.scrollOffset, loadStates, (LoadStates) this.stateHolder));
        } else {
            arrayList.add(new LoadStateUpdateEvent(loadStates, (LoadStates) this.stateHolder));
        }
        return arrayList;
    }
}
