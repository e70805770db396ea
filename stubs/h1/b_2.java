package h1;

import com.google.android.gms.common.data.DataHolder;

/** Stand-in for the Play Games SDK's achievement buffer; {@link #i} is its data, or null. */
public final class b_2 {
    public final DataHolder i;

    public b_2(DataHolder holder) {
        this.i = holder;
    }
}
