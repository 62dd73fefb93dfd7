/*
 * Cases of LambdaDispatcher2 that copy library internals (Compose runtime and saveable, Koin
 * singles, kotlinx flow's collector check, Kotlin's delimited split, kind 16, is back in LambdaDispatcher2); no app file constructs them.
 * Moved verbatim; not built (stays out).
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.settings.OpenSourceLicensesActivity;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.KotlinNothingValueException;

final class LambdaDispatcher2LibraryCopies {
   /**
    * combine picks its behaviour by variant and takes what the case closed over from captured; the
    * two arguments mean something different in each case, so each case casts them to its own
    * types.
    */
   public final Object combine(Object firstArg, Object secondArg) {
      // result stays null unless a case fills it: case 9 stores the awaiter to resume, case 17 the
      // found range, and case 2 returns it as null for an empty list.
      Object result = null;
      // index is the scan position used by case 2 (the item being checked) and case 17 (where the
      // delimiter search starts).
      int index = 0;
      switch(this.variant) {
      case 1: {
         // Case 1 sorts one remembered object by what it implements; the three instanceof checks
         // are independent, so one object can take more than one branch.
         RememberDispatcher dispatcher = (RememberDispatcher)this.captured;
         if (secondArg instanceof NodeCallback) {
            NodeCallback callback = (NodeCallback)secondArg;
            FlatObjectSet releasing = (FlatObjectSet)dispatcher.releasingNodes;
            // The release set is made on the first node callback, so a dispatcher that never sees
            // one never allocates it.
            if (releasing == null) {
               FlatObjectSet empty = EmptySets.EMPTY;
               releasing = new FlatObjectSet();
               dispatcher.releasingNodes = releasing;
            }

            // The callback goes into the release set and is also appended to lifecycleTargets,
            // which keeps the order in which callbacks arrived.
            releasing.insert(callback);
            ((NodeList)dispatcher.lifecycleTargets).add(callback);
         }

         if (secondArg instanceof RememberHolder) {
            dispatcher.remembering((RememberHolder)secondArg);
         }

         if (secondArg instanceof ReleasableScope) {
            ((ReleasableScope)secondArg).release();
         }

         return UnitValue.INSTANCE;
      }
      case 2: {
         // Case 2 saves a value as a list: the mapper turns it into a list, and each non-null item
         // is checked against the registry; with no registry, no item is checked.
         LicenseMapper mapper = (LicenseMapper)this.captured;
         SaveScope scope = (SaveScope)firstArg;
         List list = (List)mapper.map(scope, secondArg);
         int size = list.size();
         for (; index < size; index++) {
            Object item = list.get(index);
            if (item != null) {
               Saveable registry = scope.registry;
               // Example: for the list [a, null, b] where the registry rejects b, index 0 passes,
               // index 1 is skipped as null and index 2 throws "item at index 2 can't be saved:
               // b".
               if (registry != null && !registry.canBeSaved(item)) {
                  String message = "item at index " + index + " can't be saved: " + item;
                  throw new IllegalArgumentException(message.toString());
               }
            }
         }

         // An empty list gives null, since result is still null here; a non-empty one is copied
         // into a new ArrayList before it is returned.
         return !list.isEmpty() ? new ArrayList<>(list) : result;
      }
      case 4: {
         // Cases 4 and 5 are single definitions that return the same captured object on every
         // call; scope and parameters are only checked for null.
         ServiceInstance instance = (ServiceInstance)this.captured;
         DiScope scope = (DiScope)firstArg;
         DiParameters parameters = (DiParameters)secondArg;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(parameters, "it");
         return instance;
      }
      case 5: {
         ManagerInstance instance = (ManagerInstance)this.captured;
         DiScope scope = (DiScope)firstArg;
         DiParameters parameters = (DiParameters)secondArg;
         Intrinsics.checkNotNullParameter(scope, "$this$single");
         Intrinsics.checkNotNullParameter(parameters, "it");
         return instance;
      }
      case 9: {
         // Case 9 takes a set of changed objects: under stateLock it adds them to pendingChanges
         // only while the scheduler's state compares at or above Idle, and after the lock is
         // released it resumes the awaiter, if there is one.
         RecomposeScheduler scheduler = (RecomposeScheduler)this.captured;
         Set set = (Set)firstArg;
         synchronized (scheduler.stateLock) {
            if (((SchedulerState)scheduler.state.getValue()).compareTo(SchedulerState.Idle) >= 0) {
               FlatObjectSet pending = scheduler.pendingChanges;
               // For a SetView the flat hash set's backing arrays are walked directly instead of
               // iterating the set.
               if (set instanceof SetView) {
                  FlatObjectSet backing = ((SetView)set).backing;
                  Object[] elements = backing.elements;
                  long[] metadata = backing.metadata;
                  // Each long in metadata holds one byte per slot for eight slots; lastIndex is
                  // the last word scanned, and with fewer than two words nothing is scanned.
                  int lastIndex = metadata.length - 2;
                  if (lastIndex >= 0) {
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        // skip groups in which every slot is empty
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // slots is 8 for every word before the last and 7 for the last: before
                           // the last, group - lastIndex is negative, its complement is
                           // non-negative and the shift gives 0; at the last it is 0, the
                           // complement is -1 and the unsigned shift gives 1. Example: with
                           // lastIndex 2, group 0 gives 8 slots and group 2 gives 7.
                           int slots = 8 - (~(group - lastIndex) >>> 31);
                           for (int slot = 0; slot < slots; slot++) {
                              // A slot's low byte below 128 marks it as full; its element sits at
                              // group * 8 + slot.
                              if ((word & 0xffL) < 128L) {
                                 Object changed = elements[(group << 3) + slot];
                                 // A state record is added only when isReadIn(1) holds for it; any
                                 // other object is added as is.
                                 if (!(changed instanceof BaseStateRecord) || ((BaseStateRecord)changed).isReadIn(1)) {
                                    pending.add(changed);
                                 }
                              }

                              // Shifting by 8 brings the next slot's byte into the low byte.
                              word >>= 8;
                           }

                           // Only the last word has fewer than 8 slots, so reaching it ends the
                           // scan.
                           if (slots != 8) {
                              break;
                           }
                        }

                        if (group == lastIndex) {
                           break;
                        }

                        group++;
                     }
                  }
               } else {
                  // Any other Set goes through the same filter by plain iteration.
                  for (Object changed : set) {
                     if (changed instanceof BaseStateRecord && !((BaseStateRecord)changed).isReadIn(1)) {
                        continue;
                     }

                     pending.add(changed);
                  }
               }

               // The awaiter is taken inside the lock but resumed after the synchronized block, so
               // it runs without stateLock held.
               result = scheduler.takeAwaiter();
            }
         }

         if (result != null) {
            UnitValue unit = UnitValue.INSTANCE;
            ((Awaiter)result).resume(unit);
         }

         return UnitValue.INSTANCE;
      }
      case 10: {
         // Case 10 is one step of a fold over the emitting coroutine's context elements, counting
         // the ones that match the collector's collect context; count becomes Integer.MIN_VALUE on
         // a mismatch.
         CheckedCollector collector = (CheckedCollector)this.captured;
         int count = (Integer)firstArg;
         ContextElement element = (ContextElement)secondArg;
         ContextKey key = element.getKey();
         ContextElement collectElement = collector.collectContext.get(key);
         // The job element is matched by ancestry rather than by identity: the emitter's job may
         // be a scoped child of the collecting job.
         if (key == FileUtils.jobKey) {
            CoroutineJob collectJob = (CoroutineJob)collectElement;
            CoroutineJob current = (CoroutineJob)element;
            // walk up past scoped coroutines to the nearest real parent job
            while (current != null) {
               // The walk stops at the collecting job itself or at the first job that is not a
               // ScopedCoroutine.
               if (current == collectJob || !(current instanceof ScopedCoroutine)) {
                  result = current;
                  break;
               }

               ScopedCoroutine scoped = (ScopedCoroutine)current;
               // A scoped job with no parent handle ends the walk with result left null.
               ParentHandle handle = (ParentHandle)JobInternals.PARENT_HANDLE.get(scoped);
               if (handle != null) {
                  current = handle.getParent();
                  continue;
               }

               current = null;
            }

            // Any other ancestor, or a null one while collectJob is set, means the emission came
            // from another coroutine.
            if (result != collectJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                       + result + ", expected child of " + collectJob
                       + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                       .toString());
            }

            // The job is counted only when the collect context has one; if both are null, result
            // equals collectJob and count is left unchanged.
            if (collectJob != null) {
               count++;
            }
         } else if (element != collectElement) {
            count = Integer.MIN_VALUE;
         } else {
            count++;
         }

         return count;
      }
      case 11: {
         // Case 11 launches SetOffsetCoroutine in the controller's scope with x and y, and returns
         // true before the offset has been applied.
         ScrollController controller = (ScrollController)this.captured;
         float x = (Float)firstArg;
         float y = (Float)secondArg;
         Coroutines.launch(controller.coroutineScope(), null, null, new SetOffsetCoroutine(controller, x, y, null), 3);
         return Boolean.TRUE;
      }
      case 14: {
         // Case 14 hands the whole set to the processor once, as soon as one element passes the
         // filter (not a state record, or a record with isReadIn(4)); with no passing element
         // nothing is processed.
         ChangeProcessor processor = (SuspendAction)this.captured;
         Set set = (Set)firstArg;
         if (set instanceof SetView) {
            FlatObjectSet backing = ((SetView)set).backing;
            Object[] elements = backing.elements;
            long[] metadata = backing.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
               int group = 0;
               while (true) {
                  long word = metadata[group];
                  // skip groups in which every slot is empty
                  if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                     int slots = 8 - (~(group - lastIndex) >>> 31);
                     for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                           Object changed = elements[(group << 3) + slot];
                           if (!(changed instanceof BaseStateRecord) || ((BaseStateRecord)changed).isReadIn(4)) {
                              // The first passing element triggers processing of the entire set
                              // and returns, so the processor is called at most once per set.
                              processor.process(set);
                              return UnitValue.INSTANCE;
                           }
                        }

                        word >>= 8;
                     }

                     if (slots != 8) {
                        break;
                     }
                  }

                  if (group == lastIndex) {
                     break;
                  }

                  group++;
               }
            }

            // A SetView with no passing element ends here without processing.
            return UnitValue.INSTANCE;
         }

         Iterable iterable = (Iterable)set;
         // An empty collection returns at once, before any iterator is made.
         if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return UnitValue.INSTANCE;
         }

         Iterator iterator = iterable.iterator();
         while (true) {
            if (iterator.hasNext()) {
               Object changed = iterator.next();
               // Records that fail isReadIn(4) are skipped; the first passing element breaks out
               // to process the set, and running out of elements returns without processing.
               if (changed instanceof BaseStateRecord && !((BaseStateRecord)changed).isReadIn(4)) {
                  continue;
               }

               break;
            }

            return UnitValue.INSTANCE;
         }

         processor.process(set);
         return UnitValue.INSTANCE;
      }
      case 15: {
         // Case 15 merges the set into pendingChanges without locking: null becomes the set
         // itself, a stored Set becomes a two-element list, and a stored List gets the set
         // appended; anything else fails.
         PendingChangeCollector collector = (PendingChangeCollector)this.captured;
         Set set = (Set)firstArg;
         AtomicReference reference = collector.pendingChanges;
         while (true) {
            Object current = reference.get();
            Collection collection;
            if (current == null) {
               collection = (Collection)set;
            } else if (current instanceof Set) {
               // Example: with set A pending and B arriving, the reference holds [A, B]; a later C
               // makes it [A, B, C].
               collection = ByteFormatter.asList(new Set[]{(Set)current, set});
            } else {
               if (!(current instanceof List)) {
                  RuntimeErrors.fail("Unexpected notification");
                  throw new KotlinNothingValueException();
               }

               collection = CollectionFilter.plus((Collection)current, CollectionUtils.listOf(set));
            }

            // compareAndSet is retried while the reference still holds current; once another
            // thread has changed it, the outer loop rebuilds the collection from the new value.
            do {
               if (reference.compareAndSet(current, collection)) {
                  // SwitchedTask(24, collector) is posted only after a successful swap and only
                  // when the collector has observers.
                  if (collector.hasObservers()) {
                     ((Scheduler)collector.dispatcher).post(new SwitchedTask(24, collector));
                  }

                  return UnitValue.INSTANCE;
               }
            } while (reference.get() == current);
         }
      }
      case 17: {
         // Case 17 finds the next delimiter at or after startIndex and returns the pair (position,
         // delimiter length), or null if none is found.
         List delimiters = (List)this.captured;
         CharSequence sequence = (CharSequence)firstArg;
         int startIndex = (Integer)secondArg;
         Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
         ResultPair match;
         search: {
            // A single delimiter is found with one indexOf call.
            if (delimiters.size() == 1) {
               String delimiter = (String)CollectionFilter.single(delimiters);
               int found = StringUtils.indexOf(sequence, delimiter, startIndex, false, 4);
               if (found >= 0) {
                  match = new ResultPair(found, delimiter);
               } else {
                  match = null;
               }
            } else {
               // With several delimiters, a negative startIndex is clamped to 0 and each position
               // up to sequence.length() is tried with the delimiters in list order, so the first
               // listed match wins. Example: delimiters ["a", "ab"] in "xab" from 0: position 0
               // has no match, position 1 matches "a", giving (1, "a").
               StepRange range = new Item2(index = startIndex >= 0 ? startIndex : index, sequence.length(), 1);
               int step = range.step;
               int last = range.last;
               // A String is compared with PathUtils.regionMatches and any other CharSequence with
               // StringUtils.regionMatchesAt; the loop is otherwise the same.
               if (sequence instanceof String) {
                  // An empty range yields no match.
                  if (step > 0 && index <= last || step < 0 && last <= index) {
                     while (true) {
                        Iterator iterator = delimiters.iterator();
                        Object candidate;
                        String delimiter;
                        String text;
                        do {
                           if (!iterator.hasNext()) {
                              candidate = null;
                              break;
                           }

                           candidate = iterator.next();
                           delimiter = (String)candidate;
                           text = (String)sequence;
                        } while (!PathUtils.regionMatches(0, index, delimiter.length(), delimiter, text, false));

                        String matched = (String)candidate;
                        if (matched != null) {
                           match = new ResultPair(index, matched);
                           break search;
                        }

                        // The loop ends after trying last, which is sequence.length() itself.
                        if (index == last) {
                           break;
                        }

                        index += step;
                     }

                     match = null;
                  } else {
                     match = null;
                  }
               } else if (step > 0 && index <= last || step < 0 && last <= index) {
                  while (true) {
                     Iterator iterator = delimiters.iterator();
                     Object candidate;
                     String delimiter;
                     do {
                        if (!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }

                        candidate = iterator.next();
                        delimiter = (String)candidate;
                     } while (!StringUtils.regionMatchesAt(delimiter, 0, sequence, index, delimiter.length(), false));

                     String matched = (String)candidate;
                     if (matched != null) {
                        match = new ResultPair(index, matched);
                        break search;
                     }

                     if (index == last) {
                        break;
                     }

                     index += step;
                  }

                  match = null;
               } else {
                  match = null;
               }
            }
         }

         // The match becomes the start and the matched delimiter's length; (1, "a") gives (1, 1).
         if (match != null) {
            Object start = match.first;
            Integer length = ((String)match.second).length();
            result = new ResultPair(start, length);
         }

         return result;
      }
      default: {
         // The default case renders the holder on the composer with Flags.update(1) and returns
         // Unit.
         SnapshotHolder holder = (SnapshotHolder)this.captured;
         ThemeContext composer = (ThemeContext)firstArg;
         holder.render(Flags.update(1), composer);
         return UnitValue.INSTANCE;
      }
      }
   }
}
