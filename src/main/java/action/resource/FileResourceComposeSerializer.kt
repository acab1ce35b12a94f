package action.resource

/**
 * Serializer for FileResourceCompose, a single required string element fileName.
 */
object FileResourceComposeSerializer : Cj.E_2<FileResourceCompose> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2(
            "action.resource.Resource.FileResourceCompose",
            this,
            1
        )
        serialDesc.b("fileName", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): FileResourceCompose {

        val serialDesc = descriptor
        val input = decoder.b(serialDesc)

        var index: Int
        var seen1 = 0
        var local0: String? = null

        // In sequential mode the one string element is read directly at index 0.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.F(serialDesc, 0)
            seen1 = 1
        } else {
            // Index -1 ends the loop; any other index than 0 throws.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.F(serialDesc, index)
                        // Setting bit 0 lets the constructor reject input that never supplied
                        // fileName.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }
        // The structure is closed before constructing the result.
        input.d(serialDesc)

        return FileResourceCompose(seen1, local0)
    }

    override fun serialize(encoder: Bj.d_2, value: FileResourceCompose) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.u(serialDesc, 0, value.fileName)
        output.d(serialDesc)
    }

    /**
     * String serializer for fileName at index 0.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            Cj.r0_2.a
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b
}
