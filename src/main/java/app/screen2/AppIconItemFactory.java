/*
 * Builds, on demand, one image item for a field of SettingsRegistry. The registry wraps an
 * instance with a fixed index in a kotlin Lazy, and the first getValue on that Lazy calls invoke,
 * which picks a branch by index. Every branch pairs an image resource with an optional label and
 * returns the result of one of two builders: SettingsRegistry.buildItem, which also takes a colour
 * token, or ImageFactory.createWithLabel on IconRes.Companion, which takes none. Labels are read
 * from the registry's source cast to Network2, so a labelled branch fails with ClassCastException
 * on first access if that source is another DisplayOptions.
 */
package app.screen2;

import android.app.Application;

import action.resource.AnimatedImage;
import action.resource.ResourceModel;
import action.resource.ImageSpec;
import action.resource.ResourceMapper;

import appstate.AppHolder;

import app.image.IconRes;
import app.image.ImageFactory;

import app.panels.AppIconCelebration;
import app.panels.AppIconIvory;
import app.panels.AppIconMidnight;
import app.panels.AppIconPlusStandardLight;
import app.panels.AppIconPlusUnlimitedLight;
import app.panels.AppleLogoPlatform;
import app.panels.AppleLogoSquareBlackPlatform;
import app.panels.BooleanConfigContinuation2;
import app.panels.BooleanConfigContinuation4;
import app.panels.BooleanConfigContinuation6;
import app.panels.ConfigRepositoryHolder;
import app.panels.CurrentIcon;
import app.panels.ErrorIcon;
import app.panels.GeneralIcon;
import app.panels.GoogleLogo;
import app.panels.HomeOnboardingIcon;
import app.panels.IconResources;
import app.panels.NetworkErrorIcon;
import app.panels.OfflineIcon;
import app.panels.PagingLoaderKt;
import app.panels.PanelsIconPreviewLocked;
import app.panels.PlaceholderIcon;
import app.panels.ProfileIcon;
import app.panels.ProtoWriter;
import app.panels.ShareIcon;
import app.panels.SingleContinuation;
import app.panels.StringConfigContinuation;
import app.panels.StringConfigContinuation2;
import app.panels.XIcon;

import app.resolution.Network2;

import app.theme.DefaultColorToken;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 so it can be handed straight to LazyKt.lazy, whose default mode caches the result,
 * so invoke runs once per registry field. If invoke throws, for instance on the Network2 cast, the
 * value stays unset and the next getValue calls invoke again.
 */
public final class AppIconItemFactory implements Function0 {
    /**
     * Picks the branch in invoke. The registry passes every value from 0 to 29. Any value outside
     * 0–28, including 29, reaches the default branch, so a wrong index yields the current-app-icon
     * item rather than an error.
     */
    public final int index;
    /**
     * Read only inside invoke, for its source field. The constructor stores it as given, without a
     * null check.
     */
    public final SettingsRegistry registry;

    public AppIconItemFactory(
        SettingsRegistry settingsRegistry,
        int index
    ) {
        this.index = index;
        this.registry = settingsRegistry;
    }

