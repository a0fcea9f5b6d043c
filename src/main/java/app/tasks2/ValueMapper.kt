/*
 * One function object that acts as many small mappers, picked by a type code. Several codes return
 * Unit. Others cast their argument and extract fields from categories, sort orders, resources or
 * statements, or build expression functions after checking their parameter counts, and one code
 * clears the state kept in a view's tag. Callers must pass the argument type the chosen code
 * expects, or the cast throws ClassCastException.
 */
package app.tasks2

import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import app.expression.NullCheckFunction
import app.expression.ParamsFunction
import app.sorting.SortDirection
import pipeline.SortOrder
import app.ui.util.ProductSectionKt
import app.ui3.DefaultStateValues
import com.google.android.gms.maps.model.CameraPosition
import com.selvovo.android.core.client.models.Category

class ValueMapper(val type: Int) : (Any?) -> Any? {

    constructor(owner: d9.u_2) : this(15)

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> { return Unit }
            1 -> { return Unit }
            2 -> { return Unit }
            // Pairs the identity mapper (code 5) with the negating one (code 6).
            3 -> { return h3.c_2.Q(
                    e1.z_2.e(ValueMapper(5)).a(e1.z_2.b(null, 3)),
                    e1.z_2.f(ValueMapper(6)).a(e1.z_2.c(null, 3))
                ) }
            4 -> {
                    val text = p1 as String
                    // Stores text that is empty or has a non-whitespace character, so "" and " a"
                    // are stored, but "  " is dropped.
                    if ((text.trim().length > 0) || (text.length == 0)) {
                        DefaultStateValues.emptyTextState.value = text
                    }
                    return Unit
                 }
            5 -> { return p1 as Int }
            // Negates the int, so 4 becomes -4.
            6 -> { return -(p1 as Int) }
            7 -> { return Unit }
            8 -> {
                    val options = p1 as q8.i0_2
                    options.b = true
                    return Unit
                 }
            9 -> { return (p1 as Category).id }
            10 -> { return p1 as? bs.y_2 }
            // The mask 48 keeps the night-mode bits of uiMode and 32 means night mode is on, so
            // the result is true in dark theme.
            11 -> { return (p1 as Resources).configuration.uiMode.and(48) == 32 }
            12 -> {
                    val order = p1 as SortOrder
                    val dir = if (order.direction == SortDirection.ASCENDING) "asc" else "desc"
                    // Joins the name and direction with no separator, so a column "price" in
                    // ascending order gives "priceasc".
                    return order.column.paramName + dir
                  }
            13 -> { return (p1 as Category).name }
            14 -> { return (p1 as Category).id }
            15 -> { throw NotImplementedError() }
            16 -> { return (p1 as o9.c_2).V() }
            17 -> {
                    val statement = p1 as o9.c_2
                    return buildList {
                        // Each time V returns true, column 0 is added as an Int; the long is
                        // truncated, so values outside Int range wrap.
                        while (statement.V()) {
                            add(statement.getLong(0).toInt())
                        }
                    }
                  }
            // Codes 18, 19 and 20 wrap the list as ParamsFunction kinds 0, 2 and 1 without
            // checking its size.
            18 -> { return ParamsFunction(0, p1 as List<*>) }
            19 -> { return ParamsFunction(2, p1 as List<*>) }
            20 -> { return ParamsFunction(1, p1 as List<*>) }
            21 -> {
                    val list = p1 as List<*>
                    // A call with two params reports "IsNull function should have exactly 1
                    // params, but 2 were given."; the NullPointerException is thrown if
                    // throwInvalidParams returns.
                    if (list.size != 1) {
                        ProductSectionKt.throwInvalidParams("IsNull function should have exactly 1 params, but %d were given.", list.size)
                        throw NullPointerException()
                    }
                    // IsNull gives NullCheckFunction kind 1 and IsNotNull gives kind 0, and the
                    // single parameter must itself be a one-argument function.
                    return NullCheckFunction(1, list.get(0) as (Any?) -> Any?)
                  }
            22 -> {
                    val list = p1 as List<*>
                    if (list.size != 1) {
                        ProductSectionKt.throwInvalidParams("IsNotNull function should have exactly 1 params, but %d were given.", list.size)
                        throw NullPointerException()
                    }
                    return NullCheckFunction(0, list.get(0) as (Any?) -> Any?)
                  }
            23 -> {
                    val list = p1 as List<*>
                    // Odd counts are rejected, so 3 params fail and 4 go on to ParamsFunction kind
                    // 3.
                    if (list.size % 2 != 0) {
                        ProductSectionKt.throwInvalidParams("Function should have even number of params, but %d were given.", list.size)
                        throw NullPointerException()
                    }
                    return ParamsFunction(3, list)
                  }
            24 -> {
                    val pos = p1 as CameraPosition
                    return dj.h(pos)
                 }
            25 -> { return Unit }
            26 -> {
                    // Releases the callbacks and lifecycle kept in the map view's tag
                    val container = p1 as ae.h
                    val tagData = container.tag as dj.u0_2
                    val callbacks = tagData.a
                    val lifecycle = tagData.b
                    container.context.unregisterComponentCallbacks(callbacks)
                    // DESTROYED is requested only when the lifecycle's state is above INITIALIZED.
                    if ((lifecycle.c as Lifecycle.State) > Lifecycle.State.INITIALIZED) {
                        lifecycle.b(Lifecycle.State.DESTROYED)
                    }
                    // With the tag cleared, running this code on the same container again fails at
                    // the tag cast.
                    container.tag = null
                    return Unit
                  }
            27 -> { return Unit }
            28 -> { return Unit }
            else -> { return Unit }
        }
    }
}
