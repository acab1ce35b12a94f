/*
 * Holds the standard Base64 alphabet as a byte array, built once in the static initializer from
 * its UTF-8 encoding.
 */
package app.io.buffer;

import okio.ByteString;

public abstract class Base642 {

    /** The standard Base64 alphabet as bytes. */
    public static final byte[] encodeMap;

    static {
        ByteString empty = ByteString.EMPTY;
        encodeMap = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
