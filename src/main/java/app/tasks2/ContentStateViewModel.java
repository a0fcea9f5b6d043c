package app.tasks2;

import androidx.lifecycle.g0_2;

import app.giftcard.errors.ErrorHandler;

/**
 * ViewModel que mantiene el estado del contenido de la pantalla.
 * Extiende {@link ErrorHandler}.
 * 
 * Cada dato tiene un LiveData y una segunda referencia pública al mismo objeto.
 */
public final class ContentStateViewModel extends ErrorHandler {
    // LiveData para el título de página
    public final g0_2 pageTitleData;
    
    // Referencia pública al LiveData del título de página
    public final g0_2 pageTitle;
    
    // LiveData para los datos de página
    public final g0_2 pageDataData;
    
    // Referencia pública al LiveData de los datos de página
    public final g0_2 pageData;
    
    // LiveData para los datos de sección
    public final g0_2 sectionData;
    
    // Referencia pública al LiveData de los datos de sección
    public final g0_2 section;
    
    // LiveData para los datos de pie de página
    public final g0_2 footerData;
    
    // Referencia pública al LiveData de los datos de pie de página
    public final g0_2 footer;

    // Inicializar los campos LiveData
    public ContentStateViewModel() {
        // Inicializar el LiveData para el título de página
        this.pageTitleData = new g0_2();
        // Asignar el mismo LiveData a la referencia pública
        this.pageTitle = this.pageTitleData;

        // Inicializar el LiveData para los datos de página
        this.pageDataData = new g0_2();
        // Asignar el mismo LiveData a la referencia pública
        this.pageData = this.pageDataData;

        // Inicializar el LiveData para los datos de sección
        this.sectionData = new g0_2();
        // Asignar el mismo LiveData a la referencia pública
        this.section = this.sectionData;

        // Inicializar el LiveData para los datos de pie de página
        this.footerData = new g0_2();
        // Asignar el mismo LiveData a la referencia pública
        this.footer = this.footerData;
    }
}
