/*
 * Exposes ProtoWriter's serializer by delegating to its companion's serializer().
 */
package app.network.model;

import kotlinx.serialization.KSerializer;

public final class ProtoWriterCompanion {
    public final KSerializer serializer() {
        return ProtoWriter.Companion.serializer();
    }
}
