/*
 * Supplies a float scale factor: currentSpec over deviceSpec, by width when mode is 0 and by
 * height for any other mode.
 */
package action.image.bucket;

import kotlin.jvm.functions.Function0;

public final class RatioProvider implements Function0 {
    public final BucketSpecPair source;
    public final int mode;

    public RatioProvider(BucketSpecPair source, int i) {
        this.mode = i;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                BucketSpecPair pair0 = source;
                // Example: a width of 540 over 1080 gives 0.5. Float division means a zero device
                // size yields Infinity or NaN, not an exception.
                return Float.valueOf((float) pair0.currentSpec.width / pair0.deviceSpec.width);
            default:
                BucketSpecPair pair1 = source;
                return Float.valueOf((float) pair1.currentSpec.height / pair1.deviceSpec.height);
        }
    }
}
