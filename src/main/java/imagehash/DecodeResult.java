package imagehash;

/**
 * Outcome of decoding an image hash: SuccessCompose with the bitmap, or EmptyDecodeResult when
 * nothing could be decoded.
 */
public abstract class DecodeResult {
}
