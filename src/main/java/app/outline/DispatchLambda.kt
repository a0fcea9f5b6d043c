/*
 * Implements many small one-argument callbacks in a single function class, where the integer kind
 * picks the body and captured holds the object that body reads or changes. Some bodies are short
 * adapters: they set state, forward a value, format a container element or fire a press callback.
 * Others are longer: one builds a cached border drawing, and three consume scroll deltas for a
 * list, a grid and a pager. The scroll bodies share a protocol: they keep sub-pixel remainders on
 * the captured state and shift the last measured layout in place when they can, else they force a
 * remeasure. The border body keeps its path, bitmap, canvas and offscreen scope in border.cache
 * across calls and resets them before each use.
 */
package app.outline

import android.graphics.Path
import android.graphics.RectF
import app.cache.CacheScope
import app.canvas.DrawingContext
import app.cloud.FloatStateHolder
import app.cloud.IntStateHolder
import app.cloud.ValueState
import app.collections.BitmapBorderLambda
import app.collections.BorderCache
import app.collections.BorderNode
import app.collections.ComboPressNode
import app.collections.EmptyBorderDraw
import app.collections.ListState
import app.collections.PressHandlerNode
import app.collections.PressableNode
import app.collections.RoundBorderLambda
import app.colorlerp.LabColor
import app.colorspace.ColorSpaceDef
import app.colorspace.ColorSpaceRegistry
import app.containers.ContainerList
import app.containers.ContainerMap
import app.containers.ContainerSet
import app.dispatch.DispatchingFunction
import app.drawing.BorderDrawLambda
import app.drawscope.DrawingScope
import app.drawscope.FillStyle
import app.drawscope.OffscreenDrawScope
import app.drawscope.PaintStyle
import app.drawscope.StrokeStyle
import app.effects.ObservedModifier
import app.effects.ObservedNode
import app.events.EventDispatcher
import app.events.InputEvent
import app.geometry.OffsetValue
import app.geometry.RoundedRect
import app.geometry.SizeMath
import app.graphics.BitmapConfig
import app.graphics.ColorValue
import app.graphics.GenericOutline
import app.graphics.GraphicsPath
import app.graphics.ImageBitmapHandle
import app.graphics.LayerProperties
import app.graphics.PaintBrush
import app.graphics.PathFactory
import app.graphics.RectOutline
import app.graphics.RoundedOutline
import app.graphics.SolidBrush
import app.graphics.TintFilter
import app.grid.GridItem
import app.grid.GridScrollState
import app.grid.MeasureResultDelegate
import app.invalidation.ScopeInvalidator
import app.layout.CoordinatesOwner
import app.layout.ScrollLogic
import app.layout.ScrollingScope
import app.layouthelpers.LayoutMath
import app.lazylist.ListMeasureResult
import app.lazylist.ListScrollState
import app.math.Rounding
import app.measure.AlignmentLineKey
import app.measure.LayoutCoords
import app.motion.ItemSizeTracker
import app.motion.RectBorderLambda
import app.node.AlignmentCalculator
import app.node.AlignmentOwner
import app.node.TreeNode
import app.offsets.IntOffsets
import app.pager.PageItem
import app.pager.PagerLayoutResult
import app.pager.PagerScrollHost
import app.pager.PagerScrollState
import app.pointer.AwaitingTask
import app.pointer.PointerChange
import app.pointer.PointerMath
import app.press.PressPoint
import app.press.PressTracker
import app.sizes.IntSizes
import app.transform.TransformScope
import app.ui.support.AppUtils
import app.ui.support2.ComposeUtils
import app.ui.support.ListUtils
import app.ui.util.SizePacking
import app.ui2.CallbackHolder
import app.ui2.StateLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import ui.unit.DpCompare
import ui.unit.PackedIntPair
import ui.unit.ScreenDensity
import java.net.URLEncoder

