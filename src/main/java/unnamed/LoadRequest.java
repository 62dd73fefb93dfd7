/*
 * Mutable holder of a load's flags, source, config, handle, options and value; it has no behavior.
 */
package unnamed;

public final class LoadRequest {

    public boolean isCancelled;
    public boolean isLoading;
    public Visitor source;
    public ValueHolder2 config;
    public boolean isReady;
    public Combiner handle;
    public PreloadAction options;
    public Object value;
}
