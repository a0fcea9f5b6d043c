/*
 * Feeds a RecyclerView where position 0 holds a slider row and every other position holds one
 * brand row. getItemViewType gives position 0 type 1, createBinding inflates the slider layout for
 * 1 and the brand layout otherwise, and bindItem skips position 0 because the slider fills itself.
 * The slider's data comes from a two-step cloud fetch: loadSliderItems obtains the CMS cloud
 * object, then callSlider sends getContents with retries on a background dispatcher and returns
 * the parsed result on the main thread. Both row kinds report taps through onBrandClick with a
 * source tag that tells slider taps from brand-row taps.
 */
package com.app.gratis.ui.trademark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.BaseListAdapter
import com.app.gratis.core.sliderSource
import com.app.gratis.core.trademarkSource
import com.app.gratis.service.retterResponse.brands.BrandSliderResponse
import com.app.gratis.service.retterResponse.brands.BrandsItem
import com.app.gratis.utils.extensions.setSafeClickListener
import databinding.ItemOnlyGratisSliderBinding
import databinding.ItemTrademarkBinding
import com.selvovo.android.R
import com.selradex.rio.Rio
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.service.model.exception.NullBodyException
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.RioHttpMethod
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.parseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.CloudQueryOptions
import request.CloudQueryRequest

/**
 * onBrandClick is nullable, so taps are dropped when it is null; rio supplies the cloud object
 * lookup used by the slider row.
 */
