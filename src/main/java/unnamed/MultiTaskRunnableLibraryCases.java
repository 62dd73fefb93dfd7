/*
 * Dispatches one of many small deferred jobs through a single Runnable: the constructor stores an
 * integer kind and an untyped payload, and run switches on the kind, casts the payload to the type
 * that case expects and performs one action on it. Each kind must be paired with a payload of its
 * matching type, or the cast throws ClassCastException. Most cases do one step and return. Kind 23
 * drains a shared serial queue, kind 2 reposts itself each animation frame while a fling is
 * active, and kind 0 blocks on a reference queue until its thread is interrupted.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.ReferenceQueue;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;

// The kinds of the merged MultiTaskRunnable that nothing in this program constructs (kept here, out
// of the build, as they were): library internals whose served libraries run their own (SequentialExecutor
// drain 23, listener notifications 24-28 and default, subscription 22,
// Messenger clients 19, MotionLayout 20, value swap 16, resets 15/14, 11, dialog
// fragment 10, 9, fingerprint dialog 8, animators 7/6, progress dialog 5, BottomSheetBehavior settle 4,
// 3, auto-scroll 2, Compose motion-event resend 1, reference-queue cleanup 0: FileTaskRepository uses
// QueueCleanupTask for that). Their payload classes are not in the source. The app's Wake-on-LAN send
// 18 is a repeat of the login part's MagicPacket.send, which LaunchLoginCallbacks.sendWakeRequests calls.
public final class MultiTaskRunnableLibraryCases implements Runnable {

    /**
     * Selects the branch of run; values without their own case, such as 12, 13, 17 or 21, fall
     * through to the default branch.
     */
    public final int taskKind;
    /**
     * The object the selected case works on; its runtime type must match what that case casts it
     * to, and it is fixed at construction.
     */
    public final Object payload;

    public MultiTaskRunnableLibraryCases(int taskKind, Object payload) {
        this.taskKind = taskKind;
        this.payload = payload;
    }
    // Runs queued tasks until the queue is empty; run state 4 means running, 1 means idle.
    public void drainQueue() {
        // interrupted records whether an interrupt was seen between tasks so it can be restored in
        // finally; started makes the run-state claim happen only on the first pass of each call.
        boolean interrupted = false;
        boolean started = false;

        try {
            while (true) {
                ArrayDeque queue = ((SerialExecutor) this.payload).queue;
                Runnable task;
                synchronized (queue) {
                    if (!started) {
                        SerialExecutor executor = (SerialExecutor) this.payload;
                        // If another drain already holds state 4, this call leaves at once, so
                        // under the queue's lock at most one drain works the queue at a time.
                        if (executor.runState == 4) {
                            return;
                        }

                        // runCount increases once for each drain that actually starts.
                        ++executor.runCount;
                        executor.runState = 4;
                        started = true;
                    }

                    // The poll and the switch back to state 1 happen in one hold of the lock, so
                    // no other holder of the lock sees an empty queue while the state is still 4.
                    task = (Runnable) ((SerialExecutor) this.payload).queue.poll();
                    if (task == null) {
                        ((SerialExecutor) this.payload).runState = 1;
                        return;
                    }
                }

                // Thread.interrupted clears the flag so the next task does not inherit an
                // interrupt left by an earlier one; the flag is put back in finally.
                if (Thread.interrupted()) {
                    interrupted = true;
                }

                // A RuntimeException from one task is logged and the loop goes on with the next
                // task; an Error propagates out to run.
                try {
                    task.run();
                } catch (RuntimeException e) {
                    LogLevelChecker.logError("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            // Re-asserts the interrupt cleared above so the caller can still observe it.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
    @Override
    public final void run() {
        switch (this.taskKind) {
            // If an Error escapes the drain, the state is reset to 1 under the queue lock before
            // rethrowing, so a later drain is not shut out by a leftover state 4.
            case 23:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.payload).queue) {
                        ((SerialExecutor) this.payload).runState = 1;
                    }
                    throw e;
                }
            // Kinds 24 to 28 share one path that notifies the holder's listener cast as
            // FinalListener.
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                ((FinalListener)((ListenerHolder)this.payload).listener).notifyListener();
                return;
            // Unsubscribes from the holder's own publisher, passing that same holder as the
            // subscription to remove.
            case 22:
                SubscriptionHolder subscription = (SubscriptionHolder) this.payload;
                subscription.publisher.unsubscribe((SubscriptionHolder)this.payload);
                return;
            // Drops the client from the registry's clients collection, keyed by the Binder of the
            // client's Messenger.
            case 19:
                ClientRegistry holder = (ClientRegistry) this.payload;
                holder.registry.clients.remove(((Messenger) holder.client.messenger).getBinder());
                return;
            case 20:
                ((MotionLayout)this.payload).A0.a();
                return;
            case 18:
                // Each entry is a MAC string; an entry that fails to parse is printed and skipped,
                // and every other entry gets one packet built and sent.
                String[] macStrings = (String[]) this.payload;

                for (int i2 = 0; i2 < macStrings.length; i2++) {
                    String[] octets;
                    try {
                        // When parsing fails, octets stays null and the loop below throws, skipping
                        // this entry.
                        octets = ListWrapper.splitOctets(macStrings[i2].toString());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        octets = null;
                    }
                    // Each octet is parsed as hex and narrowed to a byte, so "ff" gives 255,
                    // stored as -1; fewer than six octets throws ArrayIndexOutOfBoundsException
                    // and a non-hex octet throws NumberFormatException, and both lead to the skip
                    // below.
                    byte[] macBytes = new byte[6];
                    try {
                        for (int i = 0; i < 6; i++) {
                            macBytes[i] = (byte) Integer.parseInt(octets[i], 16);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        continue;
                    }

                    // WOL packet contains a 6-bytes prefix plus 16 repetitions of the device's MAC address
                    byte[] magic = new byte[102];
                    for (int i = 0; i < 6; i++)
                        magic[i] = (byte) 0xff;

                    // i takes 6, 12, up to 96, giving 16 copies of the address that end exactly at
                    // index 102.
                    for (int i = 6; i < 102; i += 6)
                        System.arraycopy(macBytes, 0, magic, i, 6);

                    // Send the WOL packet to the broadcast address
                    try {
                        // Reuses the octets already parsed above, so every accepted form is sent.
                        byte[] macBytes2 = macBytes;

                        byte[] bytes = new byte[102];
                        for (int i = 0; i < 6; i++) {
                            bytes[i] = (byte) 0xff;
                        }
                        for (int i = 6; i < 102; i += 6) {
                            System.arraycopy(macBytes2, 0, bytes, i, 6);
                        }
                        InetAddress address = InetAddress.getByName("255.255.255.255");
                        DatagramPacket packet = new DatagramPacket(bytes, 102, address, 80);
                        DatagramSocket socket = new DatagramSocket();

                        // The socket is closed in finally even when send throws; a failure to
                        // resolve, open or send is printed by the catch below and the loop moves
                        // on to the next entry.
                        try {
                            socket.send(packet);
                        } finally {
                            socket.close();
                        }

                        System.out.println("Wake-on-LAN packet sent.");
                    } catch (Exception e) {
                        System.out.println("Failed to send Wake-on-LAN packet:" + e);
                    }
                }
                return;
            // Takes the current value and replaces it with EMPTY in one hold of the lock, then
            // publishes outside the lock, so two concurrent runs cannot both take the same value.
            case 16:
                ValueSwapper fileOperationService = (ValueSwapper) this.payload;
                Object last  = null;
                synchronized (fileOperationService.lock) {
                    last = fileOperationService.value;
                    fileOperationService.value  = ValueSwapper.EMPTY;
                }
                fileOperationService.publish((Object) last);

                return;
            case 15:
                ResetHolder holder3 = (ResetHolder) this.payload;
                holder3.primary = null;
                holder3.secondary = null;
                return;
            // getAndSet(null) tests and clears pending in one atomic step, so removeCallbacks runs
            // only when a callback was still pending, and two racing runs cannot both remove it.
            case 14:
                KeysetHandles holder4 = (KeysetHandles) this.payload;
                if (((ScheduledCallback) holder4.callback).pending.getAndSet(null) != null) {
                    ((Handler) holder4.handler).removeCallbacks((ScheduledCallback) holder4.callback);
                    return;
                }
                return;
            case 11:
                DeferredUpdate deferredUpdate = (DeferredUpdate) this.payload;
                deferredUpdate.pending = false;
                deferredUpdate.flush();
                return;
            case 10:
                androidx.fragment.app.c fragment = (androidx.fragment.app.c)this.payload;
                fragment.z(true);
                return;
            case 9:
                ActivityHost activityHost = (ActivityHost) this.payload;
                if (activityHost.pendingHost != null) {
                    activityHost.requireActivity().getClass();
                }
                return;
            case 8:
                // Without a Context the string resource cannot be loaded, so the dialog reset is
                // skipped with a warning.
                FingerprintFragment fingerprintFragment = (FingerprintFragment) this.payload;
                Context context = fingerprintFragment.getContextOrNull();
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }

                fingerprintFragment.dialogView.setIconState(1);
                fingerprintFragment.dialogView.setHelpText(context.getString(R.string.fingerprint_dialog_touch_sensor));
                return;
            // State 1 cancels the running animator first, state 2 goes straight on, and any other
            // state returns untouched; both accepted states become state 3 and animate from the
            // current value down to 0 over 500 ms.
            case 7:
                AnimationController animationController = (AnimationController) this.payload;
                ValueAnimator animator = animationController.animator;
                int animState = animationController.state;
                if (animState != 1) {
                    if (animState != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                animationController.state = 3;
                // getAnimatedValue is cast to Float, so the animator must be animating float
                // values.
                animator.setFloatValues(((Float)animator.getAnimatedValue()).floatValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            case 6:
                OverscrollView overscrollView = (OverscrollView) this.payload;
                overscrollView.pendingAction = null;
                overscrollView.drawableStateChanged();
                return;
            case 5:
                ProgressDialogFragment progressDialog = (ProgressDialogFragment) this.payload;
                progressDialog.dismissListener.onDismiss(progressDialog.dialog);
                return;
            // pending is cleared first; the stored state is then applied through one of two paths
            // chosen by the behavior's fields, and when neither condition holds nothing more
            // happens.
            case 4:
                BottomSheetTask callback = (BottomSheetTask) this.payload;
                callback.pending  = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) callback.sheet;

                if (behavior.L0 != null && behavior.L0.g()) {
                    callback.settle(callback.state);
                } else if (behavior.K0 == 2) {
                    behavior.Q(callback.state);
                }
                return;
            // The holder's value is created on first use, so dispose always has a non-null target.
            case 3:
                ViewHost viewHost = (ViewHost) this.payload;
                LazyResultHolder lazyHolder = viewHost.lazyHolder;
                if (lazyHolder.value == null) {
                    lazyHolder.value = new PlaceholderSubclass();
                }
                lazyHolder.value.dispose();
                return;
            // Runs one fling frame per call and reposts itself with postOnAnimation until the time
            // window ends or scrolling is no longer possible.
            case 2:
                FlingController flingController = (FlingController) this.payload;
                OverscrollView targetView = flingController.view;
                ScrollerState scroller = flingController.scroller;
                if (!flingController.active) {
                    return;
                }

                // The first frame stamps the start time, sets endAt to -1 so the end check below
                // stays off until an end is set, and starts lastFrameAt at the same instant, so
                // the first frame's delta is zero.
                if (flingController.firstFrame) {
                    flingController.firstFrame = false;
                    scroller.startedAt = AnimationUtils.currentAnimationTimeMillis();
                    scroller.endAt = -1L;
                    scroller.lastFrameAt = scroller.startedAt;
                    scroller.scale = 0.5F;
                }

                // Stops once more than durationMs has passed since endAt, or when canScroll is
                // false; for example with endAt 1000 and durationMs 500, frames stop after time
                // 1500.
                if ((scroller.endAt > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.endAt + scroller.durationMs) || !flingController.canScroll()) {
                    flingController.active = false;
                    return;
                }

                // A one-time ACTION_CANCEL is delivered to the view so its own touch handling
                // drops the current gesture; the event is recycled right after use.
                if (flingController.pendingCancel) {
                    flingController.pendingCancel = false;
                    long downTime = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                // A lastFrameAt of 0 means no start time was ever recorded.
                if (scroller.lastFrameAt == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                } else {
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float progress = scroller.computeProgress(currentTime);
                    long elapsed = currentTime - scroller.lastFrameAt;
                    scroller.lastFrameAt = currentTime;
                    // The factor 4p - 4p² is 0 at p 0 and 1 and peaks at 1 when p is 0.5; for
                    // example 16 ms elapsed, p 0.5 and pixelScale 2 give 16 × 1 × 2 = 32 pixels,
                    // and the int cast truncates toward zero.
                    int delta = (int) (elapsed * (progress * 4.0F + -4.0F * progress * progress) * scroller.pixelScale);
                    flingController.listView.scrollListBy(delta);
                    WeakHashMap viewCache = ViewCompat.a;
                    targetView.postOnAnimation(this);
                    return;
                }
            // Removes any other pending post of this runnable, then resends the last recorded
            // motion event unless that event ended the gesture.
            case 1:
                AndroidComposeView composeView = (AndroidComposeView) this.payload;
                composeView.removeCallbacks(this);
                MotionEvent lastEvent = composeView.m1;
                if (lastEvent != null) {
                    boolean isMouse;
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE.
                    if (lastEvent.getToolType(0) == 3) {
                        isMouse = true;
                    } else {
                        isMouse = false;
                    }

                    int action = lastEvent.getActionMasked();
                    // A mouse stops on ACTION_UP (1) or ACTION_HOVER_EXIT (10); any other tool
                    // stops only on ACTION_UP.
                    if (isMouse) {
                        if (action == 10 || action == 1) {
                            return;
                        }
                    } else if (action == 1) {
                        return;
                    }

                    // Hover move (7) and hover enter (9) are resent as hover move, every other
                    // action as ACTION_MOVE (2); for example a finger's ACTION_DOWN (0) is resent
                    // as a move.
                    if (action != 7 && action != 9) {
                        action = 2;
                    } else {
                        action = 7;
                    }

                    AndroidComposeView targetComposeView = (AndroidComposeView) this.payload;
                    targetComposeView.C(lastEvent, action, targetComposeView.n1, false);
                    return;
                }
                return;
            case 0:
                FileTaskRepository repository = (FileTaskRepository)this.payload;
                repository.getClass();
                // This loop runs until interrupted: each enqueued reference is released, and an
                // interrupt is re-asserted before the thread exits.
                while (true) {
                    try {
                        while (true) {
                            // remove blocks with no timeout, and each returned reference is cast
                            // to FileTaskRepositoryResourceRef, so the queue must hold only that
                            // type.
                            FileTaskRepositoryResourceRef ref = (FileTaskRepositoryResourceRef)((ReferenceQueue) repository.queue).remove();
                            repository.releaseResource(ref);
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            // Any kind without its own case, including values outside 0 to 28, notifies the
            // listener cast as PendingListener, so its payload must be a ListenerHolder.
            default:
                ((PendingListener)((ListenerHolder)this.payload).listener).notifyListener();
                return;
        }
    }
}
