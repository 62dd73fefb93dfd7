package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public abstract class ViewModelScopes {

   /**
    * The ViewModel's scope: androidx creates it once per ViewModel (on the main dispatcher, with
    * its own job) and cancels it when the ViewModel is cleared.
    */
   public static final ViewModelScope viewModelScope(ViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "<this>");
      return new ViewModelScope(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
   }

   public static ViewModelScope of(ViewModel viewModel) {
      return viewModelScope(viewModel);
   }

   public static ViewModelScope scopeOf(ViewModel viewModel) {
      return viewModelScope(viewModel);
   }

   public static ViewModelScope getScope(ViewModel viewModel) {
      return viewModelScope(viewModel);
   }

   public static ViewModelScope getViewModelScope(ViewModel viewModel) {
      return viewModelScope(viewModel);
   }

   public static ViewModelScope get(ViewModel viewModel) {
      return viewModelScope(viewModel);
   }
}