/**
 * One-argument function whose body is selected by [kind]; [captured] is the value that body works on.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each branch casts p and captured to the types it expects, so a kind paired with the wrong
     * objects fails with ClassCastException. A kind above 28, or a negative one, falls to the
     * final branch, which sets the density.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val d = p as DrawingScope
                val c = captured as ModelConfig
                val l = c.clipPath
                // The clip applies only when clipping is enabled, the path is ready and a clip
                // path exists. Otherwise the content is drawn without a clip.
                if (c.clipEnabled && c.pathReady && l != null) {
                    val q = d.drawContext()
                    // The size bits are read before the canvas save so that the finally block can
                    // restore both, even when draw throws.
                    val saved = q.sizeBits()
                    q.canvas().save()
                    try {
                        ((q.transform as TransformScope).context as DrawingContext).canvas().clipPath(l)
                        c.draw(d)
                    } finally {
                        // The restore undoes the clip, so content drawn after this callback is not
                        // clipped.
                        q.canvas().restore()
                        q.setSizeBits(saved)
                    }
                } else {
                    c.draw(d)
                }
                return Unit
            }
            1 -> {
                // Only the upper 32 bits are used. For example, packedValue 0x0000000500000003
                // sets the int state to 5.
                val t1 = (p as PackedIntPair).packedValue
                (captured as IntStateHolder).setIntValue((t1 shr 32).toInt())
                return Unit
            }
            2 -> {
                (p as LayerProperties).update(((captured as ValueState).value as Number).toFloat())
                return Unit
            }
            3 -> {
                (captured as CallbackHolder).callback.invoke()
                return Unit
            }
            4 -> {
                val l2 = captured as ContainerSet
                // Turns one element into text for the set's string form. When the set contains
                // itself, it prints "(this)" instead of recursing forever. A null element prints
                // as "null".
                return if (p !== l2) p.toString() else "(this)"
            }
            5 -> {
                val l2 = captured as ContainerMap
                // Same rule as for the set: a map that holds itself as a key or value prints
                // "(this)".
                return if (p !== l2) p.toString() else "(this)"
            }
            6 -> {
                val l2 = captured as ContainerList
                // Same rule for the list: a list that contains itself prints "(this)" for that
                // element.
                return if (p !== l2) p.toString() else "(this)"
            }
            7 -> {
                val l3 = p as InputEvent
                val c = captured as EventDispatcher
                // The dispatcher handles the event first. The optional listener then gets the same
                // event, so it sees any change handle made.
                c.handle(l3)
                val i = c.listener
                if (i != null) {
                    i.invoke(l3)
                }
                return Unit
            }
            8 -> {
                // Returns a Boolean from equals, with p on the left. Two nulls compare equal.
                return p == captured
            }
            9 -> {
                val key = p
                // A key with no tracked state gives PackedIntPair(0) rather than null.
                val state = (captured as ItemSizeTracker).states.get(key) as ValueState?
                val l4 = if (state != null) (state.value as PackedIntPair).packedValue else 0L
                return PackedIntPair(l4)
            }
            10 -> {
                val o = p as LabColor
                // Each Lab channel is clamped before the color is built: lightness and alpha to
                // 0..1, and a and b to -0.5..0.5. For example, lightness 1.2 and a = -0.7 become
                // 1.0 and -0.5. NaN fails both comparisons and passes through unchanged.
                var d0 = o.lightness
                if (d0 < 0.0f) d0 = 0f
                if (d0 > 1.0f) d0 = 1.0f
                var d1 = o.aAxis
                if (d1 < -0.5f) d1 = -0.5f
                if (d1 > 0.5f) d1 = 0.5f
                var d2 = o.bAxis
                if (d2 < -0.5f) d2 = -0.5f
                if (d2 > 0.5f) d2 = 0.5f
                var d3 = o.alpha
                if (d3 < 0.0f) d3 = 0f
                if (d3 > 1.0f) d3 = 1.0f
                val v = PaintBrush.colorOf(d0, d1, d2, d3, ColorSpaceRegistry.lab)
                // The color is built in the Lab space and then converted to the captured color
                // space.
                return ColorValue(ColorValue.convert(v, captured as ColorSpaceDef))
            }
            11 -> {
                // Any Number is widened to Long before the wrapped function runs, so the function
                // always gets a Long. The constructor that takes only a function uses this kind.
                val b0 = (p as Number).toLong()
                @Suppress("UNCHECKED_CAST")
                val l2 = captured as Function1<Any?, Any?>
                return l2.invoke(b0)
            }
            12 -> {
                val cacheScope = p as CacheScope
                val border = captured as BorderNode
                val borderWidth = border.width
                // A border is built only when the width in pixels is not negative and both sides
                // of the size are positive. Otherwise the empty border draw is installed.
                val result = if (cacheScope.density() * borderWidth >= 0.0f &&
                    SizeMath.minDimension(cacheScope.params.size()) > 0.0f
                ) {
                    // A zero width still draws a one pixel hairline.
                    val requestedStroke = if (DpCompare.areEqual(border.width, 0.0f)) {
                        1.0f
                    } else {
                        // A nonzero width is converted to pixels and rounded up. For example, 1 at
                        // density 2.75 gives 2.75, which becomes 3.
                        Math.ceil((cacheScope.density() * border.width).toDouble()).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(cacheScope.params.size())
                    // The stroke is capped at half the smaller side, rounded up. For example, a 10
                    // by 4 size with a requested stroke of 3 gives min(3, ceil(2)) = 2.
                    val strokeWidth = Math.min(requestedStroke, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                    val halfStroke = strokeWidth / 2f
                    // The rectangle is inset by half the stroke, so a stroke centered on its edge
                    // stays inside the size. For example, 100 by 40 with stroke 4 gives top-left
                    // (2, 2) and size 96 by 36.
                    val topLeft = AppUtils.packFloatPair(halfStroke, halfStroke)
                    val borderSize = SizePacking.pack(
                        SizeMath.width(cacheScope.params.size()) - strokeWidth,
                        SizeMath.height(cacheScope.params.size()) - strokeWidth,
                    )
                    // This doubled width is the fill threshold and also the stroke width for the
                    // generic path. For example, stroke 4 gives 8, which exceeds a smaller side of
                    // 6, so that shape is filled.
                    val doubledStroke = strokeWidth * 2f
                    // When the stroke covers the whole shape it is filled instead of stroked.
                    val fillArea = doubledStroke > SizeMath.minDimension(cacheScope.params.size())
                    // The outline is recomputed from the shape on each call, using the current
                    // size, the layout direction and cacheScope as the density.
                    val outline = border.shape.createOutline(
                        cacheScope.params.size(),
                        cacheScope.params.layoutDirection,
                        cacheScope,
                    )
                    when (outline) {
                        is GenericOutline -> {
                            val brush = border.brush
                            val outlinePath = outline.path
                            if (fillArea) {
                                // When filled, the generic outline path is drawn directly and no
                                // bitmap is used.
                                cacheScope.drawWith(BorderDrawLambda(19, outline, brush))
                            } else {
                                val colorFilter: TintFilter?
                                val configValue: Int
                                // A solid brush gives a tint filter built from its color and
                                // bitmap config 1. Any other brush gives config 0 and no filter.
                                if (brush is SolidBrush) {
                                    val color = brush.color
                                    colorFilter = TintFilter(5, color)
                                    configValue = 1
                                } else {
                                    colorFilter = null
                                    configValue = 0
                                }
                                // The path bounds set both the bitmap size and the translation
                                // applied while drawing into it.
                                val bounds = outlinePath.bounds()
                                val top = bounds.top
                                val left = bounds.left
                                // The cache and its path are created once and then reused. reset
                                // clears the previous call's contents.
                                if (border.cache == null) {
                                    border.cache = BorderCache()
                                }
                                val cache = border.cache!!
                                var borderPath = cache.path
                                if (borderPath == null) {
                                    borderPath = PathFactory.newPath()
                                    cache.path = borderPath
                                }
                                borderPath.reset()
                                val rectLeft = bounds.left
                                val rectBottom = bounds.bottom
                                val rectRight = bounds.right
                                val rectTop = bounds.top
                                // A NaN edge is reported through PathFactory.fail with the message
                                // shown.
                                if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                    PathFactory.fail("Invalid rectangle, make sure no value is NaN")
                                }
                                if (borderPath.rect == null) {
                                    borderPath.rect = RectF()
                                }
                                borderPath.rect!!.set(rectLeft, rectTop, rectRight, rectBottom)
                                // The path becomes the bounding rectangle combined with the
                                // outline path. It is drawn later as the second pass into the
                                // bitmap.
                                borderPath.androidPath.addRect(borderPath.rect!!, Path.Direction.CCW)
                                borderPath.combine(borderPath, outlinePath, 0)
                                val bitmapRef = Ref.ObjectRef<ImageBitmapHandle>()
                                // The bitmap size packs the width in the upper 32 bits and the
                                // height in the lower, each rounded up. For example, bounds from
                                // 0.5 to 10.2 give a width of 10.
                                val bitmapSize = IntSizes.pack(
                                    Math.ceil((bounds.right - left).toDouble()).toFloat().toInt(),
                                    Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt(),
                                )
                                val borderCache = border.cache!!
                                var imageBitmap = borderCache.imageBitmap
                                var canvas = borderCache.canvas
                                val existingConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                // Config 0 can hold any content; otherwise the configs must match.
                                val compatible = if (existingConfig == null || existingConfig.value != 0) {
                                    val currentConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                    currentConfig != null && configValue == currentConfig.value
                                } else {
                                    true
                                }
                                // A new bitmap is made when none exists, when the current size is
                                // wider or taller than the cached one, or when the configs are
                                // incompatible. A larger cached bitmap is kept, never shrunk.
                                if (imageBitmap == null || canvas == null ||
                                    SizeMath.width(cacheScope.params.size()) > imageBitmap.bitmap.width ||
                                    SizeMath.height(cacheScope.params.size()) > imageBitmap.bitmap.height ||
                                    !compatible
                                ) {
                                    imageBitmap = PaintBrush.createBitmap(
                                        (bitmapSize shr 32).toInt(),
                                        (bitmapSize and 0xffffffffL).toInt(),
                                        configValue,
                                    )
                                    borderCache.imageBitmap = imageBitmap
                                    canvas = PaintBrush.canvasFor(imageBitmap)
                                    borderCache.canvas = canvas
                                }
                                // The offscreen draw scope is created once and kept in the cache
                                // with the bitmap and canvas.
                                var offscreen = borderCache.drawScope
                                if (offscreen == null) {
                                    offscreen = OffscreenDrawScope()
                                    borderCache.drawScope = offscreen
                                }
                                val context = offscreen.context
                                val params = offscreen.params
                                val drawSize = IntSizes.toSize(bitmapSize)
                                val layoutDirection = cacheScope.params.layoutDirection
                                // The scope's density, direction, canvas and size are saved,
                                // pointed at the cached bitmap for this draw, and put back once
                                // drawing ends.
                                val previousDensity = params.density
                                val previousLayoutDirection = params.layoutDirection
                                val previousCanvas = params.canvas
                                val previousSize = params.size
                                params.density = cacheScope
                                params.layoutDirection = layoutDirection
                                params.canvas = canvas
                                params.size = drawSize
                                canvas.save()
                                // The whole bitmap area is painted with black before the outline
                                // is drawn, so content from earlier calls is covered.
                                DrawingScope.drawRectDefault(offscreen, ColorValue.black, drawSize, 0.0f, 58)
                                // Translating by the negative bounds origin maps the outline's
                                // top-left corner to the bitmap's origin. The finally block
                                // reverses it.
                                val translateX = -left
                                val translateY = -top
                                (context.transform as TransformScope).translate(translateX, translateY)
                                try {
                                    // The first pass strokes the outline path with the doubled
                                    // width.
                                    DrawingScope.drawPathDefault(
                                        offscreen,
                                        outline.path,
                                        brush,
                                        0.0f,
                                        StrokeStyle(doubledStroke, 0.0f, 0, 0, 30),
                                        52,
                                    )
                                    val width = SizeMath.width(offscreen.size())
                                    // Each scale factor is (size + 1) / size. Scaled about the
                                    // center, the second pass covers one extra pixel. For example,
                                    // a width of 100 gives 1.01, so 100 becomes 101, with half a
                                    // pixel on each side.
                                    val scaleX = (width + 1f) / SizeMath.width(offscreen.size())
                                    val scaleY = (SizeMath.height(offscreen.size()) + 1f) / SizeMath.height(offscreen.size())
                                    val center = offscreen.center()
                                    // The size bits and canvas are saved around the scale, so it
                                    // affects only the second pass.
                                    val savedSize = context.sizeBits()
                                    context.canvas().save()
                                    try {
                                        (context.transform as TransformScope).scale(scaleX, scaleY, center)
                                        // The second pass draws the rectangle-plus-outline path
                                        // with no stroke style, scaled as above.
                                        DrawingScope.drawPathDefault(offscreen, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        context.canvas().restore()
                                        context.setSizeBits(savedSize)
                                    }
                                } finally {
                                    (context.transform as TransformScope).translate(-translateX, -translateY)
                                }
                                canvas.restore()
                                params.density = previousDensity
                                params.layoutDirection = previousLayoutDirection
                                params.canvas = previousCanvas
                                params.size = previousSize
                                // Android's Bitmap.prepareToDraw lets the system build its drawing
                                // caches for the bitmap ahead of the first draw.
                                imageBitmap.bitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                // The draw callback gets the path bounds, the bitmap through the
                                // ref, the packed size and the optional tint filter.
                                cacheScope.drawWith(BitmapBorderLambda(bounds, bitmapRef, bitmapSize, colorFilter))
                            }
                        }
                        is RoundedOutline -> {
                            val brush = border.brush
                            val roundRect = outline.roundRect
                            if (android.support.v4.media.session.b_2.T(roundRect)) {
                                // This branch passes only the top-left radius, so its drawing uses
                                // that single radius at every corner.
                                val cornerRadius = roundRect.topLeftRadius
                                val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                                cacheScope.drawWith(
                                    RoundBorderLambda(
                                        fillArea, brush, cornerRadius, halfStroke,
                                        strokeWidth, topLeft, borderSize, stroke,
                                    ),
                                )
                            } else {
                                // As in the generic branch, the cached path is created once,
                                // reset, and then given the outer rounded rectangle.
                                if (border.cache == null) {
                                    border.cache = BorderCache()
                                }
                                val cache = border.cache!!
                                var borderPath = cache.path
                                if (borderPath == null) {
                                    borderPath = PathFactory.newPath()
                                    cache.path = borderPath
                                }
                                borderPath.reset()
                                GraphicsPath.addRoundedRect(borderPath, roundRect)
                                if (!fillArea) {
                                    // Cut out the inner rounded rectangle so only the ring remains.
                                    val innerPath = PathFactory.newPath()
                                    // The inner rectangle runs from (stroke, stroke) to (width -
                                    // stroke, height - stroke), and each corner radius is reduced
                                    // through LayoutMath.shrinkCorner. For example, 100 by 40 with
                                    // stroke 4 gives (4, 4) to (96, 36).
                                    val innerRight = roundRect.width() - strokeWidth
                                    val innerBottom = roundRect.height() - strokeWidth
                                    val topLeftRadius = LayoutMath.shrinkCorner(strokeWidth, roundRect.topLeftRadius)
                                    val topRightRadius = LayoutMath.shrinkCorner(strokeWidth, roundRect.topRightRadius)
                                    val bottomLeftRadius = LayoutMath.shrinkCorner(strokeWidth, roundRect.bottomLeftRadius)
                                    val bottomRightRadius = LayoutMath.shrinkCorner(strokeWidth, roundRect.bottomRightRadius)
                                    GraphicsPath.addRoundedRect(
                                        innerPath,
                                        RoundedRect(
                                            strokeWidth, strokeWidth, innerRight, innerBottom,
                                            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                                        ),
                                    )
                                    // The inner path is combined into the cached border path,
                                    // which is then drawn by the callback below.
                                    borderPath.combine(borderPath, innerPath, 0)
                                }
                                cacheScope.drawWith(BorderDrawLambda(20, borderPath, brush))
                            }
                        }
                        else -> {
                            // Only generic, rounded and rectangle outlines are handled. Any other
                            // outline type throws NoWhenBranchMatchedException.
                            if (outline !is RectOutline) {
                                throw NoWhenBranchMatchedException()
                            }
                            val brush = border.brush
                            // A filled border covers the full size from offset 0. A stroked border
                            // uses the inset top-left and the reduced size computed above.
                            val offset = if (fillArea) 0L else topLeft
                            val size = if (fillArea) cacheScope.params.size() else borderSize
                            val style: PaintStyle = if (fillArea) FillStyle.instance else StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                            cacheScope.drawWith(RectBorderLambda(brush, offset, size, style, 1))
                        }
                    }
                } else {
                    cacheScope.drawWith(EmptyBorderDraw.instance)
                }
                // In every path, this is the value returned by cacheScope.drawWith.
                return result
            }
            13 -> {
                val s: PressableNode = captured as PressHandlerNode
                // The press callback runs only while the node is enabled. Otherwise the call is
                // ignored.
                if (s.enabled) s.onPress.invoke()
                return Unit
            }
            14 -> {
                val s: PressableNode = captured as ComboPressNode
                // Same rule as the branch above: a disabled node ignores the press.
                if (s.enabled) s.onPress.invoke()
                return Unit
            }
            15 -> {
                val f = (p as Number).toFloat()
                val s = captured as ListState
                val scrollable = s.scrollPosition
                // Adds the delta and the stored fraction to the integer position, then clamps to
                // 0..max. The clamped change is applied rounded, and the leftover fraction goes
                // back into the accumulator. For example, position 10, accumulator 0.3 and f 2.4
                // give 12.7. Then f2 is 2.7, the position moves by 3 to 13, the accumulator
                // becomes -0.3, and 2.4 is returned.
                val float = scrollable.intValue() + f + s.accumulator
                val floorFloat = ComposeUtils.clampFloat(float, 0f, s.maxPosition.intValue().toFloat())
                val floored = !(float == floorFloat)
                val f2 = floorFloat - scrollable.intValue()
                val i = Math.round(f2)
                scrollable.setIntValue(scrollable.intValue() + i)
                s.accumulator = f2 - i
                // Without clamping, the full delta counts as consumed. When clamped, only the
                // distance actually moved is returned. For example, position 19, max 20 and f 5
                // move to 20 and return 1.
                return if (!floored) f else f2
            }
            16 -> {
                val key = (p as OffsetValue).packedValue
                val s = captured as PressTracker
                val mutable = PressPoint(key)
                // A new PressPoint is assigned on each call, so the state holds a new object even
                // when the offset is the same.
                s.position.value = mutable
                return Unit
            }
            17 -> {
                val k = p as String
                val json = captured as JSONObject
                // JSONObject.opt returns null for a missing key, and that gives a null result.
                // Otherwise the key and the value's text are URL-encoded as "key=value", and any
                // exception during encoding also gives null.
                val v = json.opt(k)
                return if (v == null) null else try {
                    "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v.toString(), "UTF-8")}"
                } catch (e: Exception) {
                    null
                }
            }
            18 -> {
                val q3 = p as PointerChange
                val l2 = captured as DispatchingFunction
                // The captured function gets the change and its position change. The change is
                // then consumed, so handlers after this one see it as consumed.
                l2.invoke(q3, OffsetValue.wrap(PointerMath.positionChange(q3, false)))
                q3.consume()
                return Unit
            }
            19 -> {
                val key = p as LayoutCoords
                val s = captured as CoordinatesOwner
                // Stores the coordinates on the owner's inner node, replacing any earlier value.
                s.innerNode.coordinates = key
                return Unit
            }
            20 -> {
                val bits = (p as OffsetValue).packedValue
                val s = captured as ScrollLogic
                // The delta is computed from the captured orientation and reverse flag, and the
                // result is wrapped back into an OffsetValue.
                val r = ScrollLogic.computeDelta(s, s.orientation, bits, s.reverse)
                return OffsetValue(r)
            }
            21 -> {
                val t = p as Throwable
                val s = captured as AwaitingTask
                // The pending task fails with the throwable and is then cleared, so a later call
                // does not fail it a second time. With no pending task, nothing happens.
                s.pending?.fail(t)
                s.pending = null
                return Unit
            }
            22 -> {
                val parentDelta = (p as Number).toFloat()
                val u = captured as ListScrollState
                // The delta is negated on the way in and negated again on return, so the caller
                // gets the consumed amount in its own sign. Scrolling where the list cannot go
                // consumes 0.
                var delta = -parentDelta
                if (delta < 0f && !u.canScrollForward() || delta > 0f && !u.canScrollBackward()) {
                    delta = 0f
                } else {
                    // On entry, the pending scroll must be within 0.5. A larger value raises
                    // IllegalStateException through error.
                    if (!(Math.abs(u.pendingScroll) <= 0.5f)) {
                        error("entered drag with non-zero pending scroll: ${u.pendingScroll}")
                    }
                    u.pendingScroll += delta
                    if (Math.abs(u.pendingScroll) > 0.5f) {
                        val state = u.resultState.value as ListMeasureResult
                        val scrollValue = u.pendingScroll
                        val intDelta = Math.round(scrollValue)
                        val approach = u.approachResult
                        val applied = state.tryApplyScroll(intDelta, !u.lookaheadDone)
                        // The shift counts as applied only when the measured result accepts it
                        // and, if an approach result exists, that result accepts it too.
                        val overscrolled = if (applied && approach != null) {
                            approach.tryApplyScroll(intDelta, true)
                        } else {
                            applied
                        }
                        if (overscrolled) {
                            // On success, the shifted result is applied in place and the placement
                            // scope is invalidated, with no new measure pass.
                            u.applyResult(state, u.lookaheadDone, true)
                            ScopeInvalidator.invalidate(u.placementScope)
                            // The amount reported is the pending scroll before the attempt minus
                            // what remains pending after it.
                            u.notifyScroll(scrollValue - u.pendingScroll, state)
                        } else {
                            // When the shift cannot be applied in place, a remeasure is forced and
                            // the current layout info is reported instead.
                            val k2 = u.remeasurement
                            k2?.forceRemeasure()
                            u.notifyScroll(scrollValue - u.pendingScroll, u.layoutInfo())
                        }
                    }
                    // Any pending amount still above 0.5 is taken out of the delta and cleared.
                    // For example, if 3.2 is still pending, the delta drops from 3.2 to 0 and 0 is
                    // returned.
                    if (!(Math.abs(u.pendingScroll) <= 0.5f)) {
                        delta -= u.pendingScroll
                        u.pendingScroll = 0f
                    }
                }
                return -delta
            }
            23 -> {
                val f = (p as Number).toFloat()
                val s = captured as GridScrollState
                // The grid follows the same protocol as the list above: sign flip, entry check on
                // the pending amount, in-place shift when possible, and a leftover cut at the end.
                var delta = -f
                if (delta < 0f && !s.canScrollForward() || delta > 0f && !s.canScrollBackward()) {
                    delta = 0f
                } else {
                    if (!(Math.abs(s.pendingScroll) <= 0.5f)) {
                        error("entered drag with non-zero pending scroll: ${s.pendingScroll}")
                    }
                    s.pendingScroll += delta
                    if (Math.abs(s.pendingScroll) > 0.5f) {
                        val state = s.resultState.value as MeasureResultDelegate
                        val pending = s.pendingScroll
                        val intDelta = Rounding.toNearestInt(pending)
                        val viewportEnd = state.viewportEnd
                        val viewportStart = state.viewportStart
                        val orientation = state.orientation
                        val items = state.visibleItems as List<*>
                        // Set once the delta could be applied to the last result without a new measure pass.
                        var alreadyExtended = false
                        // An in-place shift is tried only when the last result needs no remeasure,
                        // has visible items and has a first visible line.
                        if (!state.remeasureNeeded && !items.isEmpty()) {
                            val firstLine = state.firstVisibleLine
                            if (firstLine != null) {
                                val lineSize = firstLine.sizeWithSpacing
                                val newOffset = state.firstItemScrollOffset - intDelta
                                // The new scroll offset must stay inside the first line's size, so
                                // the first visible line does not change.
                                if (newOffset >= 0 && newOffset < lineSize) {
                                    val firstItem = ListUtils.first(items) as GridItem
                                    val lastItem = ListUtils.last(items) as GridItem
                                    // The smaller of the two edge margins, one for the first item
                                    // and one for the last, must be strictly greater than the
                                    // shift. For example, margins of 30 and 12 allow a shift of 10
                                    // but not 12.
                                    val fits = if (intDelta < 0) {
                                        Math.min(
                                            LayoutMath.mainAxisOffset(firstItem, orientation) + firstItem.mainAxisSize - viewportStart,
                                            LayoutMath.mainAxisOffset(lastItem, orientation) + lastItem.mainAxisSize - viewportEnd,
                                        ) > -intDelta
                                    } else {
                                        Math.min(
                                            viewportStart - LayoutMath.mainAxisOffset(firstItem, orientation),
                                            viewportEnd - LayoutMath.mainAxisOffset(lastItem, orientation),
                                        ) > intDelta
                                    }
                                    if (fits) {
                                        // Moves the first item's offset, every visible item's
                                        // main-axis position, and each placeable's tracker, so
                                        // everything matches the shifted layout.
                                        state.firstItemScrollOffset -= intDelta
                                        val size = items.size
                                        for (i in 0 until size) {
                                            val l2 = items[i] as GridItem
                                            val u = l2.offsetBits
                                            // The offset packs x in the upper half and y in the
                                            // lower half. Only the main-axis one moves by intDelta.
                                            l2.offsetBits = if (l2.isVertical) IntOffsets.pack((u shr 32).toInt(), (u and 0xffffffffL).toInt() + intDelta)
                                            else IntOffsets.pack((u shr 32).toInt() + intDelta, (u and 0xffffffffL).toInt())
                                            val placeableCount = l2.placeables.size
                                            for (j in 0 until placeableCount) {
                                                l2.placementTracker.refresh(j, l2.key)
                                            }
                                        }
                                        state.consumedScroll = intDelta
                                        // A positive shift means there is now content to scroll
                                        // back to, so canScrollBack is set.
                                        if (!state.canScrollBack && intDelta > 0) state.canScrollBack = true
                                        s.applyResult(state, true)
                                        ScopeInvalidator.invalidate(s.placementScope)
                                        s.notifyScroll(pending - s.pendingScroll, state)
                                        alreadyExtended = true
                                    }
                                }
                            }
                        }
                        // When the shift cannot be applied in place, a remeasure is forced and the
                        // current layout info is reported.
                        if (!alreadyExtended) {
                            val k2 = s.remeasurement
                            k2?.forceRemeasure()
                            s.notifyScroll(pending - s.pendingScroll, s.layoutInfo())
                        }
                    }
                    if (!(Math.abs(s.pendingScroll) <= 0.5f)) {
                        delta -= s.pendingScroll
                        s.pendingScroll = 0f
                    }
                }
                return -delta
            }
            24 -> {
                val s = captured as ObservedNode
                // Ignores p and returns a new StateLambda of kind 3 that wraps the captured node.
                return StateLambda(s, 3)
            }
            25 -> {
                val s = captured as ObservedModifier
                // Ignores p and returns a new StateLambda of kind 5 that wraps the captured
                // modifier.
                return StateLambda(s, 5)
            }
            26 -> {
                var f = (p as Number).toFloat()
                val s = captured as PagerScrollState
                val i0 = s.currentPage().toLong() * s.pageSizeWithSpacing()
                val holder = s.positionHolder
                // The absolute position in pixels is the current page times the page size with
                // spacing, plus the page offset fraction in pixels. For example, page 2 with size
                // 300 and offset 0.1 gives 600 + 30 = 630.
                val i2 = Rounding.toNearestLong((holder.pageOffset as FloatStateHolder).floatValue() * s.pageSizeWithSpacing()) + i0
                val topPad = s.scrollRemainder + f
                // The whole part of remainder plus delta moves the pager, and the fraction stays
                // in scrollRemainder for the next call. For example, remainder 0 and f 6.0 give a
                // step of 6 and leave 0.
                val i3 = Rounding.toNearestLong(topPad)
                s.scrollRemainder = topPad - i3
                // A delta smaller than 0.0001 in magnitude is returned as is, and nothing moves.
                if (!(Math.abs(f) < 0.0001f)) {
                    val target = i2 + i3
                    val clamped = ComposeUtils.clampLong(target, s.minScroll, s.maxScroll)
                    val wasClamped = target != clamped
                    // The target is clamped to the min and max scroll, and consumed is how far the
                    // clamped target lies from the current position. For example, 630 + 6 = 636
                    // clamped to 632 consumes 2.
                    val consumed = clamped - i2
                    val v1 = consumed.toFloat()
                    s.lastDelta = v1
                    // The direction flags change only when something was consumed, so a zero step
                    // keeps the last direction.
                    if (Math.abs(consumed) != 0L) {
                        s.scrolledForward.value = v1 > 0f
                        s.scrolledBackward.value = v1 < 0f
                    }
                    val state = s.layoutResultState.value as PagerLayoutResult
                    val i4 = consumed.toInt()
                    val iv = -i4
                    val i5 = state.viewportEnd
                    val i6 = state.viewportStart
                    val c = state.visiblePages
                    val i7 = state.pageSize + state.pageSpacing
                    // Set once the delta could be applied to the last result without a new measure pass.
                    var canScroll = false
                    if (!state.remeasureNeeded && !c.isEmpty() && state.firstVisiblePage != null) {
                        val sx = state.firstPageScrollOffset - iv
                        // The in-place shift needs the first page offset to stay within one page
                        // plus spacing. The offset fraction, minus the shift over that size, must
                        // also stay strictly between -0.5 and 0.5.
                        if (sx >= 0 && sx < i7) {
                            val iy = if (i7 != 0) iv.toFloat() / i7 else 0f
                            val sc = state.pageOffsetFraction - iy
                            if (state.currentPage != null && !(sc >= 0.5f) && !(sc <= -0.5f)) {
                                val s51 = ListUtils.first(c) as PageItem
                                val s52 = ListUtils.last(c) as PageItem
                                // As in the grid, the smaller edge margin of the first and last
                                // visible pages must be greater than the shift.
                                val fits = if (iv < 0) {
                                    Math.min(s51.offset + i7 - i6, s52.offset + i7 - i5) > -iv
                                } else {
                                    Math.min(i6 - s51.offset, i5 - s52.offset) > iv
                                }
                                if (fits) {
                                    // The fraction, the first offset, the visible pages and the
                                    // extra pages before and after are all shifted by the same
                                    // amount.
                                    state.pageOffsetFraction -= iy
                                    state.firstPageScrollOffset -= iv
                                    val size = c.size
                                    for (i in 0 until size) {
                                        (c[i] as PageItem).shiftBy(iv)
                                    }
                                    val before = state.extraPagesBefore
                                    val size1 = before.size
                                    for (i in 0 until size1) {
                                        (before[i] as PageItem).shiftBy(iv)
                                    }
                                    val after = state.extraPagesAfter
                                    val size2 = after.size
                                    for (i in 0 until size2) {
                                        (after[i] as PageItem).shiftBy(iv)
                                    }
                                    if (!state.canScrollBack && iv > 0) {
                                        state.canScrollBack = true
                                    }
                                    s.applyResult(state, true)
                                    ScopeInvalidator.invalidate(s.placementScope)
                                    canScroll = true
                                }
                            }
                        }
                    }
                    if (!canScroll) {
                        val owner = holder.owner as PagerScrollState
                        val offsetState = holder.pageOffset as FloatStateHolder
                        // Fallback: the consumed pixels are added to the page offset as a fraction
                        // of a page, and a remeasure is forced. For example, 30 pixels with a 300
                        // pixel page adds 0.1, and a page size of 0 adds nothing.
                        val fraction = if (owner.pageSizeWithSpacing() == 0) 0f else i4.toFloat() / owner.pageSizeWithSpacing()
                        offsetState.setFloatValue(offsetState.floatValue() + fraction)
                        val remeasurement = s.remeasurementState.value as TreeNode?
                        remeasurement?.forceRemeasure()
                    }
                    // When clamped, the consumed amount is returned. Otherwise the full delta is
                    // returned, and the fraction left over is carried in scrollRemainder.
                    f = if (wasClamped) consumed.toFloat() else f
                }
                return f
            }
            27 -> {
                val f = (p as Number).toFloat()
                val s = captured as PagerScrollHost
                val i0 = s.pagerState
                // Converts a pixel distance into a rounded page count and sets the target page
                // through coercePage. For example, 650 pixels with a page size of 300 is 2.17
                // pages, so from page 4 the target is coercePage(6).
                val i2 = Rounding.toNearestInt(if (i0.pageSizeWithSpacing() != 0) f / i0.pageSizeWithSpacing() else 0f)
                val i4 = i0.coercePage(i0.currentPage() + i2)
                i0.targetPageState.setIntValue(i4)
                return Unit
            }
            28 -> {
                val mLayoutOutputs = p as AlignmentOwner
                val mTargetGroupMapping = captured as AlignmentCalculator
                // Unplaced owners add nothing. Children are laid out first when the alignments are
                // dirty, so the lines read afterwards are current.
                if (mLayoutOutputs.isPlaced()) {
                    if (mLayoutOutputs.alignments().dirty) {
                        mLayoutOutputs.layoutChildren()
                    }
                    // Each line of the owner's own alignments is added at the owner's inner
                    // coordinator.
                    for (entry in mLayoutOutputs.alignments().linesMap.entries) {
                        AlignmentCalculator.addLine(
                            mTargetGroupMapping,
                            entry.key as AlignmentLineKey,
                            (entry.value as Number).toInt(),
                            mLayoutOutputs.innerCoordinator(),
                        )
                    }
                    // The walk relies on reaching the calculator owner's inner coordinator. If the
                    // chain of wrappedBy ends first, !! throws NullPointerException.
                    var currentConstraint = mLayoutOutputs.innerCoordinator().wrappedBy!!
                    // Walk up from the inner coordinator until the owner's own coordinator is reached.
                    while (currentConstraint != (mTargetGroupMapping.owner as AlignmentOwner).innerCoordinator()) {
                        // At each wrapping coordinator, every line it reports is added with that
                        // coordinator's position for the line.
                        for (key in mTargetGroupMapping.linesFor(currentConstraint).keys) {
                            AlignmentCalculator.addLine(
                                mTargetGroupMapping,
                                key,
                                mTargetGroupMapping.positionFor(currentConstraint, key),
                                currentConstraint,
                            )
                        }
                        currentConstraint = currentConstraint.wrappedBy!!
                    }
                }
                return Unit
            }
            else -> {
                val c = p as ScreenDensity
                val l2 = captured as TreeNode
                // This final branch also receives every kind not listed above.
                l2.setDensity(c)
                return Unit
            }
        }
    }

    /**
     * Builds kind 27 with the pager host as the captured value.
     */
    constructor(d0: PagerScrollHost, z0: ScrollingScope) : this(d0, 27)

    /**
     * Builds kind 11, which widens its Number argument to Long before calling the function.
     */
    constructor(c: Function1<Any?, Any?>) : this(c, 11)
}
