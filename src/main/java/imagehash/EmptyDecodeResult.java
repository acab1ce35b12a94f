package imagehash;

/**
 * Decode result for a hash that yields no image (too short, wrong length, or no decoder for it).
 */
public final class EmptyDecodeResult extends DecodeResult {
    public static final EmptyDecodeResult INSTANCE = new EmptyDecodeResult();

    private EmptyDecodeResult() {
    }

    @Override
    public String toString() {
        return "EmptyDecodeResult";
    }
}
