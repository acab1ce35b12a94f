/*
 * Holds nine shared ModalityFlag constants, each built with argument 2, so they differ only as
 * distinct objects and not by the value passed.
 */
package app.meta;

public final class ModalityFlag extends AbstractModalityFlag {
    public static final ModalityFlag FINAL = new ModalityFlag(2);
    public static final ModalityFlag OPEN;
    public static final ModalityFlag ABSTRACT;
    public static final ModalityFlag SEALED;
    public static final ModalityFlag INTERNAL;
    public static final ModalityFlag PUBLIC;
    public static final ModalityFlag PRIVATE;
    public static final ModalityFlag PROTECTED;
    public static final ModalityFlag LOCAL;

    public ModalityFlag(final int i) {
        super(i);
    }

    static {
        final int i = 1 << 2;
        // Runs after FINAL's inline initializer, because static initializers execute in textual
        // order; the remaining eight constants are assigned here.
        OPEN = new ModalityFlag(2);
        ABSTRACT = new ModalityFlag(2);
        SEALED = new ModalityFlag(2);
        INTERNAL = new ModalityFlag(2);
        PUBLIC = new ModalityFlag(2);
        PRIVATE = new ModalityFlag(2);
        PROTECTED = new ModalityFlag(2);
        final int j = 2 | 2;
        LOCAL = new ModalityFlag(2);
    }
}
