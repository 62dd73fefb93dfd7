/*
 * Keeps one shared FileTaskRepository, built with the argument 12, in a static field.
 */
package unnamed;

public abstract class LockHolder2 {
   public static final FileTaskRepository defaultLock = new FileTaskRepository(12);
}
