package unnamed;

public abstract class ViewModelScopes {
   public static final LoginStore LOCK = new LoginStore(21, false);

   public static final ViewModelScope viewModelScope(ViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "<this>");
      // The lock makes lookup and creation one step, so two threads cannot each register a
      // different scope for the same ViewModel.
      synchronized(LOCK) {
         // The scope is cached on the ViewModel under this key. Because it is added as a
         // closeable, it is closed when the ViewModel is cleared.
         ViewModelScope coroutineScope = (ViewModelScope) viewModel.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
         if (coroutineScope == null) {
            CoroutineContextHolder2 coroutineContext = CoroutineDispatchers.EMPTY;

            // When no main dispatcher is available, the EMPTY context is kept instead of failing.
            try {
               DispatcherType dispatcherType = DispatcherRegistry.defaultDispatcher;
               coroutineContext = MainDispatcherHolder.dispatcher.immediate;
            } catch (DispatcherUnavailableException e) {
               // no main dispatcher available; keep the fallback context
            } catch (IllegalStateException e) {
               // no main dispatcher available; keep the fallback context
            }
            // Each new scope gets its own fresh job combined with the chosen context.
            coroutineScope = new ViewModelScope(coroutineContext.plus(JobFactory.create()));
            viewModel.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", coroutineScope);
         }
         return coroutineScope;
      }
   }
}
