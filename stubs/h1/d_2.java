package h1;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games SDK's achievement view of one row of a DataHolder. */
public final class d_2 {
    private final DataHolder holder;
    private final int row;

    public d_2(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    public String e0(String column) {
        return (String) holder.get(column, row);
    }

    public int c0(String column) {
        return (Integer) holder.get(column, row);
    }

    /** Current steps. */
    public int z() {
        return c0("current_steps");
    }

    /** Total steps. */
    public int w() {
        return c0("total_steps");
    }
}
