package app.parsing;

import calendar.ZoneTable;

/**
 * Describes a format field by value type, resource, default value and name. Its text form is fixed
 * from the name and default.
 */
public abstract class FormatField {

    public abstract ZoneTable getValueType();

    public abstract Resource getResource();

    public abstract Object getDefaultValue();

    public abstract String getName();

    @Override
    public final String toString() {
        // Declared final, so every subclass prints in this form. A null default is shown as
        // "null".
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
