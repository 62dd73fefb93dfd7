/*
 * Chooses a Candidate from start, end and velocity candidates at a time j. selectDefault first
 * asks selectionTime for that time and passes it to select. reset does nothing unless overridden.
 */
package unnamed;

public interface Selector {
  default void reset() {}

  Candidate select(long j, Candidate start, Candidate end, Candidate velocity);

  Candidate selectAlternate(long j, Candidate start, Candidate end, Candidate velocity);

  default Candidate selectDefault(Candidate start, Candidate end, Candidate velocity) {
    return select(selectionTime(start, end, velocity), start,
            end, velocity);
  }

  long selectionTime(Candidate start, Candidate end, Candidate velocity);
}
