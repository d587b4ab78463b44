// Stand-in for LitePal 1.x (not served by any registry): how a model class maps to a table, by reflection.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.util.cipher.CipherUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The table is the class's simple name in lower case; a column is a field's name in lower case,
 * for each field of a primitive, boxed or String type. A field named id holds the row id
 * (column "id integer primary key autoincrement").
 */
public final class Schema {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Schema() {
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    private static boolean isId(Field field) {
        return field.getName().equalsIgnoreCase("id");
    }

    private static boolean encrypted(Field field) {
        Encrypt encrypt = field.getAnnotation(Encrypt.class);
        // Only "AES" turns encryption on here. LitePal also accepts "MD5" and stores a digest, but
        // in this stub an MD5 field is stored as plain text.
        return encrypt != null && "AES".equalsIgnoreCase(encrypt.algorithm()) && field.getType() == String.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        }
        return null;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        FIELDS.put(modelClass, fields);
        return fields;
    }

    public static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (id integer primary key autoincrement");
        for (Field field : fields(modelClass)) {
            if (!isId(field)) {
                sql.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
                Column column = field.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" unique");
                }
            }
        }
        // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so a field added to a
        // model later gets no column in this stub. LitePal instead changes its tables when the
        // version in litepal.xml goes up.
        db.execSQL(sql.append(')').toString());
    }

    /**
     * The model's column values, encrypted where asked: all of them, or (nonDefaultOnly) only
     * those that differ from Java's defaults (null, 0, false), which is what an update by id takes.
     */
    static ContentValues values(Object model, boolean nonDefaultOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (isId(field) || nonDefaultOnly && (value == null || Boolean.FALSE.equals(value)
                        || value instanceof Number && ((Number) value).doubleValue() == 0
                        || Character.valueOf('\0').equals(value))) {
                    continue;
                }
                String column = column(field);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, encrypted(field) ? CipherUtil.aesEncrypt(value.toString()) : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Sets the model's id field, if it has one. */
    static void setId(Object model, long id) {
        try {
            for (Field field : fields(model.getClass())) {
                if (isId(field) && (field.getType() == long.class || field.getType() == Long.class)) {
                    field.set(model, id);
                } else if (isId(field) && (field.getType() == int.class || field.getType() == Integer.class)) {
                    field.set(model, (int) id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A model made from the cursor's current row, encrypted columns decrypted. */
    static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : fields(modelClass)) {
                int i = cursor.getColumnIndex(column(field));
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, encrypted(field) ? CipherUtil.aesDecrypt(cursor.getString(i)) : cursor.getString(i));
                } else if (type == char.class || type == Character.class) {
                    String text = cursor.getString(i);
                    if (!text.isEmpty()) {
                        field.set(model, text.charAt(0));
                    }
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(i) != 0);
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(i));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(i));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(i));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(model, (byte) cursor.getInt(i));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(i));
                } else {
                    field.set(model, cursor.getDouble(i));
                }
            }
            int id = cursor.getColumnIndex("id");
            if (model instanceof DataSupport && id >= 0) {
                ((DataSupport) model).baseObjId = cursor.getLong(id);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
