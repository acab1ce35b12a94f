/*
 * Bundles the screen composer, wallpaper view-state mapper, config and cursor that FeedViewModel
 * receives and keeps as its deps field. All four are final and set once in the constructor, so the
 * bundle never changes after it is built.
 */
package app.feed.state;

import app.artist.Config;

import app.artist.ScreenComposer;

import app.artist.WallpaperViewStateMapper;

import cursors.Cursor2;

public final class FeedDependencies {
    public final ScreenComposer screenComposer;
    public final WallpaperViewStateMapper mapper;
    public final Config config;
    public final Cursor2 cursor;

    public FeedDependencies(ScreenComposer screenComposer, WallpaperViewStateMapper wallpaperViewStateMapper, Config config, Cursor2 cursor) {
        this.screenComposer = screenComposer;
        this.mapper = wallpaperViewStateMapper;
        this.config = config;
        this.cursor = cursor;
    }
}
