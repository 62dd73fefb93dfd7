/*
 * A no-argument lambda whose action is chosen by variant, with its receiver, callback, argument
 * and extra fields cast differently for each variant. Variant 0 shows a sheet controller, and any
 * variant other than 0 and 1 opens a menu controller; both pass the stored callback, state and
 * style. Variant 1 is set only by the second constructor and hides a bottom sheet through
 * coroutine jobs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ContinuationAction2 extends Lambda implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Function0 callback;
    public final Object argument;
    public final Object extra;

    public ContinuationAction2(ActionTarget target, Function0 functionReference, Object obj, StyleArgument style, int i) {
        super(0);
        this.variant = i;
        this.receiver = target;
        this.callback = functionReference;
        this.argument = obj;
        this.extra = style;
    }

    public ContinuationAction2(BottomSheetHolder sheet, CoroutineScope scope, CoullingContext coullingContext, Function0 functionReference) {
        super(0);
        this.variant = 1;
        this.receiver = sheet;
        this.argument = scope;
        this.extra = coullingContext;
        this.callback = functionReference;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((SheetController) this.receiver).show(this.callback, (ComposeViewState) this.argument, (StyleArgument) this.extra);
                return UnitValue.INSTANCE;
            case 1:
                CoroutineScope scope = (CoroutineScope) this.argument;
                BottomSheetHolder sheet = (BottomSheetHolder) this.receiver;
                // Two jobs are launched only when the sheet is expanded and a partially expanded
                // anchor exists: a hide block and a move block. On that path the stored callback
                // is not attached to either job.
                if ((SheetPosition) ((SnapshotValue) (ObservableState) sheet.anchoredState.currentValueState).getValue() == SheetPosition.Expanded) {
                    AnchorMap anchors = sheet.anchoredState.anchors();
                    if (anchors.positions.containsKey(SheetPosition.PartiallyExpanded)) {
                        CoroutineLauncher.launch(scope, null, null, new HideSheetBlock((CoullingContext) this.extra, null, 1), 3);
                        CoroutineLauncher.launch(scope, null, null, new SheetMoveBlock(sheet, null, 0), 3);
                        return UnitValue.INSTANCE;
                    }
                }
                // Otherwise one move block is launched, and the completion lambda registered with
                // whenDone runs the callback after that job finishes.
                CoroutineLauncher.launch(scope, null, null, new SheetMoveBlock(sheet, null, 1), 3).whenDone(new CompletionLambda(0, this.callback));
                return UnitValue.INSTANCE;
            default:
                ((MenuController) this.receiver).open(this.callback, (MenuState) this.argument, (StyleArgument) this.extra);
                return UnitValue.INSTANCE;
        }
    }
}
