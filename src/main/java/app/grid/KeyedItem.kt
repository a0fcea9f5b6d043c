/*
 * Bundles key, content and owner functions with a composable factory as one interval entry.
 */
package app.grid

import app.layout.lazy.IntervalEntry
import app.ui2.ComposableLambda

class KeyedItem(
    override val key: Function1<*, *>,
    val owner: Function2<*, *, *>,
    override val content: Function1<*, *>,
    val factory: ComposableLambda,
) : IntervalEntry
