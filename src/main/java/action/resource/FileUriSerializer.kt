package action.resource

/**
 * Serializer for FileUri, holding one required string element fileUri.
 */
object FileUriSerializer : Cj.E_2<FileUri> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2("action.resource.Resource.FileUri", this, 1)
        serialDesc.b("fileUri", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): FileUri {
        val serialDesc = descriptor
        val input = decoder.b(serialDesc)

        var index: Int
        var seen1 = 0
        var local0: String? = null

        // Sequential decoding reads the single element at index 0 without requesting an index.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.F(serialDesc, 0)
            seen1 = 1
        } else {
            // Loops until -1; unexpected indices throw.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.F(serialDesc, index)
                        // Bit 0 records that fileUri was present for the constructor's check.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }
        // The structure is ended before the FileUri is built.
        input.d(serialDesc)
        return FileUri(seen1, local0)
    }

    override fun serialize(encoder: Bj.d_2, value: FileUri) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.u(serialDesc, 0, value.fileUri)
        output.d(serialDesc)
    }

    /**
     * Single string serializer matching fileUri.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            Cj.r0_2.a
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b
}
