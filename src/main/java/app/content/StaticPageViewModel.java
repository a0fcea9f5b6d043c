package app.content;

import androidx.lifecycle.g0_2;

import com.selvovo.android.core.client.models.GetContentsBody;
import com.selvovo.android.core.client.models.Model;

import lang.Unit;

import app.coroutines.SafeContinuation;

import app.coroutines.Continuation2;

import java.util.List;

import functions.Callback2;

import app.settings2.AppUtils;

import app.retry.CmsContentRepository;
import app.retry.CloudApiCall;

import app.di.ActivityRio;

import app.selraren.ApiRequest;

import app.giftcard.errors.ErrorHandler;
import app.giftcard.errors.ErrorCallback;

import app.coroutine2.CoroutineSingletons;

import intrinsics.ContinuationUtils;

/**
 * ViewModel que maneja contenido estático como páginas estáticas, acuerdos de usuario y aclaraciones.
 * 
 * Extiende {@link ErrorHandler}.
 */
public final class StaticPageViewModel extends ErrorHandler {
    /**
     * LiveData para contenido de páginas estáticas
     */
    public final g0_2 staticPageData = new g0_2();
    
    /**
     * Referencia pública al LiveData de páginas estáticas
     */
    public final g0_2 staticPage = staticPageData;
    
    /**
     * LiveData para datos de acuerdos de usuario
     */
    public final g0_2 agreementData = new g0_2();
    
    /**
     * Referencia pública al LiveData de acuerdos de usuario
     */
    public final g0_2 agreement = agreementData;
    
    /**
     * LiveData para datos de aclaraciones
     */
    public final g0_2 clarificationData = new g0_2();
    
    /**
     * Referencia pública al LiveData de aclaraciones
     */
    public final g0_2 clarification = clarificationData;

    /**
     * Carga una página estática desde el CMS (Content Management System)
     * pidiendo los campos de {@link #contentKeys}.
     * 
     * @param onRetry callback que se pasa a la llamada a la API y al manejador de errores
     * @param $completion continuation de la corrutina
     * @return Unit; el resultado llega por los callbacks
     */
    public final Object loadStaticPage(Callback2 onRetry, Continuation2 $completion) {
        // GetContentsBody contiene los keys (claves) de los campos que queremos obtener
        // Model("staticPage") indica que queremos contenido de tipo "staticPage"
        GetContentsBody body = new GetContentsBody(android.support.v4.media.session.b_2.U(
                new Model(contentKeys, "staticPage")));
        
        CmsContentRepository repository = CmsContentRepository.instance;
        // Variant 0 of ContentResponseHandler, bound to this ViewModel.
        ContentResponseHandler contentHandler = new ContentResponseHandler(this, 0);
        
        // Continuation que se reanuda en cuanto se envía la llamada
        SafeContinuation safeContinuation = new SafeContinuation(ContinuationUtils.intercepted($completion));
        
        // Loading starts before the request is sent. Nothing in this method stops it.
        AppUtils.INSTANCE.startLoading();
        
        // The success call and the error callback get the same repository and onRetry.
        ActivityRio.getRio().execute(
                new ApiRequest("CMS", "CMS", null, null, null, 3804),
                new CloudApiCall(body, contentHandler, repository, onRetry),
                new ErrorCallback(repository, onRetry, true, 0));
        safeContinuation.resumeWith(Unit.INSTANCE);
        
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends. Any other result is
        // replaced by Unit, so callers never get the response from this return value.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Lista de claves de contenido requeridas para páginas estáticas
     * Define los campos específicos que necesitamos del contenido del CMS
     */
    public static final List contentKeys = android.support.v4.media.session.b_2.V(new String[]{"title", "dataId", "contentText"});
}
