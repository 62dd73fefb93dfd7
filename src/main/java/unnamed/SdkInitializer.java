package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy initializers of the status screens; kinds 0 (NAS status screens) and 1 (network-change
 * screen) get the screen's SdkComponent from the status screens' graph, kind 2 the status calls
 * that the network-change screen asks the NAS with.
 */
public final class SdkInitializer implements Function0 {
    public final int kind;
    public final Object owner;

    public SdkInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return new EventApi();
            default:
                return ((MonitorSdkProvider) this.owner).getMonitorSdk().get(SdkComponent.class);
        }
    }
}
