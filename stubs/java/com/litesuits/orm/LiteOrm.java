/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * class com.litesuits.orm.LiteOrm, an object-relational mapper over Android SQLite
 * (android.database.sqlite). Entities are stored in tables made from their fields (see
 * db.TableManager), in a database file that survives restarts; all values go to SQLite as
 * parameters. Relation mapping (@Mapping) is not part of this stand-in: no entity of the app uses
 * it, so the cascade instance behaves like the single one.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.TableManager.EntityTable;
import com.litesuits.orm.db.TableManager.Property;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 数据库操作入口。save = 按主键插入或替换;insert = 插入(主键冲突时失败,返回 -1);
 * update = 按主键更新;delete = 按主键删除。表在第一次用到某个实体类时创建,
 * 实体类新增的字段会以 ALTER TABLE ADD COLUMN 补到旧表上。
 */
public class LiteOrm {

    private static final String TAG = "LiteOrm";
    /**
     * The database version is fixed at 1 and onUpgrade below is empty. The library takes a version
     * number and an update listener through its database configuration, which this stub has no way
     * to pass.
     */
    private static final int DB_VERSION = 1;

    private final SQLiteOpenHelper helper;
    private final boolean cascade;
    /** 本实例已经确认存在(并补齐列)的表 */
    private final Set<String> checkedTables = new HashSet<>();

    /**
     * Here LiteOrm is one concrete class, and both factories call this constructor, differing only
     * in the cascade flag. In the library LiteOrm is abstract, and the single and cascade
     * factories return different subclasses.
     */
    protected LiteOrm(Context context, String dbName, boolean cascade) {
        this.cascade = cascade;
        this.helper = new SQLiteOpenHelper(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, dbName, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // 表按实体类按需创建
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 独立对象模式的实例;dbName 是数据库文件名(或绝对路径)。
     */
    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName, false);
    }

