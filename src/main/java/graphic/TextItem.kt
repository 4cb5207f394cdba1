package graphic

/** Style of a text graphic: size in sp and colour. */
data class TextItem(val id: String, val textSize: Float, val color: Int)
