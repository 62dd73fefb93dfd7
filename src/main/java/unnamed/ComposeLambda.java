/*
 * Packs thirty unrelated one-argument functions into one class. Each shared instance carries a
 * case number, and invoke switches on it, casts the argument to the type that case expects and
 * runs that case's body. Many cases ignore the argument and return Unit or a fixed Boolean. The
 * rest read composition locals, set semantics properties, post a view update, convert a color,
 * format a map entry, drop snapshot observations, or ask layout nodes to relayout, remeasure or
 * redraw. Callers choose the behavior only by choosing which static instance to pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposeLambda extends Lambda implements Function1 {
   /**
    * Shared instances, one for each case number from 0 through 29, all built with arity 1 so each
    * acts as a single-argument function.
    */
   public static final ComposeLambda LAMBDA_0 = new ComposeLambda(1, 0);
   public static final ComposeLambda LAMBDA_1 = new ComposeLambda(1, 1);
   public static final ComposeLambda LAMBDA_2 = new ComposeLambda(1, 2);
   public static final ComposeLambda LAMBDA_3 = new ComposeLambda(1, 3);
   public static final ComposeLambda LAMBDA_4 = new ComposeLambda(1, 4);
   public static final ComposeLambda LAMBDA_5 = new ComposeLambda(1, 5);
   public static final ComposeLambda LAMBDA_6 = new ComposeLambda(1, 6);
   public static final ComposeLambda LAMBDA_7 = new ComposeLambda(1, 7);
   public static final ComposeLambda LAMBDA_8 = new ComposeLambda(1, 8);
   public static final ComposeLambda LAMBDA_9 = new ComposeLambda(1, 9);
   public static final ComposeLambda LAMBDA_10 = new ComposeLambda(1, 10);
   public static final ComposeLambda LAMBDA_11 = new ComposeLambda(1, 11);
   public static final ComposeLambda LAMBDA_12 = new ComposeLambda(1, 12);
   public static final ComposeLambda LAMBDA_13 = new ComposeLambda(1, 13);
   public static final ComposeLambda LAMBDA_14 = new ComposeLambda(1, 14);
   public static final ComposeLambda LAMBDA_15 = new ComposeLambda(1, 15);
   public static final ComposeLambda LAMBDA_16 = new ComposeLambda(1, 16);
   public static final ComposeLambda LAMBDA_17 = new ComposeLambda(1, 17);
   public static final ComposeLambda LAMBDA_18 = new ComposeLambda(1, 18);
   public static final ComposeLambda LAMBDA_19 = new ComposeLambda(1, 19);
   public static final ComposeLambda LAMBDA_20 = new ComposeLambda(1, 20);
   public static final ComposeLambda LAMBDA_21 = new ComposeLambda(1, 21);
   public static final ComposeLambda LAMBDA_22 = new ComposeLambda(1, 22);
   public static final ComposeLambda LAMBDA_23 = new ComposeLambda(1, 23);
   public static final ComposeLambda LAMBDA_24 = new ComposeLambda(1, 24);
   public static final ComposeLambda LAMBDA_25 = new ComposeLambda(1, 25);
   public static final ComposeLambda LAMBDA_26 = new ComposeLambda(1, 26);
   public static final ComposeLambda LAMBDA_27 = new ComposeLambda(1, 27);
   public static final ComposeLambda LAMBDA_28 = new ComposeLambda(1, 28);
   public static final ComposeLambda LAMBDA_29 = new ComposeLambda(1, 29);
   /**
    * Selects the branch in invoke. The value 29, and any number not listed, falls to the default
    * branch.
    */
   public final int caseId;

   @Override
   public final Object invoke(Object value) {
      int caseId = this.caseId;
      Unit unit = Unit.INSTANCE;
      switch (caseId) {
         // Cases that only cast and return still throw ClassCastException when given a non-null
         // argument of another type.
         case 0:
            {
               Configuration configuration = (Configuration) value;
               return unit;
            }
         // Accepts every focus candidate. Case 22 does the same for text layout candidates, while
         // case 2 rejects every pointer candidate.
         case 1:
            {
               FocusCandidate candidate = (FocusCandidate) value;
               return Boolean.TRUE;
            }
         case 2:
            {
               PointerCandidate candidate = (PointerCandidate) value;
               return Boolean.FALSE;
            }
         case 3:
            {
               LocalValueMap map = (LocalValueMap) value;
               CompositionLocalKey configurationKey = AndroidCompositionLocals_androidKt.LocalConfiguration;
               // The configuration entry is read first and its value dropped. The result is the
               // Resources of the Context stored under LocalContext, so that entry must be present
               // and must be a Context.
               LocalReader.read(map, configurationKey);
               return ((Context) LocalReader.read(map, AndroidCompositionLocals_androidKt.LocalContext)).getResources();
            }
         case 4:
            {
               SemanticsReceiver receiver = (SemanticsReceiver) value;
               PropertyRef[] properties = SemanticsProps.properties;
               // Marks the receiver with Unit under the flag key; case 23 is an exact copy of this
               // branch.
               receiver.set(SemanticsKeys.flagKey, unit);
               return unit;
            }
         case 5:
            {
               AndroidViewHolder holder = (AndroidViewHolder) value;
               Handler handler = holder.getHandler();
               ViewUpdater runUpdate = holder.runUpdate;
               // The holder's update is not run inline but posted to the holder's handler, so it
               // runs later on that handler's thread, and the holder must have a handler at this
               // point.
               handler.post(new DispatchRunnable(3, runUpdate));
               return unit;
            }
         case 6:
            {
               DrawLayerTarget target = (DrawLayerTarget) value;
               return unit;
            }
         case 7:
            {
               SemanticsReceiver receiver = (SemanticsReceiver) value;
               return unit;
            }
         case 8:
            {
               View view = (View) value;
               return unit;
            }
         case 9:
            ((ModifierNodeHost) value).refresh();
            return unit;
         case 10:
            SemanticsProps.setIntProperty((SemanticsReceiver) value, 0);
            return unit;
         case 11:
            {
               // The packed color is first converted to the conversion color space, then split
               // into channels. Color4 takes alpha first, followed by red, green and blue.
               long converted = ColorStore.convert(((ColorStore) value).value, ColorSpaces.conversionSpace);
               float r = ColorStore.red(converted);
               float g = ColorStore.green(converted);
               float b = ColorStore.blue(converted);
               float alpha = ColorStore.alpha(converted);
               return new Color4(alpha, r, g, b);
            }
         // Reads the number as a long and discards it, so any Number type is accepted.
         case 12:
            {
               ((Number) value).longValue();
               return unit;
            }
         case 13:
            // Returns boxed true for every element except ModifierLocalSource instances.
            return !((ModifierElement) value instanceof ModifierLocalSource);
         case 14:
            {
               Map.Entry entry = (Map.Entry) value;
               Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
               String key = (String) entry.getKey();
               Object entryValue = entry.getValue();
               // Formats the entry as key, then " : ", then value; an entry ("size", new
               // Object[]{1, 2}) gives "size : [1, 2]". Only Object arrays are expanded through
               // Arrays.toString, and any other value is appended through StringBuilder.append.
               StringBuilder builder = LangUtils.builderOf(key, " : ");
               if (entryValue instanceof Object[]) {
                  entryValue = Arrays.toString((Object[]) entryValue);
                  Intrinsics.checkNotNullExpressionValue(entryValue, "toString(this)");
               }
               return builder.append(entryValue).toString();
            }
         case 15:
            return CoroutineScopes.fromAny(value);
         case 16:
            {
               DrawingScope scope = (DrawingScope) value;
               return unit;
            }
         case 17:
            {
               DrawingScope scope = (DrawingScope) value;
               return unit;
            }
         case 18:
            {
               DrawEvent drawEvent = (DrawEvent) value;
               return unit;
            }
         case 19:
            {
               SemanticsReceiver receiver = (SemanticsReceiver) value;
               return unit;
            }
         case 20:
            {
               ObserverNode node = (ObserverNode) value;
               // Nothing happens unless the node is attached and its host is not disposed. With no
               // current observer, every recorded observation is removed from the host and the set
               // is emptied. With an observer, the host starts observing the node and keeps the
               // observer as its change callback.
               if (node.isAttached()) {
                  SnapshotObserverHost host = node.host;
                  if (!host.disposed) {
                     Function1 observer = node.source.currentObserver();
                     ObservedSet observed = host.observedSet;
                     if (observer == null) {
                        if (observed != null) {
                           Object[] elements = observed.elements;
                           long[] metadata = observed.metadata;
                           // Metadata holds one long per group of eight one-byte slots, and
                           // lastGroup is the index of the final group to scan. A metadata array
                           // shorter than 2 makes lastGroup negative, so no group is scanned.
                           int lastGroup = metadata.length - 2;
                           if (lastGroup >= 0) {
                              int group = 0;
                              // Walks the metadata in groups of 8 slots and visits every occupied slot.
                              while (true) {
                                 long word = metadata[group];
                                 // The comparison constant is the same 0x8080808080808080 mask
                                 // written as a signed long. A group is therefore skipped only
                                 // when the test sets all eight high bits.
                                 if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Scans 8 slots in every group before the last and 7 in the
                                    // last one. With lastGroup 2, group 0 gives ~(0 - 2) = 1,
                                    // whose sign bit is 0, so 8 slots; group 2 gives ~0 = -1,
                                    // whose sign bit is 1, so 7 slots.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                       // A slot whose low byte is below 128 (high bit clear) holds
                                       // an element, and each right shift brings the next slot's
                                       // byte down.
                                       if ((0xffL & word) < 128L) {
                                          host.removeObservation((ObservedEntry) elements[(group << 3) + slot]);
                                       }
                                       word >>= 8;
                                    }
                                    // Fewer than eight slots means the last group was just
                                    // scanned, which ends the walk.
                                    if (slots != 8) {
                                       break;
                                    }
                                 }
                                 if (group == lastGroup) {
                                    break;
                                 }
                                 group++;
                              }
                           }
                           observed.clear();
                        }
                     } else {
                        host.observe(node, 9223372034707292159L, 0L);
                        host.onChanged = observer;
                     }
                  }
               }
               return unit;
            }
         case 21:
            SemanticsProps.setFlagProperty((SemanticsReceiver) value);
            return unit;
         case 22:
            {
               TextLayoutCandidate candidate = (TextLayoutCandidate) value;
               return Boolean.TRUE;
            }
         case 23:
            {
               SemanticsReceiver receiver = (SemanticsReceiver) value;
               PropertyRef[] properties = SemanticsProps.properties;
               receiver.set(SemanticsKeys.flagKey, unit);
               return unit;
            }
         case 24:
            {
               // Invalidates the coordinator's layer when it has one; a coordinator with no layer
               // is left as it is.
               OwnedLayerHandle layer = ((LayoutCoordinator) value).layer;
               if (layer != null) {
                  layer.invalidate();
               }
               return unit;
            }
         case 25:
            {
               LayoutCoordinator coordinator = (LayoutCoordinator) value;
               if (coordinator.isAttached() && coordinator.shouldNotify(true)) {
                  LayoutNodeRef layoutNode = coordinator.layoutNode;
                  LayoutStateHolder layoutState = layoutNode.layoutState;
                  // When the layout state counts pending work, a pending layout or measure first
                  // requests a relayout, and the delegate is marked dirty in either case.
                  if (layoutState.pendingCount > 0) {
                     if (layoutState.layoutPending || layoutState.measurePending) {
                        layoutNode.requestRelayout(false);
                     }
                     layoutState.delegate.markDirty();
                  }
                  layoutNode.onPlaced();
                  LayoutOwner owner = LayoutNodes.requireOwner(layoutNode);
                  RectTracker rectManager = owner.getRectManager();
                  // Only the node's outermost coordinator records and announces the node's
                  // position. An inner coordinator only invalidates the recorded position.
                  if (coordinator == (LayoutCoordinator) layoutNode.nodes.outerCoordinator) {
                     rectManager.recordPosition(layoutNode, false);
                     rectManager.notifyChange(layoutNode);
                  } else {
                     rectManager.invalidatePosition(layoutNode);
                  }
                  if (layoutNode.positionCallbacks > 0) {
                     // The owner is cast to AndroidComposeView, so this path needs an owner of
                     // that type.
                     AndroidComposeView view = (AndroidComposeView) owner;
                     PositionedNodeDispatcher dispatcher = view.measureAndLayoutDelegate.onPositionedDispatcher;
                     // The node is queued for the positioned dispatcher and flagged as pending,
                     // and then a measure-and-layout pass is scheduled.
                     if (layoutNode.positionCallbacks > 0) {
                        ((NodeVector) dispatcher.nodes).add(layoutNode);
                        layoutNode.pendingDispatch = true;
                     }
                     view.scheduleMeasureAndLayout(null);
                  }
               }
               return unit;
            }
         case 26:
            {
               ModifierNodeWrapper wrapper = (ModifierNodeWrapper) value;
               if (wrapper.isAttached()) {
                  wrapper.node.invalidateNode();
               }
               return unit;
            }
         case 27:
            {
               LayoutNodeRef layoutNode = (LayoutNodeRef) value;
               // Cases 27 and 28 are identical: an attached node requests a relayout with false,
               // and a detached node is ignored.
               if (layoutNode.isAttached()) {
                  layoutNode.requestRelayout(false);
               }
               return unit;
            }
         case 28:
            {
               LayoutNodeRef layoutNode = (LayoutNodeRef) value;
               if (layoutNode.isAttached()) {
                  layoutNode.requestRelayout(false);
               }
               return unit;
            }
         default:
            {
               // Handles case 29 and any unmatched case number. Here an attached node requests a
               // remeasure instead of a relayout.
               LayoutNodeRef layoutNode = (LayoutNodeRef) value;
               if (layoutNode.isAttached()) {
                  layoutNode.requestRemeasure(false);
               }
               return unit;
            }
      }
   }

   /**
    * Every static instance passes arity 1, and caseId stays fixed for the lifetime of the
    * instance.
    */
   public ComposeLambda(int arity, int caseId) {
      super(arity);
      this.caseId = caseId;
   }
}