    /**
     * Returns Object because Function0 is used raw, and callers such as
     * SettingsRegistry.getCurrentAppIcon cast the cached value to IconRes. Example:
     * getCurrentAppIcon on a fresh registry runs index 29 into the default branch. That branch
     * builds the CurrentIcon resource, reads "currentAppIcon" from the source and passes both,
     * with DefaultColorToken, to buildItem.
     */
    @Override
    public final Object invoke() {
        // The tint for every buildItem branch below. The createWithLabel branches take no colour
        // token, so this value does not reach them.
        DefaultColorToken colorToken5 = DefaultColorToken.INSTANCE;
        final SettingsRegistry settingsRegistry = this.registry;

        // Each index builds one lazily created icon item of the registry.
        switch (this.index) {
            case 0:
                ResourceMapper imageResource = ResourceMapper.INSTANCE;
                NetworkErrorIcon paywallImageSpec = NetworkErrorIcon.INSTANCE;
                
                // getClass() on a static INSTANCE throws NullPointerException only if that field
                // is null, before create is reached, and has no other effect on the result.
                imageResource.getClass();
                return SettingsRegistry.buildItem(
                    ResourceMapper.create(paywallImageSpec),
                    ((Network2) settingsRegistry.source).getString("networkError"),
                    colorToken5
                );

            // The only branch that wraps the resource in an ImageSpec and then an AnimatedImage
            // before createWithLabel; the registry stores it as homeOnboardingItem.
            case 1:
                ImageFactory localIcons = IconRes.Companion;
                Object imageSpecCompanion = ImageSpec.Companion;
                ResourceMapper imageResource2 = ResourceMapper.INSTANCE;
                HomeOnboardingIcon icon = HomeOnboardingIcon.INSTANCE;
                imageResource2.getClass();

                ResourceModel imageResource3 = ResourceMapper.create(icon);

                // The ImageSpec arguments after the resource are fixed literals. No other branch
                // builds an ImageSpec, so changing them changes only this item.
                ImageSpec imageSpec5 = new ImageSpec(imageResource3, 0.0f, false, null, 250);
                return ImageFactory.createWithLabel(
                    localIcons,
                    new AnimatedImage(imageSpec5),
                    ((Network2) settingsRegistry.source).getString("homeOnboardingTitle"),
                    4
                );

            // A label-less item: buildItem receives null for the label, as it also does in cases
            // 13, 16 and 24.
            case 2:
                ResourceMapper imageResource4 = ResourceMapper.INSTANCE;
                ProtoWriter appIconIcon = ProtoWriter.INSTANCE;

                imageResource4.getClass();
                ResourceModel imageResource5 = ResourceMapper.create(appIconIcon);
                // getClass() on the registry makes a null registry fail here with
                // NullPointerException, even though this branch never reads its source.
                settingsRegistry.getClass();
                return SettingsRegistry.buildItem(imageResource5, null, colorToken5);

            // Cases 3 to 11 share one shape: an icon instance, a label read by string key from the
            // source, and createWithLabel with the same trailing literal. They differ only in the
            // instance and the key, so adding a variant means adding one more case of this form
            // and one registry field with its index.
            case 3:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        AppIconCelebration.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconCelebration"),
                    4
                );

            case 4:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        BooleanConfigContinuation2.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconCitrus"),
                    4
                );

