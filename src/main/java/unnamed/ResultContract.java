package unnamed;

/**
 * The same result contracts as StartActivityContract under the name the other callers use; kind
 * 3 starts an Intent for its ActivityResult.
 */
public class ResultContract extends StartActivityContract {
    public ResultContract(int kind) {
        super(kind);
    }
}
