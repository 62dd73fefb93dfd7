package unnamed;

import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;

public abstract class CoroutineBuildersKt {

   /**
    * Bit 1 of defaultsMask replaces context with the default dispatcher; bit 2 replaces start with
    * DEFAULT.
    */
   public static DeferredResult async(CoroutineContextHolder coroutineScope, CoroutineContextHolder2 context, CoroutineStart start, Combiner block, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         context = DefaultDispatcher.INSTANCE;
      }

      if ((defaultsMask & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      CoroutineContextHolder2 newContext = ContextFactory.newContext(coroutineScope, context);
      DeferredResult deferredCoroutine;
      // A lazy start gets a deferred that keeps the block to run later; other starts create it
      // active and start the block now.
      if (start == CoroutineStart.LAZY) {
         deferredCoroutine = new LazyDeferredResult(newContext, block);
      } else {
         deferredCoroutine = new DeferredResult(newContext, true);
      }

      deferredCoroutine.startCoroutine(start, deferredCoroutine, block);
      return deferredCoroutine;
   }

   /**
    * Requests the URL asynchronously.
    *
    * @return null if the URL is malformed
    */
   public static Object fetchUrl(String address, ContinuationRef continuation) {
      URL url;
      try {
         url = new URL(address);
      } catch (Exception e) {
         return null;
      }

      HttpClientBuilder clientBuilder = new HttpClientBuilder();
      TimeUnit unit = TimeUnit.SECONDS;
      // Connect and read timeouts are 5 seconds, and redirects and retries are off, so one GET is
      // tried only once.
      clientBuilder.setConnectTimeout(5L);
      clientBuilder.setReadTimeout(5L, unit);
      clientBuilder.followRedirects = false;
      clientBuilder.retryOnFailure = false;
      CallFactory client = new CallFactory(clientBuilder);
      LazyViewModel requestBuilder = new LazyViewModel(13);
      String urlText = url.toString();
      Intrinsics.checkNotNullExpressionValue(urlText, "toString(...)");
      UrlBuilder urlBuilder = new UrlBuilder(2);
      urlBuilder.add(null, urlText);
      requestBuilder.headers = urlBuilder.build();
      requestBuilder.setMethod("GET", null);
      Request2 request = new Request2(requestBuilder);
      PendingContinuation pending = new PendingContinuation(1, IntrinsicsKt.intercepted(continuation));
      pending.initialize();
      HttpCall call = new HttpCall(client, request, false);
      // Cancelling the waiting continuation also cancels the HTTP call.
      pending.invokeOnCancel(new CancelHandler(1, call));
      call.enqueue(new HibernateCriteriaValidator(23, pending, url));
      // Returns the suspended marker or the result, depending on whether the callback has already
      // resumed.
      return pending.getResult();
   }

   /**
    * Same as async, but builds a job without a result value; the lazy start is handled the same
    * way.
    */
   public static final FileBinding launch(CoroutineContextHolder coroutineScope, CoroutineContextHolder2 context, CoroutineStart start, Combiner block) {
      CoroutineContextHolder2 newContext = ContextFactory.newContext(coroutineScope, context);
      FileBinding coroutine;
      if (start == CoroutineStart.LAZY) {
         coroutine = new LazyFileBinding(newContext, block);
      } else {
         coroutine = new FileBinding(newContext, true);
      }

      coroutine.startCoroutine(start, coroutine, block);
      return coroutine;
   }

   public static FileBinding launchWithDefaults(CoroutineContextHolder coroutineScope, CoroutineContextHolder2 context, CoroutineStart start, Combiner block, int defaultsMask) {
      return launch(coroutineScope, (defaultsMask & 1) != 0 ? DefaultDispatcher.INSTANCE : context, (defaultsMask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   /**
    * Runs the block on the calling thread and parks it until the coroutine completes, then returns
    * or throws its result.
    */
   public static final Object runBlocking(CoroutineContextHolder2 context, Combiner block) {
      try {
         Thread currentThread = Thread.currentThread();
         ShareFolderRemote key = ShareFolderRemote.TYPE_PASSTHROUGH;
         InterceptorElement contextInterceptor = (InterceptorElement) context.get(key);
         DefaultDispatcher emptyContext = DefaultDispatcher.INSTANCE;
         LocalEventLoop parentEventLoop;
         CoroutineContextHolder2 newContext;
         if (contextInterceptor == null) {
            // context has no interceptor: run on the current thread's event loop
            parentEventLoop = CurrentThreadHolder.getCurrent();
            newContext = ContextFactory.newContextWith(emptyContext, context.plus(parentEventLoop), true);
            SchedulerDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
            // A dispatcher is added only when the merged context has no interceptor yet.
            if (newContext != defaultDispatcher && newContext.get(key) == null) {
               newContext = newContext.plus(defaultDispatcher);
            }
         } else {
            if (contextInterceptor instanceof LocalEventLoop) {
               parentEventLoop = (LocalEventLoop) contextInterceptor;
            } else {
               parentEventLoop = null;
            }

            parentEventLoop = (LocalEventLoop) CurrentThreadHolder.CURRENT.get();
            newContext = ContextFactory.newContextWith(emptyContext, context, true);
            SchedulerDispatcher defaultDispatcher = DispatcherDefaults.DEFAULT;
            if (newContext != defaultDispatcher && newContext.get(key) == null) {
               newContext = newContext.plus(defaultDispatcher);
            }
         }

         ParkingContinuation parkingCoroutine = new ParkingContinuation(newContext, currentThread, parentEventLoop);
         parkingCoroutine.startCoroutine(CoroutineStart.DEFAULT, parkingCoroutine, block);
         LocalEventLoop eventLoop = parkingCoroutine.eventLoop;
         // The event loop use count is raised here and lowered in finally, so it stays balanced
         // even when the block throws.
         if (eventLoop != null) {
            int useCount = LocalEventLoop.useCount;
            eventLoop.incrementUseCount(false);
         }

         try {
            while (true) {
               long nextTime;
               if (eventLoop != null) {
                  nextTime = eventLoop.nextTime();
               } else {
                  nextTime = Long.MAX_VALUE;
               }

               // stop once the coroutine has completed, otherwise park until woken
               if (parkingCoroutine.isCompleted()) {
                  break;
               }

               // Parks until the next event-loop deadline, or with no deadline when there is no
               // loop.
               LockSupport.parkNanos(parkingCoroutine, nextTime);
               if (Thread.interrupted()) {
                  // A thread interrupt cancels the coroutine; it does not leave the loop at once,
                  // so the loop keeps going until the coroutine completes.
                  parkingCoroutine.cancelWith(new InterruptedException());
               }
            }
         } finally {
            if (eventLoop != null) {
               int useCount = LocalEventLoop.useCount;
               eventLoop.decrementUseCount(false);
            }
         }

         Object state = Results.unwrap(CoroutineJob.stateUpdater.get(parkingCoroutine));
         FailedResult failure;
         if (state instanceof FailedResult) {
            failure = (FailedResult) state;
         } else {
            failure = null;
         }

         if (failure != null) {
            // A failed state is rethrown as its own exception instead of being returned.
            throw failure.exception;
         }

         return state;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static Object runBlockingDefault(Combiner block) {
      return runBlocking(DefaultDispatcher.INSTANCE, block);
   }

   public static final Object withContext(CoroutineContextHolder2 context, Combiner block, Continuation uCont) {
      try {
         CoroutineContextHolder2 oldContext = uCont.getContext();
         Boolean initial = Boolean.FALSE;
         CoroutineContextHolder2 newContext;
         // The fold result decides whether contexts are merged plainly or through newContextWith.
         if (!(Boolean) context.fold(new ContextFoldOperation(6), initial)) {
            newContext = oldContext.plus(context);
         } else {
            newContext = ContextFactory.newContextWith(oldContext, context, false);
         }

         // Throws at once if the job in the new context is no longer active.
         JobCoordinator.ensureActive(newContext);
         Object res;
         if (newContext == oldContext) {
            // same context: run in place without dispatching
            ScopedCoroutine subCoroutine = new ScopedCoroutine(newContext, uCont);
            res = CoroutineUtils.runUndispatched(subCoroutine, true, subCoroutine, block);
         } else {
            ShareFolderRemote key = ShareFolderRemote.TYPE_PASSTHROUGH;
            if (!Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
               // different interceptor: dispatch the block and suspend until it resumes
               AbstractResult resumeState = new ResumeState(newContext, uCont);
               try {
                  Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, resumeState, resumeState));
                  DispatchedResume.resumeCancellableWith(UnitValue.INSTANCE, intercepted);
               } catch (Throwable e) {
                  Throwable cause = e;
                  if (cause instanceof DispatchException) {
                     cause = ((DispatchException) cause).cause;
                  }

                  resumeState.resumeWith(ResultKt.createFailure(cause));
                  // Even on a dispatch failure the resume state is completed with that cause
                  // before it is rethrown.
                  throw cause;
               }

               AtomicIntegerFieldUpdater updater = ResumeState.decisionUpdater;
               // Decision 0 means undecided; the CAS to 1 records suspension, while 2 means the
               // block already finished and its result is returned directly.
               do {
                  int decision = updater.get(resumeState);
                  if (decision != 0) {
                     if (decision != 2) {
                        throw new IllegalStateException("Already suspended");
                     }

                     res = Results.unwrap(CoroutineJob.stateUpdater.get(resumeState));
                     if (res instanceof FailedResult) {
                        throw ((FailedResult) res).exception;
                     }

                     return res;
                  }
               } while (!updater.compareAndSet(resumeState, 0, 1));

               return CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            // same interceptor, different context: run with the updated thread context
            ThreadLocalScope subCoroutine = new ThreadLocalScope(newContext, uCont);
            CoroutineContextHolder2 scopeContext = subCoroutine.context;
            // The thread context is updated for the block and always restored in finally.
            Object oldValue = ThreadContexts.updateThreadContext(scopeContext, null);

            try {
               res = CoroutineUtils.runUndispatched(subCoroutine, true, subCoroutine, block);
            } finally {
               ThreadContexts.restoreThreadContext(scopeContext, oldValue);
            }
         }

         return res;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
