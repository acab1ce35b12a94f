package action.resource

data class FileResourceCompose(val fileName: String) : ResourceModel() {

    // Used by the serializer; fails when the required field was not decoded
    constructor(seen1: Int, fileName: String?) : this(run {
        // Bit 0 clear means fileName was absent; the call reports it before the non-null
        // assertion.
        if (1 != (seen1 and 1)) {
            Cj.c0_2.j(seen1, 1, FileResourceComposeSerializer.descriptor)
        }
        fileName!!
    })
}
