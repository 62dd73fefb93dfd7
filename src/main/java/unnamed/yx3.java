/*
 * Runtime-visible annotation with an encoding string that defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface yx3 {
    String encoding() default "binary";
}
