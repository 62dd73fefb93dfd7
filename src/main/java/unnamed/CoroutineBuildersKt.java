package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * The coroutine builders (kotlinx.coroutines' launch, async, runBlocking, withContext) with the
 * Kotlin default arguments: bit 1 of defaultsMask takes the empty context, bit 2 the DEFAULT
 * start. Each hands on to kotlinx.coroutines.
 */
public abstract class CoroutineBuildersKt {

   public static Deferred async(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if ((defaultsMask & 2) != 0) {
         start = CoroutineStart.DEFAULT;
      }

      return BuildersKt.async(coroutineScope, context, start, block);
   }

   /**
    * Same as async, but builds a job without a result value; a lazy start keeps the block until
    * the job is started.
    */
   public static final LaunchedCoroutineJob launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2 block) {
      return new LaunchedCoroutineJob(BuildersKt.launch(coroutineScope, context, start, block));
   }

   public static LaunchedCoroutineJob launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
      return launch(coroutineScope, (defaultsMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaultsMask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
   }

   public static LaunchedCoroutineJob launch$default(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
      return launch(coroutineScope, context, start, block, defaultsMask);
   }

   public static LaunchedCoroutineJob launchWithDefaults(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask) {
      return launch(coroutineScope, context, start, block, defaultsMask);
   }

   /**
    * Runs the block on the calling thread and blocks it until the coroutine completes, then
    * returns or throws its result.
    */
   public static final Object runBlocking(CoroutineContext context, Function2 block) {
      try {
         return BuildersKt.runBlocking(context, block);
      } catch (InterruptedException interrupted) {
         throw rethrow(interrupted);
      }
   }

   public static Object runBlockingDefault(Function2 block) {
      return runBlocking(EmptyCoroutineContext.INSTANCE, block);
   }

   /**
    * Runs the block in the context merged into the caller's and suspends until it completes.
    */
   public static final Object withContext(CoroutineContext context, Function2 block, Continuation uCont) {
      return BuildersKt.withContext(context, block, uCont);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