    /**
     * 级联模式的实例(本替身不支持关系映射,行为同 single)。
     */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName, true);
    }

    public boolean isCascade() {
        return cascade;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    // ---------------- 写 ----------------

    /**
     * 插入或(主键相同时)替换;返回 rowid,失败返回 -1。自增主键会回写到对象。
     */
    public long save(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 在一个事务里逐个 save;返回成功条数。
     */
    public <T> int save(Collection<T> collection) {
        return writeAll(collection, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 插入;主键或唯一列冲突时不插入,返回 -1。
     */
    public long insert(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    public <T> int insert(Collection<T> collection) {
        return writeAll(collection, SQLiteDatabase.CONFLICT_ABORT);
    }

    /**
     * 按主键更新全部列;返回受影响行数。
     */
    public int update(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = prepare(entity.getClass());
        Object id = table.key.get(entity);
        if (id == null) {
            return 0;
        }
        ContentValues values = new ContentValues();
        for (Property p : table.columns) {
            p.put(values, entity);
        }
        if (values.size() == 0) {
            return 0;
        }
        return getWritableDatabase().update(table.name, values, keyWhere(table),
                new String[]{TableManager.toArg(id)});
    }

    public <T> int update(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T t : collection) {
                count += update(t);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * 按主键删除;返回删除行数。
     */
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = prepare(entity.getClass());
        Object id = table.key.get(entity);
        if (id == null) {
            return 0;
        }
        return getWritableDatabase().delete(table.name, keyWhere(table), new String[]{TableManager.toArg(id)});
    }

    public <T> int delete(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T t : collection) {
                count += delete(t);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * 删除该类的全部行。
     */
    public <T> int delete(Class<T> claxx) {
        return deleteAll(claxx);
    }

    public <T> int deleteAll(Class<T> claxx) {
        EntityTable table = prepare(claxx);
        return getWritableDatabase().delete(table.name, "1", null);
    }

    /**
     * 删除满足条件的行。
     */
    public int delete(WhereBuilder where) {
        EntityTable table = prepare(where.getTableClass());
        String w = where.createWhereString();
        return getWritableDatabase().delete(table.name, w == null ? "1" : w, where.transToStringArray());
    }

    // ---------------- 读 ----------------

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable table = prepare(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        Cursor cursor = getReadableDatabase().query(qb.isDistinct(), table.name, null,
                where.createWhereString(), where.transToStringArray(), null, null, qb.getOrderBy(), qb.getLimit());
        try {
            return readAll(cursor, table, qb.getQueryClass());
        } finally {
            cursor.close();
        }
    }

    /**
     * 按主键查一个;不存在时返回 null。
     */
    public <T> T queryById(String id, Class<T> claxx) {
        if (id == null) {
            return null;
        }
        EntityTable table = prepare(claxx);
        Cursor cursor = getReadableDatabase().query(table.name, null, keyWhere(table), new String[]{id},
                null, null, null, "1");
        try {
            ArrayList<T> list = readAll(cursor, table, claxx);
            return list.isEmpty() ? null : list.get(0);
        } finally {
            cursor.close();
        }
    }

    public <T> T queryById(long id, Class<T> claxx) {
        return queryById(String.valueOf(id), claxx);
    }

    public long queryCount(Class<?> claxx) {
        EntityTable table = prepare(claxx);
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table.name);
    }

    public long queryCount(QueryBuilder qb) {
        EntityTable table = prepare(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        String w = where.createWhereString();
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table.name, w, where.transToStringArray());
    }

    // ---------------- 内部 ----------------

    private long write(Object entity, int conflict) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = prepare(entity.getClass());
        ContentValues values = new ContentValues();
        Object id = table.key.get(entity);
        boolean assignId = false;
        if (table.isAutoIncrement() && (id == null || ((Number) id).longValue() <= 0)) {
            // 由数据库分配主键
            assignId = true;
        } else {
            if (id == null) {
                throw new IllegalArgumentException(entity.getClass().getName() + ": primary key "
                        + table.key.field.getName() + " is null");
            }
            table.key.put(values, entity);
        }
        for (Property p : table.columns) {
            p.put(values, entity);
        }
        long rowId;
        try {
            rowId = getWritableDatabase().insertWithOnConflict(table.name,
                    values.size() == 0 ? table.key.column : null, values, conflict);
        } catch (SQLiteConstraintException e) {
            // 主键 / UNIQUE / NOT NULL 冲突:不写入
            Log.w(TAG, "not written to " + table.name + ": " + e.getMessage());
            return -1;
        }
        if (assignId && rowId > 0) {
            Class<?> t = table.key.field.getType();
            try {
                if (t == int.class || t == Integer.class) {
                    table.key.field.set(entity, (int) rowId);
                } else if (t == short.class || t == Short.class) {
                    table.key.field.set(entity, (short) rowId);
                } else if (t == byte.class || t == Byte.class) {
                    table.key.field.set(entity, (byte) rowId);
                } else {
                    table.key.field.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return rowId;
    }

    private <T> int writeAll(Collection<T> collection, int conflict) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T t : collection) {
                if (write(t, conflict) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private <T> ArrayList<T> readAll(Cursor cursor, EntityTable table, Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        int keyIndex = cursor.getColumnIndex(table.key.column);
        int[] indexes = new int[table.columns.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = cursor.getColumnIndex(table.columns.get(i).column);
        }
        while (cursor.moveToNext()) {
            T entity = TableManager.newInstanceOf(claxx);
            if (keyIndex >= 0) {
                table.key.read(cursor, keyIndex, entity);
            }
            for (int i = 0; i < indexes.length; i++) {
                if (indexes[i] >= 0) {
                    table.columns.get(i).read(cursor, indexes[i], entity);
                }
            }
            list.add(entity);
        }
        return list;
    }

    private static String keyWhere(EntityTable table) {
        return '"' + table.key.column.replace("\"", "\"\"") + "\" = ?";
    }

    /**
     * 确保实体的表存在,并补上实体类新增的列。
     */
    private EntityTable prepare(Class<?> claxx) {
        EntityTable table = TableManager.getTable(claxx);
        synchronized (checkedTables) {
            if (!checkedTables.contains(table.name)) {
                SQLiteDatabase db = getWritableDatabase();
                TableManager.createOrUpgrade(db, table);
                checkedTables.add(table.name);
            }
        }
        return table;
    }
}
