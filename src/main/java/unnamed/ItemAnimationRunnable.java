/*
 * Runs one batch of pending RecyclerView item animations, chosen by kind: 0 plays moves, 1 plays
 * changes, and any other value plays additions. Each branch walks the list, registers every holder
 * in the host's matching in-flight list, and sets up a ViewPropertyAnimator with the host's
 * duration and a listener that gets the host, the holder and the animator. It then starts the
 * animator. Afterwards the batch list is emptied and removed from the host's pending lists for
 * that kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunnable implements Runnable {
    public final int kind;
    public final ArrayList items;
    public final ItemAnimationHost owner;

    public ItemAnimationRunnable(ItemAnimationHost itemAnimationHost, ArrayList arrayList, int i) {
        this.kind = i;
        this.owner = itemAnimationHost;
        this.items = arrayList;
    }

    @Override
    public void run() {
        // kind is fixed at construction. items must hold ViewportBounds for 0, ChangeInfo for 1
        // and holders for any other kind, or the cast in the loop throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ArrayList items = this.items;
                // size is read once before the loop, and the list is cleared only after every
                // element's animation has been started.
                int size = items.size();
                int i = 0;
                ItemAnimationHost host;
                while (true) {
                    host = this.owner;
                    if (i >= size) {
                        break;
                    }
                    Object item = items.get(i);
                    i++;
                    final ViewportBounds viewportBounds = (ViewportBounds) item;
                    final androidx.recyclerview.widget.o holder = viewportBounds.adapter;
                    final int startOffset = viewportBounds.startOffset;
                    final int endOffset = viewportBounds.endOffset;
                    final int startIndex = viewportBounds.startIndex;
                    final int endIndex = viewportBounds.endIndex;
                    host.getClass();
                    final View itemView = holder.itemView;
                    // n and n2 are the offsets for the X and Y axes and are passed to the
                    // listener. For example, startIndex 120 and startOffset 40 give n = 80, so
                    // translationX is animated back to 0, while a zero delta leaves that axis
                    // alone.
                    final int n = startIndex - startOffset;
                    final int n2 = endIndex - endOffset;
                    if (n != 0) {
                        itemView.animate().translationX(0.0f);
                    }
                    if (n2 != 0) {
                        itemView.animate().translationY(0.0f);
                    }
                    final ViewPropertyAnimator animate = itemView.animate();
                    // The holder is registered as moving before start, so it is tracked for the
                    // whole run of its animation.
                    host.movingHolders.add(holder);
                    animate.setDuration(host.moveDuration).setListener(new RecyclerAnimationListener2(host, holder, n, itemView, n2, animate)).start();
                }
                items.clear();
                host.movePendingLists.remove(items);
                return;
            }
            case 1: {
                ArrayList items2 = this.items;
                int size = items2.size();
                int i = 0;
                ItemAnimationHost host;
                while (true) {
                    host = this.owner;
                    if (i >= size) {
                        break;
                    }
                    Object item = items2.get(i);
                    i++;
                    final ChangeInfo changeInfo = (ChangeInfo) item;
                    final ArrayList changingPending = host.changingPending;
                    final long changeDuration = host.changeDuration;
                    final androidx.recyclerview.widget.o oldHolder = changeInfo.oldHolder;
                    View newView = null;
                    View oldView;
                    // Either holder may be null, and each side is animated only when its view
                    // exists, so a change can animate just the old view or just the new one.
                    if (oldHolder == null) {
                        oldView = null;
                    }
                    else {
                        oldView = oldHolder.itemView;
                    }
                    final androidx.recyclerview.widget.o newHolder = changeInfo.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    if (oldView != null) {
                        final ViewPropertyAnimator setDuration = oldView.animate().setDuration(changeDuration);
                        changingPending.add(changeInfo.oldHolder);
                        // The old view slides by the change offset while fading to 0; e.g. fromX
                        // 10 and toX 50 give translationX 40.
                        setDuration.translationX(changeInfo.toX - changeInfo.fromX);
                        setDuration.translationY(changeInfo.toY - changeInfo.fromY);
                        setDuration.alpha(0.0f).setListener(new ChangeAnimatorListener(host, changeInfo, setDuration, oldView, 0)).start();
                    }
                    if (newView != null) {
                        final ViewPropertyAnimator animate2 = newView.animate();
                        changingPending.add(changeInfo.newHolder);
                        // The new view moves from wherever it sits to zero translation and fades
                        // in to full alpha over the same changeDuration.
                        animate2.translationX(0.0f).translationY(0.0f).setDuration(changeDuration).alpha(1.0f).setListener(new ChangeAnimatorListener(host, changeInfo, animate2, newView, 1)).start();
                    }
                }
                items2.clear();
                host.changePendingLists.remove(items2);
                return;
            }
            default: {
                ArrayList items3 = this.items;
                int size = items3.size();
                int i = 0;
                ItemAnimationHost host;
                while (true) {
                    host = this.owner;
                    if (i >= size) {
                        break;
                    }
                    Object item = items3.get(i);
                    i++;
                    final androidx.recyclerview.widget.o holder = (androidx.recyclerview.widget.o) item;
                    host.getClass();
                    final View itemView = holder.itemView;
                    final ViewPropertyAnimator animate3 = itemView.animate();
                    host.addingHolders.add(holder);
                    // Additions only fade the view in to alpha 1; it starts from whatever alpha
                    // the view already has.
                    animate3.alpha(1.0f).setDuration(host.addDuration).setListener(new RecyclerAnimationListener(host, holder, itemView, animate3)).start();
                }
                items3.clear();
                host.addPendingLists.remove(items3);
            }
        }
    }
}
