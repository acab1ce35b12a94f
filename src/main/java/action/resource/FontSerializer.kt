package action.resource

/**
 * Serializer for a Font resource with one required integer element, fontRes.
 */
object FontSerializer : Cj.E_2<FontResource> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2(
            "action.resource.Resource.Font",
            this,
            1
        )
        serialDesc.b("fontRes", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): FontResource {
        val serialDesc = descriptor
        val input = decoder.b(serialDesc)

        var index: Int
        var seen1 = 0
        var local0 = 0

        // Sequential mode reads fontRes at index 0 directly.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.e(serialDesc, 0)
            seen1 = 1
        } else {
            // Reads indices until -1, throwing on any index other than 0.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.e(serialDesc, index)
                        // Bit 0 separates a decoded fontRes from the default 0 in local0.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }

        // Closes the structure before constructing the result.
        input.d(serialDesc)
        return FontResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Bj.d_2, value: FontResource) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.q(0, value.fontRes, serialDesc)
        output.d(serialDesc)
    }

    /**
     * Integer serializer for fontRes at index 0.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            Cj.L_2.a
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b
}
