/*
 * Uses the same superclass setup as ColorAttributesReader, super(12, (byte) 0), but sets p and
 * adds no attribute reading; buildReady hands back the same object.
 */
package ui.theme.dimens;

import app.wallpaper.PlayerWrapper;

/**
 * 将配置的 p 标志设为 true 的构建器
 */
public final class FirstDimensionHolder extends PlayerWrapper {

    public FirstDimensionHolder() {

        super(12, (byte) 0);
        ((DimensConfig) this.value).p = true;
    }

    @Override
    public final PlayerWrapper buildReady() {

        return this;
    }
}
