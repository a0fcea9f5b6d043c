package app.retry

import ae.CallRequest
import app.cloud.CloudCallDelegate
import app.giftcard.errors.ErrorCallback
import app.profile.form.LambdaDispatcher
import app.ui.home.c0_2
import app.coroutines.d_2
import ir.i_2
import app.selraren.a_2
import qr.c_2
import qr.e_2

class CloudCallRetry : i_2, e_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both arguments are cast without checks. A null or wrongly typed argument throws before
        // create is reached.
        val p1 = p1 as c0_2
        val p2 = p2 as d_2
        // create always builds a new instance, so the body runs on that copy and this instance
        // stays a reusable template. Invoking it twice starts two independent runs over the same
        // request, context, first and second.
        return (create(p1, p2) as CloudCallRetry).invokeSuspend(Unit)
    }

    /**
     * Holds the value handed to create; from invoke that is the c0_2 argument. It stays null on an
     * instance until create sets it on a copy.
     */
    @JvmField
    var result: Any? = null

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val variant: Int

    /**
     * The same request and context references go to every copy, whatever the variant.
     */
    @JvmField
    val request: CallRequest

    @JvmField
    val context: a_2

    /**
     * Declared as c_2 but narrowed per variant in create. It must be a CloudCallDelegate for 1, 2,
     * 8, 9, 15, 16, 24, 26 and anything past 28. It must be a CloudApi for 0, 3 and 11, and an
     * ErrorCallback for 10 and 17. Variants 6 and 14 need a SearchFiltersKt, 7 a LambdaDispatcher
     * and 28 an ErrorHandler. All remaining variants need an ApiCallback.
     */
    @JvmField
    val first: c_2

    /**
     * Declared as c_2 but narrowed per variant in create. Most variants need a CloudApi here; 4,
     * 5, 19, 21, 22, 23 and 27 need an ApiCallback, and 10 and 17 a FlaggedResponseHandler.
     */
    @JvmField
    val second: c_2

    /**
     * Builds a new instance bound to completion, carrying over the four captured values and the
     * variant, and stores value in result. Each branch casts first and second to the types its
     * variant expects, so a mismatch throws ClassCastException here, before any body runs.
     */
    override fun create(value: Any?, completion: d_2): d_2 {
        // For 0..28 the copy gets the same variant as this instance, so it runs the same body as
        // its template.
        val result = when (this.variant) {
            0 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudApi
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 0)
                copy.result = value
                copy
            }
            1 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 1)
                copy.result = value
                copy
            }
            2 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 2)
                copy.result = value
                copy
            }
            3 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudApi
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 3)
                copy.result = value
                copy
            }
            4 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 4)
                copy.result = value
                copy
            }
            5 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 5)
                copy.result = value
                copy
            }
            6 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as SearchFiltersKt
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 6)
                copy.result = value
                copy
            }
            7 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as LambdaDispatcher
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 7)
                copy.result = value
                copy
            }
            8 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 8)
                copy.result = value
                copy
            }
            9 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 9)
                copy.result = value
                copy
            }
            10 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ErrorCallback
                val secondValue = this.second as FlaggedResponseHandler
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 10)
                copy.result = value
                copy
            }
            11 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudApi
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 11)
                copy.result = value
                copy
            }
            12 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 12)
                copy.result = value
                copy
            }
            13 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 13)
                copy.result = value
                copy
            }
            14 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as SearchFiltersKt
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 14)
                copy.result = value
                copy
            }
            15 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 15)
                copy.result = value
                copy
            }
            16 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 16)
                copy.result = value
                copy
            }
            17 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ErrorCallback
                val secondValue = this.second as FlaggedResponseHandler
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 17)
                copy.result = value
                copy
            }
            18 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 18)
                copy.result = value
                copy
            }
            19 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 19)
                copy.result = value
                copy
            }
            20 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 20)
                copy.result = value
                copy
            }
            21 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 21)
                copy.result = value
                copy
            }
            22 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 22)
                copy.result = value
                copy
            }
            23 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 23)
                copy.result = value
                copy
            }
            24 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 24)
                copy.result = value
                copy
            }
            25 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 25)
                copy.result = value
                copy
            }
            26 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 26)
                copy.result = value
                copy
            }
            27 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 27)
                copy.result = value
                copy
            }
            28 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ErrorHandler
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 28)
                copy.result = value
                copy
            }
            else -> {
                // Every variant outside 0..28 lands here and is rebuilt as 29, so an out-of-range
                // value such as 30 or -1 becomes 29 on the copy and needs first to be a
                // CloudCallDelegate and second a CloudApi.
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 29)
                copy.result = value
                copy
            }
        }
        // Never this instance; each call yields a fresh one.
        return result
    }
}
