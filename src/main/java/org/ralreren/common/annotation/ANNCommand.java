/*
 * Method annotation kept at run time whose optional value element lists classes and defaults to an
 * empty array.
 */
package org.ralreren.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ANNCommand {

	Class<?>[] value() default {};
}
