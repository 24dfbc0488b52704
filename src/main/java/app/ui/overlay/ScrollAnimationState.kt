/*
 * Watches the packed size of a scrollable overlay and, when it shrinks along the current axis,
 * decides whether to animate so that the current bounds stay in view. k stores the new size and,
 * if the bounds fit before the shrink but not after it, calls launchAnimation. That starts a
 * coroutine which runs ScrollToTargetBlock under scrollMutex. isAnimating is set in k just before
 * launching, and isAnimationRunning is set inside the coroutine. Both are cleared when the job
 * ends, and together they block a second launch. calculateSnapDelta and calculateTargetOffset both
 * hand a start, a size and a viewport extent to ScrollSpec.calculateScrollDistance.
 */
package app.ui.overlay

import java.util.concurrent.CancellationException
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class ScrollAnimationState(
    var orientation: Orientation,
    val scrollMutex: ScrollMutex,
    var reverseDirection: Boolean,
    val boundsProvider: BoundsProvider,
) : r0.o_2(), R0.g_2, R0.u_2 {
    /**
     * Set by k right before launchAnimation and cleared when the launched job ends by any path.
     */
    var isAnimating: Boolean = false
    var isAnimationRunning: Boolean = false
    /**
     * Holds queued requests; their currentBounds are read by calculateSnapDelta, and they are
     * resumed or cancelled when an animation ends.
     */
    val cancelCallbacks: RequestQueue = RequestQueue(0)
    var offset: Long = 0L

    companion object {
        @JvmStatic
        fun calculateSnapDelta(node: ScrollAnimationState, spec: ScrollSpec, targetOffset: Long): Float {
            // Returns 0 at once when o1.l_2.a holds for the offset and 0L, before any request is
            // read.
            if (o1.l_2.a(node.offset, 0L)) return 0f

            var candidate: x0.c_2? = null
            val list = node.cancelCallbacks.requests
            var idx = list.l - 1
            val arr = list.j
            // With an empty list idx is -1, so the loop body never runs.
            if (idx < arr.size) {
                // Newest request first; stops at the first one larger than the viewport.
                while (idx >= 0) {
                    val res = (arr[idx] as Request).currentBounds.invoke() as x0.c_2?
                    if (res != null) {
                        val value = res.c()
                        val offsetPx = com.google.android.gms.internal.auth.S_2.P(node.offset)
                        val cmp = when (node.orientation) {
                            // Vertical compares the low 32-bit float of res.c() with the one from
                            // the offset; Horizontal compares the high 32-bit floats.
                            Orientation.Vertical -> Float.fromBits((value and 4294967295L).toInt()).compareTo(Float.fromBits((offsetPx and 4294967295L).toInt()))
                            Orientation.Horizontal -> Float.fromBits((value shr 32).toInt()).compareTo(Float.fromBits((offsetPx shr 32).toInt()))
                        }
                        // The scan runs from newest to oldest and keeps the last bounds that fit.
                        // For example, with requests A, B, C where C and B fit and A is larger,
                        // the scan ends on A and returns B. If the newest non-null bounds is
                        // already larger, that one is used.
                        if (cmp > 0) {
                            if (candidate == null) {
                                candidate = res
                            }
                            break
                        }
                        candidate = res
                    }
                    idx--
                }
            }

            if (candidate == null) {
                // The bounds provider is a fallback only while isAnimating is set; otherwise the
                // delta is 0.
                candidate = if (node.isAnimating) {
                    node.boundsProvider.invoke() as x0.c_2?
                } else {
                    null
                }
                if (candidate == null) return 0f
            }

            val res: x0.c_2 = candidate
            val offsetPx = com.google.android.gms.internal.auth.S_2.P(node.offset)
            return when (node.orientation) {
                // Bounds are taken relative to targetOffset: start is res.b minus its low half,
                // and size is res.d - res.b.
                Orientation.Vertical -> spec.calculateScrollDistance(res.b - (targetOffset and 4294967295L).toInt(), res.d - res.b, Float.fromBits((offsetPx and 4294967295L).toInt()))
                Orientation.Horizontal -> spec.calculateScrollDistance(res.a - (targetOffset shr 32).toInt(), res.c - res.a, Float.fromBits((offsetPx shr 32).toInt()))
            }
        }

        @JvmStatic
        fun isWithinThreshold(node: ScrollAnimationState, bounds: x0.c_2, containerSize: Long = node.offset, targetOffset: Long = 0L): Boolean {
            val delta = node.calculateTargetOffset(bounds, containerSize, targetOffset)
            val dx = Float.fromBits((delta shr 32).toInt())
            val dy = Float.fromBits((delta and 4294967295L).toInt())
            return Math.abs(dx) <= 0.5f && Math.abs(dy) <= 0.5f
        }
    }

    fun launchAnimation(targetOffset: Long) {
        val spec = R0.j.h(this, LocalScrollSpec) as ScrollSpec

        // Reports the overlap through D.a_2.c, but still goes on to launch a new job.
        if (isAnimationRunning) {
            D.a_2.c("launchAnimation called when previous animation was running")
        }

        // Looked up again for its animation spec, which is the default one.
        R0.j.h(this, LocalScrollSpec) as ScrollSpec
        val mutator = AnimationRunner(DefaultScrollAnimationSpec)
        val scope = r0()
        scope.launch {
            val job = coroutineContext.job
            try {
                // Set inside the coroutine, so between launch and its first step only isAnimating
                // guards k.
                isAnimationRunning = true
                scrollMutex.mutate(androidx.compose.foundation.MutatePriority.Default, ScrollToTargetBlock(mutator, this@ScrollAnimationState, spec, targetOffset, job, null))
                // Runs only if mutate returns normally. cancelAll(null) below still runs after it.
                cancelCallbacks.resumeAll()
            } catch (e: CancellationException) {
                isAnimationRunning = false
                cancelCallbacks.cancelAll(e)
                isAnimating = false
                throw e
            } catch (e: Throwable) {
                isAnimationRunning = false
                cancelCallbacks.cancelAll(null)
                isAnimating = false
                throw e
            }
            isAnimationRunning = false
            cancelCallbacks.cancelAll(null)
            isAnimating = false
        }
    }

    /**
     * Puts the delta on the orientation axis and 0f on the other. For example, Vertical with
     * deltaY 12f gives high bits 0f and low bits 12f.
     */
    fun calculateTargetOffset(bounds: x0.c_2, containerSize: Long, targetOffset: Long): Long {
        val initialOffset = com.google.android.gms.internal.auth.S_2.P(containerSize)
        return when (orientation) {
            Orientation.Vertical -> {
                val spec = R0.j.h(this, LocalScrollSpec) as ScrollSpec
                val deltaY = spec.calculateScrollDistance(bounds.b - (targetOffset and 4294967295L).toInt(), bounds.d - bounds.b, Float.fromBits((initialOffset and 4294967295L).toInt()))
                (0.0f.toRawBits().toLong() shl 32) or (deltaY.toRawBits().toLong() and 4294967295L)
            }
            Orientation.Horizontal -> {
                val spec = R0.j.h(this, LocalScrollSpec) as ScrollSpec
                val deltaX = spec.calculateScrollDistance(bounds.a - (targetOffset shr 32).toInt(), bounds.c - bounds.a, Float.fromBits((initialOffset shr 32).toInt()))
                (deltaX.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 4294967295L)
            }
        }
    }

    /**
     * Always answers false.
     */
    override fun s0(): Boolean = false

    override fun k(newOffset: Long) {
        val old = offset
        // The offset is stored before the checks, so the isWithinThreshold call below must receive
        // old explicitly to test the earlier size.
        offset = newOffset

        // The vertical extent is packed in the low 32 bits, the horizontal one in the high 32 bits.
        val cmp = when (orientation) {
            Orientation.Vertical -> (newOffset and 4294967295L).toInt().compareTo((old and 4294967295L).toInt())
            Orientation.Horizontal -> (newOffset shr 32).toInt().compareTo((old shr 32).toInt())
        }

        // Only a shrink along the current axis can start an animation. For example, a vertical
        // extent going from 800 to 500 gives a targetOffset whose low half is 300. With
        // reverseDirection the targetOffset is 0.
        if (cmp < 0) {
            val targetOffset = if (reverseDirection) {
                0L
            } else if (orientation == Orientation.Vertical) {
                ((old and 4294967295L).toInt() - (newOffset and 4294967295L).toInt()).toLong() and 4294967295L
            } else {
                (((old shr 32).toInt() - (newOffset shr 32).toInt()).toLong() and 4294967295L) shl 32
            }

            val bounds = boundsProvider.invoke() as x0.c_2?
            if (bounds != null && !isAnimationRunning && !isAnimating && isWithinThreshold(this, bounds, old) && !isWithinThreshold(this, bounds, targetOffset = targetOffset)) {
                // Set before the launch, so a k call made while launching cannot start a second
                // animation.
                isAnimating = true
                launchAnimation(targetOffset)
            }
        }
    }
}
