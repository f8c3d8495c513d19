// Stand-in for xUtils 2's DbUtils: a small annotation-driven SQLite helper over one database
// file ("xUtils.db"). Tables are created on first use from @Table/@Id/@Column; values are always
// bound as arguments; every SQL or reflection failure is rethrown as a DbException.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final String DB_NAME = "xUtils.db";
    private static DbUtils instance;

    private final Context appContext;
    private final SQLiteDatabase db;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private DbUtils(Context appContext) {
        this.appContext = appContext;
        this.db = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    /** One instance per process (a new one only if the application context changes). */
    public static synchronized DbUtils create(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new DbUtils(app);
        }
        return instance;
    }

    public <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo info = table(selector.getEntityType());
        List<T> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selector.toSql(info.name), toStringArgs(selector.getArgs()));
            while (cursor.moveToNext()) {
                @SuppressWarnings("unchecked")
                T entity = (T) readRow(info, cursor);
                result.add(entity);
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> all = findAll(selector.limit(1));
        return all.isEmpty() ? null : all.get(0);
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        TableInfo info = table(entityType);
        try {
            String sql = "DELETE FROM " + info.name;
            if (where != null && where.toSql().length() > 0) {
                sql += " WHERE " + where.toSql();
                db.execSQL(sql, where.getArgs().toArray());
            } else {
                db.execSQL(sql);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void save(Object entity) throws DbException {
        insert(entity);
    }

    public boolean saveBindingId(Object entity) throws DbException {
        long rowId = insert(entity);
        if (rowId < 0) {
            return false;
        }
        TableInfo info = table(entity.getClass());
        if (info.autoIncrement) {
            try {
                if (info.id.getType() == int.class || info.id.getType() == Integer.class) {
                    info.id.set(entity, (int) rowId);
                } else {
                    info.id.set(entity, rowId);
                }
            } catch (Exception e) {
                throw new DbException(e);
            }
        }
        return true;
    }

    public void saveBindingIdAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        try {
            db.beginTransaction();
            for (Object entity : entities) {
                if (!saveBindingId(entity)) {
                    throw new DbException("insert failed: " + entity);
                }
            }
            db.setTransactionSuccessful();
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            try {
                db.endTransaction();
            } catch (Exception ignored) {
                // nothing more to do
            }
        }
    }

    private long insert(Object entity) throws DbException {
        TableInfo info = table(entity.getClass());
        try {
            ContentValues values = new ContentValues();
            if (info.id != null && !info.autoIncrement) {
                putValue(values, info.idColumn, info.id.get(entity));
            }
            for (Field f : info.columns) {
                putValue(values, f.getAnnotation(Column.class).column(), f.get(entity));
            }
            return db.insertOrThrow(info.name, null, values);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private static void putValue(ContentValues values, String key, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Integer) {
            values.put(key, (Integer) v);
        } else if (v instanceof Long) {
            values.put(key, (Long) v);
        } else if (v instanceof Boolean) {
            values.put(key, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Double) {
            values.put(key, (Double) v);
        } else if (v instanceof Float) {
            values.put(key, (Float) v);
        } else {
            values.put(key, v.toString());
        }
    }

    private static String[] toStringArgs(List<Object> args) {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = args.get(i);
            out[i] = v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : String.valueOf(v);
        }
        return out;
    }

    private Object readRow(TableInfo info, Cursor cursor) throws Exception {
        Constructor<?> ctor = info.type.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object entity = ctor.newInstance();
        if (info.id != null) {
            readField(entity, info.id, info.idColumn, cursor);
        }
        for (Field f : info.columns) {
            readField(entity, f, f.getAnnotation(Column.class).column(), cursor);
        }
        return entity;
    }

    private static void readField(Object entity, Field f, String column, Cursor c) throws Exception {
        int i = c.getColumnIndex(column);
        if (i < 0 || c.isNull(i)) {
            return;
        }
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(entity, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(entity, c.getLong(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(entity, c.getInt(i) != 0);
        } else if (t == double.class || t == Double.class) {
            f.set(entity, c.getDouble(i));
        } else if (t == float.class || t == Float.class) {
            f.set(entity, c.getFloat(i));
        } else {
            f.set(entity, c.getString(i));
        }
    }

    /** The class's table, read from its annotations and created on first use. */
    private synchronized TableInfo table(Class<?> type) throws DbException {
        TableInfo info = tables.get(type);
        if (info == null) {
            info = new TableInfo(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(info.name).append(" (");
            boolean first = true;
            if (info.id != null) {
                sql.append(info.idColumn).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                first = false;
            }
            for (Field f : info.columns) {
                if (!first) {
                    sql.append(", ");
                }
                sql.append(f.getAnnotation(Column.class).column()).append(' ').append(sqlType(f.getType()));
                first = false;
            }
            sql.append(')');
            try {
                db.execSQL(sql.toString());
            } catch (Exception e) {
                throw new DbException(e);
            }
            tables.put(type, info);
        }
        return info;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    /** The table name, @Id field and @Column fields of an entity class. */
    private static class TableInfo {
        final Class<?> type;
        final String name;
        Field id;
        String idColumn;
        boolean autoIncrement;
        final List<Field> columns = new ArrayList<>();

        TableInfo(Class<?> type) {
            this.type = type;
            Table table = type.getAnnotation(Table.class);
            this.name = table != null ? table.name() : type.getSimpleName();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(Id.class) && id == null) {
                        f.setAccessible(true);
                        id = f;
                        idColumn = f.getAnnotation(Id.class).column();
                        Class<?> t = f.getType();
                        autoIncrement = t == int.class || t == Integer.class
                                || t == long.class || t == Long.class;
                    } else if (f.isAnnotationPresent(Column.class)) {
                        f.setAccessible(true);
                        columns.add(f);
                    }
                }
            }
        }
    }
}
