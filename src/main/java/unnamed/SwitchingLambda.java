/*
 * A two-argument composable body chosen by mode. Mode 0 wraps the block's content in a ContentBox
 * with a remembered semantics function. Any other mode emits one layout node with top-start box
 * measuring and runs the block's content inside it. Both paths return UnitValue, and each can skip
 * to the group end instead.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchingLambda extends Lambda implements Combiner {
    /**
     * 0 selects the ContentBox body, and every other value selects the body that emits a node.
     */
    public final int mode;
    public final ValueHolder2 block;

    public SwitchingLambda(ValueHolder2 holder, int mode) {
        super(2);
        this.mode = mode;
        this.block = holder;
    }

    @Override
    public final Object combine(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    ThemeContext composer = (ThemeContext) o;
                    int bits = ((Number) o1).intValue();
                    // For bits 2, shouldExecute receives 0 and false; for bits 3, it receives 1
                    // and true.
                    if (composer.shouldExecute(bits & 1, (bits & 3) != 2)) {
                        Object value = composer.rememberedValue();
                        // The sentinel means nothing is remembered yet, so the semantics function
                        // is stored on the first run and read back on later runs.
                        if (value == RememberSentinel.EMPTY) {
                            value = ComposeLambda.contentSemantics;
                            composer.updateRememberedValue(value);
                        }
                        Function1 function = (Function1) value;
                        ComposeHelpers.ContentBox(SemanticsModifiers.semantics(ModifierRoot.INSTANCE, false, function), (Combiner) block.getValue(), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ThemeContext composer = (ThemeContext) o;
                    // Skips only when the low two bits equal 2 and the composer is skipping. For
                    // example, bits 3 always runs the body.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = SemanticsModifiers.semantics(ModifierRoot.INSTANCE, false, ComposeLambda.boxSemantics);
                        MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(RequestExecutor.topStart, false);
                        int key = LoginSession3.currentKeyHash(composer);
                        ComposeScope scope = composer.currentLocalMap();
                        Modifier modifier1 = ComposedModifiers.materialize(composer, modifier);
                        ComposeNodes.COMPANION.getClass();
                        NodeFactory apply = NodeCompanion.FACTORY;
                        // A reusable node is opened here: it is created while inserting and reused
                        // otherwise. Both paths reach endNode, which keeps the start and end
                        // balanced.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(apply);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, NodeCompanion.SET_MEASURE_POLICY, measurePolicy);
                        NodeUpdates.set(composer, NodeCompanion.SET_LOCAL_MAP, scope);
                        KeyHashUpdater updateFn = NodeCompanion.SET_KEY_HASH;
                        // The key hash is written only on insert or when the remembered value
                        // differs from the key.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), key)) {
                            FloatUtils.updateCompositeKeyHash(key, composer, key, updateFn);
                        }
                        NodeUpdates.set(composer, NodeCompanion.SET_MODIFIER, modifier1);
                        ((Combiner) block.getValue()).combine(composer, 0);
                        composer.endNode(true);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
