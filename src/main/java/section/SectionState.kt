package section

/** A section screen's state: loading, or loaded and drawn by `sectionui.SectionScreens.renderSection`. */
sealed interface SectionState

class SectionLoaded : SectionState

data object SectionLoading : SectionState

