/*
 * Builds reward-ad specs from an id. createAd derives a video URL and an end-image URL from the
 * id's name and loads both as image sources. It wraps the end image as an icon and returns a spec
 * carrying the id, video, icon, path and size. The constructor seeds a state flow with a list
 * computed straight away by an initializer.
 */
package app.rewardad;

import app.fontsize.TextHelpers;
import app.image.IconRes;
import app.image.ImageFactory;
import app.image.ImageSource;
import app.resolution.Network2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import initializers.Initializer;

import java.util.List;

import kotlin.LazyKt;

import images.ImageLoader;

public final class AdComponentFactory implements AdComponentSource {
    public final MutableStateFlow settingFlow;

    public AdComponentFactory(ProductState product, Network2 settings) {
        // The lazy value is read at once, so the Initializer runs during construction rather than
        // on first use. It receives this while settingFlow is still unassigned.
        this.settingFlow = StateFlowKt.MutableStateFlow((List) LazyKt.lazy(new Initializer(this, 5)).getValue());
    }

    @Override
    public final RewardAdInternalSpec createAd(RewardAdInternalId id, String path, long size) {
        String name = id.name;
        // For an id named abc, the video URL ends in abc-720p.mp4 and the end image URL in
        // abc-end.jpg. Both share the same static prefix.
        String videoUrl = TextHelpers.concat3("https://media.example/static/ad/", name, "-720p.mp4");
        String endImageUrl = TextHelpers.concat3("https://media.example/static/ad/", name, "-end.jpg");
        int defaultFlags = ImageSource.DEFAULT_FLAGS;
        ImageSource video = ImageLoader.load(videoUrl, null, null);
        ImageSource endImage = ImageLoader.load(endImageUrl, null, null);
        IconRes endIcon = IconRes.Factory.ofUrl(endImage);
        return new RewardAdInternalSpec(id, video, endIcon, path, size);
    }
}
