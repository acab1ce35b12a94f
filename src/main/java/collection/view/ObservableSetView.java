package collection.view;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Set type that is also a [Collection].
 */
public interface ObservableSetView extends Set, Collection, KMappedMarker {}
