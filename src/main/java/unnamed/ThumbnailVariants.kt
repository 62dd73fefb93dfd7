package unnamed

import org.json.JSONObject

// The variants of one image that ThumbnailFetchTask collects: the 256 and 1080 thumbnails and the
// raw preview, each with its information.
data class ThumbnailVariants(
    var image256: ThumbnailImage? = null,
    var info256: JSONObject? = null,
    var image1080: ThumbnailImage? = null,
    var info1080: JSONObject? = null,
    var rawImage: ThumbnailImage? = null,
    var rawInfo: JSONObject? = null
)
