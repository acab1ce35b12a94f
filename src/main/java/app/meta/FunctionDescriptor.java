/*
 * Contract for describing a function: its type, name, arity, annotations, and suspend and inline
 * status, plus names, type arguments and flags looked up by index.
 */
package app.meta;

import app.ui.screen.ScreenComposables;

import java.util.List;

public interface FunctionDescriptor {
    ScreenComposables getType();

    String getName();

    boolean isSuspend();

    List getAnnotations();

    int indexOfName(String name);

    int getArity();

    boolean isInline();

    String getNameAt(int index);

    List getTypeArguments(int index);

    FunctionDescriptor getTypeArgument(int index);

    boolean hasFlag(int index);
}
