/*
 * A no-argument action bound to a ClickableModifierNode, with mode picking the job. Mode 0 reads
 * the current indication from the composition locals and requires it to be an
 * IndicationNodeFactory. It stores that factory on the node and rebuilds the indication node when
 * a different factory was stored before. Any other mode runs the node's onClick and returns TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int mode;
    public final ClickableModifierNode self;

    public DelegatingAction(ClickableModifierNode clickableModifierNode, int mode) {
        this.mode = mode;
        this.self = clickableModifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ProvidableCompositionLocal providableCompositionLocal = androidx.compose.foundation.c.a;
                ClickableModifierNode clickableModifierNode = this.self;
                Indication indication = (Indication) CompositionLocals.currentValueOf(clickableModifierNode, providableCompositionLocal);
                if (!(indication instanceof IndicationNodeFactory)) {
                    Preconditions.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: " + indication);
                }
                IndicationNodeFactory indicationNodeFactory = clickableModifierNode.indicationNodeFactory;
                IndicationNodeFactory indicationNodeFactory2 = (IndicationNodeFactory) indication;
                clickableModifierNode.indicationNodeFactory = indicationNodeFactory2;
                // Nothing is rebuilt on the first assignment, where no previous factory exists, or
                // when the new factory equals the old one.
                if (indicationNodeFactory != null && !Intrinsics.areEqual(indicationNodeFactory2, indicationNodeFactory)) {
                    Interaction interaction = clickableModifierNode.indicationNode;
                    // An existing indication node is undelegated and recreated. With no node yet,
                    // one is created here only when lazilyCreateIndication is false. For example,
                    // with a changed factory, a null indicationNode and lazy creation on, this
                    // block is skipped.
                    if (interaction != null || !clickableModifierNode.lazilyCreateIndication) {
                        if (interaction != null) {
                            clickableModifierNode.undelegate(interaction);
                        }
                        clickableModifierNode.indicationNode = null;
                        clickableModifierNode.initializeIndication();
                    }
                }
                return UnitValue.INSTANCE;
            default:
                this.self.onClick.invoke();
                return Boolean.TRUE;
        }
    }
}
