package unnamed;

/**
 * Возвращает целое значение для данного объекта по параметрам.
 */
public interface OrderedItem extends ItemBase {

    /**
     * The value depends on the options passed in.
     */
    int getOrder(Options orderableOptions);
}
