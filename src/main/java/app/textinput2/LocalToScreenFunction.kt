/*
 * A one-argument callback that passes a matrix's transform values to transformToScreen on the
 * layout coordinates held in the given PageFetcher's coordinatesState.
 */
package app.textinput2

import app.functions.Callback2
import app.graphics.MatrixValues
import app.layout.NodeCoordinates
import kotlin.jvm.internal.j_2
import kotlin.jvm.internal.l_2

class LocalToScreenFunction(val adapter: PageFetcher) :
    j_2(
        1,
        l_2::class.java,
        "localToScreen",
        "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/" +
            "LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
        0),
    Callback2 {

    override fun invoke(p1: Any): Any {
        val rect = (p1 as MatrixValues).transform
        // If no coordinates are stored, or the stored ones are detached, transformToScreen is not
        // called. The callback returns Unit in every case.
        val inputNode = adapter.coordinatesState.value as NodeCoordinates?
        val nodeCoords = inputNode?.takeIf { it.isAttached() }
        nodeCoords?.transformToScreen(rect)
        return Unit
    }
}
