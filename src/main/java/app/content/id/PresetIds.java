/*
 * Pairs a wallpaper RemixId with a DesignId, both set once in the constructor; static
 * initialisation builds one pair from fixed preset raw values.
 */
package app.content.id;

public final class PresetIds {
    public final RemixId wallpaper;

    public final DesignId design;

    static {
        new PresetIds(new RemixId("preset~wallpaper"), new DesignId("preset~design"));
    }

    public PresetIds(RemixId wallpaperId, DesignId designId) {
        this.wallpaper = wallpaperId;
        this.design = designId;
    }
}