class TradeMarkAdapter(
    private val onBrandClick: ((BrandsItem,String) -> Unit)?,
    private val rio: Rio
) : BaseListAdapter<BrandsItem>(
    object : DiffUtil.ItemCallback<BrandsItem>() {
        /**
         * Rows are matched by name alone, so two brands with the same name count as the same row
         * and are only compared for content changes.
         */
        override fun areItemsTheSame(oldItem: BrandsItem, newItem: BrandsItem): Boolean =
            oldItem.name == newItem.name

        /**
         * Relies on BrandsItem equality, so a change in any compared field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: BrandsItem, newItem: BrandsItem): Boolean =
            oldItem == newItem
    }
) {

    // Requests the six listed fields of the brand collection; the query is handed to callSlider,
    // which runs only after the CMS cloud object has been fetched.
    private fun loadSliderItems(binding: ItemOnlyGratisSliderBinding) {
        val cloudQuery = CloudQueryRequest(
            listOf(
                CloudQueryOptions(
                    "brand", listOf(
                        "title",
                        "image",
                        "order",
                        "active",
                        "link",
                        "stage"
                    )
                )
            )
        )
        rio.getCloudObject(
            SelraRenObjectOptions(
                cloudId = "CMS", cloudSlug = "CMS", useLocal = true, language = AppConfig.environment
            ),
            successCallback = { selraRenObject ->
               callSlider(selraRenObject, cloudQuery, binding)
            },
            errorCallback = {
            })
    }

    // Sends getContents as a GET with the brand query on an IO coroutine and retries only on HTTP
    // 570; every outcome is delivered on Dispatchers.Main because the callbacks touch binding
    // views.
    private fun callSlider(selraRenObject :SelraRenObject,cloudQuery :CloudQueryRequest,binding: ItemOnlyGratisSliderBinding){
        val callOptions = RioCallMethodOptions("getContents", RioHttpMethod.GET, cloudQuery)
        // Stores the parsed response on the row's model and feeds its brand list to the slider;
        // the cast assumes sliderList holds the OnlyGratisAdapter assigned in createBinding.
        val onSuccess: (SelraRenSuccessResponse<BrandSliderResponse>) -> Unit = {
            binding.model?.sliderResponse?.set(it.body)
            (binding.sliderList.adapter as OnlyGratisAdapter).submitList(it.body?.brand)
        }
        val onError: (Throwable?) -> Unit = {}
        // Falls back to the global retry config so the non-null assertion below holds.
        if (callOptions.retry == null) callOptions.retry = RioConfig.retryConfig
        GlobalScope.launch {
            launch(Dispatchers.IO) {
                var tryCount = 0
                val retryConfig = callOptions.retry!!
                // The first wait already includes one multiplication by rate: with delay 500 and
                // rate 2 the waits are 1000, then 2000, then 4000 ms.
                var timeToWaitInNextTry = (retryConfig.delay * retryConfig.rate).toLong()
                // A negative count skips the request entirely, so neither callback runs.
                if (retryConfig.count < 0) return@launch

                // Retries on HTTP 570 with a growing delay until the configured count is reached
                do {
                    RioLogger.log("SelraRenObject.call current try count: $tryCount")

                    // The token check and the request share one runCatching, so a failure in
                    // either one lands in the else branch below.
                    val result = runCatching {
                        TokenManager.checkToken()
                        SelraRenServiceImp.exec(RioActions.CALL, RioServiceParam(selraRenObject.options, callOptions))
                    }

                    if (result.isSuccess) {
                        try {
                            val response = result.getOrNull()
                            if (response == null) {
                                withContext(Dispatchers.Main) {
                                    onError(NullBodyException("null body returned"))
                                }
                                break
                            }

                            if (response.isSuccessful) {
                                // A type set on the call options overrides BrandSliderResponse for
                                // parsing.
                                val type = callOptions.type?: BrandSliderResponse::class.java
                                withContext(Dispatchers.Main) {
                                    onSuccess(
                                        SelraRenSuccessResponse<BrandSliderResponse>(
                                            responseHeaders = response.headers(),
                                            responseCode = response.code(),
                                            body = parseResponse(type, response.body()?.string())
                                        )
                                    )
                                }
                                break
                            } else if (response.code() == 570) {
                                // tryCount starts at 0, so with count 2 the request is sent up to
                                // three times and the third 570 is reported as an error.
                                if (tryCount == retryConfig.count) {
                                    RioLogger.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                                    withContext(Dispatchers.Main) {
                                        onError(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
                                    }
                                    break
                                }

                                RioLogger.log("SelraRenObject.call delay($timeToWaitInNextTry millisecond) for attempt new request")

                                delay(timeToWaitInNextTry)
                                // Grows the wait geometrically for the next 570, multiplying by
                                // rate each round.
                                timeToWaitInNextTry = (timeToWaitInNextTry * retryConfig.rate).toLong()

                                tryCount += 1
                            } else {
                                withContext(Dispatchers.Main) {
                                    onError(RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string()))
                                }
                                break
                            }
                        } catch (exception: Exception) {
                            RioLogger.log("SelraRenObject.call exception: ${exception.message}")
                            withContext(Dispatchers.Main) {
                                onError(exception)
                            }
                            break
                        }
                    } else {
                        val exception = result.exceptionOrNull()
                        RioLogger.log("SelraRenObject.call exception: ${exception?.message}")
                        withContext(Dispatchers.Main) {
                            onError(exception)
                        }
                        break
                    }
                } while (true)
            }
        }
    }


    // Position 0 is the slider row, which loads its own content from the network, so there is no
    // list item to bind there.
    override fun bindItem(binding: ViewDataBinding, position: Int) {
        if(position == 0){
            return
        }
        val binding = binding as ItemTrademarkBinding
        // executePendingBindings applies the new brand at once, so a recycled row does not briefly
        // show the brand it held before.
        binding.model?.selectedBrand?.set(getItem(position))
        binding.executePendingBindings()
    }

    override fun createBinding(parent: ViewGroup, position: Int): ViewDataBinding {
        val model = TradeMarkAdapterViewModel()

        // The argument is compared with 1, the value getItemViewType returns for position 0, so
        // this branch builds the slider row.
        if(position == 1){
            val slideBinding = DataBindingUtil.inflate<ItemOnlyGratisSliderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_only_gratis_slider,
                parent,
                false
            )

            slideBinding.model = model
            // Each slider binding starts its own fetch when it is created, not when it is bound.
            loadSliderItems(slideBinding)
            slideBinding.sliderList.adapter = OnlyGratisAdapter {
                // Slider entries carry only a title and a link, so a minimal BrandsItem is built
                // from them and tagged with the slider source.
                onBrandClick?.invoke(BrandsItem(name = it.title, link = it.link), AppConstants.sliderSource())
            }
            return slideBinding
        }
        val binding = DataBindingUtil.inflate<ItemTrademarkBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_trademark,
            parent,
            false
        )

        binding.model = model
        // Reads the brand at tap time, so a recycled row reports the item it currently shows.
        binding.itemTrademarkRoot.setSafeClickListener {
                binding.model?.selectedBrand?.get()?.let {
                    onBrandClick?.invoke(it, AppConstants.trademarkSource())
            }
        }


        return binding
    }

    override fun getItemViewType(position: Int): Int {
         // Only two view types exist: 1 for the slider at the top and 2 for every brand row.
         return if (position == 0) 1 else 2
    }
}
