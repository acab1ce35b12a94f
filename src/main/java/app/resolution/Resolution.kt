package app.resolution

/** The resolution the DI builds once the region source resolves (DefinitionFactory3 kind 20). */
class Resolution
