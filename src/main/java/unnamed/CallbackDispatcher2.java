package unnamed;

/**
 * One class behind many callback interfaces. kind selects behaviour, and each method casts target
 * to its own type, so an instance must only be used through the interface that matches how it was
 * built. Every role waits in CallbackDispatcher2PendingCases for its host (the sort sheets' choice,
 * kinds 5/9/default, for RemotePathPickerActivity, ShareFolderCompressionSettingActivity and
 * ShareReceiverActivity) or stands in CallbackDispatcher2LibraryCopies, with the interfaces they
 * implement (MenuActionListener, TransactionBlock, Cancellable3, Completion, ApiResultHolder,
 * ViewCommand, ConnectionFinder, StateHandler, ResultCallback, Releasable); until its host comes in,
 * onSortSelected throws naming the kind.
 */
public final class CallbackDispatcher2 implements SortListener {
  public final int kind;
  public Object target;

  public CallbackDispatcher2(int kind, Object taskCompletionSource) {
    super();
    this.kind = kind;
    this.target = taskCompletionSource;
  }

  @Override
  public final void onSortSelected(int sortType) {
    throw new IllegalArgumentException("CallbackDispatcher2 kind " + this.kind + " waits for its host class (CallbackDispatcher2PendingCases)");
  }
}
