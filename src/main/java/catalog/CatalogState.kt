package catalog

/** The catalog screen's state: loading, or loaded and drawn by `sectionui.SectionScreens.renderCatalog`. */
sealed interface CatalogState

class CatalogLoaded : CatalogState

data object CatalogLoading : CatalogState

