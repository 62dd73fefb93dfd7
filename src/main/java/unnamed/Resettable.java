package unnamed;

/**
 * A component that can be reset and handed a callback to report to.
 */
public interface Resettable {
    public abstract void reset();

    public abstract void setCallback(RecordDao callback);
}
