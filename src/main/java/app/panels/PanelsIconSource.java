/*
 * Resolves an icon key to the ResourceModel the UI should draw. It tests this object against each
 * known singleton with this.equals, in a fixed order. Most branches pick a DrawableResource from
 * ImageResources and wrap it in a DrawableComposeResource at the end. A few branches return a
 * ready ResourceModel from IconResources or ExtraIconResources without wrapping it. An unknown key
 * throws ConfigSwitchException.
 */
package app.panels;

import action.resource.DrawableComposeResource;
import action.resource.IconSource;
import action.resource.ResourceModel;
import errors.ConfigSwitchException;
import org.jetbrains.compose.resources.DrawableResource;

/**
 * Maps each known singleton icon to its image resource; the first match in the chain wins.
 */
public abstract class PanelsIconSource implements IconSource {
    /**
     * The result depends on how the subclass defines equals, because each test is
     * this.equals(singleton). For example, PanelsIconPreviewLocked counts any instance of its
     * class as equal, so even a newly built PanelsIconPreviewLocked reaches the locked-preview
     * branch. Each call runs one equals test per branch in order until one matches, so keys near
     * the end pass through every earlier test.
     */
    @Override
    public final ResourceModel resolve() {
        // Set by whichever drawable branch matches, then wrapped once at the end. This gives every
        // drawable branch the same return shape.
        DrawableResource resourceEntry;
        // Each branch calls getValue only on the field it needs, so the values of unmatched
        // resources are never requested by this call.
        if (equals(AcceptInsetIcon.instance)) {
            resourceEntry = (DrawableResource) ImageResources.icAcceptInset.getValue();
        } else if (equals(PanelsIcon2.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icAccountSelected.getValue();
        } else if (equals(PanelsIcon3.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon3.getValue();
        } else if (equals(PanelsIcon4.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon4.getValue();
        } else if (equals(AddIcon.instance)) {
            resourceEntry = (DrawableResource) ImageResources.icon5.getValue();
        } else if (equals(PanelsIcon6.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon6.getValue();
        } else if (equals(PanelsIcon7.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon7.getValue();
        } else if (equals(PanelsIcon8.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icBrokenImage.getValue();
        } else if (equals(PanelsIcon9.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icCheckOrange.getValue();
        } else if (equals(PanelsIcon10.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon10.getValue();
        } else if (equals(PanelsIcon11.INSTANCE)) {
            return (ResourceModel) IconResources.icon11.getValue();
        } else if (equals(PanelsIcon12.INSTANCE)) {
            return (ResourceModel) IconResources.icon12.getValue();
        } else if (equals(PanelsIcon13.INSTANCE)) {
            return (ResourceModel) ExtraIconResources.icon13.getValue();
        } else if (equals(PanelsIcon14.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.shadowTextBar.getValue();
        } else if (equals(PanelsIcon15.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon15.getValue();
        } else if (equals(PanelsIcon16.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon16.getValue();
        } else if (equals(PanelsIcon17.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon17.getValue();
        } else if (equals(PanelsIcon18.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon18.getValue();
        } else if (equals(PanelsIcon19.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon19.getValue();
        } else if (equals(PanelsIcon20.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon20.getValue();
        } else if (equals(PanelsIcon21.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon21.getValue();
        } else if (equals(PanelsIcon22.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon22.getValue();
        } else if (equals(PanelsIcon23.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon23.getValue();
        } else if (equals(PanelsIcon24.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon24.getValue();
        } else if (equals(PanelsIcon25.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon25.getValue();
        } else if (equals(PanelsIcon26.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon26.getValue();
        } else if (equals(PanelsIcon27.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon27.getValue();
        } else if (equals(PanelsIcon28.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon28.getValue();
        } else if (equals(PanelsIcon29.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon29.getValue();
        } else if (equals(PanelsIcon30.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon30.getValue();
        } else if (equals(PanelsIcon31.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon31.getValue();
        } else if (equals(PanelsIcon32.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon32.getValue();
        } else if (equals(PanelsIcon33.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewCelebration.getValue();
        } else if (equals(PanelsIcon34.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewCitrus.getValue();
        } else if (equals(PanelsIcon35.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewIvory.getValue();
        } else if (equals(PanelsIconPreviewLocked.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewLocked.getValue();
        } else if (equals(PanelsIcon37.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewMidnight.getValue();
        } else if (equals(PanelsIcon38.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewPlusStandardDark.getValue();
        } else if (equals(PanelsIcon39.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewPlusStandardLight.getValue();
        } else if (equals(PanelsIcon40.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewPlusUnlimitedDark.getValue();
        } else if (equals(PanelsIcon41.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewPlusUnlimitedLight.getValue();
        } else if (equals(PanelsIcon42.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewSelected.getValue();
        } else if (equals(PanelsIcon43.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewSlate.getValue();
        } else if (equals(PanelsIcon44.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsIconPreviewUnselected.getValue();
        } else if (equals(PanelsIcon45.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsPlusHero.getValue();
        } else if (equals(PanelsIcon46.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.panelsPlusHighlightBackground.getValue();
        } else if (equals(PanelsIcon47.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon47.getValue();
        } else if (equals(PanelsIcon48.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon48.getValue();
        } else if (equals(PanelsIcon49.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon49.getValue();
        } else if (equals(PanelsIcon50.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.photosAppIconApple.getValue();
        } else if (equals(PanelsIcon51.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.photosAppIconGoogle.getValue();
        } else if (equals(AppleLogoSquareBlackPlatform.instance)) {
            resourceEntry = (DrawableResource) ImageResources.icon52.getValue();
        } else if (equals(PanelsIcon53.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon53.getValue();
        } else if (equals(PanelsIcon54.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon54.getValue();
        } else if (equals(PanelsIcon55.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon55.getValue();
        } else if (equals(PanelsIcon56.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon56.getValue();
        } else if (equals(PanelsIcon57.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon57.getValue();
        } else if (equals(PanelsIcon58.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon58.getValue();
        } else if (equals(PanelsIcon59.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.ic1080pCircleOutline.getValue();
        } else if (equals(PanelsIcon60.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.shadowStackBottom.getValue();
        } else if (equals(PanelsIcon61.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.shadowStackMiddle.getValue();
        } else if (equals(PanelsIcon62.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.shadowTextBar.getValue();
        } else if (equals(PanelsIcon63.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon63.getValue();
        } else if (equals(PanelsIcon64.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon64.getValue();
        } else if (equals(PanelsIcon65.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icSocialX.getValue();
        } else if (equals(PanelsIcon66.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icUnselected.getValue();
        } else if (equals(PanelsIcon67.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icWallpaperGet.getValue();
        } else if (equals(PanelsIcon68.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icWallpaperSet.getValue();
        } else if (equals(PanelsIcon69.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icWarning.getValue();
        } else if (equals(PanelsIcon70.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon70.getValue();
        } else if (equals(PanelsIcon71.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon71.getValue();
        } else if (equals(PanelsIcon72.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon72.getValue();
        } else if (equals(PanelsIcon73.INSTANCE)) {
            resourceEntry = (DrawableResource) ImageResources.icon73.getValue();
        } else if (!equals(PanelsIcon74.INSTANCE)) {
            throw new ConfigSwitchException(0);
        } else {
            resourceEntry = (DrawableResource) ImageResources.icWifiOff.getValue();
        }
        // Wraps the chosen DrawableResource. This line runs only for branches that assigned
        // resourceEntry, because every other path has already returned or thrown.
        return new DrawableComposeResource(resourceEntry);
    }
}
