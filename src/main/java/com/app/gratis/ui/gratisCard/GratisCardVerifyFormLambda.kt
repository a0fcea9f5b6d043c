/*
 * Sends a card SMS verification request to a cloud object on a background thread and reports the
 * result to a card fragment. invoke builds the call options and fills in the global retry settings
 * if none are set. It then loops over attempts, checking the token before each call. A successful
 * HTTP response goes to the success handler, which shows a toast based on the body's success flag
 * and closes the activity on success. Every other outcome goes to the failure handler, and both
 * handlers run on the main dispatcher because they show toasts.
 */
package com.app.gratis.ui.gratisCard

import com.app.gratis.service.retterRequest.VerifyCardSmsRequest
import com.app.gratis.service.retterResponse.RetterRegisterResponse
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.TokenManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Callback that gets a SelraRenObject, calls its "verifyCardOtp" method with the request, retries
 * on status 570 and reports the outcome as toasts on the fragment.
 */
internal class GratisCardVerifyFormLambda(
    private var request: VerifyCardSmsRequest,
    private var fragment: GratisCardFragment,
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObject: SelraRenObject) {
        val methodOptions = RioCallMethodOptions(
            "verifyCardOtp",
            null,
            request
        )

        // The body is cast directly to RetterRegisterResponse and the Type argument is not read. A
        // null body skips the block below and shows the failure toast at the end.
        val successCallback: (Response<*>, Type) -> Unit = VerifyFormSuccessHandler@{ response, _ ->
            val callBackBody : RetterRegisterResponse? = response.body() as RetterRegisterResponse?

            if(callBackBody != null){
                if(callBackBody.success){
                    android.widget.Toast.makeText(fragment.requireContext(), "Kart Kayıt işlemi başarılı oldu.", android.widget.Toast.LENGTH_SHORT).show()
                    // requireActivity throws when the fragment has no activity, so finishing is
                    // skipped in that case.
                    if(fragment.activity != null) {
                        fragment.requireActivity().finish()
                    }
                }else{
                    android.widget.Toast.makeText(fragment.requireContext(), "Kart Kayıt işlemi başarısız oldu.", android.widget.Toast.LENGTH_SHORT).show()
                }

                return@VerifyFormSuccessHandler
            }

            android.widget.Toast.makeText(fragment.requireContext(), "Kart Kayıt işlemi başarısız oldu.", android.widget.Toast.LENGTH_SHORT).show()
        }

        // Uses the nullable context, so a fragment without a context only logs and shows no toast.
        // t is null when the service returned no response.
        val failCallback: (Throwable?) -> Unit = { t ->
            fragment.context?.let { android.widget.Toast.makeText(it, "Beklenmedik bir hata oluştu. Lütfen daha sonra tekrar deneyiniz.", android.widget.Toast.LENGTH_SHORT).show() }
            RioLogger.log("RioCallMethodOptionsExtensions.onFailure error message:${t?.message}")
        }

        // Retry settings are filled in only when absent, and the non-null assertions below depend
        // on this step running before the coroutine starts.
        if (methodOptions.retry == null) {
            methodOptions.retry = RioConfig.retryConfig
        }

        GlobalScope.launch {
            launch(Dispatchers.IO) {
                val retry = methodOptions.retry!!
                // The first wait is already delay times rate, and it grows by rate after each 570.
                // Example: delay 1000, rate 2 and count 3 give attempts at counters 0 to 3, with
                // waits of 2000, 4000 and 8000 ms between them.
                var retryRate = (retry.delay * retry.rate).toLong()
                val retryCount = retry.count
                // The range is inclusive, so a count of 3 means up to four attempts.
                for (counter in 0..retryCount) {
                    RioLogger.log("SelraRenObject.call current try count: $counter")
                    (try {
                        // The token check and the call share one try block. Any exception here
                        // reports failure once and breaks out of the loop with no retry.
                        TokenManager.checkToken()
                        SelraRenServiceImp.exec(
                            RioActions.CALL,
                            RioServiceParam(cloudObject.options, methodOptions)
                        )
                    } catch (catchException: Throwable) {
                        RioLogger.log("SelraRenObject.call exception: ${catchException.message}")
                        withContext(Dispatchers.Main) {
                            failCallback(catchException)
                        }
                        break
                    }).let { response ->
                        try {
                            if (response == null) {
                                withContext(Dispatchers.Main) {
                                    failCallback(null)
                                }

                                // return@launch leaves the inner IO coroutine, which also ends the
                                // retry loop.
                                return@launch
                            } else if (response.isSuccessful) {
                                val type: Type = methodOptions.type ?: RetterRegisterResponse::class.java
                                withContext(Dispatchers.Main) {
                                    successCallback(response, type)
                                }
                                return@launch
                            } else if (response.code() == 570) {
                                if (counter == methodOptions.retry!!.count) {
                                    RioLogger.log("SelraRenObject.call reached max retry count = $counter and return exception")
                                    withContext(Dispatchers.Main) {
                                        failCallback(HttpException(response))
                                    }
                                    return@launch
                                }
                                RioLogger.log("SelraRenObject.call delay(${retryRate} millisecond) for attempt new request")
                                delay(retryRate)
                                retryRate = (retryRate * methodOptions.retry!!.rate).toLong()
                            } else {
                                withContext(Dispatchers.Main) {
                                    failCallback(HttpException(response))
                                }

                                return@launch
                            }
                        } catch (handlingException: Exception) {
                            RioLogger.log("SelraRenObject.call exception: ${handlingException.message}")
                            withContext(Dispatchers.Main) {
                                failCallback(handlingException)
                            }
                            return@launch
                        }
                    }
                }
            }
        }
    }
}
