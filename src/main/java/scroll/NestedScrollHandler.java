/*
 * Pre and post nested-scroll and fling callbacks, with deltas passed as packed longs, plus a float
 * getter.
 */
package scroll;

public interface NestedScrollHandler {
	float getVelocity();

	void onPostFling(long consumed, long available);

	void onPostScroll(int source, long consumed, long available);

	void onPreFling(long available);

	void onPreScroll(int source, long available);
}
