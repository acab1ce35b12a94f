package action.resource

/**
 * Serializer for a Color resource with one required element, colorWrapper, at index 0.
 */
object ColorSerializer : Cj.E_2<ColorResource> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2(
            "action.resource.Resource.Color",
            this,
            1
        )
        serialDesc.b("colorWrapper", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): ColorResource {
        val serialDesc = descriptor
        val input = decoder.b(serialDesc)

        var index: Int
        var seen1 = 0
        var local0: ColorWrapper? = null

        // When the decoder reports sequential mode, elements arrive in declared order, so index 0
        // is read without asking for an index.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.C(serialDesc, 0, ColorWrapperSerializer, null)
            seen1 = 1
        } else {
            // Index -1 ends the object; any index other than 0 is rejected by throwing.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.C(serialDesc, index, ColorWrapperSerializer, local0)
                        // Bit 0 records that colorWrapper was decoded, so the constructor can
                        // detect a missing field.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }

        // The structure must be ended before the object is built, or the decoder stays inside this
        // element.
        input.d(serialDesc)

        return ColorResource(
            seen1,
            local0
        )
    }

    override fun serialize(encoder: Bj.d_2, value: ColorResource) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.r(
            serialDesc, 0,
            ColorWrapperSerializer, value.colorWrapper
        )
        output.d(serialDesc)
    }

    /**
     * Element serializers, in descriptor order; index 0 matches colorWrapper.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            ColorWrapperSerializer
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b
}
