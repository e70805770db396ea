package com.google.android.ump.internal;

/** Stand-in for the UMP SDK's task that drops the shown form from the store, so it shows once. */
public final class DropShownFormTask implements Runnable {
    private final FormStore store;

    public DropShownFormTask(int kind, FormStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.loadedForm.set(null);
    }
}
