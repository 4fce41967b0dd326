/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * class com.litesuits.orm.db.assit.QueryBuilder, a SELECT over one entity table (conditions with
 * '?' arguments, order, limit) run by LiteOrm.query / queryCount.
 */
package com.litesuits.orm.db.assit;

/**
 * 查询构造器,例如 new QueryBuilder&lt;&gt;(X.class).whereEquals("scenicId", id).appendOrderDescBy("timestamp")。
 */
public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private final WhereBuilder whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();
    private String limit;
    private boolean distinct;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
        this.whereBuilder = new WhereBuilder(queryClass);
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        whereBuilder.where(where, whereArgs);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereNoEquals(String column, Object value) {
        whereBuilder.noEquals(column, value);
        return this;
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        whereBuilder.in(column, values);
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    /**
     * 替换整个排序串,例如 "timestamp DESC, keyword"。
     */
    public QueryBuilder<T> orderBy(String order) {
        orderBy.setLength(0);
        if (order != null) {
            orderBy.append(order);
        }
        return this;
    }

    private QueryBuilder<T> appendOrder(String order) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(order);
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }

    /** 排序串;没有排序时为 null */
    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }

    /** "start,length";没有限制时为 null */
    public String getLimit() {
        return limit;
    }
}
