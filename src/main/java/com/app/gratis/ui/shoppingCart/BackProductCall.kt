package com.app.gratis.ui.shoppingCart

import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rio bulut nesnesi çağrısını IO dispatcher'ında, yeniden deneme ayarlarıyla başlatır.
 * @param callOptions: çağrı ve yeniden deneme seçenekleri
 * @param rioObject: çağrının yapılacağı bulut nesnesi
 * @param onError: çağrı başarısız olursa
 * @param onSuccess: çağrı başarılı olursa
 */
internal fun CoroutineScope.backProductCall(
    callOptions: RioCallMethodOptions,
    rioObject: SelraRenObject,
    onError: (Any?) -> Unit,
    onSuccess: (Any?) -> Unit
) {
    // Runs the retry loop on IO so the network call stays off the caller's thread. Each callback
    // switches back to Main inside the loop.
    this.launch(Dispatchers.IO) {
        backProductCallRetry(callOptions, rioObject, onError, onSuccess)
    }
}
