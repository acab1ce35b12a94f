package action.resource

data class FileUri(
    val fileUri: String,
) : ResourceModel() {

    // Used by the serializer; fails when the required field was not decoded
    constructor(seen1: Int, fileUri: String?) : this(run {
        // A clear bit 0 reports fileUri as missing before the non-null assertion.
        if (1 != (seen1 and 1)) {
            Cj.c0_2.j(seen1, 1, FileUriSerializer.descriptor)
        }
        fileUri!!
    })
}
