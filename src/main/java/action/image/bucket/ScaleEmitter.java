/*
 * Singleton flow collector for BucketSpecPair values that evaluates both lazy scale factors and
 * the current spec's string form, then returns Unit without suspending.
 */
package action.image.bucket;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScaleEmitter implements FlowCollector {
    public static final ScaleEmitter instance = new ScaleEmitter();

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Null values are skipped. Anything else must be a BucketSpecPair whose lazies yield
        // Numbers, or a ClassCastException is thrown.
        BucketSpecPair pair = (BucketSpecPair) value;
        if (pair != null) {
            Lazy currentBucket = pair.currentBucket;
            float currentScale = ((Number) currentBucket.getValue()).floatValue();
            Lazy deviceBucket = pair.deviceBucket;
            // Because of the short-circuit, this expression reads the device lazy only when the
            // current scale equals 1.0.
            boolean allScalesSet = (currentScale == 1.0f && ((Number) deviceBucket.getValue()).floatValue() == 1.0f);
            // The scale values are only read here; their results are not used further.
            if (!allScalesSet) {
                ((Number) currentBucket.getValue()).floatValue();
                ((Number) deviceBucket.getValue()).floatValue();
            }
            Objects.toString(pair.currentSpec);
        }
        return Unit.INSTANCE;
    }
}
