/*
 * Kotlin no-argument function object that, each time it is invoked, returns one of the activity's
 * view-model lookup objects chosen by kind.
 */
package unnamed;

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServerManagerSupplier extends Lambda implements Function0 {
    public final int kind;
    public final ServerManagerActivity activity;

    public ServerManagerSupplier(ServerManagerActivity serverManagerActivity, int i) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.kind = i;
        this.activity = serverManagerActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the view-model factory, 1 the store; any other value the creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
