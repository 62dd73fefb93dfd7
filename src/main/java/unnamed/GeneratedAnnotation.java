package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the synthetic holder methods that carry a Kotlin property's annotations. */
@Retention(RetentionPolicy.CLASS)
public @interface GeneratedAnnotation {
}
