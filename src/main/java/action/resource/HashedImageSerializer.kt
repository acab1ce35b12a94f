package action.resource

/**
 * Serializer for HashedImage; its element serializer comes from HashedImage.serializers, not a
 * fixed object.
 */
object HashedImageSerializer : Cj.E_2<HashedImage> {
    override val descriptor: Aj.g_2

    init {
        val serialDesc = Cj.e0_2(
            "action.resource.Resource.HashedImage",
            this,
            1
        )
        serialDesc.b("imageHash", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Bj.c_2): HashedImage {
        val serialDesc = descriptor
        val input = decoder.b(serialDesc)
        val serializers = HashedImage.serializers

        var index: Int
        var seen1 = 0
        var local0: ImageHash? = null

        // Sequential mode decodes imageHash at index 0 with no previous value.
        if (input.v()) {
            // Sequential decoding: the only element is read directly
            local0 = input.C(serialDesc, 0, serializers[0], null)
            seen1 = 1
        } else {
            // In indexed mode a repeated index 0 passes the earlier value as the previous one.
            loop@ while (true) {
                index = input.z(serialDesc)
                if (index == -1) break@loop
                when (index) {
                    0 -> {
                        local0 = input.C(serialDesc, index, serializers[0], local0)
                        // Bit 0 lets the constructor detect a missing imageHash.
                        seen1 = seen1 or 0x00000001
                    }

                    else -> throw Ej.s_2(index)
                }
            }
        }

        // The structure is ended before the object is built.
        input.d(serialDesc)

        return HashedImage(seen1, local0)
    }

    override fun serialize(encoder: Bj.d_2, value: HashedImage) {
        val serialDesc = descriptor
        val output = encoder.b(serialDesc)
        output.r(serialDesc, 0, HashedImage.serializers[0], value.imageHash)
        output.d(serialDesc)
    }

    /**
     * Reuses the same array entry as decode and encode, so all three stay in step.
     */
    override fun childSerializers(): Array<yj.a_2<*>> {
        return arrayOf(
            HashedImage.serializers[0]
        )
    }

    override fun typeParametersSerializers(): Array<yj.a_2<*>> = Cj.c0_2.b
}