            case 5:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        AppIconIvory.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconIvory"),
                    4
                );

            case 6:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        AppIconMidnight.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconMidnight"),
                    4
                );

            case 7:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        BooleanConfigContinuation4.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconPlusStandardDark"),
                    4
                );

            case 8:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        AppIconPlusStandardLight.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconPlusStandardLight"),
                    4
                );

            case 9:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        StringConfigContinuation.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconPlusUnlimitedDark"),
                    4
                );

            case 10:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        AppIconPlusUnlimitedLight.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconPlusUnlimitedLight"),
                    4
                );

            case 11:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        StringConfigContinuation2.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("appIconSlate"),
                    4
                );

            // Labelled by panelsPlusLabel() instead of a keyed string, and built with buildItem,
            // so it takes the default tint. Cases 14 and 15 use the same label through
            // createWithLabel, with no tint. The registry keeps this one as decorationItem.
            case 12:
                ResourceMapper imageResource7 = ResourceMapper.INSTANCE;
                BooleanConfigContinuation6 appIconIcon2 = BooleanConfigContinuation6.INSTANCE;

                imageResource7.getClass();
                return SettingsRegistry.buildItem(
                    ResourceMapper.create(appIconIcon2),
                    ((Network2) settingsRegistry.source).panelsPlusLabel(),
                    colorToken5
                );

            case 13:
                ResourceMapper imageResource8 = ResourceMapper.INSTANCE;
                GeneralIcon appIcon = GeneralIcon.INSTANCE;
                
                imageResource8.getClass();
                ResourceModel imageResource9 = ResourceMapper.create(appIcon);
                settingsRegistry.getClass();
                return SettingsRegistry.buildItem(
                    imageResource9,
                    null,
                    colorToken5
                );

            case 14:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        OfflineIcon.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).panelsPlusLabel(),
                    4
                );

            case 15:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        PagingLoaderKt.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).panelsPlusLabel(),
                    4
                );

            // The image is another lazy's value, IconResources.icon11, so the first read of this
            // item also triggers that value's creation. A value that is not a ResourceModel fails
            // the cast with ClassCastException.
            case 16:
                ResourceModel value = (ResourceModel) IconResources.icon11.getValue();
                settingsRegistry.getClass();
                return SettingsRegistry.buildItem(value, null, colorToken5);

            case 17:
                final Application appContext = AppHolder.getApplication();

                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        ConfigRepositoryHolder.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("photosApp"),
                    4
                );

            // Cases 18 and 19 both use the "apple" label and differ only in the logo instance. The
            // registry stores case 18 as iconState.
            case 18:
                ResourceMapper imageResource13 = ResourceMapper.INSTANCE;
                AppleLogoSquareBlackPlatform logoPlatformUnified3 = AppleLogoSquareBlackPlatform.instance;

                imageResource13.getClass();
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(logoPlatformUnified3),
                    ((Network2) settingsRegistry.source).getString("apple"),
                    4
                );

            case 19:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        AppleLogoPlatform.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("apple"),
                    4
                );

            case 20:
                ResourceMapper imageResource14 = ResourceMapper.INSTANCE;
                GoogleLogo preview = GoogleLogo.INSTANCE;

                imageResource14.getClass();
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(preview),
                    ((Network2) settingsRegistry.source).getString("google"),
                    4
                );

            case 21:
                ResourceMapper imageResource15 = ResourceMapper.INSTANCE;
                PanelsIconPreviewLocked lockedIcon = PanelsIconPreviewLocked.INSTANCE;

                imageResource15.getClass();
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(lockedIcon),
                    ((Network2) settingsRegistry.source).getString("locked"),
                    4
                );

            case 22:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        ProfileIcon.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("profile"),
                    4
                );

            // Uses the same closeLabel() as SettingsItemFactory index 0, but with the ErrorIcon
            // image and through buildItem with the default tint.
            case 23:
                ResourceMapper imageResource17 = ResourceMapper.INSTANCE;
                ErrorIcon error = ErrorIcon.INSTANCE;

                imageResource17.getClass();
                return SettingsRegistry.buildItem(ResourceMapper.create(error), ((Network2) settingsRegistry.source).closeLabel(), colorToken5);

            case 24:
                ResourceMapper imageResource18 = ResourceMapper.INSTANCE;
                PlaceholderIcon appIconPlaceholder5 = PlaceholderIcon.INSTANCE;

                imageResource18.getClass();
                ResourceModel imageResource19 = ResourceMapper.create(appIconPlaceholder5);
                settingsRegistry.getClass();
                return SettingsRegistry.buildItem(
                    imageResource19,
                    null,
                    colorToken5
                );

            // Like case 16, the image is another lazy's value, here IconResources.icon12, but this
            // item carries the "search" label.
            case 25:
                return SettingsRegistry.buildItem((ResourceModel) IconResources.icon12.getValue(), ((Network2) settingsRegistry.source).getString("search"), colorToken5);

            case 26:
                ResourceMapper imageResource20 = ResourceMapper.INSTANCE;
                ShareIcon shareIcon = ShareIcon.INSTANCE;

                imageResource20.getClass();
                return SettingsRegistry.buildItem(ResourceMapper.create(shareIcon), ((Network2) settingsRegistry.source).getString("share"), colorToken5);

            case 27:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        SingleContinuation.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("instagram"),
                    4
                );

            case 28:
                return ImageFactory.createWithLabel(
                    IconRes.Companion,
                    ResourceMapper.create(
                        XIcon.INSTANCE
                    ),
                    ((Network2) settingsRegistry.source).getString("x"),
                    4
                );

            // Reached by index 29, which the registry stores as currentAppIcon.
            // SettingsItemFactory index 4 builds the same CurrentIcon image and "currentAppIcon"
            // label, but with the accent tint instead of DefaultColorToken.
            default:
                ResourceMapper imageResource22 = ResourceMapper.INSTANCE;
                CurrentIcon currentIcon = CurrentIcon.INSTANCE;

                imageResource22.getClass();
                return SettingsRegistry.buildItem(ResourceMapper.create(currentIcon), ((Network2) settingsRegistry.source).getString("currentAppIcon"), colorToken5);

        }
    }
}
