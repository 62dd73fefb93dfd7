/*
 * Static helpers. resolveChain walks a chain of ResolvableWrapper implementations until it reaches
 * a TaskCallback that can resolve a ModelClass, and returns null otherwise. The three require
 * methods do not check anything: each one always throws its own exception type with the given
 * message.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class ValidationUtils {

  // Follows wrappers down to their implementation until a TaskCallback can resolve the parameter.
  public static Object resolveChain(Resolvable source, ModelClass param) {
    if (source instanceof TaskCallback) {
      return ((TaskCallback) source).resolve(param);
    } else {
      if (source instanceof ResolvableWrapper) {
        ResolvableWrapper wrapper = (ResolvableWrapper) source;

        // When a wrapper's implementation is the wrapper itself, the walk stops and returns null
        // instead of recursing forever. Example: wrapper A, whose implementation is TaskCallback
        // B, returns B.resolve(param).
        if (wrapper.getImplementation() != source) {
          ResolvableWrapper implementation = wrapper.getImplementation();
          Intrinsics.checkNotNullExpressionValue(implementation, "getImplementation(...)");
          return resolveChain(implementation, param);
        }
      }

      // This is also the result for a source that is neither a TaskCallback nor a wrapper.
      return null;
    }
  }

  /**
   * Always throws IllegalArgumentException; a null message makes the Intrinsics check throw first.
   */
  public static final void requireArgument(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    throw new IllegalArgumentException(message);
  }

  public static final void requireIndex(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    throw new IndexOutOfBoundsException(message);
  }

  public static final void requireElement(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    throw new NoSuchElementException(message);
  }
}
