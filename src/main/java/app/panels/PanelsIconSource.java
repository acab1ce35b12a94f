package app.panels;

import action.resource.DrawableComposeResource;
import action.resource.IconSource;
import action.resource.ResourceRef;
import errors.ConfigSwitchException;
import resources.ResourceEntry;

/**
 * Maps each known singleton icon to its drawable resource; the first match in the chain wins.
 */
public abstract class PanelsIconSource implements IconSource {
    @Override
    public final ResourceRef resolve() {
        ResourceEntry resourceEntry;
        // Matching relies on the subclasses' equals, so every subclass singleton needs a
        // type-based equals.
        if (equals(AcceptInsetIcon.instance)) {
            resourceEntry = (ResourceEntry) ImageResources.icAcceptInset.getValue();
        } else if (equals(PanelsIcon2.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icAccountSelected.getValue();
        } else if (equals(PanelsIcon3.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon3.getValue();
        } else if (equals(PanelsIcon4.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon4.getValue();
        } else if (equals(AddIcon.instance)) {
            resourceEntry = (ResourceEntry) ImageResources.icon5.getValue();
        } else if (equals(PanelsIcon6.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon6.getValue();
        } else if (equals(PanelsIcon7.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon7.getValue();
        } else if (equals(PanelsIcon8.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icBrokenImage.getValue();
        } else if (equals(PanelsIcon9.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icCheckOrange.getValue();
        } else if (equals(PanelsIcon10.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon10.getValue();
        } else if (equals(PanelsIcon11.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon11.getValue();
        } else if (equals(PanelsIcon12.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon12.getValue();
        } else if (equals(PanelsIcon13.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon13.getValue();
        } else if (equals(PanelsIcon14.INSTANCE)) {
            // PanelsIcon14 and PanelsIcon62 both resolve to shadowTextBar.
            resourceEntry = (ResourceEntry) ImageResources.shadowTextBar.getValue();
        } else if (equals(PanelsIcon15.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon15.getValue();
        } else if (equals(PanelsIcon16.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon16.getValue();
        } else if (equals(PanelsIcon17.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon17.getValue();
        } else if (equals(PanelsIcon18.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon18.getValue();
        } else if (equals(PanelsIcon19.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon19.getValue();
        } else if (equals(PanelsIcon20.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon20.getValue();
        } else if (equals(PanelsIcon21.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon21.getValue();
        } else if (equals(PanelsIcon22.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon22.getValue();
        } else if (equals(PanelsIcon23.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon23.getValue();
        } else if (equals(PanelsIcon24.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon24.getValue();
        } else if (equals(PanelsIcon25.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon25.getValue();
        } else if (equals(PanelsIcon26.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon26.getValue();
        } else if (equals(PanelsIcon27.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon27.getValue();
        } else if (equals(PanelsIcon28.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon28.getValue();
        } else if (equals(PanelsIcon29.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon29.getValue();
        } else if (equals(PanelsIcon30.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon30.getValue();
        } else if (equals(PanelsIcon31.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon31.getValue();
        } else if (equals(PanelsIcon32.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon32.getValue();
        } else if (equals(PanelsIcon33.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewCelebration.getValue();
        } else if (equals(PanelsIcon34.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewCitrus.getValue();
        } else if (equals(PanelsIcon35.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewIvory.getValue();
        } else if (equals(PanelsIconPreviewLocked.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewLocked.getValue();
        } else if (equals(PanelsIcon37.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewMidnight.getValue();
        } else if (equals(PanelsIcon38.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewPlusStandardDark.getValue();
        } else if (equals(PanelsIcon39.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewPlusStandardLight.getValue();
        } else if (equals(PanelsIcon40.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewPlusUnlimitedDark.getValue();
        } else if (equals(PanelsIcon41.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewPlusUnlimitedLight.getValue();
        } else if (equals(PanelsIcon42.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewSelected.getValue();
        } else if (equals(PanelsIcon43.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewSlate.getValue();
        } else if (equals(PanelsIcon44.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsIconPreviewUnselected.getValue();
        } else if (equals(PanelsIcon45.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsPlusHero.getValue();
        } else if (equals(PanelsIcon46.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.panelsPlusHighlightBackground.getValue();
        } else if (equals(PanelsIcon47.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon47.getValue();
        } else if (equals(PanelsIcon48.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon48.getValue();
        } else if (equals(PanelsIcon49.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon49.getValue();
        } else if (equals(PanelsIcon50.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.photosAppIconApple.getValue();
        } else if (equals(PanelsIcon51.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.photosAppIconGoogle.getValue();
        } else if (equals(AppleLogoSquareBlackPlatform.instance)) {
            resourceEntry = (ResourceEntry) ImageResources.icon52.getValue();
        } else if (equals(PanelsIcon53.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon53.getValue();
        } else if (equals(PanelsIcon54.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon54.getValue();
        } else if (equals(PanelsIcon55.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon55.getValue();
        } else if (equals(PanelsIcon56.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon56.getValue();
        } else if (equals(PanelsIcon57.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon57.getValue();
        } else if (equals(PanelsIcon58.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon58.getValue();
        } else if (equals(PanelsIcon59.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.ic1080pCircleOutline.getValue();
        } else if (equals(PanelsIcon60.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.shadowStackBottom.getValue();
        } else if (equals(PanelsIcon61.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.shadowStackMiddle.getValue();
        } else if (equals(PanelsIcon62.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.shadowTextBar.getValue();
        } else if (equals(PanelsIcon63.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon63.getValue();
        } else if (equals(PanelsIcon64.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon64.getValue();
        } else if (equals(PanelsIcon65.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icSocialX.getValue();
        } else if (equals(PanelsIcon66.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icUnselected.getValue();
        } else if (equals(PanelsIcon67.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icWallpaperGet.getValue();
        } else if (equals(PanelsIcon68.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icWallpaperSet.getValue();
        } else if (equals(PanelsIcon69.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icWarning.getValue();
        } else if (equals(PanelsIcon70.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon70.getValue();
        } else if (equals(PanelsIcon71.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon71.getValue();
        } else if (equals(PanelsIcon72.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon72.getValue();
        } else if (equals(PanelsIcon73.INSTANCE)) {
            resourceEntry = (ResourceEntry) ImageResources.icon73.getValue();
        } else if (!equals(PanelsIcon74.INSTANCE)) {
            throw new ConfigSwitchException(0);
        } else {
            resourceEntry = (ResourceEntry) ImageResources.icWifiOff.getValue();
        }
        return new DrawableComposeResource(resourceEntry);
    }
}
