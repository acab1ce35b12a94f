/*
 * Contract for recording a named event with a list of parameters.
 */
package analytics.events;

import java.util.List;

/**
 * 事件记录器
 */
public interface EventLogger {

    void logEvent(String name, List params);
}
