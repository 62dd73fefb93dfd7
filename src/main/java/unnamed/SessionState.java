package unnamed;

/**
 * States of a session, listed from RELEASED through OPENING and OPEN to CONFIGURED.
 */
public enum SessionState {
   RELEASED,
   RELEASING,
   CLOSED,
   PENDING_OPEN,
   CLOSING,
   OPENING,
   OPEN,
   CONFIGURED;
}
