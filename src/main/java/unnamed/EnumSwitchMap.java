/*
 * Switch lookup table with one slot per FileManager constant; slot 0 maps to case 1 and every
 * other slot stays 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
   public static final int[] $SwitchMap$unnamed$FileManager;

   static {
      int[] map = new int[FileManager.values().length];

      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$FileManager = map;
   }
}
