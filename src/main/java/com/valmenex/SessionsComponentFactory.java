package com.valmenex;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

/**
 * Firebase component factory whose id, fixed at construction, picks which registrar method builds
 * the component.
 */
public final class SessionsComponentFactory implements ComponentFactory {
    public final int id;

    public SessionsComponentFactory(int n) {
        this.id = n;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Ids 0 to 4 each map to their own method, and any other id falls to the default branch.
        switch (this.id) {
            default:
                return FirebaseSessionsRegistrar.f(componentContainer);
            case 2:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 3:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 4:
                return FirebaseSessionsRegistrar.c(componentContainer);
            case 0:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 1:
                return FirebaseSessionsRegistrar.a(componentContainer);
        }
    }
}
