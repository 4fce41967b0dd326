/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * annotation com.litesuits.orm.db.annotation.Default,
 * marks the DEFAULT value (an SQL literal) of a column.
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Default {
    String value();
}
