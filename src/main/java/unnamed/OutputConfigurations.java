/*
 * Holds a list, two maps and an optional postview output, and compares, hashes and prints them
 * over all four.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {
    public final ArrayList all;
    public final LinkedHashMap deferred;
    public final OutputSurface postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList arrayList, LinkedHashMap linkedHashMap, OutputSurface postviewOutput, LinkedHashMap linkedHashMap2) {
        this.all = arrayList;
        this.deferred = linkedHashMap;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = linkedHashMap2;
    }

    @Override
    public final boolean equals(Object obj) {
        // all, deferred and outputSurfaceMap are compared with equals and must not be null; only
        // postviewOutput may be null on either side.
        if (this != obj) {
            if (obj instanceof OutputConfigurations) {
                OutputConfigurations other = (OutputConfigurations) obj;
                if (this.all.equals(other.all) && this.deferred.equals(other.deferred) && Intrinsics.areEqual(this.postviewOutput, other.postviewOutput) && this.outputSurfaceMap.equals(other.outputSurfaceMap)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives the same result as ((all*31 + deferred)*31 + postview)*31 + outputSurfaceMap. A
        // null postview output counts as 0, so equal instances have equal hash codes.
        int hashCode = this.deferred.hashCode();
        int hashCode2 = this.all.hashCode() * 31;
        int i = (hashCode + hashCode2) * 31;
        OutputSurface output = this.postviewOutput;
        return this.outputSurfaceMap.hashCode() + ((i + (output == null ? 0 : output.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Prints each field with its name in declaration order, for example
        // OutputConfigurations(all=[], deferred={}, postviewOutput=null, outputSurfaceMap={}).
        StringBuilder sb2 = new StringBuilder("OutputConfigurations(all=");
        sb2.append(this.all);
        sb2.append(", deferred=");
        sb2.append(this.deferred);
        sb2.append(", postviewOutput=");
        sb2.append(this.postviewOutput);
        sb2.append(", outputSurfaceMap=");
        sb2.append(this.outputSurfaceMap);
        sb2.append(')');
        return sb2.toString();
    }
}
