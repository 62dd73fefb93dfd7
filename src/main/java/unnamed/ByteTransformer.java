/*
 * One operation that maps a byte array and two int arguments to a byte array.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(final byte[] arr, int i1, int i2);
}
