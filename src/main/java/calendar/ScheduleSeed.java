/*
 * Builds two format lists at class load, each from a SeedBuilder over a Timeline(3) that one
 * SeedBlock configures. Only the PRIMARY list is kept, in seed.
 */
package calendar;

import app.feed.render.FeedRenderUtilsKt;
import seeds.SeedSource;
import timeline.Timeline;

public abstract class ScheduleSeed {

    public static final SeedValue seed;

    static {
        SeedSource scheduleSource = SeedDefaults.defaultSource;
        SeedBlock block = SeedBlock.PRIMARY;
        SeedBuilder builder = new SeedBuilder(new Timeline(3));
        // The block must fill the builder before buildFormatList reads it.
        block.invoke(builder);
        seed = new SeedValue(FeedRenderUtilsKt.buildFormatList(builder));

        SeedBlock block2 = SeedBlock.SECONDARY;
        SeedBuilder builder2 = new SeedBuilder(new Timeline(3));
        block2.invoke(builder2);
        FeedRenderUtilsKt.buildFormatList(builder2);
    }
}
