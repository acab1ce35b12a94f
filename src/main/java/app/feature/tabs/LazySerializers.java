/*
 * Keeps one serializer holder, made by LazyFactory.lazyWithMode in PUBLICATION mode from
 * DependencyProvider variant 14, plus a companion that reads it.
 */
package app.feature.tabs;

import app.render4.LazyFactory;

@yj.Serializable
public abstract class LazySerializers {

    public static final LazySerializerCompanion Companion = new LazySerializerCompanion();
    public static final Object lazySerializer = LazyFactory.lazyWithMode(xh.LazyThreadSafetyMode.PUBLICATION, new app.panels.DependencyProvider(14));
}
