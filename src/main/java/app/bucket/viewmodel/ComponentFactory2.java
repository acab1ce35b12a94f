/*
 * Creates a ScopedViewModel of the given class from a parameter and a producer.
 */
package app.bucket.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public interface ComponentFactory2 {
    ScopedViewModel create(KClass kClass, Object param, Function0 producer);
}
