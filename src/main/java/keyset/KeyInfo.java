/*
 * Immutable record of one key's status, integer id, type string and prefix string, with value
 * equality and a quoted, readable toString.
 */
package keyset;

import androidx.datastore.preferences.protobuf.Q_2;

import status.KeyState;

import java.util.Objects;

public final class KeyInfo {
    public final KeyState status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyState status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyInfo)) {
            return false;
        }
        KeyInfo that = (KeyInfo) other;
        // Status is compared with ==, so only the same status object matches, and a null keyType
        // or keyPrefix on this object makes equals throw NullPointerException.
        return this.status == that.status && this.keyId == that.keyId && this.keyType.equals(that.keyType) && this.keyPrefix.equals(that.keyPrefix);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, boxing the id for Objects.hash.
        return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(status=");
        sb.append(this.status);
        sb.append(", keyId=");
        sb.append(this.keyId);
        sb.append(", keyType='");
        sb.append(this.keyType);
        sb.append("', keyPrefix='");
        return Q_2.i(sb, this.keyPrefix, "')");
    }
}
