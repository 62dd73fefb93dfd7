package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

// Класс для хранения данных о шрифте
public final class TypefaceKey {

    public final Typeface typeface;  // Шрифт
    public final String name;  // Название шрифта
    public final int style;  // Стиль шрифта

    // Конструктор
    public TypefaceKey(Typeface typeface, String name, int style) {
        this.typeface = typeface;
        this.name = name;
        this.style = style;
    }

    // Проверка на равенство с другим объектом
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypefaceKey)) {
            return false;
        }
        TypefaceKey typefaceKey = (TypefaceKey) obj;
        // All three fields take part; typeface and name may be null and are compared with
        // Objects.equals.
        return this.style == typefaceKey.style && Objects.equals(this.typeface, typefaceKey.typeface) && Objects.equals(this.name, typefaceKey.name);
    }

    // Порождение хеша из данных шрифта
    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal keys always hash alike.
        return Objects.hash(this.typeface, this.name, this.style);
    }
}
