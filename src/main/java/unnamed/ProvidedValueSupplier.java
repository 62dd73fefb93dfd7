package unnamed;

public final class ProvidedValueSupplier extends LambdaBase implements ValueProvider3 {
  public final int kind;
  public final TaskFragment fallback;
  public final Object stateHolder;

  public ProvidedValueSupplier(TaskFragment fallback, LazyValue stateHolder, int kind) {
    super(0);
    this.kind = kind;
    this.fallback = fallback;
    this.stateHolder = stateHolder;
  }

  // Prefers the owner supplied by the lazily resolved value, else the fallback's own.
  @Override
  public final Object invoke() {
    // Both kinds resolve the same way: the lazy value's owner wins when it exists and is non-null.
    ViewModelOwnerSource candidate;
    switch (kind) {
      case 0: {
        LazyValue viewModelRef = (LazyValue) stateHolder;
        StoreOwner value = (StoreOwner) viewModelRef.getValue();
        // A value that is not a ViewModelOwnerSource counts as absent, and the lookup falls
        // through to the fallback.
        if (!(value instanceof ViewModelOwnerSource)) {
          candidate = null;
        } else {
          candidate = (ViewModelOwnerSource) value;
        }
        if (candidate != null) {
          ViewModelOwner remoteOwner = candidate.getViewModelOwner();
          // A source that returns a null owner also defers to the fallback.
          if (remoteOwner != null) {
            return remoteOwner;
          }
        }
        // The fallback's owner is returned as is, so the result may be null.
        ViewModelOwner ownOwner = fallback.getViewModelOwner();
        return ownOwner;
      }
      default: {
        LazyValue remoteRef = (LazyValue) stateHolder;
        StoreOwner remoteValue = (StoreOwner) remoteRef.getValue();
        if (!(remoteValue instanceof ViewModelOwnerSource)) {
          candidate = null;
        } else {
          candidate = (ViewModelOwnerSource) remoteValue;
        }
        if (candidate != null) {
          ViewModelOwner remoteOwner = candidate.getViewModelOwner();
          if (remoteOwner != null) {
            return remoteOwner;
          }
        }
        ViewModelOwner ownOwner = fallback.getViewModelOwner();
        return ownOwner;
      }
    }
  }
}
