// Stand-in for ir.apend.slider.model.Slide (the ir.apend image slider library, not served by Maven Central).
package ir.apend.slider.model

/** One slider page: its id (passed back on click), the image URL and a corner radius in px. */
class Slide(val id: Int, val imageUrl: String?, val imageCornerRadius: Int)
