package upload

/** Uploads the user's creations (the DI builds it with no arguments); the root navigator only holds it. */
class Uploader
