package app.ui.builder

/** The Builder the DI's app module serves (`AppModule2`); no file reads a member of it. */
class Builder
