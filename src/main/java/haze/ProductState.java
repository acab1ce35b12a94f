package haze;

import proto.ProtoWriter;

public final class ProductState {

    /**
     * Each instance owns a fresh ProtoWriter, created along with the object.
     */
    public final ProtoWriter state = new ProtoWriter();
}
