/*
 * Gathers five collaborators into one object with final fields, so ComposedFlow can take them as a
 * single constructor argument; each is kept as given, with no null check or copy.
 */
package app.flows;

import app.artist.Config;
import app.artist.ScreenComposer;
import app.artist.WallpaperViewStateMapper;
import app.datastore.Pipeline;

import cursors.Cursor2;

public final class ConfigBundle {
    public final ScreenComposer scope;
    public final WallpaperViewStateMapper settings;
    public final Config events;
    public final Cursor2 dispatcher;
    public final Pipeline logger;

    public ConfigBundle(ScreenComposer scope, WallpaperViewStateMapper settings, Config events, Cursor2 dispatcher, Pipeline logger) {
        this.scope = scope;
        this.settings = settings;
        this.events = events;
        this.dispatcher = dispatcher;
        this.logger = logger;
    }
}
