/*
 * Marker annotation kept at runtime for methods, constructors and fields; it has no elements.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Inject {
}
