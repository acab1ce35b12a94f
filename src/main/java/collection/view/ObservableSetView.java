package collection.view;

import Mh.a_2;

import java.util.Collection;
import java.util.Set;

/**
 * Set type that is also a [Collection].
 */
public interface ObservableSetView extends Set, Collection, a_2 {}
