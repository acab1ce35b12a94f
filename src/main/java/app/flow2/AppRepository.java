/*
 * Builds the fixed list of five artist categories, pairing each category singleton with a label
 * looked up by key in the settings it was given; TrackingRepository hands out both the settings
 * and this list through its category and artist sources.
 */
package app.flow2;

import app.model.AbstractCategory;
import app.model.ArtistItem;
import app.model.IllustrationCategory;
import app.model.PatternCategory;
import app.model.PhotographyCategory;
import app.model.ThreeDCategory;
import app.strings.StringSource;
import app.resolution.Network2;
import java.util.List;

public final class AppRepository
{
    public final StringSource settings;

    public AppRepository(StringSource settings) {
        this.settings = settings;
    }

    /**
     * The order is fixed, from index 0 threeD to index 4 illustration. settings must be a Network2
     * or the first cast throws ClassCastException, and each call repeats all five lookups.
     */
    public final List getFeatures() {

        ArtistItem[] categories = new ArtistItem[5];
        
        String topic3D = ((Network2) settings).lookup("threeD");
        categories[0] = new ArtistItem(ThreeDCategory.INSTANCE, topic3D);

        String topicAbstract = ((Network2) settings).lookup("abstract");
        categories[1] = new ArtistItem(AbstractCategory.INSTANCE, topicAbstract);

        String topicPattern = ((Network2) settings).lookup("pattern");
        categories[2] = new ArtistItem(PatternCategory.INSTANCE, topicPattern);

        String topicPhotograph = ((Network2) settings).lookup("photography");
        categories[3] = new ArtistItem(PhotographyCategory.INSTANCE, topicPhotograph);

        String topicIllustration = ((Network2) settings).lookup("illustration");
        categories[4] = new ArtistItem(IllustrationCategory.INSTANCE, topicIllustration);

        return kotlin.collections.CollectionsKt.listOf(categories);
    }
}
