package unnamed;

import com.velveza.libraryasustormonitor.nas.BaseNasStatusActivity;

/**
 * The lazy initializers of the status screens; kind 0 gets the screen's SdkComponent from the
 * status screens' graph.
 */
public final class SdkInitializer implements ValueProvider3 {
    public final int kind;
    public final Object owner;

    public SdkInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return ((BaseNasStatusActivity) this.owner).getMonitorSdk().get(SdkComponent.class);
        }
    }
}
