/*
 * Keeps the database name and opens one LiteOrm instance on first use; save and findById both go
 * through the synchronized getLiteOrm, so concurrent first calls still open it once.
 */
package com.norrolio.arad.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;

/**
 * 对一个 LiteOrm 数据库的薄封装，数据库在第一次使用时打开。
 */
public class AradDb {

    private final Context context;
    private final String dbName;
    private LiteOrm liteOrm;

    public AradDb(Context context, String dbName) {
        // Prefers the application context so a passed-in Activity is not held for the database's
        // lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbName = dbName;
    }

    public synchronized LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(context, dbName);
        }
        return liteOrm;
    }

    /**
     * 保存实体；主键相同的记录被替换
     */
    public void save(Object entity) {
        getLiteOrm().save(entity);
    }

    /**
     * 按主键查询，不存在时返回 null
     */
    public <T> T findById(Class<T> claxx, String id) {
        return getLiteOrm().queryById(id, claxx);
    }
}
