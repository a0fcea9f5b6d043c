/*
 * Runs one of many unrelated actions, chosen by an integer kind, against a single untyped payload,
 * and exposes this as a no-argument function. invoke casts payload to the type its branch needs,
 * runs that branch and returns its value, or Unit for branches that only act. Branches share no
 * state with one another; each reads only the payload and what it reaches. The longer branches
 * walk packed control bytes under a lock, rewrite a query pipeline's orderings, check for
 * dependency cycles before a database write, and list class loader roots by parsing zip central
 * directories.
 */
package app.dispatch5

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import androidx.lifecycle.b1_2
import androidx.lifecycle.p_2
import pipeline.o_2
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.pelteno.insider.d4_2
import app.cloud.k1_2
import app.cloud.x2_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import app.dispatch5.i_2
import app.core2.v_2
import app.core2.w_2
import okhttp3.Handshake
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import app.screens2.y_2
import io.buffer.a0_2
import app.analytics2.CartManager
import app.cart.CartState
import app.listing.ListingViewModel
import app.session.CartEvents
import pipeline.SortOrder
import app.viewmodel2.PageViewModel

/** Runs the action selected by [kind] against [payload]. */
class TaskRunner(val payload: Any?, val kind: Int) : () -> Any? {
    /**
     * Kinds 0 through 16 pick a branch; any other value falls to the listing sort branch. A
     * payload of the wrong type for its kind fails with ClassCastException at the branch's first
     * cast.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val ctx = payload as i_2
            val b = ae.j_2.y(*emptyArray())
            ctx.b.z(b)
            // Returns the array after ctx.b.z has filled it, or null when it is still empty.
            b.takeIf { !it.isEmpty }
        }
        1 -> {
            val observer = payload as w_2
            // The flag observer.c is checked and set under observer.g, so a nested call during a
            // pass skips the walk; the outer do-while repeats the pass while observer.c() returns
            // true.
            do {
                synchronized(observer.g) {
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val vector = observer.f
                            val content = vector.a
                            val size = vector.c
                            for (i in 0 until size) {
                                val scopeMap = content[i] as v_2
                                val invalidated = scopeMap.g
                                val onChanged = scopeMap.a
                                val elements = invalidated.b
                                val metadata = invalidated.a
                                // metadata packs one control byte per slot, eight per long, and
                                // lastIndex is the index of the last group word scanned.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        // The test below skips the word when every byte has its
                                        // high bit set and its low bit clear, since no such byte
                                        // holds an element.
                                        var word = metadata[group]
                                        // -9187201950435737472L is 0x8080808080808080: the high bit of every slot byte
                                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                            // Gives 8 slots for each group but the last, which
                                            // gets 7: with group == lastIndex, (0).inv() ushr 31
                                            // is 1, so count = 7; with group < lastIndex the
                                            // difference is negative, its inverse non-negative,
                                            // and count = 8.
                                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // a slot byte below 0x80 holds an element
                                                if ((word and 0xffL) < 128L) {
                                                    // The slot index is group * 8 + slot, so slot 3 of
                                                    // group 2 reads elements[19].
                                                    onChanged.invoke(elements[(group shl 3) + slot])
                                                }
                                                word = word shr 8
                                            }
                                            // A count below 8 means the last group was just
                                            // scanned.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Called once per scope, after all of its elements have been
                                // passed to onChanged.
                                invalidated.b()
                            }
                        } finally {
                            // Reset in finally so an exception thrown by onChanged does not leave
                            // the flag set and block every later pass.
                            observer.c = false
                        }
                    }
                }
            } while (observer.c())
            Unit
        }
        2 -> {
            val conn = payload as Handshake
            // Every entry must be an X509Certificate; any other certificate type fails the cast.
            conn.a().map { it as X509Certificate }
        }
        3 -> {
            val conn = payload as Http2Connection
            try {
                conn.t0.b0(2, 0, false)
            } catch (e: IOException) {
                // The IOException ends the connection through b, with PROTOCOL_ERROR given as both
                // error codes and the exception as cause.
                val code = ErrorCode.PROTOCOL_ERROR
                conn.b(code, code, e)
            }
            Unit
        }
        4 -> {
            val result = payload as os.g_2
            qs.m0_2.d(result, result.j)
        }
        5 -> {
            val stack = payload as q8.j_2
            val state = stack.Y
            // Both checks run before the handle is looked up, so an entry below CREATED or already
            // DESTROYED never reaches the lookup.
            if (!state.i) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (state.j.g == p_2.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            (hh.e_2.i(state.a, state.m.value as b1_2, 4).a(t8.b_2::class) as t8.b_2).b
        }
        6 -> {
            val ctx = payload as q9.g_2
            // With a non-null name and flag d set, the name is resolved to an absolute path under
            // the no-backup files directory; otherwise it is passed unchanged, null included.
            val helper = if (ctx.b != null && ctx.d) {
                q9.f(ctx.a, File(ctx.a.getNoBackupFilesDir(), ctx.b).absolutePath, ja.j_2(14), ctx.c, ctx.e)
            } else {
                q9.f(ctx.a, ctx.b, ja.j_2(14), ctx.c, ctx.e)
            }
            helper.setWriteAheadLoggingEnabled(ctx.X)
            helper
        }
        // Keeps only entries whose b.a equals "composable", returning a new list.
        7 -> { val routes = payload as x2_2<*>; (routes.value as List<*>).filter { (it as q8.j_2).b.a == "composable" } }
        8 -> {
            val cart = payload as CartSummaryResponse?
            CartEvents.reset()
            // Runs after CartEvents.reset. When m() is false, an a_2 task is queued on insider.e
            // unless c is set; when it is true, d4_2.x runs at once. Exceptions from either path
            // go to p instead of propagating.
            val insider = com.pelteno.insider.d_2.f
            try {
                if (!insider.m()) {
                    if (!insider.c) {
                        insider.e.add(com.pelteno.insider.a_2(insider, 2))
                    }
                } else {
                    val core = insider.a
                    try {
                        d4_2.x(core.X)
                    } catch (e: Exception) {
                        core.p(e)
                    }
                }
            } catch (e: Exception) {
                insider.a.p(e)
            }
            // The selection is cleared before items are re-added, so the result reflects only the
            // response; a null cart, summary or item list adds nothing.
            CartState.selection.value = null
            cart?.cartSummary?.items?.forEach { item -> CartManager.addItem(item, null) }
            Unit
        }
        9 -> {
            val snapshot = payload as String
            q8.s_2(snapshot)
        }
        10 -> {
            val pipeline = payload as vg.j_2
            // Every ordering ends with __name__; a default ordering is added before the
            // first ch.k stage, or at the end, when no ordering came earlier.
            buildList<ch.p_2> {
                var hasOrdering = false
                for (element in pipeline.c) {
                    val st = element as ch.p_2
                    if (st !is ch.k) {
                        if (st is o_2) {
                            var ordering: o_2 = st
                            val fields = ordering.c
                            val idx = fields.indexOfFirst {
                                (it.a as? ch.f)?.b == "__name__"
                            }
                            // Fields without __name__ get it appended ascending, so [price]
                            // becomes [price, __name__ ascending]; the ordering's b is kept.
                            if (idx < 0) {
                                ordering = o_2(
                                    (fields.asList() + ch.m_2(ch.f.c, ch.l_2.ASCENDING)).toTypedArray(),
                                    ordering.b
                                )
                            }
                            add(ordering)
                            hasOrdering = true
                            continue
                        }
                        add(st)
                        continue
                    }
                    // For [filter, k] with no ordering the output is [filter, o_2.d, k]; later
                    // ch.k stages get no extra ordering because the flag stays set.
                    if (!hasOrdering) {
                        add(o_2.d)
                        hasOrdering = true
                    }
                    add(st)
                }
                // A pipeline with no ordering and no ch.k ends with o_2.d, and an empty pipeline
                // yields just [o_2.d].
                if (!hasOrdering) add(o_2.d)
            }
        }
        11 -> {
            val ms = payload as k1_2
            // Integer division drops the sub-second part: 125999 gives 125 seconds and "02:05".
            // Minutes are not capped at two digits, so 6000000 gives "100:00".
            val total = ms.h() / 1000
            "%02d:%02d".format(total / 60, total % 60)
        }
        12 -> {
            val self = payload as x9.l_2
            val manager = self.c
            val db = manager.f
            val ids = HashSet<String>()
            ids.addAll(self.f)
            // Any id of self.f that also appears in O(self) counts as a cycle and throws before
            // the database is touched.
            val parentIds = x9.l_2.O(self)
            var hasCycles = false
            for (id in ids) {
                if (parentIds.contains(id)) {
                    hasCycles = true
                    break
                }
            }
            if (!hasCycles) ids.removeAll(self.f)
            if (hasCycles) {
                throw IllegalStateException("WorkContinuation has cycles ($self)")
            }
            val configuration = manager.e
            // db.o() runs only after both calls succeed, while db.l() runs in finally, so an
            // exception skips o() but still reaches l().
            db.b()
            val needsScheduling = try {
                fa.f.b(db, configuration, self)
                val scheduled = fa.b_2.a(self)
                db.o()
                scheduled
            } finally {
                db.l()
            }
            // x9.h.b runs only when fa.b_2.a returned true, and only after l() has run.
            if (needsScheduling) {
                x9.h.b(configuration, db, manager.h_2)
            }
            Unit
        }
        13 -> {
            val ctx = payload as x9.r_2
            val db = ctx.f
            val context = ctx.d
            // cancelAll runs only on API level 34 and above; the per-job cancellation below runs
            // on every level.
            if (Build.VERSION.SDK_INT >= 34) {
                z9.a_2.b(context).cancelAll()
            }
            // getSystemService may return null, hence the nullable cast; a null or empty list from
            // z9.c_2.e skips the loop.
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val jobs = z9.c_2.e(context, jobScheduler)
            if (jobs != null && !jobs.isEmpty()) {
                for (job in jobs) {
                    z9.c_2.b(jobScheduler, (job as JobInfo).id)
                }
            }
            (y_2.A(db.v().a, false, true, e4.w_2(9)) as Number).toInt()
            // The Int from y_2.A is discarded; x9.h.b always runs after the cancellation steps.
            x9.h.b(ctx.e, db, ctx.h_2)
            Unit
        }
        14 -> (payload as PageViewModel).dependencies.provider.source.get()
        // Returns the payload unchanged.
        15 -> payload
        16 -> {
            val ctx = payload as xs.g_2
            val loader = ctx.c
            val fileSystem = ctx.d
            val joined = ArrayList<Pair<ws.o_2, a0_2>>()
            // Only file: URLs become roots here; URLs with any other protocol are dropped.
            for (url in Collections.list(loader.getResources(""))) {
                val root = if (url.protocol != "file") {
                    null
                } else {
                    Pair(fileSystem, nj.r_2.d(File(url.toURI())))
                }
                if (root != null) {
                    joined.add(root)
                }
            }
            val jarRoots = ArrayList<Pair<ws.o_2, a0_2>>()
            for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                val s = url.toString()
                var root: Pair<ws.o_2, a0_2>? = null
                // Only jar:file: manifest URLs are opened; substring(4, end) removes "jar:" and
                // the entry part, so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
                // "file:/a/b.jar".
                if (s.startsWith("jar:file:")) {
                    val end = s.lastIndexOf("!")
                    if (end != -1) {
                        val zip = nj.r_2.d(File(URI.create(s.substring(4, end))))
                        val handle = fileSystem.g0(zip)
                        lateinit var zipFileSystem: ws.m0_2
                        try {
                            // The end of central directory record is at least 22 bytes, so the
                            // scan starts 22 bytes before the end and a shorter file is rejected.
                            val minPos = handle.size() - 22
                            if (minPos < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // The scan stops 65536 bytes further back, enough to pass the longest
                            // comment a 16-bit length allows.
                            val minScan = Math.max(minPos - 65536L, 0L)
                            var pos = minPos
                            // Scan backwards for the end of central directory record, skipping a trailing comment.
                            while (true) {
                                val cl = ws.b_2.c(handle.b(pos))
                                var record: e7.s_2? = null
                                var commentLen = 0
                                try {
                                    if (cl.j() == 101010256) {
                                        // The 16-bit fields are masked to unsigned; an archive
                                        // with non-zero disk numbers or differing per-disk and
                                        // total entry counts is rejected as spanned.
                                        val diskNo = cl.x().toInt() and 0xffff
                                        val dirDisk = cl.x().toInt() and 0xffff
                                        val entriesOnDisk = (cl.x().toInt() and 0xffff).toLong()
                                        val entriesTotal = cl.x().toInt() and 0xffff
                                        if (entriesOnDisk != entriesTotal.toLong() || diskNo != 0 || dirDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size; the offset is
                                        // then read as an unsigned 32-bit value.
                                        cl.skip(4L)
                                        val dirOff = cl.j().toLong() and 0xffffffffL
                                        commentLen = cl.x().toInt() and 0xffff
                                        record = e7.s_2(commentLen, entriesOnDisk, dirOff)
                                        cl.b0(commentLen.toLong())
                                    }
                                } catch (e: Throwable) {
                                    cl.close()
                                    throw e
                                }
                                cl.close()
                                if (record == null) {
                                    // No signature at pos, so the scan steps back one byte and
                                    // retries until it passes minScan.
                                    pos--
                                    if (pos < minScan) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                    continue
                                }
                                var eocd: e7.s_2 = record
                                // A zip64 locator just before the record points at the zip64 end of central directory.
                                val locatorPos = pos - 20
                                if (locatorPos > 0L) {
                                    ws.b_2.c(handle.b(locatorPos)).use { locator ->
                                        if (locator.j() == 117853008) {
                                            val disk = locator.j()
                                            val off = locator.r()
                                            // The locator gives the disk and 8-byte offset of the
                                            // zip64 record, followed by the disk count, which must
                                            // be 1.
                                            if (locator.j() != 1 || disk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            eocd = ws.b_2.c(handle.b(off)).use { dir ->
                                                val sig = dir.j()
                                                if (sig != 101075792) {
                                                    throw IOException("bad zip: expected " + xs.b_2.c(101075792) + " but was " + xs.b_2.c(sig))
                                                }
                                                // Skips the record size and two version fields; the
                                                // entry counts and directory offset here are 8 bytes
                                                // and replace the shorter values, while the comment
                                                // length is kept.
                                                dir.skip(12L)
                                                val diskEnd = dir.j()
                                                val diskDirEnd = dir.j()
                                                val entries = dir.r()
                                                if (entries != dir.r() || diskEnd != 0 || diskDirEnd != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                dir.skip(8L)
                                                val cenOffset = dir.r()
                                                e7.s_2(commentLen, entries, cenOffset)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<xs.i_2>()
                                ws.b_2.c(handle.b(eocd.b)).use { src ->
                                    for (i in 0L until eocd.a) {
                                        val e = xs.b_2.d(src)
                                        // Every header offset must lie before the central
                                        // directory; only entries accepted by q8.i_2.b on their a
                                        // field are kept.
                                        if (e.h >= eocd.b) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (q8.i_2.b(e.a)) {
                                            entries.add(e)
                                        }
                                    }
                                }
                                zipFileSystem = ws.m0_2(zip, fileSystem, xs.b_2.b(entries))
                                break
                            }
                        } catch (e: Throwable) {
                            // On failure the handle is closed and any close error is attached as
                            // suppressed, so the original exception still propagates.
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            handle.close()
                        } catch (e: Throwable) {
                            // a failed close after a successful read is ignored
                        }
                        // Each jar becomes a zip file system paired with xs.g_2.f.
                        root = Pair(zipFileSystem, xs.g_2.f)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            // File-directory roots come first, then jar roots, each in the order the class loader
            // returned them.
            joined + jarRoots
        }
        else -> {
            // Reached for any kind outside 0 to 16; selects SortOrder.Newest on the payload's
            // sortOrder.
            val req = payload as ListingViewModel
            val order = SortOrder.Newest
            req.sortOrder.select(order)
            Unit
        }
    }
}
