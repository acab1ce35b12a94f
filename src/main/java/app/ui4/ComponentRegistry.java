/*
 * Exposes one shared registry instance and a fixed list of two inline ad init descriptors: the
 * ConfigValueReader singleton and the native ad view type.
 */
package app.ui4;

import ads.inline.InlineAdInitDescriptor;
import ads.inline.UiUtils;

import app.nativeads.NativeAdConstants;
import app.viewer.ListFactory;

import java.util.List;

public final class ComponentRegistry extends UiUtils {
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();
    public static final List<InlineAdInitDescriptor> components = ListFactory.listOf(new InlineAdInitDescriptor[]{ConfigValueReader.INSTANCE, NativeAdConstants.nativeAdViewType});
}
