/*
 * Stand-in for LitePal (org.litepal), which no registry serves, written for this project with only
 * the members the app calls. Each record class is a table in one Android SQLite database, named
 * after the class, with a column per field; values are always bound as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    private static final Set<Class<?>> sTables = new HashSet<>();

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        // A new application (each Robolectric test has one) opens its own database.
        if (sDatabase != null) {
            sDatabase.close();
        }
        sDatabase = null;
        sTables.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    /** conditions[0] is a WHERE clause with ? marks, the rest its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The record's own fields: each is a column, beside the id that LitePalSupport keeps. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Any other field type, such as Date, short or char, gets no column and is never stored,
     * unlike LitePal, which maps those types too.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        } else if (type == int.class || type == long.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Boolean.class) {
            return "integer";
        } else if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "real";
        }
        return null;
    }

    static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (sDatabase == null) {
            // The file name is fixed here and nothing is read from litepal.xml, unlike LitePal,
            // which takes the database name and version from that file.
            sDatabase = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (sTables.add(modelClass)) {
            // A table made once is never altered, so a field added later gets no column; LitePal
            // alters its tables when the version in litepal.xml rises.
            StringBuilder sql = new StringBuilder("create table if not exists " + table(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            sDatabase.execSQL(sql.append(')').toString());
        }
        return sDatabase;
    }

    static ContentValues values(Object record) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(record.getClass())) {
            Object v = f.get(record);
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), (Boolean) v ? 1 : 0);
            } else {
                values.put(f.getName(), v.toString());
            }
        }
        return values;
    }

    static void read(Cursor cursor, Object record) throws IllegalAccessException {
        for (Field f : columns(record.getClass())) {
            int i = cursor.getColumnIndex(f.getName());
            if (i < 0 || cursor.isNull(i)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(record, cursor.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(record, cursor.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(record, cursor.getLong(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(record, cursor.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(record, cursor.getFloat(i));
            } else {
                f.set(record, cursor.getDouble(i));
            }
        }
    }
}
