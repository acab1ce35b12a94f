/*
 * Base for per-language string files: keeps one path and returns a new FileResourceCompose for it
 * on every toResource call.
 */
package app.panels;

import action.resource.FileResourceCompose;
import action.resource.ResourceModel;
import action.resource.ResourceProvider;

public abstract class StringsFile implements ResourceProvider {
    public final String path;
    @Override
    public final ResourceModel toResource() {
        return new FileResourceCompose(this.path);
    }
    public StringsFile(final String path) {
        this.path = path;
    }
}
