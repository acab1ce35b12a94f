/*
 * Lets one class serve as many Firebase component factories: each instance keeps an index chosen
 * at construction, and create forwards the container to the registrar static method that index
 * selects. Indexes 0 to 15 go to the transport, installations, user agent, executors, Firestore
 * and sessions registrars, and any other value falls to AbtRegistrar.
 */
package app.registrars;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Never changes after construction, so one instance always creates through the same registrar
     * method.
     */
    public final int registrarIndex;

    public RegistrarComponentFactory(int i) {
        this.registrarIndex = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // No range check: index 16, or a negative one such as -1, reaches the AbtRegistrar branch
        // instead of failing.
        switch (this.registrarIndex) {
            case 0: return TransportRegistrar.c(componentContainer);
            case 1: return TransportRegistrar.b(componentContainer);
            case 2: return TransportRegistrar.a(componentContainer);
            case 3: return FirebaseInstallationsRegistrar.a(componentContainer);
            case 4: return DefaultUserAgentPublisher.a(componentContainer);
            case 5: return ExecutorsRegistrar.g(componentContainer);
            case 6: return ExecutorsRegistrar.e(componentContainer);
            case 7: return ExecutorsRegistrar.a(componentContainer);
            case 8: return ExecutorsRegistrar.d(componentContainer);
            case 9: return FirestoreRegistrar.a(componentContainer);
            case 10: return FirebaseSessionsRegistrar.f(componentContainer);
            case 11: return FirebaseSessionsRegistrar.e(componentContainer);
            case 12: return FirebaseSessionsRegistrar.d(componentContainer);
            case 13: return FirebaseSessionsRegistrar.c(componentContainer);
            case 14: return FirebaseSessionsRegistrar.a(componentContainer);
            case 15: return FirebaseSessionsRegistrar.b(componentContainer);
            default: return AbtRegistrar.a(componentContainer);
        }
    }
}
