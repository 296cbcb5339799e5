package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scope of the food component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FoodScope {
}
