/*
 * Wraps a SecretKey, passing it straight to the base class.
 */
package app.keys;

import javax.crypto.SecretKey;

public final class SecretKeyHolder extends secretkeys.SecretKeyBase {
    public SecretKeyHolder(SecretKey secretKey) {
        super(secretKey);
    }
}
