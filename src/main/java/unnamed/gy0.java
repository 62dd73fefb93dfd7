/*
 * Interface of two methods: b() returns nothing, g() returns an Object.
 */
package unnamed;

public interface gy0 {
    void b();

    Object g();
}
