package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Merges two values into one. A function of two arguments (Kotlin's Function2): invoke hands on
 * to combine.
 */
public interface Combiner extends Function2<Object, Object, Object> {
  Object combine(Object obj, Object obj2);

  @Override
  default Object invoke(Object obj, Object obj2) {
    return combine(obj, obj2);
  }
}
