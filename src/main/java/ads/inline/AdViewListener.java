package ads.inline;

/** Told when a HostContainer receives its ad view (the placeholder fades out then). */
public interface AdViewListener {
   void onAdViewSet(ViewHost view);
}
