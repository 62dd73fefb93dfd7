package unnamed;

public abstract class BufferDefaults {
   /**
    * One shared adapter created with argument 4.
    */
   public static final MultiCallbackAdapter DEFAULT_BUFFER = new MultiCallbackAdapter(4);

   static {
      // instance is not kept
      new LoginStore(8);
   }
}
