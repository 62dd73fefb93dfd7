/*
 * Callback interface that receives a zy1 emitter and may throw any Exception.
 */
package unnamed;

public interface yy1 {
    void a(zy1 emitter) throws Exception;
}
