/*
 * Zero-argument function whose result depends on kind. Kinds 0 and 1 only require a non-null
 * source and return the unit value; any other kind returns true when the loader has not started or
 * has already finished.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PreloadCheckProvider implements Function0 {
    public final int kind;
    public final PreloadSource source;

    public PreloadCheckProvider(PreloadSource preloadSource, int n) {
        this.kind = n;
        this.source = preloadSource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                PreloadSource source = this.source;
                return !source.loader.isStarted() || source.loader.isFinished();
            }
            case 1: {
                this.source.getClass();
                return UnitValue.INSTANCE;
            }
            case 0: 
        }
        this.source.getClass();
        return UnitValue.INSTANCE;
    }
}
