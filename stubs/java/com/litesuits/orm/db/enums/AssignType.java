/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * enum com.litesuits.orm.db.enums.AssignType, how a @PrimaryKey gets its value.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /**
     * 主键由对象自己赋值(如 URL、id 字符串)
     */
    BY_MYSELF,
    /**
     * 整型主键由数据库自增,插入后回写到对象
     */
    AUTO_INCREMENT
}
