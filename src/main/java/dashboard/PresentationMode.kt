package dashboard

/** Who presents the ad now: no one, or the manager itself ([PresentationManager.handleInternally]). */
enum class PresentationMode {
    NotSet,
    Internal,
}
