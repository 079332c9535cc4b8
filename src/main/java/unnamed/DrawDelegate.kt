/*
 * Routes drawing for a modifier draw node. drawWithCoordinator installs a canvas, size, density
 * and layout direction into a reused CanvasDrawScope, runs the node's onDraw with this object as
 * receiver, and then puts the previous values back so nested calls unwind correctly. During
 * onDraw, draw() passes drawing to the next draw node down the child chain, or to the
 * coordinator's own content if the walk finds no such node first. Every drawing primitive and unit
 * conversion is forwarded to the same CanvasDrawScope, so each one reads whatever parameters the
 * innermost active call installed.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.NodeCoordinator

/**
 * Draw scope that implements [ContentDrawer] and directs the draw
 * to the targeted [DrawNode].
 */
internal class DrawDelegate : ContentDrawer, Density {
    /**
     * Node whose onDraw is running. draw() needs it and fails with a null assertion if called
     * outside drawWithCoordinator. It is saved and restored around each call so nested draws see
     * their own node.
     */
    private var activeDraw: DrawNode? = null
    /**
     * One scope is reused across calls; its drawParams are swapped in and out rather than a new
     * scope being built per draw.
     */
    private val drawScope = CanvasDrawScope()

    fun drawWithCoordinator(
        canvas: Canvas,
        size: Long,
        coordinator: NodeCoordinator,
        drawNode: DrawNode,
    ) {
        // Save everything about to be overwritten, so that a re-entrant call hands back the outer
        // node, density, direction, canvas and size when it finishes.
        val previousDrawNode = activeDraw
        activeDraw = drawNode
        val layoutDirection = coordinator.a_18.a_23
        val drawParams = drawScope.drawParams
        val previousDensity = drawParams.density
        val previousLayoutDirection = drawParams.layoutDirection
        val previousCanvas = drawParams.canvas
        val previousSize = drawParams.size
        // The coordinator itself serves as the density source for this draw.
        drawParams.density = coordinator
        drawParams.layoutDirection = layoutDirection
        drawParams.canvas = canvas
        drawParams.size = size
        // Saving and restoring the canvas keeps any transforms or clips made by onDraw from
        // leaking past this node.
        canvas.save()
        // onDraw receives this delegate, so its draw calls land on drawScope with the parameters
        // set above and may call draw() to render what lies beneath.
        drawNode.onDraw(this)
        canvas.restore()
        // Restore the previous draw parameters
        val restoredParams = drawScope.drawParams
        restoredParams.density = previousDensity
        restoredParams.layoutDirection = previousLayoutDirection
        restoredParams.canvas = previousCanvas
        restoredParams.size = previousSize
        activeDraw = previousDrawNode
    }

    /**
     * Draws what lies under the active node: the first qualifying draw node further down the child
     * chain, or the coordinator content when none qualifies.
     */
    override fun draw() {
        val canvas = drawScope.drawContext.canvas
        // Only valid while drawWithCoordinator is running; otherwise activeDraw is null and this
        // throws.
        val activeDraw = activeDraw!!
        val delegate = activeDraw.getNode().child

        // aggregateChildKindSet lets the walk be skipped entirely when no node below has bit 4 set
        // in its kind set.
        val drawNode = if (delegate != null && (delegate.aggregateChildKindSet and 4) != 0) {
            var targetNode: DrawNode? = null
            var node: Modifier.Node? = delegate
            // Walk child by child. A node with bit 2 set ends the search with no target, and the
            // first node with bit 4 set becomes the target. Bit 2 is tested first, so a node with
            // both bits also stops the walk. Example: children A (no bits), then B (bit 4) gives
            // B; children A (bit 2), then B (bit 4) gives null.
            loop@ while (node != null) {
                val kindSet = node.kindSet
                when {
                    kindSet and 2 != 0 -> break@loop
                    kindSet and 4 != 0 -> {
                        targetNode = node as DrawNode
                        break@loop
                    }
                }
                node = node.child
            }
            targetNode
        } else {
            null
        }
        if (drawNode != null) {
            // The found node is drawn on the same canvas through the owner's shared draw scope,
            // using its own coordinator for size and layout direction.
            val coordinator = DelegatableNodes.requireCoordinator(drawNode, 4)
            // IntSizes.toSize converts the coordinator's a_4 value into the size form
            // drawWithCoordinator takes.
            val size = IntSizes.toSize(coordinator.a_4)
            val layoutNode = coordinator.a_18
            Owners.requireOwner(layoutNode).getSharedDrawScope().drawWithCoordinator(
                canvas,
                size,
                coordinator,
                drawNode
            )
        } else {
            // Use the parent
            val coordinator = DelegatableNodes.requireCoordinator(activeDraw, 4)
                .let { if (it.A1() === activeDraw) it.a_10!! else it }
            // No child draw node was found. If the coordinator's A1() is the active node itself,
            // its a_10 is used instead (asserted non-null), and M1 then draws onto the same
            // canvas.
            coordinator.M1(canvas)
        }
    }

