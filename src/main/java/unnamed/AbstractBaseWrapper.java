package unnamed;

import android.os.IInterface;

// Абстрактный класс на основе базовой обертки
public abstract class AbstractBaseWrapper extends BaseWrapper implements IInterface {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    // Конструктор
    protected AbstractBaseWrapper() {
        // Passes null and 0 to the base; NO_FLAGS is that same 0.
        super(null, 0);
    }
}
