package androidx.core.view;

import java.lang.reflect.Field;

/** Stand-in for androidx's cached reflection field on the insets path; read only to load the class. */
public final class InsetsFieldCache {
    public static Field cachedField;
}
