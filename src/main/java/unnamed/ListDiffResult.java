/*
 * Holds the result of a list diff: the diagonals of matching items and two status arrays that map
 * old positions to new ones and back. The constructor adds boundary diagonals at both ends, marks
 * each diagonal item as changed or unchanged and, with move detection on, pairs unmatched old
 * items with unmatched new items that the callback calls the same. dispatchUpdatesTo walks the
 * diagonals from last to first and turns the gaps between them into remove, insert, move and
 * change events on a batching callback, using a queue of postponed updates to join the two halves
 * of each move.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ListDiffResult {
    public final DiffCallback callback;
    public final boolean detectMoves;
    /**
     * Flags: 1 on a diagonal with the same contents, 2 on a diagonal with changed contents, 8
     * moved with the same contents, 4 moved with changed contents; 0 means unmatched.
     */
    public final int[] newToOld;
    public final int newSize;
    public final int oldSize;
    public final int[] oldToNew;
    public final ArrayList snakes;

    public ListDiffResult(DiffCallback callback, ArrayList snakes, int[] oldToNew, int[] newToOld) {
        super();
        this.snakes = snakes;
        this.oldToNew = oldToNew;
        this.newToOld = newToOld;
        // Both arrays are zeroed because 0 is the unmatched marker that move detection and
        // dispatch test for.
        Arrays.fill(oldToNew, 0);
        Arrays.fill(newToOld, 0);
        this.callback = callback;
        this.oldSize = callback.getOldListSize();
        this.newSize = callback.getNewListSize();
        this.detectMoves = true;
        Diagonal first = snakes.isEmpty() ? null : ((Diagonal)snakes.get(0));
        // A leading (0,0,0) diagonal is added unless the first one already starts at 0,0, and a
        // trailing one at (oldSize,newSize) is always added, so every gap has a diagonal on each
        // side.
        if(first == null || first.x != 0 || first.y != 0) {
            snakes.add(0, new Diagonal(0, 0, 0));
        }
        snakes.add(new Diagonal(this.oldSize, this.newSize, 0));
        // each status entry holds the matching position shifted left by 4 and a flag in the low bits
        for(Object item: snakes) {
            Diagonal diagonal = (Diagonal)item;
            for(int offset = 0; offset < diagonal.size; ++offset) {
                int oldPos = diagonal.x + offset;
                int newPos = diagonal.y + offset;
                int flag = callback.areContentsTheSame(oldPos, newPos) ? 1 : 2;
                oldToNew[oldPos] = newPos << 4 | flag;
                newToOld[newPos] = oldPos << 4 | flag;
            }
        }
        // Each still-unmatched old position in a gap is tried against unmatched new positions that
        // also lie in gaps; the first one the callback calls the same is recorded in both arrays.
        // The search grows with the product of gap sizes.
        if(this.detectMoves) {
            int oldPos = 0;
            for(Object item: snakes) {
                Diagonal diagonal = (Diagonal)item;
                int diagonalStart = diagonal.x;
                while(oldPos < diagonalStart) {
                    if(oldToNew[oldPos] == 0) {
                        int count = snakes.size();
                        int newPos = 0;
                        int index = 0;
                        while(index < count) {
                            Diagonal candidate = (Diagonal)snakes.get(index);
                            boolean found = false;
                            while(true) {
                                int candidateStart = candidate.y;
                                if(newPos >= candidateStart) {
                                    break;
                                }
                                if(newToOld[newPos] == 0 && callback.areItemsTheSame(oldPos, newPos)) {
                                    int flag = callback.areContentsTheSame(oldPos, newPos) ? 8 : 4;
                                    oldToNew[oldPos] = newPos << 4 | flag;
                                    newToOld[newPos] = oldPos << 4 | flag;
                                    found = true;
                                    break;
                                }
                                ++newPos;
                            }
                            if(found) {
                                break;
                            }
                            ++index;
                            // newPos jumps past the candidate diagonal, so only gap positions are
                            // tried.
                            newPos = candidate.y + candidate.size;
                        }
                    }
                    ++oldPos;
                }
                // Old positions inside the diagonal are already matched, so the scan resumes after
                // it.
                oldPos = diagonal.size + diagonalStart;
            }
        }
    }

    /**
     * Removes the first postponed update with this position and direction, then moves currentPos
     * of each later update by -1 for a removal or +1 for an insertion. If none matches, null is
     * returned and no update is shifted, because the iterator is already exhausted.
     */
    public static PostponedUpdate removePostponedUpdate(ArrayDeque postponedUpdates, int position, boolean removal) {
        PostponedUpdate match;
        Iterator iterator = postponedUpdates.iterator();
        while(true) {
            match = null;
            if(!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            match = (PostponedUpdate)item;
            if(match.posInOwnerList == position && match.removal == removal) {
                iterator.remove();
                break;
            }
        }
        while(iterator.hasNext()) {
            Object item = iterator.next();
            PostponedUpdate update = (PostponedUpdate)item;
            if(removal) {
                --update.currentPos;
            }
            else {
                ++update.currentPos;
            }
        }
        return match;
    }

    // returns -1 when the item was removed from the new list
    public final int convertOldPositionToNew(int oldListPosition) {
        // Positions outside 0 to oldSize-1 throw; a status of (7<<4)|1 = 113 returns 7.
        int oldSize = this.oldSize;
        if(oldListPosition < 0 || oldListPosition >= oldSize) {
            throw new IndexOutOfBoundsException(StringConcat.concat(oldListPosition, oldSize, "Index out of bounds - passed position = ",
                    ", old list size = "));
        }
        int status = this.oldToNew[oldListPosition];
        if((status & 15) == 0) {
            return -1;
        }
        return status >> 4;
    }

    public final void dispatchUpdatesTo(UpdateCallback updateCallback) {
        // An existing BatchingUpdateCallback is used directly; dispatchLastEvent at the end
        // flushes its pending event.
        BatchingUpdateCallback batching = updateCallback instanceof BatchingUpdateCallback ? ((BatchingUpdateCallback)updateCallback) : new BatchingUpdateCallback(updateCallback);
        ArrayDeque postponedUpdates = new ArrayDeque();
        ArrayList snakes = this.snakes;
        int currentListSize = this.oldSize;
        int posOld = this.oldSize;
        int posNew = this.newSize;
        // Working from the end keeps each event from shifting positions in gaps not yet handled;
        // currentListSize follows the list's size as events are applied.
        for(int index = snakes.size() - 1; index >= 0; --index) {
            Object item = snakes.get(index);
            Diagonal diagonal = (Diagonal)item;
            int diagonalX = diagonal.x;
            int size = diagonal.size;
            int endOld = diagonalX + size;
            int diagonalY = diagonal.y;
            int endNew = diagonalY + size;
            while(posOld > endOld) {
                --posOld;
                int status = this.oldToNew[posOld];
                // A moved item: if its insertion half was seen already, the queued update gives
                // the target; if not, a removal is queued with its position counted from the end
                // of the current list.
                if((status & 12) != 0) {
                    int newPos = status >> 4;
                    PostponedUpdate update = ListDiffResult.removePostponedUpdate(postponedUpdates, newPos, false);
                    if(update != null) {
                        // With currentListSize 10 and currentPos 2, the item moves to 10 - 2 - 1 =
                        // 7.
                        int updatedNewPos = currentListSize - update.currentPos - 1;
                        batching.onMoved(posOld, updatedNewPos);
                        // Flag 4 marks a move with changed contents, which also needs a change
                        // event.
                        if((status & 4) != 0) {
                            batching.onChanged(updatedNewPos, 1, this.callback.getChangePayload(posOld, newPos));
                        }
                    }
                    else {
                        postponedUpdates.add(new PostponedUpdate(posOld, currentListSize - posOld - 1, true));
                    }
                }
                else {
                    // Unmatched old items are removed, and the list shrinks by one.
                    batching.onRemoved(posOld, 1);
                    --currentListSize;
                }
            }
            while(posNew > endNew) {
                --posNew;
                int status = this.newToOld[posNew];
                if((status & 12) != 0) {
                    int oldPos = status >> 4;
                    PostponedUpdate update = ListDiffResult.removePostponedUpdate(postponedUpdates, oldPos, true);
                    if(update == null) {
                        // The insertion half is queued until its removal half is reached.
                        postponedUpdates.add(new PostponedUpdate(posNew, currentListSize - posOld, false));
                    }
                    else {
                        batching.onMoved(currentListSize - update.currentPos - 1, posOld);
                        if((status & 4) != 0) {
                            batching.onChanged(posOld, 1, this.callback.getChangePayload(oldPos, posNew));
                        }
                    }
                }
                else {
                    // New items go in at the old cursor, where this gap sits in the current list.
                    batching.onInserted(posOld, 1);
                    ++currentListSize;
                }
            }
            int x = diagonalX;
            int y = diagonalY;
            for(int offset = 0; offset < size; ++offset) {
                // Flag 2 marks a diagonal item whose contents changed in place.
                if((this.oldToNew[x] & 15) == 2) {
                    batching.onChanged(x, 1, this.callback.getChangePayload(x, y));
                }
                ++x;
                ++y;
            }
            posOld = diagonalX;
            posNew = diagonalY;
        }
        batching.dispatchLastEvent();
    }
}
