/*
 * Reads the owner's lazily held StateValue on each get. Case 0 passes its key to the owner's
 * resolver and returns the result; any other case returns the stored value directly.
 */
package unnamed;

public final class ValueProvider2 implements Provider3 {
    public final int caseId;
    public final ViewModelOwner2 owner;

    public ValueProvider2(ViewModelOwner2 viewModelOwner, int i) {
        this.caseId = i;
        this.owner = viewModelOwner;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                return this.owner.resolver.resolve(((StateValue) this.owner.stateLazy.getValue()).key);
            default:
                return ((StateValue) this.owner.stateLazy.getValue()).value;
        }
    }
}
