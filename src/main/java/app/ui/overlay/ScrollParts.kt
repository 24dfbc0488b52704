package app.ui.overlay

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Gives the bounds of the focused content (an x0.c_2), or null when there is none. */
fun interface BoundsProvider {
    fun invoke(): Any?
}

/** Where content must scroll so that it is in view. */
interface ScrollSpec {
    /**
     * The distance to scroll so that content at offset with size fits in containerSize: 0 when it
     * fits (or cannot), else the smaller move that brings its nearer edge in.
     */
    fun calculateScrollDistance(offset: Int, size: Int, containerSize: Float): Float {
        val leading = offset.toFloat()
        val trailing = (offset + size).toFloat()
        return when {
            leading >= 0 && trailing <= containerSize -> 0f
            leading < 0 && trailing > containerSize -> 0f
            abs(leading) < abs(trailing - containerSize) -> leading
            else -> trailing - containerSize
        }
    }
}

/** The local a node reads its ScrollSpec from; this is its default. */
object LocalScrollSpec : () -> ScrollSpec {
    private val default = object : ScrollSpec {}
    override fun invoke(): ScrollSpec = default
}

/** The scroll animation: the distance is covered in frames, frameMillis apart. */
object DefaultScrollAnimationSpec {
    const val frames = 4
    const val frameMillis = 16L
}

/** Runs one scroll animation by the spec it is given. */
class AnimationRunner(private val spec: DefaultScrollAnimationSpec) {
    suspend fun animate(distance: Float, scrollBy: (Float) -> Float) {
        val step = distance / spec.frames
        repeat(spec.frames) {
            delay(spec.frameMillis)
            scrollBy(step)
        }
    }
}

/** Lets one scroll run at a time on the container, which scrolls through scrollBy. */
class ScrollMutex(private val scrollBy: (Float) -> Float) {
    private val mutex = Mutex()

    suspend fun mutate(priority: MutatePriority, block: suspend ((Float) -> Float) -> Unit) {
        mutex.withLock { block(scrollBy) }
    }
}

/** A request to bring content into view: its current bounds, and who waits for it. */
class Request(val currentBounds: () -> Any?, val continuation: Continuation<Unit>)

/** The pending requests, oldest first: the first l entries of j are live. */
class RequestQueue(initialCapacity: Int) {
    val requests = Requests(initialCapacity)

    class Requests(initialCapacity: Int) {
        var j: Array<Any?> = arrayOfNulls(initialCapacity)
        var l: Int = 0
    }

    private fun drain(each: (Request) -> Unit) {
        val pending = (0 until requests.l).map { requests.j[it] as Request }
        requests.j.fill(null)
        requests.l = 0
        pending.forEach(each)
    }

    /** The content is in view: every waiter resumes. */
    fun resumeAll() = drain { it.continuation.resume(Unit) }

    /** The animation ended without it: every waiter fails with cause, or is cancelled. */
    fun cancelAll(cause: Throwable?) =
        drain { it.continuation.resumeWithException(cause ?: java.util.concurrent.CancellationException("scroll ended")) }
}

/** Scrolls the node's container so that its focused bounds come back into view. */
class ScrollToTargetBlock(
    private val mutator: AnimationRunner,
    private val node: ScrollAnimationState,
    private val spec: ScrollSpec,
    private val targetOffset: Long,
    private val job: Job,
    private val unused: Any?,
) : suspend ((Float) -> Float) -> Unit {
    override suspend fun invoke(scrollBy: (Float) -> Float) {
        val bounds = node.boundsProvider.invoke() as x0.c_2? ?: return
        if (!job.isActive) return
        val delta = node.calculateTargetOffset(bounds, node.offset, targetOffset)
        val distance = when (node.orientation) {
            Orientation.Vertical -> Float.fromBits((delta and 4294967295L).toInt())
            Orientation.Horizontal -> Float.fromBits((delta shr 32).toInt())
        }
        mutator.animate(distance, scrollBy)
    }
}
