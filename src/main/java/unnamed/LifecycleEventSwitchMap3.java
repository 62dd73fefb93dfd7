/*
 * A table from each Lifecycle.Event ordinal to a fixed case number from 1 to 7 for use in switch
 * statements. Any slot not filled stays 0.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap3 {
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      // The table is sized from values() when the class loads, so it matches the enum present at
      // run time.
      int[] mapping = new int[Lifecycle.Event.values().length];
      // Each entry has its own try, so a constant that is missing at run time skips only that
      // entry. The numbers do not follow enum order; for example, ON_STOP gets 2.
      try {
         mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Lifecycle.Event.ON_START.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$LifecycleEvent = mapping;
   }
}
