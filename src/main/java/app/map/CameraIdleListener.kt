/*
 * On camera idle, clears the node's moving flag, then stores the map's current position in its
 * position state.
 */
package app.map

class CameraIdleListener(
    val state: CameraMapNode,
) : ae.b_2 {
    override fun a() {
        val node = state
        node.cameraPositionState.isMovingState.value = false
        val cameraPositionState = node.cameraPositionState
        val position = node.map.a()
        cameraPositionState.positionState.value = position
    }
}
