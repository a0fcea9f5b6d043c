/*
 * Sets the loading flag to true when r is called and to false when q reports an error.
 */
package app.tasks2

import app.cloud.e1_2
import m6.g0_2
import m6.k0_2

class LoadFlagCallback(val loadingFlag: e1_2<Boolean>) : k0_2 {

    override fun r() {
        loadingFlag.value = true
    }

    override fun q(error: g0_2) {
        loadingFlag.value = false
    }
}
