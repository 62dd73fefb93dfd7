package unnamed;

// Класс с утилитарными методами для работы с корневым узлом
public abstract class RootNodeUtils {

    // Массив элементов StackTrace
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Функция для поиска корневого узла
    public static final LayoutElement findRoot(LayoutElement layoutElement) {

        // Получаем исходный узел
        LayoutNodeKey l = layoutElement.node.layoutNode;

        // Поднимаемся, пока у родителя есть связанный узел
        while (true) {
            // Climbs while the parent still has a linked node; the last node reached this way is
            // treated as the root.
            LayoutNodeKey v = l.parent();
            if ((v == null ? null : v.linkedNode) == null) {
                break;
            }
            // The repeated parent() calls re-read the same parent and make the null checks
            // explicit.
            LayoutNodeKey v2 = l.parent();
            // Убеждаемся, что узел не Null
            Intrinsics.checkNotNull(v2 == null ? null : v2.linkedNode);
            LayoutNodeKey v3 = l.parent();
            Intrinsics.checkNotNull(v3);
            l = v3.linkedNode;
            Intrinsics.checkNotNull(l);
        }
        // The root's layout element comes from the outer node owner and must not be null.
        LayoutElement b = ((NodeOwner) l.nodes.outer).getLayoutElement();
        // Убеждаемся, что узел не Null
        Intrinsics.checkNotNull(b);
        return b;
    }
}