    /**
     * This and every drawing primitive below forward their arguments unchanged to drawScope, so
     * they use the canvas, size, density and direction installed by the current
     * drawWithCoordinator call.
     */
    override fun drawPathWithBrush(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawPathWithBrush(path, brush, alpha, style, colorFilter, blendMode)

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawCircle(color, radius, center, alpha, style, colorFilter, blendMode)

    override fun drawRoundRectWithBrush(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawRoundRectWithBrush(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode)

    override fun drawImage(
        image: ImageBitmap,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawImage(image, topLeft, alpha, style, colorFilter, blendMode)

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int,
    ) = drawScope.drawImageRect(
        image,
        srcOffset,
        srcSize,
        dstOffset,
        dstSize,
        alpha,
        style,
        colorFilter,
        blendMode,
        filterQuality
    )

    override fun drawPoints(
        points: ArrayList<*>,
        color: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: MarkerInterface?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawPoints(
        points,
        color,
        strokeWidth,
        cap,
        pathEffect,
        alpha,
        colorFilter,
        blendMode
    )

    override fun drawLineWithBrush(
        brush: Brush,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: MarkerInterface?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawLineWithBrush(brush, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode)

    override fun drawLineWithColor(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: MarkerInterface?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawLineWithColor(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode)

    override fun drawRectWithColor(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawRectWithColor(color, topLeft, size, alpha, style, colorFilter, blendMode)

    override fun drawRoundRectWithColor(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawRoundRectWithColor(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode)

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, alpha, style, colorFilter, blendMode)

    override fun drawPathWithColor(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawPathWithColor(path, color, alpha, style, colorFilter, blendMode)

    override fun drawRectWithBrush(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
    ) = drawScope.drawRectWithBrush(brush, topLeft, size, alpha, style, colorFilter, blendMode)

    /**
     * Exposes the shared scope's draw context; draw() reads the canvas from it.
     */
    override fun currentDrawContext(): DrawContext = drawScope.drawContext

    override fun size(): Long = drawScope.size()

    /**
     * Reads the live drawParams value, so it reflects the node currently being drawn.
     */
    override val layoutDirection: LayoutDirection
        get() = drawScope.drawParams.layoutDirection

    /**
     * Dividing by density converts pixels to dp. For example, 30 px at density 3 gives 10.
     */
    override fun pxToDp(value: Float): Float {
        return value / drawScope.density()
    }

    override fun fontScale(): Float = drawScope.fontScale()

    override fun center(): Long = drawScope.center()

    override fun intToDp(value: Int): Float = drawScope.intToDp(value)

    /**
     * Inverse of pxToDp: 10 at density 3 gives 30 pixels.
     */
    override fun dpToPx(value: Float): Float = drawScope.density() * value

    /**
     * Conversions on packed Long units go to BuilderFactory, with drawScope as the density source.
     */
    override fun unitToPx(value: Long): Float = BuilderFactory.unitToPx(value, drawScope)

    override fun sizeToDp(value: Long): Long = BuilderFactory.sizeToDp(value, drawScope)

    override fun density(): Float = drawScope.density()

    override fun roundUnitToPx(value: Long): Int = drawScope.roundUnitToPx(value)

    override fun unitToDp(value: Long): Float = BuilderFactory.unitToDp(value, drawScope)

    override fun roundDpToPx(value: Float): Int = BuilderFactory.roundDpToPx(value, drawScope)

    override fun dpSizeToPx(value: Long): Long = BuilderFactory.dpSizeToPx(value, drawScope)
}
