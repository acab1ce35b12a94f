package app.flow2;

/**
 * This is a marker type with no methods (TrackingRepository takes one and keeps nothing of it).
 */
public interface ViewLifecycle
{
}
