/*
 * Hands out the one shared PointFSerializer as PointF's serializer.
 */
package app.geometry;

import kotlinx.serialization.KSerializer;

public final class PointFCompanion {

    public final KSerializer serializer() {
        return PointFSerializer.INSTANCE;
    }
}
