/*
 * Immutable record of one step of an edge-swipe navigation gesture: touch position, progress,
 * starting edge and frame time. equals, hashCode and toString all use the five fields, so events
 * with the same values compare equal.
 */
package unnamed;

// Класс события навигации
public final class NavigationEvent {

    // Координаты касания
    public final float touchX;
    public final float touchY;

    // Коэффициент прогресса
    public final float progress;

    // Край, от которого начат жест
    public final int swipeEdge;
    public final long frameTimeMillis;

    // Конструктор
    public NavigationEvent(float progress, float touchX, float touchY, int swipeEdge, long frameTimeMillis) {
        // The constructor takes progress first, before the touch point. new NavigationEvent(0.5f,
        // 10f, 20f, 0, 16L) gives progress 0.5, touchX 10 and touchY 20.
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    // Проверка на равенство
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the class check only rules out null and other types.
        if (obj != null && getClass() == obj.getClass()) {
            NavigationEvent navigationEvent = (NavigationEvent) obj;
            return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY
                    && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge
                    && this.frameTimeMillis == navigationEvent.frameTimeMillis;
        }
        return false;
    }

    // Получение хэш-кода
    @Override
    public final int hashCode() {
        // The hash chains touchX, touchY and progress with a factor of 31, mixes in swipeEdge
        // through combineInt, and adds the frame time's hash.
        int i = ((Float.hashCode(this.touchX) * 31 + Float.hashCode(this.touchY)) * 31 + Float.hashCode(this.progress)) * 31;
        return Long.hashCode(this.frameTimeMillis) + ApiServiceFactory.combineInt(this.swipeEdge, i, 31);
    }

    // Получение строки
    @Override
    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
