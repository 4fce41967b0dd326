/*
 * Stand-in for LiteOrm (com.litesuits:orm 1.9.x, not served by any registry):
 * class com.litesuits.orm.db.TableManager, which maps an entity class to its SQLite table
 * (table name, primary key, columns and their SQLite types) and converts field values to and from
 * ContentValues, Cursor rows and SQL arguments.
 */
package com.litesuits.orm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实体类 → 表结构的映射(反射读取注解),以及字段值与数据库值之间的转换。
 * 没有 @PrimaryKey 时,名为 "_id" 或 "id" 的字段作主键(整型为自增,其他为自己赋值)。
 * static / transient / 合成字段和 @Ignore 字段不入库;父类的字段也入库。
 */
public final class TableManager {

    /** 字段在 SQLite 里的存储方式 */
    static final int TYPE_TEXT = 1;
    static final int TYPE_INTEGER = 2;
    static final int TYPE_REAL = 3;
    static final int TYPE_BLOB = 4;
    static final int TYPE_DATE = 5;
    static final int TYPE_BOOLEAN = 6;
    static final int TYPE_ENUM = 7;
    static final int TYPE_CHAR = 8;
    static final int TYPE_SERIALIZABLE = 9;

    private static final Map<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<>();

    private TableManager() {
    }

    /**
     * 一张表:表名、主键和其他列。
     */
    public static final class EntityTable {
        /**
         * This stub nests the table model inside TableManager and holds the key as a Property plus
         * an AssignType. LiteOrm keeps EntityTable, Property and its primary-key type as separate
         * classes in com.litesuits.orm.db.model.
         */
        public final Class<?> claxx;
        public final String name;
        public final Property key;
        public final AssignType assignType;
        /** 除主键以外的列 */
        public final List<Property> columns;

        EntityTable(Class<?> claxx, String name, Property key, AssignType assignType, List<Property> columns) {
            this.claxx = claxx;
            this.name = name;
            this.key = key;
            this.assignType = assignType;
            this.columns = Collections.unmodifiableList(columns);
        }

        /** 主键是否由数据库自增 */
        public boolean isAutoIncrement() {
            return assignType == AssignType.AUTO_INCREMENT;
        }

