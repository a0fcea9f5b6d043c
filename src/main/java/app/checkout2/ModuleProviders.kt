/*
 * Supplies values lazily as a no-argument function whose result is chosen by kind. The values are
 * serial descriptors for JSON element types, a ViewModel store and factory, an OkHttp client and a
 * Retrofit ApiService, plus side effects that reset UI flags or clear a banner. Callers cast an
 * instance to the function type they need, so the kind must match the expected result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.checkout2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.viewModelFactory
import app.banner.BannerManager
import app.delivery.NavigationCallbacks
import app.network.ApiService
import app.network.NetworkModule
import app.state.UiFlags
import com.google.gson.Gson
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import app.gson.GsonConverterFactory

@OptIn(InternalSerializationApi::class)
class ModuleProviders(private val kind: Int) : () -> Any? {
    /**
     * The owner argument is discarded, and only kind chooses the behaviour.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun invoke(): Any? = when (kind) {
        // Kind 0 always throws, with the same message as the missing composition-local default.
        0 -> error("CommonInterceptorManager not provided")
        3 -> buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT)
        5 -> JsonPrimitiveSerializer.descriptor
        6 -> JsonNullSerializer.descriptor
        7 -> JsonLiteralSerializer.descriptor
        8 -> JsonObjectSerializer.descriptor
        9 -> JsonArraySerializer.descriptor
        11 -> ViewModelStore()
        // Registers an initializer for t8.b_2 whose body is NavigationCallbacks kind 23, which
        // builds it from a SavedStateHandle.
        12 -> viewModelFactory {
            addInitializer(t8.b_2::class, NavigationCallbacks(23) as CreationExtras.() -> t8.b_2)
        }
        16 -> null
        // With level NONE the interceptor logs nothing, and it is added to a freshly built client.
        17 -> HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }.let { OkHttpClient.Builder().apply { interceptors().add(it) }.build() }
        // The service takes its client from NetworkModule.okHttpClient, not from kind 17.
        18 -> Retrofit.Builder()
            .baseUrl("https://api.shop.example/")
            .client(NetworkModule.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ApiService::class.java)
        // Returns Unit after turning the enabled flag off and the selected flag on.
        19 -> {
            UiFlags.enabledState.value = false
            UiFlags.selectedState.value = true
        }
        // These kinds all clear the banner and return what clearBanner returns. Unlisted kinds
        // fall to ea.g_2(0).
        1, 2, 4, 10, 13, 14, 15 -> BannerManager.clearBanner()
        else -> ea.g_2(0)
    }
}
