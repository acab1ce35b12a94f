package mediasync

/** The media sync (DefinitionFactory kind 22, built with kind 0). */
class MediaSync(val kind: Int)
