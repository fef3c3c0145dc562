/*
 * Stand-in for LitePal's query (see LitePal.java): the rows of a record class that match the
 * conditions, in the order they were saved.
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries the record class's table with the saved conditions, ordered by id, filling each new
 * instance and its baseObjId.
 */
public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.database(modelClass).query(LitePal.table(modelClass), null,
                LitePal.clause(mConditions), LitePal.args(mConditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                T record = modelClass.getDeclaredConstructor().newInstance();
                LitePal.read(cursor, record);
                if (record instanceof LitePalSupport) {
                    ((LitePalSupport) record).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                }
                result.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
