package unnamed;

public interface Connection extends AutoCloseable {
    SqlStatement compileStatement(String sql);
}
