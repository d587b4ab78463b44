// Stand-in for LitePal 1.x (not served by any registry): a query built from where(), order(), limit() and offset().
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.LitePal;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.callback.CountCallback;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;

/** The where clause and order are the caller's SQL, placed as given; its values stay parameters. */
public class ClusterQuery {

    private final String[] conditions;
    private String order;
    private int limit = -1;
    private int offset;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = value;
        return this;
    }

    private String from(String select, Class<?> modelClass) {
        String where = DataSupport.whereOf(conditions);
        return select + " FROM " + Schema.table(modelClass) + (where == null ? "" : " WHERE " + where);
    }

    /** The matching rows as models (an ArrayList). */
    public <T> List<T> find(Class<T> modelClass) {
        String sql = from("SELECT *", modelClass) + (order == null ? "" : " ORDER BY " + order)
                + (limit < 0 && offset == 0 ? "" : " LIMIT " + limit + " OFFSET " + offset);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql, DataSupport.argsOf(conditions))) {
            while (cursor.moveToNext()) {
                models.add(Schema.read(cursor, modelClass));
            }
        }
        return models;
    }

    public <T> AsyncExecutor<List<T>, FindMultiCallback> findAsync(final Class<T> modelClass) {
        return new AsyncExecutor<>(() -> find(modelClass), new ArrayList<T>(), FindMultiCallback::onFinish);
    }

    public int count(Class<?> modelClass) {
        try (Cursor cursor = LitePal.getDatabase().rawQuery(from("SELECT COUNT(*)", modelClass),
                DataSupport.argsOf(conditions))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public AsyncExecutor<Integer, CountCallback> countAsync(final Class<?> modelClass) {
        return new AsyncExecutor<>(() -> count(modelClass), 0, CountCallback::onFinish);
    }
}
