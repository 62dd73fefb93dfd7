/*
 * At class load, passes source.a.a a scope from g47.a() and a bd0 wrapping tf0(3).
 */
package unnamed;

public abstract class x31 {
   public static volatile pb4 a;

   static {
      ob4 source = ob4.c;
      x41 scope = g47.a();
      tf0 listener = new tf0(3);
      source.a.a(scope, new bd0(1, listener));
   }
}