        /** CREATE TABLE 语句 */
        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            sb.append(quote(key.column));
            if (isAutoIncrement()) {
                sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sb.append(' ').append(key.sqlType()).append(" PRIMARY KEY");
            }
            for (Property p : columns) {
                sb.append(", ").append(p.columnDefinition(true));
            }
            return sb.append(')').toString();
        }
    }

    /**
     * 一列:对应的字段、列名、存储方式和约束。
     */
    public static final class Property {
        public final Field field;
        public final String column;
        final int type;
        final boolean notNull;
        final boolean unique;
        final String defaultValue;

        Property(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column c = field.getAnnotation(Column.class);
            this.column = c != null && c.value().length() > 0 ? c.value() : field.getName();
            this.type = classify(field);
            this.notNull = field.getAnnotation(NotNull.class) != null;
            this.unique = field.getAnnotation(com.litesuits.orm.db.annotation.Unique.class) != null;
            Default d = field.getAnnotation(Default.class);
            this.defaultValue = d == null ? null : d.value();
        }

        String sqlType() {
            switch (type) {
                case TYPE_INTEGER:
                case TYPE_DATE:
                case TYPE_BOOLEAN:
                    return "INTEGER";
                case TYPE_REAL:
                    return "REAL";
                case TYPE_BLOB:
                case TYPE_SERIALIZABLE:
                    return "BLOB";
                default:
                    return "TEXT";
            }
        }

        /**
         * 列定义;ALTER TABLE ADD COLUMN 时(withConstraints = false)只带 DEFAULT。
         */
        String columnDefinition(boolean withConstraints) {
            StringBuilder sb = new StringBuilder(quote(column)).append(' ').append(sqlType());
            if (withConstraints && notNull) {
                sb.append(" NOT NULL");
            }
            if (withConstraints && unique) {
                sb.append(" UNIQUE");
            }
            if (defaultValue != null) {
                sb.append(" DEFAULT ").append(defaultValue);
            }
            return sb.toString();
        }

        public Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        public void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        /** 把字段值放进 ContentValues */
        public void put(ContentValues values, Object entity) {
            Object v = get(entity);
            if (v == null) {
                values.putNull(column);
                return;
            }
            switch (type) {
                case TYPE_INTEGER:
                    values.put(column, ((Number) v).longValue());
                    break;
                case TYPE_REAL:
                    values.put(column, ((Number) v).doubleValue());
                    break;
                case TYPE_BOOLEAN:
                    values.put(column, ((Boolean) v) ? 1 : 0);
                    break;
                case TYPE_DATE:
                    values.put(column, ((Date) v).getTime());
                    break;
                case TYPE_BLOB:
                    values.put(column, (byte[]) v);
                    break;
                case TYPE_SERIALIZABLE:
                    values.put(column, serialize(v));
                    break;
                case TYPE_ENUM:
                    values.put(column, ((Enum<?>) v).name());
                    break;
                default:
                    values.put(column, String.valueOf(v));
                    break;
            }
        }

        /** 从游标当前行读出该列,写回字段 */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void read(Cursor cursor, int index, Object entity) {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object v;
            switch (type) {
                case TYPE_INTEGER:
                    long l = cursor.getLong(index);
                    if (t == int.class || t == Integer.class) {
                        v = (int) l;
                    } else if (t == short.class || t == Short.class) {
                        v = (short) l;
                    } else if (t == byte.class || t == Byte.class) {
                        v = (byte) l;
                    } else {
                        v = l;
                    }
                    break;
                case TYPE_REAL:
                    double d = cursor.getDouble(index);
                    v = (t == float.class || t == Float.class) ? (Object) (float) d : (Object) d;
                    break;
                case TYPE_BOOLEAN:
                    v = cursor.getLong(index) != 0;
                    break;
                case TYPE_DATE:
                    v = new Date(cursor.getLong(index));
                    break;
                case TYPE_BLOB:
                    v = cursor.getBlob(index);
                    break;
                case TYPE_SERIALIZABLE:
                    v = deserialize(cursor.getBlob(index));
                    break;
                case TYPE_ENUM:
                    v = Enum.valueOf((Class<? extends Enum>) t, cursor.getString(index));
                    break;
                case TYPE_CHAR:
                    String s = cursor.getString(index);
                    v = s.isEmpty() ? '\0' : s.charAt(0);
                    break;
                default:
                    v = cursor.getString(index);
                    break;
            }
            set(entity, v);
        }
    }

    /**
     * 取得(并缓存)实体类的表结构。
     */
    public static EntityTable getTable(Class<?> claxx) {
        EntityTable table = TABLES.get(claxx);
        if (table == null) {
            table = build(claxx);
            TABLES.put(claxx, table);
        }
        return table;
    }

    /**
     * 表名:@Table 的值,没有时为类全名('.' 换成 '_')。
     */
    public static String getTableName(Class<?> claxx) {
        Table t = claxx.getAnnotation(Table.class);
        if (t != null && t.value().length() > 0) {
            return t.value();
        }
        return claxx.getName().replace('.', '_').replace('$', '_');
    }

    private static EntityTable build(Class<?> claxx) {
        Property key = null;
        AssignType assignType = null;
        List<Property> columns = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getAnnotation(Ignore.class) != null) {
                    continue;
                }
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && key == null) {
                    key = new Property(f);
                    assignType = pk.value();
                } else {
                    columns.add(new Property(f));
                }
            }
        }
        if (key == null) {
            // 没有 @PrimaryKey:按 LiteOrm 的约定找 "_id" / "id"
            for (String name : new String[]{"_id", "id"}) {
                for (int i = 0; i < columns.size() && key == null; i++) {
                    if (columns.get(i).field.getName().equals(name)) {
                        key = columns.remove(i);
                    }
                }
            }
            if (key == null) {
                throw new IllegalArgumentException(claxx.getName()
                        + " has no primary key: mark a field with @PrimaryKey (or name it id / _id)");
            }
            assignType = key.type == TYPE_INTEGER ? AssignType.AUTO_INCREMENT : AssignType.BY_MYSELF;
        }
        if (assignType == AssignType.AUTO_INCREMENT && key.type != TYPE_INTEGER) {
            throw new IllegalArgumentException(claxx.getName() + "." + key.field.getName()
                    + ": AUTO_INCREMENT needs an integer primary key");
        }
        return new EntityTable(claxx, getTableName(claxx), key, assignType, columns);
    }

    private static int classify(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) {
            return TYPE_TEXT;
        }
        if (t == long.class || t == Long.class || t == int.class || t == Integer.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class) {
            return TYPE_INTEGER;
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return TYPE_REAL;
        }
        if (t == boolean.class || t == Boolean.class) {
            return TYPE_BOOLEAN;
        }
        if (t == char.class || t == Character.class) {
            return TYPE_CHAR;
        }
        if (t == byte[].class) {
            return TYPE_BLOB;
        }
        if (Date.class.isAssignableFrom(t)) {
            return TYPE_DATE;
        }
        if (t.isEnum()) {
            return TYPE_ENUM;
        }
        if (Serializable.class.isAssignableFrom(t) || t.isInterface() && isSerializableInterface(t)) {
            return TYPE_SERIALIZABLE;
        }
        throw new IllegalArgumentException(f.getDeclaringClass().getName() + "." + f.getName()
                + ": type " + t.getName() + " can not be stored (not Serializable); mark it @Ignore");
    }

    /** List / Map / Collection 等接口字段:实际对象(ArrayList、HashMap…)一般可序列化 */
    private static boolean isSerializableInterface(Class<?> t) {
        return java.util.Collection.class.isAssignableFrom(t) || java.util.Map.class.isAssignableFrom(t);
    }

    /**
     * 把查询参数转成 SQL 参数字符串(与入库时的存储方式一致)。
     */
    public static String toArg(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return String.valueOf(value);
    }

    /**
     * 用无参构造创建实体;没有无参构造时用参数最少的构造,参数取默认值(null / 0 / false)。
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstanceOf(Class<T> claxx) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> c : claxx.getDeclaredConstructors()) {
                if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                    best = c;
                }
            }
            if (best == null) {
                throw new IllegalArgumentException("no constructor in " + claxx.getName());
            }
            best.setAccessible(true);
            Class<?>[] types = best.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = defaultValue(types[i]);
            }
            return (T) best.newInstance(args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("can not create " + claxx.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == char.class) {
            return '\0';
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        if (t == short.class) {
            return (short) 0;
        }
        return 0;
    }

    /**
     * 建表(不存在时),并把实体类里有、旧表里没有的列补上。
     */
    public static void createOrUpgrade(SQLiteDatabase db, EntityTable table) {
        db.execSQL(table.createSql());
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table.name) + ")", null);
        try {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex));
            }
        } finally {
            c.close();
        }
        for (Property p : table.columns) {
            if (!existing.contains(p.column)) {
                db.execSQL("ALTER TABLE " + quote(table.name) + " ADD COLUMN " + p.columnDefinition(false));
            }
        }
    }

    static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    private static byte[] serialize(Object o) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(o);
            oos.close();
            return bos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException("can not serialize " + o.getClass().getName(), e);
        }
    }

    private static Object deserialize(byte[] bytes) {
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            throw new RuntimeException("can not deserialize a stored value", e);
        }
    }
}
