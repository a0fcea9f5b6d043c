package app.launch

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A tab of the bottom bar: the route it opens, its icon and its label. */
abstract class BottomBarItem(
    val route: String,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
)
