/*
 * Relays both a() and c() to the owner's u(), so the two events have the same effect, while e()
 * does nothing.
 */
package unnamed;

public final class ComposeEffectListener implements qj4 {

    public final androidx.compose.runtime.a owner;

    public ComposeEffectListener(androidx.compose.runtime.a owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.u();
    }

    @Override
    public final void c() {
        this.owner.u();
    }

    @Override
    public final void e() {
    }
}
