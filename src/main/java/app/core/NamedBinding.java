/*
 * Runtime-retained qualifier annotation whose string value tells apart bindings of the same type.
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Qualifier
public @interface NamedBinding {
    String value() default "";
}
