package app.feed

suspend fun PageCountCollector(pageState: L7.x_2) {
    // The animation argument is the lane count from scrollState.g.b multiplied by 100.
    val scrollState = pageState.b.getValue() as L7.m_2
    // Animated scroll to item 0 with offset 0; up to 100 items per lane may be skipped.
    K7.k_2.a(pageState.f, 0, 0, scrollState.g.b.size * 100, scrollState.i)
}
