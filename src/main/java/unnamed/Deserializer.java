/*
 * Contract for turning raw bytes into an object of the reported class.
 */
package unnamed;

public interface Deserializer {
    Class getTargetClass();

    Object deserialize(byte[] bytes);
}
