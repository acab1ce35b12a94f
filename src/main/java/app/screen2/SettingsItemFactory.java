/*
 * Builds one of seven registry items on first access, chosen by index, in the same way as
 * AppIconItemFactory: SettingsRegistry wraps each instance in a kotlin Lazy, and invoke runs when
 * the value is first read. Six branches go through SettingsRegistry.buildItem with a label taken
 * from the registry's source cast to Network2. The last branch uses ImageFactory.createWithLabel.
 */
package app.screen2;

import action.resource.ResourceModel;
import action.resource.ResourceMapper;

import app.colors.ColorPalette;

import app.image.IconRes;
import app.image.ImageFactory;

import app.panels.AppNameIcon;
import app.panels.ChangeIcon;
import app.panels.CollectionIcon;
import app.panels.CurrentIcon;
import app.panels.GetIcon;
import app.panels.SetIcon;
import app.panels.WarningIcon;

import app.resolution.Network2;

import app.theme.CustomColor;
import app.theme.DefaultColorToken;

import kotlin.jvm.functions.Function0;

public final class SettingsItemFactory implements Function0 {
    /**
     * The registry passes 0 to 6. Any value outside 0–5 reaches the default branch and builds the
     * collection item.
     */
    public final int index;
    public final SettingsRegistry registry;

    public SettingsItemFactory(
        SettingsRegistry settingsRegistry,
        int index
    ) {
        this.index = index;
        this.registry = settingsRegistry;
    }

    @Override
    public final Object invoke() {
        final SettingsRegistry settingsRegistry = this.registry;

        // Each index builds one lazily created settings item of the registry.
        switch (this.index) {
            // The label comes from closeLabel() rather than a keyed string. The registry stores
            // this item as changeIconItem.
            case 0:
                ResourceMapper resolver = ResourceMapper.INSTANCE;
                ChangeIcon launcherShortcutIcon = ChangeIcon.INSTANCE;
                
                // getClass() only throws NullPointerException if the static INSTANCE is null; it
                // does not affect the built item.
                resolver.getClass();
                return SettingsRegistry.buildItem(ResourceMapper.create(launcherShortcutIcon), ((Network2) settingsRegistry.source).closeLabel(), DefaultColorToken.INSTANCE);

            case 1:
                ResourceMapper settingsIcon5 = ResourceMapper.INSTANCE;
                WarningIcon warning = WarningIcon.INSTANCE;
                
                settingsIcon5.getClass();
                return SettingsRegistry.buildItem(
                    ResourceMapper.create(warning),
                    ((Network2) settingsRegistry.source).getString("warning"),
                    DefaultColorToken.INSTANCE
                );

            case 2:
                ResourceMapper getIconImageSpec5 = ResourceMapper.INSTANCE;
                GetIcon getIcon = GetIcon.INSTANCE;
                
                getIconImageSpec5.getClass();
                return SettingsRegistry.buildItem(
                    ResourceMapper.create(getIcon),
                    ((Network2) settingsRegistry.source).getString("get"),
                    DefaultColorToken.INSTANCE
                );

            case 3:
                ResourceMapper getIconIcon1 = ResourceMapper.INSTANCE;
                SetIcon setIcon = SetIcon.INSTANCE;
                
                getIconIcon1.getClass();
                return SettingsRegistry.buildItem(
                    ResourceMapper.create(setIcon),
                    ((Network2) settingsRegistry.source).getString("set"),
                    DefaultColorToken.INSTANCE
                );

            // The only branch with a non-default tint: CustomColor wraps ColorPalette.accent.
            // AppIconItemFactory's default branch builds the same image and label with
            // DefaultColorToken, so the registry's currentAppIcon and highlightedCurrentAppIcon
            // differ only in colour.
            case 4:
                ResourceMapper imageResource2 = ResourceMapper.INSTANCE;
                CurrentIcon currentIcon = CurrentIcon.INSTANCE;
                
                imageResource2.getClass();
                return SettingsRegistry.buildItem(ResourceMapper.create(currentIcon), ((Network2) settingsRegistry.source).getString("currentAppIcon"), new CustomColor(ColorPalette.accent));

            case 5:
                ResourceMapper settingsIcon7 = ResourceMapper.INSTANCE;
                AppNameIcon appNameIcon = AppNameIcon.INSTANCE;
                
                settingsIcon7.getClass();
                return SettingsRegistry.buildItem(
                    ResourceMapper.create(appNameIcon),
                    ((Network2) settingsRegistry.source).getString("appName"),
                    DefaultColorToken.INSTANCE
                );

            // Reached by index 6 (collectionItem). createWithLabel takes no colour token, unlike
            // the buildItem branches above.
            default:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        CollectionIcon.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("collection"),
                    4
                );

        }
    }
}
