package com.google.android.gms.common.data;

import java.util.List;
import java.util.Map;

/** Stand-in for Play services' DataHolder: rows of named columns. */
public final class DataHolder {
    private final int count;
    private List<Map<String, Object>> rows;

    public DataHolder(List<Map<String, Object>> rows) {
        this.rows = rows;
        this.count = rows.size();
    }

    public Object get(String column, int row) {
        if (rows == null)
            throw new IllegalStateException("DataHolder is closed");
        return rows.get(row).get(column);
    }

    public int getCount() {
        return count;
    }

    public void close() {
        rows = null;
    }
}
