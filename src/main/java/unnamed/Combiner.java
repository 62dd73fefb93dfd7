package unnamed;

/**
 * Merges two values into one.
 */
public interface Combiner extends BaseCombiner {
  Object combine(Object obj, Object obj2);
}
