/*
 * Interface with no members of its own; implementers only take on BaseMarker's contract.
 */
package unnamed;

public interface t54 extends BaseMarker {}
