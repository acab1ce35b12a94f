/*
 * Gives the KSerializer for its type: always the single IpApiContentSerializer instance.
 */
package codec;

import kotlinx.serialization.KSerializer;

public final class Companion {

    public final KSerializer serializer() {
        return IpApiContentSerializer.INSTANCE;
    }
}
