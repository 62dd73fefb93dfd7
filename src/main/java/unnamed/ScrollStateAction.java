/*
 * A no-argument action whose actionId picks the behaviour. Id 0 reads the configuration local from
 * the owner and returns CompletedResult.INSTANCE. Any other id keeps the owner's ClipNode in step
 * with that configuration: a missing configuration detaches the current node, and a present
 * configuration with no node builds, attaches and records a new one. If the configuration exists
 * and a node is already set, nothing changes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollStateAction extends Lambda implements Function0 {
    public final int actionId;
    public final RoundedClipModifier owner;

    public ScrollStateAction(RoundedClipModifier roundedClipModifier, int actionId) {
        super(0);
        this.actionId = actionId;
        this.owner = roundedClipModifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                RoundedClipModifier roundedClipModifier = this.owner;
                // The value is read but not inspected in this branch.
                ClipConfiguration configuration = (ClipConfiguration) LocalValues.read(roundedClipModifier, ConfigurationKeys.CONFIGURATION);
                return CompletedResult.INSTANCE;
            default:
                RoundedClipModifier roundedClipModifier2 = this.owner;
                ClipConfiguration configuration2 = (ClipConfiguration) LocalValues.read(roundedClipModifier2, ConfigurationKeys.CONFIGURATION);
                if (configuration2 == null) {
                    ClipNode currentNode = roundedClipModifier2.owner;
                    if (currentNode != null) {
                        roundedClipModifier2.detachNode(currentNode);
                    }
                } else if (roundedClipModifier2.owner == null) {
                    // The new node is given an IndexedLambda with id 16 and an id-0 action over
                    // the same owner, so its callbacks act on this modifier.
                    IndexedLambda indexedLambda = new IndexedLambda(16, roundedClipModifier2);
                    ScrollStateAction scrollStateAction = new ScrollStateAction(roundedClipModifier2, 0);
                    SourceHandle source = roundedClipModifier2.source;
                    boolean bounded = roundedClipModifier2.bounded;
                    float radius = roundedClipModifier2.radius;
                    // Reading the defaults makes sure they are initialized before the node is built
                    OptionsValue defaultOptions = Defaults2.defaultOptions;
                    // The source, bounded and radius values are taken from the owner at build
                    // time, so later changes to them don't reach this node.
                    ClipNode newNode = new ClipNode(source, bounded, radius, indexedLambda, scrollStateAction);
                    roundedClipModifier2.attachNode(newNode);
                    // Recording the node after attaching it makes the next call take the no-op
                    // path instead of building a second node.
                    roundedClipModifier2.owner = newNode;
                }
                return UnitValue.INSTANCE;
        }
    }

}
