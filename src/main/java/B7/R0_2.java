package B7;

/** The handler `layout.range.RangeState` holds (an R8 name no other line uses); no line calls a member of it. */
public interface R0_2 {
}
