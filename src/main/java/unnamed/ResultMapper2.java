/*
 * A BaseListener with a single map method that turns one object into another.
 */
package unnamed;

public interface ResultMapper2 extends BaseListener {
    Object map(Object val);
}
