/*
 * Gives callers the serializer for account errors, always the shared AccountErrorSerializer
 * instance.
 */
package account;

import kotlinx.serialization.KSerializer;

public final class AccountErrorCompanion {
    public final KSerializer serializer() {
        return AccountErrorSerializer.INSTANCE;
    }
}
