package u1;

/** Stand-in for the UMP SDK's task that drops the shown form from the store, so it shows once. */
public final class l_2 implements Runnable {
    private final m_2 store;

    public l_2(int kind, m_2 store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.d.set(null);
    }
}
