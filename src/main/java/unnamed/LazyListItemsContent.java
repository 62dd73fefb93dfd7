/*
 * Supplies the body of a LazyColumn. When invoked on the list's builder scope, it reads the item
 * count from the held items state and registers that many items. Each item is keyed by a lambda
 * over the same state and drawn by a content lambda that captures every field of this object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyListItemsContent implements Function1 {
  public final ItemsState listState;
  public final Modifier contentSource;
  public final Function1 contentLambda;
  public final ListInspector inspector;
  public final ListTheme theme;
  public final DragCallback colors;
  public final ComposableContent content;
  public final CoroutineScopeHolder headerFactory;
  public final CoroutineScopeHolder footerFactory;
  public final CoroutineScopeHolder emptyFactory;
  public final CoroutineScopeHolder sizeProvider;
  public final CoroutineScopeHolder placeholderFactory;

  public LazyListItemsContent(ItemsState listState, Modifier contentSource, Function1 contentLambda, ListInspector inspector, ListTheme theme, DragCallback colors, ComposableContent content, CoroutineScopeHolder headerFactory, CoroutineScopeHolder footerFactory, CoroutineScopeHolder emptyFactory, CoroutineScopeHolder sizeProvider, CoroutineScopeHolder placeholderFactory) {
    super();
    this.listState = listState;
    this.contentSource = contentSource;
    this.contentLambda = contentLambda;
    this.inspector = inspector;
    this.theme = theme;
    this.colors = colors;
    this.content = content;
    this.headerFactory = headerFactory;
    this.footerFactory = footerFactory;
    this.emptyFactory = emptyFactory;
    this.sizeProvider = sizeProvider;
    this.placeholderFactory = placeholderFactory;
  }

  @Override
  public final Object invoke(Object obj) {
    LazyListBuilder scope = (LazyListBuilder) obj;
    // A null receiver fails this check before any item is registered.
    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
    ItemsState items = listState;
    // The state passed in must be an AbstractItemsState, because any other ItemsState
    // implementation throws ClassCastException here.
    AbstractItemsState itemsState = (AbstractItemsState) items;
    // The count is read once per invocation, so a later change to the state's size shows only
    // after this lambda runs again.
    int count = itemsState.itemCount();
    IndexLambda keyFactory = new IndexLambda(16, items);
    // The items state goes in both the first and the seventh argument position.
    ItemContentLambda itemContent = new ItemContentLambda(items, contentSource, contentLambda, inspector, theme, colors, items, content, headerFactory, footerFactory, emptyFactory, sizeProvider, placeholderFactory);
    scope.items(count, keyFactory, new ComposableContent(-1091073711, true, itemContent));
    return UnitValue.INSTANCE;
  }
}
