/*
 * Drag handling whose drag body runs under a PriorityMutex at UserInput priority. setPosition and
 * resetPosition launch a ZoomRangeJob with selector 0 or 1, but only when attached and when the
 * matching guard is not its default value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScrollController extends AbstractPollingTask {
   public DragState owner;
   public ScopeHelper scopeHelper;
   public boolean active;
   public DragCallback enterGuard;
   public DragCallback exitGuard;

   @Override
   public final Object compareEntries(DragBlock block, DragBlock completion) {
      Object result = ((PriorityMutex) this.owner.mutex).mutate(InputPriority.UserInput, new MutateBlock(this.owner, new ValueFilter(block, this, null, 29), null), completion);
      // A suspended mutex call passes COROUTINE_SUSPENDED straight up; otherwise the block has
      // finished and Unit is returned.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return UnitValue.INSTANCE;
   }

   @Override
   public final void setPosition(long position) {
      if (attached) {
         // Skipped while detached, or when enterGuard is the horizontalDrag value itself.
         if (!Intrinsics.areEqual(enterGuard, DraggableModifiers.horizontalDrag)) {
            CoroutineBuildersKt.launch(coroutineScope(), null, StartMode.UNDISPATCHED, new ZoomRangeJob(this, position, null, 0), 1);
         }
      }
   }

   @Override
   public final void resetPosition(long position) {
      if (attached) {
         // Same as setPosition, with exitGuard checked against verticalDrag and selector 1.
         if (!Intrinsics.areEqual(exitGuard, DraggableModifiers.verticalDrag)) {
            CoroutineBuildersKt.launch(coroutineScope(), null, StartMode.UNDISPATCHED, new ZoomRangeJob(this, position, null, 1), 1);
         }
      }
   }

   @Override
   public final boolean isReady() {
      return this.active;
   }

   public ScrollController(Function1 callback, boolean enabled, SourceHandle source, ScopeHelper helper) {
      super(callback, enabled, source, helper);
   }
}
