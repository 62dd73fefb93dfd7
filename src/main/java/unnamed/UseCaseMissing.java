/*
 * A value object pairing a string of required use cases with the state source that requires them.
 * Equality, hashing and the string form all use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UseCaseMissing implements UnavailableReason {
    public final String requiredUseCases;
    public final StateSource featureRequiring;

    public UseCaseMissing(String str, StateSource stateSource) {
        this.requiredUseCases = str;
        this.featureRequiring = stateSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseCaseMissing)) {
            return false;
        }
        UseCaseMissing useCaseMissing = (UseCaseMissing) obj;
        // Intrinsics.areEqual compares the two fields null-safely.
        if (!Intrinsics.areEqual(this.requiredUseCases, useCaseMissing.requiredUseCases) || !Intrinsics.areEqual(this.featureRequiring, useCaseMissing.featureRequiring)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the hash of requiredUseCases, plus the hash of featureRequiring,
        // matching the fields equals() compares. Both fields are dereferenced, so this expects
        // them to be non-null.
        return this.featureRequiring.hashCode() + (this.requiredUseCases.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ')';
    }
}
