package com.google.android.gms.common.data;

import java.util.List;
import java.util.Map;

/** Stand-in for Play services' DataHolder: rows of named columns; {@link #p} is the row count. */
public final class DataHolder {
    public final int p;
    private List<Map<String, Object>> rows;

    public DataHolder(List<Map<String, Object>> rows) {
        this.rows = rows;
        this.p = rows.size();
    }

    public Object get(String column, int row) {
        if (rows == null)
            throw new IllegalStateException("DataHolder is closed");
        return rows.get(row).get(column);
    }

    public void close() {
        rows = null;
    }
}
