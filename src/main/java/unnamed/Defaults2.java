/*
 * One shared b06 instance, built once at class load from constants.
 */
package unnamed;

public abstract class Defaults2 {
    public static final b06 defaultOptions = new b06(15, ab1.c, 2);
}
