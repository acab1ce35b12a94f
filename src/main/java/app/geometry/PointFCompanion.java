package app.geometry;

import serial.TypeDescriptor;

/**
 * Gives access to the serializer for PointF.
 */
public final class PointFCompanion {

    public final TypeDescriptor serializer() {
        return PointFSerializer.INSTANCE;
    }
}
