/*
 * Packs the arguments of one of four composable render calls so the call can be run again later
 * with a fresh Composer. Each constructor fixes kind and stores its values in the shared slots
 * first to fourth, alpha and changedFlags. invoke switches on kind, casts the slots back to the
 * types that constructor took, and forwards them with the composer and an updated changed mask.
 * The slot a value lands in depends on the constructor, so a constructor and its switch case have
 * to be changed together.
 */
package app.image;

import action.resource.ImageHashBlur;
import app.collection.viewstate.CollectionScreenState;
import app.collection.viewstate.DownloadProgressButtonViewSpec;
import app.collection.viewstate.LabelViewSpec;
import app.config.StringConfigContinuation;
import app.helpers.RenderHelpers;
import app.home.onboarding.HomeScreenSpec;
import app.host.HostContext;
import androidx.compose.ui.layout.ContentScale;
import app.render.Render;
import app.settings.SettingFlowFactory;
import shape.SingleShape;
import imagehash.ImageDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    /**
     * Picks the target in invoke: 0 for the blurred image, 1 for the collection screen, 2 for the
     * download button, and 3 for the home screen. Only the constructors set it.
     */
    public final int kind;

    /**
     * These slots are untyped, and what each one holds depends on kind, so every cast in invoke
     * must match what the constructor of that kind stored.
     */
    public final Object first;
    public final Object second;
    public final float alpha;
    public final Object third;
    public final Object fourth;
    /**
     * Changed mask captured from the original call. invoke ORs in bit 0 before updateChangedFlags,
     * so a stored 6 goes in as 7.
     */
    public final int changedFlags;

    public ComposeLambda(HostContext first, Render second, float alpha, CollectionScreenState third, androidx.compose.ui.Modifier fourth, int changedFlags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.alpha = alpha;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 stores the DownloadProgressButtonViewSpec in fourth and the LabelViewSpec in third.
     * invoke hands them back spec first, then label, which is the order this constructor received
     * them.
     */
    public ComposeLambda(StringConfigContinuation first, Render second, float alpha, DownloadProgressButtonViewSpec fourth, LabelViewSpec third, int changedFlags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.alpha = alpha;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    public ComposeLambda(Render first, HomeScreenSpec second, SingleShape third, androidx.compose.ui.Modifier fourth, float alpha, int changedFlags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0 receives the Modifier before the ContentScale, but stores it in fourth, so invoke
     * reads third as the ContentScale.
     */
    public ComposeLambda(ImageDecoder first, ImageHashBlur second, androidx.compose.ui.Modifier fourth, ContentScale third, float alpha, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.alpha = alpha;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        // Every case casts param1 to the Composer. The Integer cast of param2 throws on any other
        // type, and its value is never used.
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) param1;
                ((Integer) param2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ImageDecoder context = (ImageDecoder) first;
                ContentScale localDispatcher = (ContentScale) third;
                BlurHashImages.renderBlurredImage(context, (ImageHashBlur) second, (androidx.compose.ui.Modifier) fourth, localDispatcher, alpha, composer, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) param1;
                ((Integer) param2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CollectionScreenState screenState = (CollectionScreenState) third;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) fourth;
                RenderHelpers.renderCollectionScreen((HostContext) first, (Render) second, alpha, screenState, modifier, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) param1;
                ((Integer) param2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RenderHelpers.renderDownloadButton((StringConfigContinuation) first, (Render) second, alpha, (DownloadProgressButtonViewSpec) fourth, (LabelViewSpec) third, composer3, changed3);
                return Unit.INSTANCE;
            // Handles kind 3 and any other value. alpha goes to renderHomeScreen as its fifth
            // argument, after the Modifier.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) param1;
                ((Integer) param2).getClass();
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                float density = alpha;
                SettingFlowFactory.renderHomeScreen((Render) first, (HomeScreenSpec) second, (SingleShape) third, (androidx.compose.ui.Modifier) fourth, density, composer4, changed4);
                return Unit.INSTANCE;
        }
    }
}
