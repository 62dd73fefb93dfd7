/*
 * Six focus states, declared in order from UNKNOWN to LOCKED.
 */
package unnamed;

public enum FocusState {
   UNKNOWN,
   INACTIVE,
   SEARCHING,
   FLASH_REQUIRED,
   CONVERGED,
   LOCKED,
}
