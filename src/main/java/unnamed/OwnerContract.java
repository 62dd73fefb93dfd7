package unnamed;

/**
 * Adds no members of its own beyond ContractBase.
 */
public interface OwnerContract extends ContractBase {
}
