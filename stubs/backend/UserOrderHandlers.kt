// Stand-in for the cloud backend the app talks to (not available): the User cloud class's order
// history method.
package backend

/**
 * User.getOrders {nextPage}: the user's orders (OrderHandlers keeps them), newest first, ten a
 * page; {orders, nextPage} where nextPage, when there are more, is what to send for the next page.
 * Only the user may call it (the User instance id is the user id).
 */
internal object UserOrderHandlers {

    fun register(backend: Backend) {
        backend.register("User.getOrders") { call -> OrderHandlers.ordersPage(call) }
    }
}
