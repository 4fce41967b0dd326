/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * class com.litesuits.orm.db.assit.WhereBuilder, a WHERE clause with '?' placeholders and its
 * argument values (values are never written into the SQL text).
 */
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.TableManager;

import java.util.ArrayList;
import java.util.List;

/**
 * WHERE 条件构造器。相邻两个条件之间没有调用 and()/or() 时按 AND 连接。
 */
public class WhereBuilder {

    private final Class<?> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();
    private String connector;

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder(Class<?> tableClass, String where, Object[] whereArgs) {
        this(tableClass);
        where(where, whereArgs);
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /**
     * 追加一段带 '?' 的条件,例如 where("age > ? AND name = ?", 18, "Tom")。
     */
    public WhereBuilder where(String whereString, Object... whereArgs) {
        if (whereString == null || whereString.trim().isEmpty()) {
            return this;
        }
        if (where.length() > 0) {
            where.append(connector == null ? " AND " : connector);
        }
        connector = null;
        where.append('(').append(whereString).append(')');
        if (whereArgs != null) {
            for (Object a : whereArgs) {
                args.add(a);
            }
        }
        return this;
    }

    public WhereBuilder and() {
        connector = " AND ";
        return this;
    }

    public WhereBuilder or() {
        connector = " OR ";
        return this;
    }

    public WhereBuilder equals(String column, Object value) {
        return value == null ? where(column + " IS NULL") : where(column + " = ?", value);
    }

    public WhereBuilder andEquals(String column, Object value) {
        return and().equals(column, value);
    }

    public WhereBuilder orEquals(String column, Object value) {
        return or().equals(column, value);
    }

    public WhereBuilder noEquals(String column, Object value) {
        return value == null ? where(column + " IS NOT NULL") : where(column + " != ?", value);
    }

    public WhereBuilder greaterThan(String column, Object value) {
        return where(column + " > ?", value);
    }

    public WhereBuilder lessThan(String column, Object value) {
        return where(column + " < ?", value);
    }

    public WhereBuilder in(String column, Object... values) {
        if (values == null || values.length == 0) {
            // 空集合:没有任何行满足
            return where("0");
        }
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return where(sb.append(')').toString(), values);
    }

    public boolean isEmpty() {
        return where.length() == 0;
    }

    /**
     * 不带 "WHERE" 的条件串;没有条件时为 null。
     */
    public String createWhereString() {
        return where.length() == 0 ? null : where.toString();
    }

    /**
     * 条件参数(按存储方式转成字符串);没有参数时为 null。
     */
    public String[] transToStringArray() {
        if (args.isEmpty()) {
            return null;
        }
        String[] a = new String[args.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = TableManager.toArg(args.get(i));
        }
        return a;
    }
}
