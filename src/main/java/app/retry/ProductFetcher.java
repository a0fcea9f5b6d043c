/*
 * Sends product requests through the client returned by ActivityRio.getRio, using one shared
 * ProductFetcher that passes itself, an ErrorHandler, into both the success handler and the
 * ErrorCallback. Each method calls AppUtils.startLoading, issues an ApiRequest for "Product" keyed
 * by productId, and resumes its own continuation with cr.c0_2.a as soon as call returns, so the
 * response reaches the caller through lambda and callback, not through the return value.
 */
package app.retry;

import app.cloud.CloudCallHandler;
import com.selvovo.android.GratisMainActivity;
import com.selvovo.android.core.client.models.ProductReviewsBody;
import app.di.ActivityRio;
import app.giftcard.errors.ErrorCallback;
import errors.ErrorHandler;
import holder.ActivityHolder;
import app.rio.HttpMethod;
import app.selraren.ApiRequest;
import app.settings2.AppUtils;

public final class ProductFetcher extends ErrorHandler {

    /**
     * The constructor is private, so this is the one instance.
     */
    public static final ProductFetcher INSTANCE = new ProductFetcher();

    private ProductFetcher() {
    }

    // Sends the "Product" cloud request and resumes once it is sent; the callbacks get the result.
    public final Object getProduct(String productId, qr.c_2 lambda, qr.c_2 callback, ir.i_2 continuation) {
        HttpMethod method = HttpMethod.GET;
        gr.k safeContinuation = new gr.k(vj.c_2.z(continuation));
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.startLoading();
        ActivityHolder apiClient = GratisMainActivity.apiClient;
        ActivityRio.getRio()
                .call(new ApiRequest("Product", productId, null, null, null, 3804), new CloudCallHandler(lambda, this, callback),
                new ErrorCallback(this, callback, true, 0));
        safeContinuation.resumeWith(cr.c0_2.a);
        Object result = safeContinuation.a();
        // If a() reports COROUTINE_SUSPENDED that marker goes up to the caller; otherwise the
        // caller gets cr.c0_2.a.
        if (result == hr.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return cr.c0_2.a;
    }

    /**
     * Same sequence as getProduct, but success goes to an ItemLoader that holds body; the request
     * itself is built from productId alone.
     */
    public final Object getProductReviews(String productId, ProductReviewsBody body, qr.c_2 lambda, qr.c_2 callback, ir.i_2 continuation) {
        HttpMethod method = HttpMethod.GET;
        gr.k safeContinuation = new gr.k(vj.c_2.z(continuation));
        AppUtils appUtils = AppUtils.INSTANCE;
        AppUtils.startLoading();
        ActivityHolder apiClient = GratisMainActivity.apiClient;
        ActivityRio.getRio()
                .call(new ApiRequest("Product", productId, null, null, null, 3804), new ItemLoader(body, lambda, this, callback),
                new ErrorCallback(this, callback, true, 0));
        safeContinuation.resumeWith(cr.c0_2.a);
        Object result = safeContinuation.a();
        if (result == hr.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return cr.c0_2.a;
    }
}
