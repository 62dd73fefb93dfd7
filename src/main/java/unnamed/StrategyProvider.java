/*
 * Builds the Strategy chosen by variant: 0 gives a DefaultStrategy and any other value a
 * FallbackStrategy, each given this provider. The superclass always receives 1.
 */
package unnamed;

public final class StrategyProvider extends BaseStrategyProvider {
    public final int variant;

    public StrategyProvider(int variant) {
        super(1);
        this.variant = variant;
    }

    public final Strategy create() {
        switch (variant) {
            case 0:
                return new DefaultStrategy(this);
            default:
                return new FallbackStrategy(this);
        }
    }
}
