/*
 * Returns the shared ErrorTemplateSerializerImpl instance instead of building a new one.
 */
package app.navigation;

import yj.a_2;

public final class ErrorTemplateSerializer {
    public final a_2 serializer() {
        return ErrorTemplateSerializerImpl.INSTANCE;
    }
}
