package app.model2;

import app.json.JsonKey;
import app.json.JsonParser;

import kotlinx.serialization.Serializable;

/**
 * Serialized only through DescriptorSerializer, which the annotation and the companion both name.
 */
@Serializable(with = DescriptorSerializer.class)
public abstract class Descriptor {
    public static final ValueCompanion Companion = new ValueCompanion();
    public static final JsonKey defaultDescriptor = JsonParser.DEFAULT;

    public abstract String key();

    public abstract String title();

    public abstract boolean isEnabled();
}
