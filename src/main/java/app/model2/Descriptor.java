/*
 * Abstract serializable base exposing a key, a title and an enabled state. It is serialized by
 * DescriptorSerializer, which its companion also returns, and it holds the default Json instance.
 */
package app.model2;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.Serializable;

@Serializable(with = DescriptorSerializer.class)
public abstract class Descriptor {
    public static final ValueCompanion Companion = new ValueCompanion();
    public static final Json defaultDescriptor = Json.Default;

    public abstract String key();

    public abstract String title();

    public abstract boolean isEnabled();
}
