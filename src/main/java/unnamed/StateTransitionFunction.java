/*
 * Holds two unrelated function bodies selected by $arity, each casting W to its own receiver type.
 * Mode 0 reacts to a change between two cx1 states on an ix1. When the active flag flips, it
 * starts or tears down a stored handle, updates a controller, and passes rw1/sw1 objects to C0 so
 * that n0 holds at most one rw1. Any other mode picks one entry from a list of h52 items by a
 * fixed priority, applies it to an m52, removes handled entries, and may suspend through the
 * continuation.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

public final class StateTransitionFunction extends d22 implements u12 {
    public final int $arity;

    /**
     * The first seven arguments go to d22 unchanged; the last one becomes $arity.
     */
    public StateTransitionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int arity2, int arity3) {
        super(arity, receiver, owner, name, signature, flags, arity2);
        this.$arity = arity3;
    }

    @Override
    public final Object o(Object first, Object second) {
        switch (this.$arity) {
            case 0:
                cx1 toggleState = (cx1) first;
                cx1 newState = (cx1) second;
                ix1 receiver = (ix1) W;
                // Nothing happens unless i0 is set on the receiver and a() differs between the two
                // states; the second argument's a() becomes the new active flag passed on.
                if (receiver.i0) {
                    boolean active = newState.a();
                    if (active != toggleState.a()) {
                        q12 function = receiver.m0;
                        if (function != null) {
                            function.h(active);
                        }
                        if (active) {
                            // Activation path: run BackupCoroutine 15 with the receiver's n0()
                            // value, read the handle left in toggle.V after m4.a, call a() on it,
                            // and store it in o0 so that deactivation can call b() on it later.
                            s17.d(receiver.n0(), null, null, new BackupCoroutine(15, receiver, null), 3);
                            ti4 toggle = new ti4();
                            m4.a(receiver, new ConnectionSetup(14, toggle, receiver));
                            yp2 handle = (yp2) toggle.V;
                            if (handle != null) {
                                handle.a();
                            } else {
                                handle = null;
                            }
                            receiver.o0 = handle;
                            nn3 device = receiver.p0;
                            // The controller is given p0 only when p0 exists and its G0().i0 flag
                            // is set.
                            if (device != null && device.G0().i0) {
                                jx1 controller = receiver.D0();
                                if (controller != null) {
                                    controller.z0(receiver.p0);
                                }
                            }
                        } else {
                            // Deactivation undoes activation: the stored handle gets b(), o0 is
                            // cleared, and the controller's z0 gets null.
                            yp2 subscription = receiver.o0;
                            if (subscription != null) {
                                subscription.b();
                            }
                            receiver.o0 = null;
                            jx1 controller2 = receiver.D0();
                            if (controller2 != null) {
                                controller2.z0(null);
                            }
                        }
                        a57.b(receiver);
                        rh3 toggleView = receiver.l0;
                        if (toggleView != null) {
                            if (active) {
                                // Any rw1 still held is first passed to C0 wrapped in sw1, then a
                                // fresh rw1 is passed to C0 and kept in n0, so n0 never holds more
                                // than one.
                                rw1 currentState = receiver.n0;
                                if (currentState != null) {
                                    receiver.C0(toggleView, new sw1(currentState));
                                    receiver.n0 = null;
                                }
                                rw1 defaultState = new rw1();
                                receiver.C0(toggleView, defaultState);
                                receiver.n0 = defaultState;
                            } else {
                                // On deactivation the held rw1 is wrapped in sw1 and passed to C0,
                                // and n0 is cleared, leaving none held.
                                rw1 currentState2 = receiver.n0;
                                if (currentState2 != null) {
                                    receiver.C0(toggleView, new sw1(currentState2));
                                    receiver.n0 = null;
                                }
                            }
                        }
                    }
                }
                return e16.a;
            default:
                List items = (List) first;
                Continuation continuation = (Continuation) second;
                m52 fileSelector = (m52) W;
                fileSelector.getClass();
                a52 groupOpt = a52.c;
                a52 removeOpt = a52.b;
                a52 cancelOpt = a52.a;
                a52 resetOpt = a52.d;
                int count = items.size();
                int selected;
                // Chooses which queued entry to handle next.
                found: {
                    // Priority, highest first: the a52 command entry nearest the end; else the
                    // last f52; else, within the leading run of d52, c52 and e52 entries, the last
                    // d52, then the last c52; else, if j0 is set and i0.b() holds, the first b52
                    // or g52 anywhere; else the last entry of a leading e52 run; else index 0. A
                    // single-entry list takes index 0 at once.
                    if (count != 1) {
                        selected = items.size() - 1;
                        if (selected >= 0) {
                            int bestIdx = -1;
                            while (true) {
                                int i2 = selected - 1;
                                h52 item = (h52) items.get(selected);
                                if (ni2.b(item, cancelOpt) || ni2.b(item, removeOpt) || ni2.b(item, resetOpt) || ni2.b(item, groupOpt)) {
                                    break found;
                                }
                                // bestIdx is set only on the first f52 met going backwards, which
                                // is the last f52 in the list.
                                if ((item instanceof f52) && bestIdx < 0) {
                                    bestIdx = selected;
                                }
                                if (i2 < 0) {
                                    selected = bestIdx;
                                    break;
                                }
                                selected = i2;
                            }
                        } else {
                            selected = -1;
                        }
                        // Example: [e52, c52, d52, b52] has no command or f52, so the forward scan
                        // records c52 at 1 and d52 at 2, stops at b52, and index 2 is chosen.
                        if (selected < 0) {
                            int total = items.size();
                            int i3 = 0;
                            selected = -1;
                            int pathIdx = -1;
                            while (true) {
                                if (i3 < total) {
                                    h52 item2 = (h52) items.get(i3);
                                    // The forward scan continues only across d52, c52 and e52
                                    // entries; the first entry of any other type ends it, so d52
                                    // or c52 entries after that point are ignored.
                                    if (item2 instanceof d52) {
                                        selected = i3;
                                        i3++;
                                        continue;
                                    }
                                    if (item2 instanceof c52) {
                                        pathIdx = i3;
                                        i3++;
                                        continue;
                                    }
                                    if (item2 instanceof e52) {
                                        i3++;
                                        continue;
                                    }
                                }
                                pending: {
                                    if (selected < 0) {
                                        if (pathIdx >= 0) {
                                            selected = pathIdx;
                                        } else {
                                            // Only with j0 set and i0.b() true may a b52 or g52 be
                                            // chosen; the first one in the whole list wins.
                                            if (fileSelector.j0 != null && fileSelector.i0.b()) {
                                                int size = items.size();
                                                for (selected = 0; selected < size; selected++) {
                                                    h52 selectionItem = (h52) items.get(selected);
                                                    if (selectionItem instanceof b52 || selectionItem instanceof g52) {
                                                        break pending;
                                                    }
                                                }
                                            }
                                            int size2 = items.size();
                                            selected = -1;
                                            // Fallback: the last index of the run of e52 entries
                                            // at the start of the list; if the list does not start
                                            // with e52, selection drops to index 0.
                                            for (int i5 = 0; i5 < size2 && items.get(i5) instanceof e52; i5++) {
                                                selected = i5;
                                            }
                                            if (selected < 0) {
                                                break;
                                            }
                                        }
                                    }
                                }
                                break found;
                            }
                            selected = 0;
                        }
                    } else {
                        selected = 0;
                    }
                }
                h52 selectionItem2 = (h52) items.get(selected);
                if (ni2.b(selectionItem2, removeOpt)) {
                    items.remove(selected);
                } else if (ni2.b(selectionItem2, groupOpt)) {
                    Object result = fileSelector.z(items, continuation);
                    // When z returns the suspension marker, it is passed straight up; the f52
                    // branch below does the same with t.
                    if (result == dw0.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } else if (ni2.b(selectionItem2, cancelOpt)) {
                    // Cancel: o0 gets a(), j0 is cleared and the command is removed. Then earlier
                    // entries are swept: reset, cancel, e52 and g52 entries are dropped, each b52
                    // triggers d(null) and is dropped, and anything else stays. selected is
                    // decremented on each removal, so the sweep covers only entries that were
                    // before the command.
                    pf0 awaitHelper = fileSelector.o0;
                    if (awaitHelper != null) {
                        awaitHelper.a();
                    }
                    fileSelector.j0 = null;
                    items.remove(selected);
                    int idx = 0;
                    // Example: [b52, f52, cancel] removes the cancel, then removes b52 after a
                    // d(null) call, leaving [f52].
                    while (idx < selected) {
                        h52 entry = (h52) items.get(idx);
                        if (ni2.b(entry, resetOpt) || ni2.b(entry, cancelOpt) || (entry instanceof e52) || (entry instanceof g52)) {
                            items.remove(idx);
                            selected--;
                        } else if (entry instanceof b52) {
                            fileSelector.d(null);
                            items.remove(idx);
                            selected--;
                        } else {
                            idx++;
                        }
                    }
                } else if (ni2.b(selectionItem2, resetOpt)) {
                    // Reset works like cancel but calls t() on o0 and sweeps away only earlier
                    // reset and e52 entries.
                    pf0 awaitHelper2 = fileSelector.o0;
                    if (awaitHelper2 != null) {
                        awaitHelper2.t();
                    }
                    fileSelector.j0 = null;
                    items.remove(selected);
                    int idx2 = 0;
                    while (idx2 < selected) {
                        h52 entry2 = (h52) items.get(idx2);
                        if (ni2.b(entry2, resetOpt) || (entry2 instanceof e52)) {
                            items.remove(idx2);
                            selected--;
                        } else {
                            idx2++;
                        }
                    }
                } else if (selectionItem2 instanceof f52) {
                    Object handleApply = fileSelector.t(items, selected, (f52) selectionItem2, continuation);
                    if (handleApply == dw0.COROUTINE_SUSPENDED) {
                        return handleApply;
                    }
                } else if (selectionItem2 instanceof b52) {
                    fileSelector.l(items, selected, (b52) selectionItem2, true);
                } else if (selectionItem2 instanceof g52) {
                    fileSelector.B(items, selected, (g52) selectionItem2);
                } else if (selectionItem2 instanceof d52) {
                    d52 parameters = (d52) selectionItem2;
                    Map merged = fileSelector.X;
                    // k0 and l0 take the entry's two parts; m0 becomes X itself when the extra map
                    // is empty, otherwise a new map built from extra and then X through l27.b.
                    fileSelector.k0 = parameters.a;
                    Map extra = parameters.b;
                    fileSelector.l0 = extra;
                    if (!extra.isEmpty()) {
                        y53 builder = new y53();
                        builder.putAll(extra);
                        l27.b(builder, merged);
                        merged = builder.b();
                    }
                    fileSelector.m0 = merged;
                    // The applied d52 and every earlier d52 are removed, so older parameter sets
                    // are not applied after this one; C() then runs with the new fields.
                    items.remove(selected);
                    int i6 = 0;
                    while (i6 < selected) {
                        if (items.get(i6) instanceof d52) {
                            items.remove(i6);
                            selected--;
                            continue;
                        }
                        i6++;
                    }
                    fileSelector.C();
                } else if (selectionItem2 instanceof c52) {
                    throw null;
                } else if (selectionItem2 instanceof e52) {
                    fileSelector.q(items, selected, true);
                } else {
                    // Any h52 subtype not listed above raises NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return e16.a;
        }
    }
}
