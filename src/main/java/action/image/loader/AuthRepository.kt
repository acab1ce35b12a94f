package action.image.loader

/**
 * What hands out the image loader once it is built (kind 4 of `action.search.loader.LambdaDispatcher`,
 * the lazy `app.images2.ImagePrefetcher` takes its loader from).
 */
interface AuthRepository {
    val instance: Any?
}
