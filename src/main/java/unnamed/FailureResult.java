/*
 * Worker failure result that always carries OutputData.EMPTY. Equality requires the exact
 * FailureResult class and equal output data. The hash mixes the class name with the data hash, so
 * it stays consistent with equals.
 */
package unnamed;

public final class FailureResult extends WorkerResult {
    public final OutputData outputData;

    public FailureResult() {
        OutputData outputData = OutputData.EMPTY;
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || FailureResult.class != other.getClass()) {
            return false;
        }
        return this.outputData.equals(((FailureResult) other).outputData);
    }

    @Override
    public final int hashCode() {
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
