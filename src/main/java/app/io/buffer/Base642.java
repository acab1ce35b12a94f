package app.io.buffer;

import text.ByteStrings;

public abstract class Base642 {

    /** The standard Base64 alphabet as bytes. */
    public static final byte[] encodeMap;

    static {
        ByteString empty = ByteString.EMPTY;
        // Index i holds the byte for Base64 digit i, for i from 0 to 63.
        encodeMap = ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
