/*
 * Declares no members; TrackingRepository keeps one as its source.
 */
package app.flow2;

public interface PagingLoaderKt
{
}
