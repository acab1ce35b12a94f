/*
 * A labeled source that exposes its Timeline, can be copied, and accepts range and per-key
 * functions.
 */
package calendar;

import functions.Function1;
import timeline.Timeline;

public interface EventSource extends Labeled {
    Timeline getTimeline();

    void setRange(Function1[] function1Arr, Function1 function1);

    EventSource copy();

    void putValue(String str, Function1 function1);
}
