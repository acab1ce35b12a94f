/*
 * Mutable request builder whose fields start at defaults and can be changed one by one before
 * build. build copies the current fields into a new Extras, so the builder can still be used
 * afterwards. The extras field is a map built up through updateExtras, and build sends EmptyMap in
 * place of a null value. The timeout default is the same value that LongValueHolder.DEFAULT wraps.
 */
package coroutines.flow.internal;

import functions.Function1;

import java.util.Map;

import app.image3.ImageSource;

import app.viewer.EmptyMap;
import app.viewer.MutableMapUtil;

import maps.MapBuilders;

import policy.ToggleState;

public final class ImageRequestBuilder {
    public boolean enabled = true;
    public ImageSource pageSettings;

    public long timeout;

    public LaneMeasure fillMode;
    public ToggleState primaryState;
    public ToggleState secondaryState;
    public boolean visible;
    public int priority;
    public int maxSize;
    public Object extras;

    /**
     * Defaults: the DEFAULT image source, FILL lane measure, both toggles ENABLED, visible,
     * priority -1 and maxSize 4096. enabled is already set to true by its initializer.
     */
    public ImageRequestBuilder() {
        pageSettings = ImageSource.DEFAULT;
        timeout = 9205357640488583168L;
        fillMode = LaneMeasure.FILL;
        ToggleState enabledState = ToggleState.ENABLED;
        primaryState = enabledState;
        secondaryState = enabledState;
        visible = true;
        priority = -1;
        maxSize = 4096;
    }

    public final Extras build() {
        boolean isEnabled;
        ImageSource imageSource;
        isEnabled = enabled;
        imageSource = pageSettings;
        long timeoutValue = timeout;
        LaneMeasure fill = fillMode;
        ToggleState toggleState = primaryState;
        ToggleState toggleState2 = secondaryState;
        boolean isVisible = visible;
        int priorityValue = priority;
        int maxSizeValue = maxSize;
        Object extrasValue = extras;
        // Extras never receives a null map. An unset extras field is sent as EmptyMap.INSTANCE.
        if (extrasValue == null) {
            extrasValue = EmptyMap.INSTANCE;
        }
        return new Extras(isEnabled, imageSource, timeoutValue, fill, toggleState, toggleState2, isVisible, priorityValue, maxSizeValue, (Map) extrasValue);
    }

    /** 对非空 extras 的可变副本执行 block，否则用 block 新建 map */
    public final void updateExtras(Function1 block) {
        Object modifiedExtras;
        Map extrasMap = (Map) extras;
        if (extrasMap != null) {
            // An empty map is treated like a missing one. Example: extras = {} goes to
            // buildMap(block), while extras = {a=1} has block applied to its mutable form.
            if (extrasMap.isEmpty()) {
                extrasMap = null;
            }
            if (extrasMap != null) {
                Object mutableMap = MutableMapUtil.toMutableMap(extrasMap);
                block.invoke(mutableMap);
                modifiedExtras = mutableMap;
            } else {
                modifiedExtras = MapBuilders.buildMap(block);
            }
        } else {
            modifiedExtras = MapBuilders.buildMap(block);
        }
        // The field is replaced in every branch, so code still holding the previous extras object
        // keeps its old contents.
        extras = modifiedExtras;
    }
}
