/*
 * Builds one navigation or screen item on demand, chosen by kind, from a fixed icon, an optional
 * translated label and sometimes a theme. Each branch turns its icon into a ResourceModel with
 * ResourceMapper.create and hands it to one of three builders: the provider's buildItem (label or
 * null plus a color theme), the static SettingsRegistry.buildItemForScreen, or
 * ImageFactory.buildIcon with IconRes.Companion, which also accepts an AnimatedImage. Labels are
 * looked up by key in the provider's source, cast to Network2. Nothing is cached, so every invoke
 * makes new objects.
 */
package app.screen2;

import kotlin.jvm.functions.Function0;

import app.image.IconRes;

import app.image.ImageFactory;

import action.resource.AnimatedImageClipProgress;
import action.resource.AnimatedImage;
import action.resource.ImageSpec;
import action.resource.ResourceMapper;
import action.resource.ResourceModel;

import app.panels.AcceptInsetIcon;
import app.panels.AddIcon;
import app.icons.BackIcon;
import app.icons.CartIcon;
import app.icons.ChannelAvatarIcon;
import app.icons.ChannelBadgeIcon;
import app.icons.ChannelLogoIcon;
import app.icons.EditIcon;
import app.icons.FavoritesIcon;
import app.icons.FilterIcon;
import app.icons.FollowingIcon;
import app.icons.GridIcon;
import app.icons.HeartFilledIcon;
import app.icons.HeartOutlineIcon;
import app.icons.HeartPlaceholderIcon;
import app.icons.HomeIcon;
import app.icons.ListIcon;
import app.icons.LoadingIcon;
import app.icons.LoadingSpinnerIcon;
import app.icons.MenuIcon;
import app.icons.PersonIcon;
import app.icons.PlayIcon;
import app.icons.ProfileIcon;
import app.icons.RefreshIcon;
import app.icons.SearchIcon;
import app.icons.SettingsIcon;
import app.icons.ShareIcon;
import app.icons.AdFreeIcon;

import app.theme.DefaultColorToken;
import app.theme.FavoriteTheme;

import app.resolution.Network2;

import app.feed.render.FeedRenderUtilsKt;

public final class ScreenStateProvider implements Function0 {
    /**
     * Set at construction and never changed, so one provider always builds the same kind of item.
     * For example, kind 13 returns buildItem(filled-heart model, the favoriteSet string,
     * FavoriteTheme.INSTANCE).
     */
    public final int kind;
    /**
     * Supplies the item builders and, through its source field, the label strings. Only the
     * labelled branches cast that source to Network2, so a source of another type fails with
     * ClassCastException only when one of those branches runs.
     */
    public final SettingsRegistry provider;

    public ScreenStateProvider(SettingsRegistry settingsRegistry, int kind) {
        this.kind = kind;
        this.provider = settingsRegistry;
    }

