/*
 * Acts as a three-argument function reference to register on SelectTimeout, usable wherever a qr.f
 * is expected. Invoking it with a timeout and a select instance either sets the select's e to Unit
 * at once or stores a value in the select's c.
 */
package app.selects

import app.ui.home.CoroutineBuilders
import app.dispatch4.TaskDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl

object SelectRegister : FunctionReferenceImpl(
    3,
    SelectTimeout::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), qr.f {

    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? {
        val timeout = p1 as SelectTimeout
        val select = p2 as SelectInstance
        // A time of zero or less takes the early branch below, so a later step never receives a
        // non-positive time.
        val time = timeout.a
        if (time <= 0) {
            // Nothing to wait for: complete the select right away
            (select as SelectImplementation<*>).e = Unit
            return Unit
        }
        val block: SelectTimeout = timeout

        val selectImpl: SelectImplementation<*> = select as SelectImplementation<*>
        // c receives the value returned by r, given the time and a TaskDispatcher that carries the
        // select and this timeout.
        selectImpl.c = CoroutineBuilders.o(selectImpl.a)
            .r(time, TaskDispatcher(22, select, block), selectImpl.a)
        return Unit
    }
}
