package layout.range;

/** The listener `RangeState` holds; no line calls a member of it. */
public interface RangeListener {
}
