/*
 * An empty interface that types can implement purely as a tag.
 */
package app.flow2;

public interface FlowMarker {
}
