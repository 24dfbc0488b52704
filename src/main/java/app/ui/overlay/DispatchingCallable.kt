/*
 * Runs one of many small actions chosen by the integer kind, treating target as the object that
 * action needs. invoke casts target to the expected type, so a target that doesn't match its kind
 * throws ClassCastException. The results range from Unit and null to bundles, input connections
 * and database helpers. The secondary constructor fixes kind at 22. Any kind with no case of its
 * own, including negatives and values above 27, falls through to the else branch, which builds a
 * SQLiteOpenHelper.
 */
package app.ui.overlay

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.elrira.app.overlay.favoritesTagSelected
import java.util.concurrent.Callable
import org.apache.cordova.CordovaActivity

class DispatchingCallable(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Pins kind to 22, so invoke returns the c field of the target after casting it to y0.q_2. The
     * Long argument takes no part in that result.
     */
    constructor(target: y0.p, l: Long) : this(target as Any, 22)

    override fun invoke(): Any? {
        when (kind) {
            27 -> {
                val state = target as p0.r_2
                // Repeats the whole flush for as long as state.b() returns true. While c is set
                // under lock g, a nested entry skips the body instead of flushing again.
                do {
                    synchronized(state.g) {
                        if (!state.c) {
                            state.c = true
                            try {
                                val s = state.f
                                val entries = s.j
                                val size = s.l
                                for (i in 0 until size) {
                                    val changeSet = entries[i] as p0.q_2
                                    val map = changeSet.g
                                    val callback = changeSet.a
                                    val set = map.b
                                    val meta = map.a
                                    // A meta array with fewer than two words gives a negative cap,
                                    // and no slot is visited. For example, meta.size 3 gives cap
                                    // 1, so words 0 and 1 are scanned.
                                    val cap = meta.size - 2
                                    if (cap >= 0) {
                                        var wordIndex = 0
                                        // Reads eight control bytes per word; a byte below 128 marks a filled slot.
                                        while (true) {
                                            var word = meta[wordIndex]
                                            val invWord = word.inv()
                                            // A word that fails this mask test is skipped whole,
                                            // without its bytes being read.
                                            if ((((invWord shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                                // Evaluates to 8 while wordIndex < cap and to 7
                                                // when wordIndex == cap, so the last word reads
                                                // only seven bytes.
                                                val bytesInWord = 8 - ((wordIndex - cap).inv() ushr 31)
                                                for (idx in 0 until bytesInWord) {
                                                    if ((word and 255L) < 128L) {
                                                        // The slot index is wordIndex * 8 + idx. For
                                                        // example, byte 3 of word 1 reads set[11].
                                                        callback(set[(wordIndex shl 3) + idx])
                                                    }
                                                    // Shifts the next control byte into the low 8 bits
                                                    // for the next test.
                                                    word = word shr 8
                                                }
                                                if (bytesInWord != 8) break
                                            }
                                            if (wordIndex == cap) break
                                            wordIndex++
                                        }
                                    }
                                    // Runs after the scan of each change set, whether or not any
                                    // callback fired.
                                    map.b()
                                }
                            } finally {
                                // Runs in finally, so a throwing callback still clears c and
                                // leaves later flushes possible.
                                state.c = false
                            }
                        }
                    }
                } while (state.b())
                return Unit
            }
            26 -> {
                // Without a provider in l the result is null, and no bundle is made.
                val provider = (target as o0.i_2).l ?: return null
                val bundle = a.a_2.f()
                provider.b(bundle)
                // An empty bundle is reported as null, so callers only get a bundle that holds
                // entries.
                return if (bundle.isEmpty()) null else bundle
            }
            25 -> {
                val origin = target as o0.a_2
                val holder = origin.j
                val fm = origin.m
                // m must be set before this kind runs; otherwise the call fails with this message.
                if (fm == null) throw IllegalArgumentException("Value should be initialized")
                return holder.f(origin, fm)
            }
            24 -> {
                val origin = target as m1.b_2
                // j_2.c is returned only when both checks pass: a differs from this fixed
                // constant, and x0.e_2.c(a) is false. In every other case the result is null.
                return if (origin.l.value.a != 9205357640488583168L && !x0.e_2.c(origin.l.value.a)) {
                    origin.j_2.c
                } else {
                    null
                }
            }
            23 -> {
                val owner = target as k2.f_2
                owner.lifecycle.a(k2.a_2(owner, 0))
                return Unit
            }
            22 -> return ((target as y0.p) as y0.q_2).c
            21 -> {
                val provider = target as h2.p
                return provider.j.i(provider.k)
            }
            // ":memory:" is the name SQLite uses for a database kept only in memory.
            20 -> return (target as ContextHolder).openDatabase(":memory:")
            19 -> return favoritesTagSelected(target as (String?) -> Unit)
            18 -> return (target as Callable<*>).call()
            17 -> {
                (target as Runnable).run()
                return Unit
            }
            16 -> {
                val vm = target as androidx.lifecycle.Z_2
                return androidx.lifecycle.O_2.g(vm)
            }
            15 -> return target as ViewParent
            14 -> {
                val packageName = (target as b0.p).a()
                val parsed = G3.x_2.w(b0.q_2.d, b0.q_2.e, packageName)
                return o1.f_2(parsed)
            }
            13 -> {
                R0.j.j(target as Z.a_2)
                return Unit
            }
            12 -> {
                val editor = target as V.h_2
                // H is cleared before the three R0.j calls, which run in the order l, k, then j.
                editor.H = null
                R0.j.l(editor)
                R0.j.k(editor)
                R0.j.j(editor)
                return true
            }
            11 -> {
                val container = target as U.t_2
                return BaseInputConnection(container.a, false)
            }
            10 -> {
                val container = target as U.m_2
                return container.b.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            9 -> {
                val root = target as R.j
                // When w_3 is false the fixed value O.c_2.b is returned and R.h_2.b is never
                // called.
                if (!root.w_3) {
                    return O.c_2.b
                }
                return R.h_2.b(root)
            }
            8 -> {
                val action = target as RemoteAction
                val pi = action.actionIntent
                // On API 34 and later the intent is sent with an options bundle, and a cancelled
                // intent is only logged. On older versions a CanceledException from send() reaches
                // the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pi.send(D2.a_2.x(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pi error: $e")
                    }
                } else {
                    pi.send()
                }
                return Unit
            }
            7 -> {
                (target as O.g_2).close()
                return Unit
            }
            6 -> return (target as S.e_2).G()
            5 -> {
                val orientation = target as Orientation
                return L.l0_2(orientation, 0f)
            }
            4 -> return (target as L.S_2).d()
            3 -> return target as x0.c_2
            2 -> return (target as G.w_2).g().n
            // Inflates the layout with no parent. The context must be a CordovaActivity, or the
            // cast fails.
            1 -> return android.view.View.inflate((target as ContextHolder).context as CordovaActivity, com.elrira.app.R.layout.overlay_container, null) as ViewGroup
            0 -> {
                val setter = target as f4.g_2
                val value = setter.c()
                // Values of type f4.i_2 come back as null; any other value is returned as it is.
                return if (value is f4.i_2) null else value
            }
            else -> {
                val factory = target as p2.g_2
                val context: Context = factory.j
                val name = factory.k
                // The callback is made with 5 and false, and its k is cleared before the helper
                // receives it.
                val callback = k1.g_2(5, false)
                callback.k = null
                val migrations = factory.l
                val helper: SQLiteOpenHelper = p2.f_2(context, name, callback, migrations)
                // Write-ahead logging is turned on or off from factory.n before the helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(factory.n)
                return helper
            }
        }
    }
}
