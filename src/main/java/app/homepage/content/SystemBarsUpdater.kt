/*
 * Applies the default bar color to the system bars. Kinds 0, 1 and 2 do it through
 * SystemBarsController.applyColor. Any other kind sets the status bar color with a light-content
 * transform, asks for light navigation bars and colors the navigation bar itself.
 */
package app.homepage.content

import android.os.Build
import graphics.Color
import graphics.ColorConversions
import systembars.SystemBarColors
import systembars.SystemBarsController
import windowcompat.Api29Window

class SystemBarsUpdater(val bars: SystemBarsController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> SystemBarsController.applyColor(bars, Color.BAR_DEFAULT)
            1 -> SystemBarsController.applyColor(bars, Color.BAR_DEFAULT)
            2 -> SystemBarsController.applyColor(bars, Color.BAR_DEFAULT)
            else -> {
                val color = Color.BAR_DEFAULT
                val transform = SystemBarColors.LIGHT_CONTENT_TRANSFORM
                bars.setStatusBarColor(color, true, transform)
                val window = bars.window
                val insetsController = bars.insetsController
                if (insetsController != null) {
                    insetsController.impl.setLightNavigationBars(true)
                }
                // The API 29 contrast call is skipped on older systems and when the controller has
                // no window; the navigation bar color below also needs a window.
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    Api29Window.applyNavigationBarContrast(window)
                }
                if (window != null) {
                    // The transformed color is used unless the navigation bar already has dark icons.
                    window.navigationBarColor = ColorConversions.toArgb(
                        if (insetsController == null || !insetsController.impl.isLightNavigationBars())
                            (transform.invoke(Color(color)) as Color).value
                        else color
                    )
                }
            }
        }
        return Unit
    }
}
