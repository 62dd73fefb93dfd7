/*
 * Builds a SpringSpecification from default-argument bits: bit 2 raises stiffness from 400 to
 * 1500, and bit 4 replaces the value with null.
 */
package unnamed;

public abstract class SpringSpecKt {
    public static SpringSpecification create(int i, Object obj) {
        float stiffness;
        if ((i & 2) != 0) {
            stiffness = 1500.0f;
        } else {
            stiffness = 400.0f;
        }
        Object value = (i & 4) != 0 ? null : obj;
        return new SpringSpecification(value, stiffness);
    }
}
