/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * annotation com.litesuits.orm.db.annotation.Table,
 * marks the table of an entity class (default name: the class name with '.' replaced by '_').
 */
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String value();
}
