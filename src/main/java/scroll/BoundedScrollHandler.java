/*
 * Keeps a float offset in a Compose MutableState and moves it from nested-scroll deltas, clamping
 * it to the range -minValue to maxValue. The fling callbacks do nothing. Each packed delta is read
 * only through its low 32 bits as a float. A positive value from the VelocityProvider overrides
 * the delta-based update in both scroll callbacks.
 */
package scroll;

import androidx.compose.runtime.MutableState;

public final class BoundedScrollHandler implements NestedScrollHandler {
	public final float maxValue;
	public final float minValue;
	public final MutableState offsetState;
	public final VelocityProvider velocityProvider;

	public BoundedScrollHandler(MutableState offsetState, float minValue, float maxValue, VelocityProvider velocityProvider) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.velocityProvider = velocityProvider;
		// A stored offset of exactly 0 is treated as unset and replaced with maxValue before the
		// state is kept.
		if (((Number) offsetState.getValue()).floatValue() == 0F) {
			offsetState.setValue(maxValue);
		}

		this.offsetState = offsetState;
	}

	@Override
	public final float getVelocity() {
		// Returns the current offset itself, not a value taken from velocityProvider.
		MutableState state = this.offsetState;
		Number value = (Number) state.getValue();
		float result = value.floatValue();
		return result;
	}

	@Override
	public final void onPostFling(long consumed, long available) {
	}

	@Override
	public final void onPostScroll(int source, long consumed, long available) {
		float providedVelocity = this.velocityProvider.getVelocity();
		MutableState state = this.offsetState;
		// A positive provider value can only raise the offset. With offset 20 and provider 35 the
		// offset becomes 35, and with offset 50 it stays 50. No clamping is applied on this
		// branch.
		if (providedVelocity > 0F) {
			float newValue = Math.max(providedVelocity, ((Number) state.getValue()).floatValue());
			state.setValue(newValue);
		} else {
			long consumedCopy = consumed;
			// The low 32 bits of the packed consumed value are read as a float. Only a positive
			// amount moves the offset.
			float consumedY = Float.intBitsToFloat((int) consumedCopy);
			if (consumedY > 0F) {
				MutableState nextState = this.offsetState;
				Number currentValueNumber = (Number) nextState.getValue();
				float currentValue = currentValueNumber.floatValue();
				long consumedCopy2 = consumed;
				float consumedYAgain = Float.intBitsToFloat((int) consumedCopy2);
				float adjustedValue = currentValue + consumedYAgain;
				// Example: offset 50, consumed 30, minValue 100, maxValue 60 gives 80, which is
				// clamped to 60. coerceIn throws if -minValue is greater than maxValue.
				float clampedValue = kotlin.ranges.RangesKt.coerceIn(adjustedValue, -this.minValue, this.maxValue);
				nextState.setValue(clampedValue);
			}
		}
	}

	@Override
	public final void onPreFling(long available) {
	}

	@Override
	public final void onPreScroll(int source, long available) {
		float velocityValue = this.velocityProvider.getVelocity();
		long availableCopy = available;
		float availableY = Float.intBitsToFloat((int) availableCopy);
		// Only a negative available amount acts here. Zero and positive amounts leave the offset
		// unchanged.
		if (availableY < 0F) {
			MutableState state = this.offsetState;
			if (velocityValue > 0F) {
				// Unlike onPostScroll, a positive provider value replaces the offset outright,
				// even when that lowers it, and skips clamping.
				state.setValue(velocityValue);
			} else {
				MutableState nextState = this.offsetState;
				Number currentValueNumber = (Number) nextState.getValue();
				float currentValue = currentValueNumber.floatValue();
				long availableCopy2 = available;
				float availableYAgain = Float.intBitsToFloat((int) availableCopy2);
				float adjustedValue = currentValue + availableYAgain;
				// Example: offset 10, available -40, minValue 20 gives -30, which is clamped to
				// -20.
				float clampedValue = kotlin.ranges.RangesKt.coerceIn(adjustedValue, -this.minValue, this.maxValue);
				nextState.setValue(clampedValue);
			}
		}
	}
}
