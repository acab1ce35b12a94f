package mediaimage

/** What the DI serves the image bucket's state flows as ([StoreWrapper]); no caller reads a member of it. */
interface Store
