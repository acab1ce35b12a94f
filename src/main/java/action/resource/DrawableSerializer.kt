package action.resource

/**
 * Serializer for a Drawable resource whose single required element is the integer drawableRes.
 */
object DrawableSerializer : Cj.E_2<DrawableResource> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2(
            "action.resource.Resource.Drawable",
            this,
            1
        )
        serialDesc.b("drawableRes", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): DrawableResource {
        val serialDesc = descriptor
        val input = decoder.b(serialDesc)

        var index: Int
        var seen1 = 0
        var local0 = 0

        // Sequential mode delivers elements in declared order, so the only element is read at
        // index 0 directly.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.e(serialDesc, 0)
            seen1 = 1
        } else {
            // Reads indices until -1; an unknown index throws instead of being skipped.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.e(serialDesc, index)
                        // Bit 0 marks drawableRes as present; the constructor checks it, since the
                        // default 0 cannot tell missing from zero.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }

        // Ending the structure before building the result keeps the decoder positioned correctly.
        input.d(serialDesc)

        return DrawableResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Bj.d_2, value: DrawableResource) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.q(0, value.drawableRes, serialDesc)
        output.d(serialDesc)
    }

    /**
     * One integer serializer, matching drawableRes at index 0.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            Cj.L_2.a
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b
}
