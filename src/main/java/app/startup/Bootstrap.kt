package app.startup

/** Made beside the state holder the DI serves (`SingleDefinitions2` kind 14). */
class Bootstrap
