/*
 * Wraps a SecretKey, handing it to the base class while also keeping it with its KeyParameters in
 * final fields.
 */
package app.keys;

import javax.crypto.SecretKey;

public final class KeyWithParams extends secretkeys.SecretKeyBase {
    public final SecretKey key;
    public final KeyParameters parameters;

    public KeyWithParams(SecretKey secretKey, KeyParameters keyParameters) {
        super(secretKey);
        this.key = secretKey;
        this.parameters = keyParameters;
    }
}
