package app.rewardad;

import app.fontsize.TextHelpers;
import app.image.IconRes;
import app.image.ImageFactory;
import app.image.ImageSource;
import app.resolution.Network2;

import app.flow12.D0_2;
import app.flow12.q0_2;

import initializers.Initializer;

import java.util.List;

import kotlin.LazyKt;

import loading.ImageRequests;

public final class AdComponentFactory implements AdComponentSource {
    public final D0_2 settingFlow;

    public AdComponentFactory(ProductState product, Network2 settings) {
        // The lazy list is read at once, so the initializer runs during construction.
        this.settingFlow = q0_2.c((List) LazyKt.lazy(new Initializer(this, 5)).getValue());
    }

    @Override
    public final RewardAdInternalSpec createAd(RewardAdInternalId id, String path, long size) {
        String name = id.name;
        String videoUrl = TextHelpers.concat3("https://media.example/static/ad/", name, "-720p.mp4");
        String endImageUrl = TextHelpers.concat3("https://media.example/static/ad/", name, "-end.jpg");
        int defaultFlags = ImageSource.DEFAULT_FLAGS;
        ImageSource video = ImageRequests.fromUrl(videoUrl, null, null);
        ImageSource endImage = ImageRequests.fromUrl(endImageUrl, null, null);
        IconRes endIcon = ImageFactory.from(IconRes.Companion, endImage, null, null, 14);
        return new RewardAdInternalSpec(id, video, endIcon, path, size);
    }
}
