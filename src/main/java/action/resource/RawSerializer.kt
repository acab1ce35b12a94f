package action.resource

/**
 * Serializer for a Raw resource whose one required element is the integer rawRes.
 */
object RawSerializer : Cj.E_2<RawResource> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2(
            "action.resource.Resource.Raw",
            this,
            1
        )
        serialDesc.b("rawRes", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): RawResource {
        val serialDesc = descriptor
        val input = decoder.b(serialDesc)

        var index: Int
        var seen1 = 0
        var local0 = 0

        // Sequential mode reads rawRes at index 0 directly.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.e(serialDesc, 0)
            seen1 = 1
        } else {
            // Loops until -1; any index but 0 throws.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.e(serialDesc, index)
                        // Bit 0 separates a decoded rawRes from the default 0.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }

        // Closes the structure before building the result.
        input.d(serialDesc)

        return RawResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Bj.d_2, value: RawResource) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.q(0, value.rawRes, serialDesc)
        output.d(serialDesc)
    }

    /**
     * Integer serializer for rawRes at index 0.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            Cj.L_2.a
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b

}
