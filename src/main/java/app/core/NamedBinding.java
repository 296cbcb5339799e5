package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained annotation carrying a name, which defaults to empty.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Stable
public @interface NamedBinding {
    String value() default "";
}
