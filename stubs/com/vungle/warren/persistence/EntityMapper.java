// Stand-in for the ad SDK's table mapper: one record type to and from a table row.
package com.vungle.warren.persistence;

import android.content.ContentValues;

public interface EntityMapper<T> {
    String tableName();

    ContentValues toContentValues(T item);

    T fromContentValues(ContentValues values);
}
