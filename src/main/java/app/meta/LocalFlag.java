/*
 * AbstractFlag with two shared instances, ACTIVE and INACTIVE, both built with argument 2.
 */
package app.meta;

public final class LocalFlag extends AbstractFlag {
    public static final LocalFlag ACTIVE = new LocalFlag(2);
    public static final LocalFlag INACTIVE = new LocalFlag(2);

    public LocalFlag(final int i) {
        super(i);
    }
}
