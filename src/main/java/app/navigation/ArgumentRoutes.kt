package app.navigation

/*
 * The graph's routes that carry an argument and that no route class stands for: each is the path
 * prefix its ScreenArgumentLambda kind builds ("artist/" + id is kind 0) followed by the id segment.
 */

@Suppress("UNCHECKED_CAST")
data object ArtistRoute : NavRoute("artist/{id}", ScreenArgumentLambda(0) as (String) -> String, "id", null, false, 0)

@Suppress("UNCHECKED_CAST")
data object CollectionRoute : NavRoute("Collection/{id}", ScreenArgumentLambda(1) as (String) -> String, "id", null, false, 0)

@Suppress("UNCHECKED_CAST")
data object ConnectionsRoute : NavRoute("connections/{id}", ScreenArgumentLambda(3) as (String) -> String, "id", null, false, 0)
