/*
 * The serializer writes only x and y and reads them in any key order. A missing y is reported
 * through MissingFieldException. The third PointF argument never appears in the JSON.
 */
package app.geometry

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class PointFSerializerTest {
    @Test
    fun roundTripsAndRequiresBothCoordinates() {
        val text = Json.encodeToString(PointFSerializer, PointF(1.5f, -2f, 3))
        assertEquals("""{"x":1.5,"y":-2.0}""", text)
        assertEquals(PointF(1.5f, -2f, 3), Json.decodeFromString(PointFSerializer, """{"y":-2.0,"x":1.5}"""))
        try {
            Json.decodeFromString(PointFSerializer, """{"x":1.5}""")
            // Reached only if decoding succeeded; this AssertionError is not a
            // MissingFieldException, so the catch below does not take it and the test fails.
            throw AssertionError("a point without y decoded")
        } catch (expected: MissingFieldException) {
            assertEquals(listOf("y"), expected.missingFields)
        }
    }
}
