package unnamed;

public abstract class ConstantsHolder2 {
    public static final int DEFAULT_VALUE;

    // Инициализация значения и обращение к загрузчику классов
    static {
        DEFAULT_VALUE = 0;
        // Touches the class loader only as a side effect; the result is unused.
        ConstantsHolder2.class.getClassLoader();
    }

}
