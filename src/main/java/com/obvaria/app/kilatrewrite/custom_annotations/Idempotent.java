/*
 * Marks methods with a source-only tag that the compiler drops, so nothing can read it at runtime.
 */
package com.obvaria.app.kilatrewrite.custom_annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface Idempotent {
}
