/*
 * Single-method hook that receives a Payload and returns nothing.
 */
package unnamed;

public interface Callback {
    void handle(Payload payload);
}
