package t0;

/** Stand-in for the ads SDK's AdSize; h is the standard banner, 320x50 dp. */
public final class g_2 {
    public static final g_2 h = new g_2(320, 50);

    public final int width;
    public final int height;

    g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
