/*
 * A two-argument composable lambda that emits a single box-layout node. It stacks surface,
 * semantics and pointer-input modifiers onto the given modifier, creates or reuses the node, and
 * sets its measure policy, locals, composite key hash and modifier. It then runs content as the
 * node's child and closes the node. The other captured fields feed only the surface step.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PointerInputContent extends Lambda implements Combiner {
    public final float amount;
    public final long id;
    public final TransformSpec indication;
    public final BorderStrokeSpec brush;
    public final float radius;
    public final ModifierSpec modifier;
    public final ComposableContent content;

    public PointerInputContent(ModifierSpec modifier, TransformSpec indication, long id, float amount, BorderStrokeSpec brush, float radius, ComposableContent content) {
        super(2);
        this.modifier = modifier;
        this.indication = indication;
        this.id = id;
        this.amount = amount;
        this.brush = brush;
        this.radius = radius;
        this.content = content;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        ThemeContext composer = (ThemeContext) composerArg;
        // When the low two bits of changedArg equal 2 and the composer is skipping, the whole
        // group is skipped and nothing below runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color comes from resolveColor over id and amount, and radius is converted with O
            // on the Density read from Cache.DENSITY before reaching applySurface.
            ModifierSpec surface = SurfaceStyling.applySurface(this.modifier, this.indication, SurfaceStyling.resolveColor(this.id, this.amount, composer), this.brush, ((Density) composer.consume(Cache.DENSITY)).O(this.radius));
            ModifierSpec semantics = SemanticsModifiers.semantics(surface, false, ActionStep.STEP_9);
            SwitchSuspendLambda gestureLambda = new SwitchSuspendLambda(2, null, 3);
            EventSource eventSource = DefaultStyles.DEFAULT_STYLE;
            ModifierSpec pointerModifier = semantics.then(new SuspendPointerInputElement(Unit.INSTANCE, null, new PointerInputHandler(gestureLambda), 6));
            MeasurePolicy measurePolicy = BoxLayout.createMeasurePolicy(RequestExecutor.DEFAULT, true);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComposeScope locals = composer.currentLocalMap();
            ModifierSpec materialized = ModifierMaterializer.materialize(composer, pointerModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            // The node is created when the composer is inserting and reused otherwise; all the
            // setters below must run after this and before end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            NodeUpdater.set(composer, NodeSetters.SET_RESOLVED_LOCALS, locals);
            CompositeKeySetter setter = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only on insertion or when the remembered value
            // differs from the current hash.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                FloatUtils.updateCompositeKeyHash(hashCode, composer, hashCode, setter);
            }
            NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            // Child content runs inside this node with changed flags 0, and end(true) then closes
            // the node.
            this.content.combine(composer, 0);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
