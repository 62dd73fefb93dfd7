package unnamed;

import android.app.Application;

import java.util.Stack;
import kotlin.Lazy;

/**
 * Implementation of view model working with the stack
 */
public final class StackViewModel extends FileListViewModel {

    /**
     * Constructor
     *
     * @param application application
     */
    public StackViewModel(Application application) {
        super(application);
    }

    /**
     * Stack used here
     */
    public final Lazy stack = Lazies.of(new SearchListFactory(10));

    /**
     * Get stack
     *
     * @return the lazily created stack
     */
    public Stack getStack() {
        // Created on first access through the lazy holder, so callers share one stack per view
        // model; the cast relies on the factory producing a Stack.
        return (Stack) stack.getValue();
    }
}
