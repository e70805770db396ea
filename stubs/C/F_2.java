package C;

import java.lang.reflect.Field;

/** Stand-in for androidx's cached reflection field on the insets path; read only to load the class. */
public final class F_2 {
    public static Field a;
}
