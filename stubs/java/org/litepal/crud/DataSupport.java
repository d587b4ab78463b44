// Stand-in for LitePal 1.x (not served by any registry): the model superclass, its rows kept in Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * conditions are LitePal's: a where clause with ? marks, then their values. A model read from
 * the database, saved, or given assignBaseObjId is bound to its row: saving it again rewrites
 * that row.
 */
public class DataSupport {

    /** The id of this model's row, 0 while it has none. */
    transient long baseObjId;

    static String whereOf(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] argsOf(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static Cursor findBySQL(String... sql) {
        return LitePal.getDatabase().rawQuery(sql[0], argsOf(sql));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.getDatabase().delete(Schema.table(modelClass), whereOf(conditions), argsOf(conditions));
    }

    /** The rows of these ids (all rows when none is given). */
    public static <T> AsyncExecutor<List<T>, FindMultiCallback> findAllAsync(final Class<T> modelClass, long... ids) {
        String[] conditions = new String[ids.length == 0 ? 0 : ids.length + 1];
        if (ids.length > 0) {
            StringBuilder where = new StringBuilder("id in (");
            for (int i = 0; i < ids.length; i++) {
                where.append(i == 0 ? "?" : ", ?");
                conditions[i + 1] = String.valueOf(ids[i]);
            }
            conditions[0] = where.append(')').toString();
        }
        return new ClusterQuery(conditions).findAsync(modelClass);
    }

    /** Saves each model (a bound one rewrites its row) in one transaction; true if all were saved. */
    public static <T extends DataSupport> AsyncExecutor<Boolean, SaveCallback> saveAllAsync(final Collection<T> models) {
        return new AsyncExecutor<>(() -> {
            SQLiteDatabase db = LitePal.getDatabase();
            db.beginTransaction();
            try {
                boolean saved = true;
                for (T model : models) {
                    saved &= model.saveRow();
                }
                db.setTransactionSuccessful();
                return saved;
            } finally {
                db.endTransaction();
            }
        }, false, SaveCallback::onFinish);
    }

    public static AsyncExecutor<Integer, UpdateOrDeleteCallback> updateAllAsync(final Class<?> modelClass,
            final ContentValues values, final String... conditions) {
        return new AsyncExecutor<>(() -> LitePal.getDatabase().update(Schema.table(modelClass), values,
                whereOf(conditions), argsOf(conditions)), 0, UpdateOrDeleteCallback::onFinish);
    }

    /** Writes this model's non-default values (not null, 0 or false) to the row of this id. */
    public int update(long id) {
        ContentValues values = Schema.values(this, true);
        return values.size() == 0 ? 0 : LitePal.getDatabase().update(Schema.table(getClass()), values,
                "id = ?", new String[]{String.valueOf(id)});
    }

    public AsyncExecutor<Integer, UpdateOrDeleteCallback> updateAsync(final long id) {
        return new AsyncExecutor<>(() -> update(id), 0, UpdateOrDeleteCallback::onFinish);
    }

    /** Binds this model to the row of this id. */
    public void assignBaseObjId(int baseObjId) {
        this.baseObjId = baseObjId;
    }

    /** Rewrites each row that the conditions match with this model, or saves it as a new row if none does. */
    public AsyncExecutor<Boolean, SaveCallback> saveOrUpdateAsync(final String... conditions) {
        return new AsyncExecutor<>(() -> {
            if (whereOf(conditions) == null) {
                return saveRow();
            }
            List<Long> ids = new ArrayList<>();
            try (Cursor cursor = LitePal.getDatabase().query(Schema.table(getClass()), new String[]{"id"},
                    whereOf(conditions), argsOf(conditions), null, null, null)) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            if (ids.isEmpty()) {
                return saveRow();
            }
            boolean saved = true;
            for (long id : ids) {
                bind(id);
                saved &= saveRow();
            }
            return saved;
        }, false, SaveCallback::onFinish);
    }

    private void bind(long id) {
        baseObjId = id;
        Schema.setId(this, id);
    }

    /** Inserts this model, or rewrites its row when it is bound to one. */
    boolean saveRow() {
        SQLiteDatabase db = LitePal.getDatabase();
        ContentValues values = Schema.values(this, false);
        String table = Schema.table(getClass());
        if (baseObjId > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        bind(id);
        return true;
    }
}
