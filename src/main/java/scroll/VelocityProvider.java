package scroll;

/**
 * The value a BoundedScrollHandler consults before it applies a scroll delta: when it is positive
 * it raises (post-scroll) or replaces (pre-scroll) the handler's offset.
 */
public interface VelocityProvider {
	float getVelocity();
}
