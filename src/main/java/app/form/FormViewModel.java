/*
 * Holds the LiveData a form screen can observe, each as a mutable field paired with a second field
 * that refers to the very same object. No method here sets a value, and mutableSent alone starts
 * with one.
 */
package app.form;

import androidx.lifecycle.MutableLiveData;

import app.giftcard.errors.ErrorHandler;

public final class FormViewModel extends ErrorHandler {
   /**
    * Field initializers run after super() and before the constructor body, so this and
    * mutableNavigation already exist when loading and navigation are assigned from them.
    */
   public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
   /**
    * Not a copy: a value set on mutableLoading is visible through loading too, since both name one
    * instance.
    */
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<String> mutableError;
   public final MutableLiveData<String> error;
   public final MutableLiveData<String> mutableSuccess;
   public final MutableLiveData<String> success;
   public final MutableLiveData<Boolean> mutableNavigation = new MutableLiveData<>();
   public final MutableLiveData<Boolean> navigation;
   public final MutableLiveData<String> mutableResult;
   public final MutableLiveData<String> result;
   public final MutableLiveData<Object> mutableProfile;
   public final MutableLiveData<Object> profile;
   public final MutableLiveData<Object> mutablePhone;
   public final MutableLiveData<Object> phone;
   public final MutableLiveData<Object> mutableProduct;
   public final MutableLiveData<Object> product;
   public final MutableLiveData<Object> mutableAddress;
   public final MutableLiveData<Object> address;
   public final MutableLiveData<Object> mutableMessage; 
   public final MutableLiveData<Object> message;
   public final MutableLiveData<Boolean> mutableSent;
   public final MutableLiveData<Boolean> sent;

   public FormViewModel() {
      // ErrorHandler's constructor runs first, before any LiveData field is created.
      super();
      this.mutableError = new MutableLiveData<>();
      this.error = this.mutableError;
      this.mutableSuccess = new MutableLiveData<>();
      this.success = this.mutableSuccess;
      this.loading = this.mutableLoading;
      this.navigation = this.mutableNavigation;
      // created without being kept
      new MutableLiveData();
      this.mutableResult = new MutableLiveData<>();
      this.result = this.mutableResult;
      this.mutableProfile = new MutableLiveData<>();
      this.profile = this.mutableProfile;
      this.mutablePhone = new MutableLiveData<>();
      this.phone = this.mutablePhone;
      this.mutableProduct = new MutableLiveData<>();
      this.product = this.mutableProduct;
      this.mutableAddress = new MutableLiveData<>();
      this.address = this.mutableAddress;
      this.mutableMessage = new MutableLiveData<>();  
      this.message = this.mutableMessage;
      // Starts at false, unlike the others, whose getValue returns null until something is set.
      this.mutableSent = new MutableLiveData<>(Boolean.valueOf(false));
      this.sent = this.mutableSent;
   }
}
