package com.google.android.ump.internal;

import android.content.Context;

/**
 * Stand-in for the UMP SDK's component: one per application. The component's {@link #executor} is
 * the background executor, {@link #formStoreProvider} provides the form store and
 * {@link #consentInfoProvider} the consent info; the form factory (FormComponent.factory) holds
 * providers in {@link #applicationProvider}, {@link #executor}, {@link #storeProvider},
 * {@link #infoProvider} and {@link #applicationDependency}.
 */
public final class ConsentComponent {
    private static ConsentComponent instance;
    private static Context application;

    public InstanceProvider applicationProvider;
    public Object executor;
    public Provider storeProvider;
    public Provider formStoreProvider;
    public Provider infoProvider;
    public Provider consentInfoProvider;
    public ApplicationProvider applicationDependency;

    public static synchronized ConsentComponent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || application != app) {
            ConsentComponent component = new ConsentComponent();
            FormStore store = new FormStore();
            BackgroundExecutor executor = new BackgroundExecutor();
            store.executor = executor;
            component.executor = executor;
            component.formStoreProvider = new InstanceProvider(store);
            component.consentInfoProvider = new InstanceProvider(new ConsentInfoImpl(app, component, store));

            ConsentComponent factory = new ConsentComponent();
            factory.applicationProvider = new InstanceProvider(app);
            factory.executor = new InstanceProvider(executor);
            factory.storeProvider = new InstanceProvider(store);
            factory.infoProvider = component.consentInfoProvider;
            factory.applicationDependency = new ApplicationProvider(app);
            store.formComponentProvider = new InstanceProvider(new FormComponent(factory));

            instance = component;
            application = app;
        }
        return instance;
    }
}