    /**
     * Returns Object, so callers cast to whatever the chosen builder produces. Example: kind 9
     * maps SearchIcon through ResourceMapper.create and returns buildItemForScreen(provider, that
     * model), while kind 30 matches no case and gets the default channel-logo item.
     */
    @Override
    public final Object invoke() {
        // Used by kinds 6 and 12. Later branches reuse string, which is declared in kind 10,
        // because a switch body is one scope. Each of them assigns it before use, and removing
        // kind 10's declaration would stop them compiling.
        String label;
        switch (this.kind) {
            case 0:
                // ResourceMapper.create produces the ResourceModel that all three builders take,
                // in every branch.
                ResourceMapper resourceMapper = ResourceMapper.INSTANCE;
                AcceptInsetIcon acceptInsetIcon = AcceptInsetIcon.instance;
                // Calling getClass() on a singleton acts only as a null check, and its result is
                // discarded. The same applies to every branch below, including the
                // ImageSpec.Companion calls.
                resourceMapper.getClass();
                // Kind 0 yields an unlabelled item in the default theme. Kinds 3, 4, 8 and 24
                // follow the same pattern with other icons.
                return this.provider.buildItem(ResourceMapper.create(acceptInsetIcon), null, DefaultColorToken.INSTANCE);
            case 1:
                ResourceMapper resourceMapper2 = ResourceMapper.INSTANCE;
                GridIcon gridIcon = GridIcon.INSTANCE;
                resourceMapper2.getClass();
                // Kind 1 goes through the static screen builder, which takes only the provider and
                // the icon model. Kinds 5, 7, 9, 11, 21 and 23 do the same.
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(gridIcon));
            case 2:
                // buildIcon is static and takes the IconRes.Companion factory as its first
                // argument.
                ImageFactory imageFactory = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper3 = ResourceMapper.INSTANCE;
                CartIcon cartIcon = CartIcon.INSTANCE;
                resourceMapper3.getClass();
                // Kind 2 wraps the cart icon in an AnimatedImage with ImageSpec arguments 0.0f,
                // true, null and 250, labelled with noPurchasesFoundTitle. Kinds 20 and 25 pass
                // the same set, and kind 26 differs only by passing false.
                return ImageFactory.buildIcon(imageFactory, new AnimatedImage(new ImageSpec(ResourceMapper.create(cartIcon), 0.0f, true, null, 250)), ((Network2) this.provider.source).getString("noPurchasesFoundTitle"), 4);
            case 3:
                ResourceMapper resourceMapper4 = ResourceMapper.INSTANCE;
                HomeIcon homeIcon = HomeIcon.INSTANCE;
                resourceMapper4.getClass();
                ResourceModel create = ResourceMapper.create(homeIcon);
                DefaultColorToken defaultTheme = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry = this.provider;
                settingsRegistry.getClass();
                return settingsRegistry.buildItem(create, null, defaultTheme);
            case 4:
                ResourceMapper resourceMapper5 = ResourceMapper.INSTANCE;
                RefreshIcon refreshIcon = RefreshIcon.INSTANCE;
                resourceMapper5.getClass();
                ResourceModel create2 = ResourceMapper.create(refreshIcon);
                DefaultColorToken defaultTheme2 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry2 = this.provider;
                settingsRegistry2.getClass();
                return settingsRegistry2.buildItem(create2, null, defaultTheme2);
            case 5:
                ResourceMapper resourceMapper6 = ResourceMapper.INSTANCE;
                BackIcon backIcon = BackIcon.INSTANCE;
                resourceMapper6.getClass();
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(backIcon));
            case 6:
                ImageFactory imageFactory2 = IconRes.Companion;
                ResourceMapper resourceMapper7 = ResourceMapper.INSTANCE;
                EditIcon editIcon = EditIcon.INSTANCE;
                resourceMapper7.getClass();
                ResourceModel create3 = ResourceMapper.create(editIcon);
                label = ((Network2) this.provider.source).getString("edit");
                // Kind 6 passes the plain icon model rather than an AnimatedImage, as kinds 18 and
                // 19 also do. The trailing 4 is the same in every buildIcon call here.
                return ImageFactory.buildIcon(imageFactory2, create3, label, 4);
            case 7:
                ResourceMapper resourceMapper8 = ResourceMapper.INSTANCE;
                ListIcon listIcon = ListIcon.INSTANCE;
                resourceMapper8.getClass();
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(listIcon));
            case 8:
                ResourceMapper resourceMapper9 = ResourceMapper.INSTANCE;
                ProfileIcon profileIcon = ProfileIcon.INSTANCE;
                resourceMapper9.getClass();
                ResourceModel create4 = ResourceMapper.create(profileIcon);
                DefaultColorToken defaultTheme3 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry3 = this.provider;
                settingsRegistry3.getClass();
                return settingsRegistry3.buildItem(create4, null, defaultTheme3);
            case 9:
                ResourceMapper resourceMapper10 = ResourceMapper.INSTANCE;
                SearchIcon searchIcon = SearchIcon.INSTANCE;
                resourceMapper10.getClass();
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(searchIcon));
            case 10:
                ResourceMapper resourceMapper11 = ResourceMapper.INSTANCE;
                HeartOutlineIcon heartOutlineIcon = HeartOutlineIcon.INSTANCE;
                resourceMapper11.getClass();
                ResourceModel create5 = ResourceMapper.create(heartOutlineIcon);
                String string = ((Network2) this.provider.source).getString("notAFavorite");
                DefaultColorToken defaultTheme4 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry4 = this.provider;
                settingsRegistry4.getClass();
                // Kind 10 makes the unfavorited heart a themed item labelled notAFavorite, unlike
                // the animated notAFavorite icon of kind 12.
                return settingsRegistry4.buildItem(create5, string, defaultTheme4);
            case 11:
                ResourceMapper resourceMapper12 = ResourceMapper.INSTANCE;
                PlayIcon playIcon = PlayIcon.INSTANCE;
                resourceMapper12.getClass();
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(playIcon));
            case 12:
                ImageFactory imageFactory3 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper13 = ResourceMapper.INSTANCE;
                HeartPlaceholderIcon heartPlaceholderIcon = HeartPlaceholderIcon.INSTANCE;
                resourceMapper13.getClass();
                // Kinds 12 and 14 build the same placeholder heart with 1.25f, false and 240 and
                // differ only in the clip pair. Kind 12 uses 0.5f to 1.0f and kind 14 uses 0.0f to
                // 0.5f, the two halves of 0 to 1.
                AnimatedImage animatedImage = new AnimatedImage(new ImageSpec(ResourceMapper.create(heartPlaceholderIcon), 1.25f, false, new AnimatedImageClipProgress(0.5f, 1.0f), 240));
                label = ((Network2) this.provider.source).getString("notAFavorite");
                // Kind 12 pairs the upper half with notAFavorite, while kind 14 pairs the lower
                // half with favoriteSet.
                return ImageFactory.buildIcon(imageFactory3, animatedImage, label, 4);
            case 13:
                ResourceMapper resourceMapper14 = ResourceMapper.INSTANCE;
                HeartFilledIcon heartFilledIcon = HeartFilledIcon.INSTANCE;
                resourceMapper14.getClass();
                ResourceModel create6 = ResourceMapper.create(heartFilledIcon);
                String string3 = ((Network2) this.provider.source).getString("favoriteSet");
                // Only the favorited heart uses FavoriteTheme; all other themed items use
                // DefaultColorToken.
                FavoriteTheme favoriteTheme = FavoriteTheme.INSTANCE;
                SettingsRegistry settingsRegistry5 = this.provider;
                settingsRegistry5.getClass();
                return settingsRegistry5.buildItem(create6, string3, favoriteTheme);
            case 14:
                ImageFactory imageFactory4 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper15 = ResourceMapper.INSTANCE;
                HeartPlaceholderIcon heartPlaceholderIcon2 = HeartPlaceholderIcon.INSTANCE;
                resourceMapper15.getClass();
                AnimatedImage animatedImage2 = new AnimatedImage(new ImageSpec(ResourceMapper.create(heartPlaceholderIcon2), 1.25f, false, new AnimatedImageClipProgress(0.0f, 0.5f), 240));
                string = ((Network2) this.provider.source).getString("favoriteSet");
                return ImageFactory.buildIcon(imageFactory4, animatedImage2, string, 4);
            case 15:
                ResourceMapper resourceMapper16 = ResourceMapper.INSTANCE;
                FilterIcon filterIcon = FilterIcon.INSTANCE;
                resourceMapper16.getClass();
                ResourceModel create7 = ResourceMapper.create(filterIcon);
                // Like kinds 10, 13, 22, 27, 28 and the default, kind 15 passes a non-null label
                // to buildItem. Kinds 0, 3, 4, 8 and 24 pass null instead.
                String string5 = ((Network2) this.provider.source).getString("filter");
                DefaultColorToken defaultTheme5 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry6 = this.provider;
                settingsRegistry6.getClass();
                return settingsRegistry6.buildItem(create7, string5, defaultTheme5);
            case 16:
                ImageFactory imageFactory5 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper17 = ResourceMapper.INSTANCE;
                PersonIcon personIcon = PersonIcon.INSTANCE;
                resourceMapper17.getClass();
                // Kinds 16 and 17 mirror kinds 12 and 14, using the person icon and 1.5f in place
                // of 1.25f. The upper clip half goes with unfollow and the lower half with follow.
                AnimatedImage animatedImage3 = new AnimatedImage(new ImageSpec(ResourceMapper.create(personIcon), 1.5f, false, new AnimatedImageClipProgress(0.5f, 1.0f), 240));
                string = ((Network2) this.provider.source).getString("unfollow");
                return ImageFactory.buildIcon(imageFactory5, animatedImage3, string, 4);
            case 17:
                ImageFactory imageFactory6 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper18 = ResourceMapper.INSTANCE;
                PersonIcon personIcon2 = PersonIcon.INSTANCE;
                resourceMapper18.getClass();
                AnimatedImage animatedImage4 = new AnimatedImage(new ImageSpec(ResourceMapper.create(personIcon2), 1.5f, false, new AnimatedImageClipProgress(0.0f, 0.5f), 240));
                string = ((Network2) this.provider.source).getString("follow");
                return ImageFactory.buildIcon(imageFactory6, animatedImage4, string, 4);
            case 18:
                ImageFactory imageFactory7 = IconRes.Companion;
                ResourceMapper resourceMapper19 = ResourceMapper.INSTANCE;
                AddIcon addIcon = AddIcon.instance;
                resourceMapper19.getClass();
                ResourceModel create8 = ResourceMapper.create(addIcon);
                // Kind 18 shares the follow label with kind 17 but shows the static add icon
                // instead of the animated person.
                string = ((Network2) this.provider.source).getString("follow");
                return ImageFactory.buildIcon(imageFactory7, create8, string, 4);
            case 19:
                ImageFactory imageFactory8 = IconRes.Companion;
                ResourceMapper resourceMapper20 = ResourceMapper.INSTANCE;
                FollowingIcon followingIcon = FollowingIcon.INSTANCE;
                resourceMapper20.getClass();
                ResourceModel create9 = ResourceMapper.create(followingIcon);
                string = ((Network2) this.provider.source).getString("following");
                return ImageFactory.buildIcon(imageFactory8, create9, string, 4);
            case 20:
                ImageFactory imageFactory9 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper21 = ResourceMapper.INSTANCE;
                FavoritesIcon favoritesIcon = FavoritesIcon.INSTANCE;
                resourceMapper21.getClass();
                // Kind 20 reuses kind 2's ImageSpec arguments with the favorites icon and the
                // noFavoritesFoundTitle label.
                AnimatedImage animatedImage5 = new AnimatedImage(new ImageSpec(ResourceMapper.create(favoritesIcon), 0.0f, true, null, 250));
                string = ((Network2) this.provider.source).getString("noFavoritesFoundTitle");
                return ImageFactory.buildIcon(imageFactory9, animatedImage5, string, 4);
            case 21:
                ResourceMapper resourceMapper22 = ResourceMapper.INSTANCE;
                ShareIcon shareIcon = ShareIcon.INSTANCE;
                resourceMapper22.getClass();
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(shareIcon));
            case 22:
                ResourceMapper resourceMapper23 = ResourceMapper.INSTANCE;
                AdFreeIcon adFreeIcon = AdFreeIcon.INSTANCE;
                resourceMapper23.getClass();
                ResourceModel create10 = ResourceMapper.create(adFreeIcon);
                // Kind 22 reads the adFree string from the Network2 source, like every other
                // labelled branch, and uses the default theme.
                Network2 network = (Network2) this.provider.source;
                FeedRenderUtilsKt.quote("adFree");
                string = network.getString("adFree");
                DefaultColorToken defaultTheme6 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry7 = this.provider;
                settingsRegistry7.getClass();
                return settingsRegistry7.buildItem(create10, string, defaultTheme6);
            case 23:
                ResourceMapper resourceMapper24 = ResourceMapper.INSTANCE;
                MenuIcon menuIcon = MenuIcon.INSTANCE;
                resourceMapper24.getClass();
                return SettingsRegistry.buildItemForScreen(this.provider, ResourceMapper.create(menuIcon));
            case 24:
                ResourceMapper resourceMapper25 = ResourceMapper.INSTANCE;
                SettingsIcon settingsIcon = SettingsIcon.INSTANCE;
                resourceMapper25.getClass();
                ResourceModel create11 = ResourceMapper.create(settingsIcon);
                DefaultColorToken defaultTheme7 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry8 = this.provider;
                settingsRegistry8.getClass();
                return settingsRegistry8.buildItem(create11, null, defaultTheme7);
            case 25:
                ImageFactory imageFactory10 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper26 = ResourceMapper.INSTANCE;
                LoadingIcon loadingIcon = LoadingIcon.INSTANCE;
                resourceMapper26.getClass();
                AnimatedImage animatedImage6 = new AnimatedImage(new ImageSpec(ResourceMapper.create(loadingIcon), 0.0f, true, null, 250));
                string = ((Network2) this.provider.source).getString("loading");
                // Kinds 25 and 26 share the loading label. They differ only in the icon and the
                // ImageSpec boolean: true for the loading icon, false for the spinner.
                return ImageFactory.buildIcon(imageFactory10, animatedImage6, string, 4);
            case 26:
                ImageFactory imageFactory11 = IconRes.Companion;
                ImageSpec.Companion.getClass();
                ResourceMapper resourceMapper27 = ResourceMapper.INSTANCE;
                LoadingSpinnerIcon loadingSpinnerIcon = LoadingSpinnerIcon.INSTANCE;
                resourceMapper27.getClass();
                AnimatedImage animatedImage7 = new AnimatedImage(new ImageSpec(ResourceMapper.create(loadingSpinnerIcon), 0.0f, false, null, 250));
                string = ((Network2) this.provider.source).getString("loading");
                return ImageFactory.buildIcon(imageFactory11, animatedImage7, string, 4);
            // Kinds 27, 28 and the default all label a channel icon with the creatorName string in
            // the default theme. They differ only in the icon: badge, avatar or logo.
            case 27:
                ResourceMapper resourceMapper28 = ResourceMapper.INSTANCE;
                ChannelBadgeIcon channelBadgeIcon = ChannelBadgeIcon.INSTANCE;
                resourceMapper28.getClass();
                ResourceModel create12 = ResourceMapper.create(channelBadgeIcon);
                String string7 = ((Network2) this.provider.source).getString("creatorName");
                DefaultColorToken defaultTheme8 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry9 = this.provider;
                settingsRegistry9.getClass();
                return settingsRegistry9.buildItem(create12, string7, defaultTheme8);
            case 28:
                ResourceMapper resourceMapper29 = ResourceMapper.INSTANCE;
                ChannelAvatarIcon channelAvatarIcon = ChannelAvatarIcon.INSTANCE;
                resourceMapper29.getClass();
                ResourceModel create13 = ResourceMapper.create(channelAvatarIcon);
                String string9 = ((Network2) this.provider.source).getString("creatorName");
                DefaultColorToken defaultTheme9 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry10 = this.provider;
                settingsRegistry10.getClass();
                return settingsRegistry10.buildItem(create13, string9, defaultTheme9);
            // Any kind above 28 or below 0 ends up here, so an unexpected kind yields a
            // channel-logo item rather than an error.
            default:
                ResourceMapper resourceMapper30 = ResourceMapper.INSTANCE;
                ChannelLogoIcon channelLogoIcon = ChannelLogoIcon.INSTANCE;
                resourceMapper30.getClass();
                ResourceModel create14 = ResourceMapper.create(channelLogoIcon);
                String string11 = ((Network2) this.provider.source).getString("creatorName");
                DefaultColorToken defaultTheme10 = DefaultColorToken.INSTANCE;
                SettingsRegistry settingsRegistry11 = this.provider;
                settingsRegistry11.getClass();
                return settingsRegistry11.buildItem(create14, string11, defaultTheme10);
        }
    }
}
