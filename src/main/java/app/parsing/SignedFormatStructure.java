/*
 * Wraps a Format to parse a sign in front of it. At construction it gathers the distinct non-null
 * value types of the format's fields and rejects formats that have none. The pattern it builds has
 * two parts: a labeled sign step that calls back into this object, then the inner format's
 * pattern. Parsing identity, equality and hashing all defer to the wrapped format.
 */
package app.parsing;

import app.flow.FlowFunction;
import app.list.model.Identity;
import app.list.model.StringIdentity;
import app.menu.ui.ViewContent;
import app.util.CommonUtils2;
import builders.ListBuilder;
import calendar.ZoneTable;
import collections.CollectionOps;
import collections.EmptyConfig;
import collections.ListFactory;
import formats.Builders;
import iterators.Cursor;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;
import parser.Labeled;
import parser.Pattern;

public final class SignedFormatStructure implements ParsingStructure {

    /**
     * Distinct non-null value types found on the fields of the format's elements. This is never
     * empty after construction, because the constructor throws first.
     */
    public final Set signedFields;

    public final Format structure;

    /**
     * Flattens the format into a buffer with Builders.addAll, then visits each element in order. A
     * field whose value type is null adds nothing.
     */
    public SignedFormatStructure(Format format) {
        this.structure = format;
        ListBuilder createBuffer = CommonUtils2.createBuffer();
        Builders.addAll(createBuffer, format);
        ListBuilder closeIfEmpty = CommonUtils2.closeIfEmpty(createBuffer);
        ArrayList arrayList = new ArrayList();
        ListIterator listIterator = closeIfEmpty.listIterator(0);
        while (true) {
            Cursor cursor = (Cursor) listIterator;
            if (!cursor.hasNext()) {
                break;
            }
            // Every flattened entry has to be a FormatElement with a non-null field. Otherwise the
            // cast or the getField call fails before the emptiness check runs.
            ZoneTable valueType = ((FormatElement) cursor.next()).getField().getValueType();
            if (valueType != null) {
                arrayList.add(valueType);
            }
        }
        // Converting to a set drops repeats. For example, three fields that share one value type
        // give a one-element set.
        this.signedFields = CollectionOps.toSet(arrayList);
        if (this.signedFields.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override
    public final Identity getParser() {
        // Returns the inner format's parser.
        return this.structure.inner.getParser();
    }

    @Override
    public final Pattern getPattern() {
        // The first part holds a single Labeled step, FlowFunction(this, 23), whose label names
        // the collected value types. The inner pattern follows, so the sign is matched before the
        // wrapped format. The first Pattern passes its list before EmptyConfig.
        return ViewContent.buildTree(ListFactory.listOf(new Pattern[]{new Pattern(CommonUtils2.singletonListOf(new Labeled(new FlowFunction(this, 23), "sign for " + this.signedFields)), EmptyConfig.INSTANCE), this.structure.inner.getPattern()}));
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the wrapped format. signedFields is derived from it, so it
        // needs no separate comparison.
        return (obj instanceof SignedFormatStructure) && this.structure.equals(((SignedFormatStructure) obj).structure);
    }

    @Override
    public final int hashCode() {
        // Uses the inner format's hash times 31 plus Boolean.hashCode(true), which is a constant.
        // Instances wrapping formats with equal inner parts therefore hash alike.
        return Boolean.hashCode(true) + (this.structure.inner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.structure + ")";
    }
}
