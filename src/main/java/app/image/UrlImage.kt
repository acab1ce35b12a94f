/*
 * Image source identified by a URL, which url() returns.
 */
package app.image

data class UrlImage(val url: String, val contentDescription: String?, val loadingModel: Any?) :
    ImageSource() {
    override fun url(): String = url
}
