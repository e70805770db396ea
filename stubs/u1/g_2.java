package u1;

import consentstore.ConsentInfoImpl;
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

/**
 * Stand-in for the UMP SDK's delegating provider (its target {@link #j} is set once, later) that
 * also serves as the retry's success callback, which clears the retry flag.
 */
public final class g_2 extends L implements OnConsentInfoUpdateSuccessListener {
    public L j;
    private final ConsentInfoImpl info;

    public g_2() {
        this.info = null;
    }

    public g_2(int kind, ConsentInfoImpl info) {
        this.info = info;
    }

    @Override
    public Object a_4() {
        return j.a_4();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.c(false);
    }
}
