/*
 * Renders one tab row for the item at a given index. It is invoked with a holder, the index, a
 * ThemeContext and change-flag bits, and first works out whether its inputs changed. It then
 * either skips the whole group, or looks up the BackupTabItem, remembers a click action and passes
 * six content lambdas, a modifier and the pager state to TabRowHolder.TabRow. The drag callback is
 * drawn after the row, and every startGroup must stay paired with an endGroup.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class BackupTabsContent extends Lambda implements Function4 {
    public final List items;
    public final Modifier scope;
    public final Function1 onTabSelected;
    public final UrlOpener urlOpener;
    public final TabPagerState tabState;
    public final DragCallback dragCallback;
    public final TabList tabs;
    public final ComposableContent content;
    public final Function4 headerContent;
    public final Function4 bodyContent;
    public final Function4 footerContent;
    public final Function4 emptyContent;
    public final Function4 errorContent;

    public BackupTabsContent(List list, Modifier modifier, Function1 function1, UrlOpener urlOpener, TabPagerState tabPagerState, DragCallback dragCallback, TabList tabList, ComposableContent composableContent, Function4 headerContent, Function4 bodyContent, Function4 footerContent, Function4 emptyContent, Function4 errorContent) {
        super(4);
        this.items = list;
        this.scope = modifier;
        this.onTabSelected = function1;
        this.urlOpener = urlOpener;
        this.tabState = tabPagerState;
        this.dragCallback = dragCallback;
        this.tabs = tabList;
        this.content = composableContent;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
        this.emptyContent = emptyContent;
        this.errorContent = errorContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        DualHolder dualHolder = (DualHolder) obj;
        int intValue = ((Number) obj2).intValue();
        ThemeContext themeContext = (ThemeContext) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 1–2 (mask 6) hold the holder's change state; if the caller left them unset, the
        // context is asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((intValue2 & 6) == 0) {
            i = intValue2 | (themeContext.changed(dualHolder) ? 4 : 2);
        } else {
            i = intValue2;
        }
        // The index gets the same treatment in bits 4–5 (mask 48): 32 when changed, 16 when not.
        if ((intValue2 & 48) == 0) {
            i |= themeContext.changed(intValue) ? 32 : 16;
        }
        // 147 is 128+16+2+1, so the second argument is false only when both inputs are reported
        // unchanged (2 and 16), bit 128 is set and bit 0 is clear; e.g. i = 146 gives false, i =
        // 148 gives true.
        if (themeContext.shouldExecute(i & 1, (i & 147) != 146)) {
            // Throws IndexOutOfBoundsException when the index is outside items.
            BackupTabItem backupTabItem = (BackupTabItem) this.items.get(intValue);
            // Each startGroup is closed by a matching endGroup below: the inner group after the
            // remembered action, the drag group after the callback, then this outer one.
            themeContext.startGroup(1814358162);
            themeContext.startGroup(-1746271574);
            boolean changed = themeContext.changedInstance(backupTabItem) | themeContext.changed(this.onTabSelected) | themeContext.changedInstance(this.urlOpener);
            Object rememberedValue = themeContext.rememberedValue();
            // A new TabSelectAction is built only when the item, the selection callback or the
            // opener changed, or nothing was stored yet; otherwise the stored action is reused.
            if (changed || rememberedValue == ComposerSentinels.EMPTY) {
                TabSelectAction tabSelectAction = new TabSelectAction(backupTabItem, this.onTabSelected, this.urlOpener);
                themeContext.updateRememberedValue(tabSelectAction);
                rememberedValue = tabSelectAction;
            }
            Function0 onTabSelect = (Function0) rememberedValue;
            themeContext.endGroup(false);
            ValueProviderWrapper valueProviderWrapper = new ValueProviderWrapper(0, onTabSelect);
            Modifier modifier = ModifierSupport.modifierOf(this.scope, valueProviderWrapper);
            // The six lambdas are passed in this order: content, header, body, footer, empty,
            // error; the last two take the content function before the item.
            TabRowHolder.TabRow(ComposableLambdas.composableLambda(-311138847, new ComposeLambda2(2, this.content, backupTabItem), themeContext), ComposableLambdas.composableLambda(1430402240, new TabContentLambda(backupTabItem, this.headerContent, 0), themeContext), ComposableLambdas.composableLambda(-1123023969, new TabContentLambda(backupTabItem, this.bodyContent, 1), themeContext), ComposableLambdas.composableLambda(618517118, new TabContentLambda(backupTabItem, this.footerContent, 2), themeContext), ComposableLambdas.composableLambda(465044958, new TabContentLambda(this.emptyContent, backupTabItem, 3), themeContext), ComposableLambdas.composableLambda(-2088381251, new TabContentLambda(this.errorContent, backupTabItem, 4), themeContext), modifier, this.tabState, themeContext, 224694);
            themeContext.startGroup(-1603974800);
            DragCallback dragCallback = this.dragCallback;
            // The drag callback draws only for indexes below the tab count, and gets just the
            // holder's change bits (i & 14).
            if (dragCallback != null && intValue < CollectionUtils.size(this.tabs)) {
                dragCallback.render(dualHolder, themeContext, i & 14);
            }
            themeContext.endGroup(false);
            themeContext.endGroup(false);
        } else {
            // With unchanged inputs, the context skips past this group's stored output instead of
            // rebuilding it.
            themeContext.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
