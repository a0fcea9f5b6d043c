/*
 * Validates four text inputs and an agreement flag when invoked. It then either publishes the
 * errors and scrolls to the first one, or launches a SubmitFormJob that receives the view model,
 * both keys and the same state holders. Every input is read from the MutableState fields given to
 * the constructor, so each invoke sees the values current at that moment.
 */
package app.form;

import android.content.Context;

import app.location.FormValidator;
import app.location.ValidationResult;
import app.settings2.MapUtils;
import app.ui.support.AppUtils;

import checkout.CheckoutRepository;

import app.cloud.MutableState;

import app.ui.home.CoroutineBuilders;
import app.ui.home.CoroutineScope;

import functions.Function0;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lang.Pair2;
import lang.Unit;

public final class FormSubmitAction implements Function0 {
  public final List fieldList;
  public final Context context;
  public final CoroutineScope scope;
  public final FormViewModel viewModel;
  public final String formKey;
  public final MutableState nameState;
  public final MutableState surnameState;
  public final MutableState emailState;
  public final MutableState birthDayState;
  public final MutableState agreementState;
  public final MutableState errorsState;
  public final String formSource;
  public final FormValidator validator;
  public final Map fieldMap;
  public final MutableState pendingState;
  public final MutableState loadingState;
  public final MutableState successState;
  public final MutableState failureState;
  public final MutableState messageState;
  public final CheckoutRepository checkoutRepository;

  /**
   * Only stores references; no state is read until invoke runs.
   */
  public FormSubmitAction(FormValidator validator, List fieldList, Map fieldMap, CheckoutRepository checkoutRepository, CoroutineScope scope, MutableState nameState, MutableState surnameState, MutableState emailState,
       MutableState birthDayState, MutableState agreementState, MutableState errorsState, FormViewModel viewModel, String formKey, String formSource, 
      MutableState pendingState, MutableState loadingState, MutableState successState, MutableState failureState, MutableState messageState, Context context){
    this.validator = validator;
    this.fieldList = fieldList;
    this.fieldMap = fieldMap;
    this.checkoutRepository = checkoutRepository;
    this.scope = scope;
    this.nameState = nameState;
    this.surnameState = surnameState;
    this.emailState = emailState;
    this.birthDayState = birthDayState;
    this.agreementState = agreementState;
    this.errorsState = errorsState;
    this.viewModel = viewModel;
    this.formKey = formKey;
    this.formSource = formSource;
    this.pendingState = pendingState;
    this.loadingState = loadingState;
    this.successState = successState;
    this.failureState = failureState;
    this.messageState = messageState;
    this.context = context;
  }

  @Override
  public final Object invoke(){
 MutableState state = this.nameState;
      String name = (String )state.getValue();
      // Each value is cast to String, so each of the four states must hold a String or null.
      Map inputs = MapUtils.linkedMapOf(new Pair2("nameInput", name), new Pair2("surnameInput", (String)this.surnameState.getValue()), new Pair2("emailInput", (String)this.emailState.getValue()), new Pair2("birthDayInput", (String)this.birthDayState.getValue()));
      Map results = this.validator.validate(inputs);
      // A LinkedHashMap keeps invalid entries in the order the results map yields them, with the
      // agreement key added after them.
      Map errors = new LinkedHashMap();
      Iterator iterator = results.entrySet().iterator();

      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         ValidationResult result = (ValidationResult)entry.getValue();
         // Valid fields are left out, so an empty map after the loop means every validated field
         // passed.
         if (!result.isValid) {
            errors.put(key, result.errorMessage);
         }
      }

      // The agreement has no message, so its key maps to null; the state must hold a non-null
      // Boolean, as unboxing null throws.
      if (!((Boolean)this.agreementState.getValue())) {
         errors.put("iysAgreeMembershipInput", null);
      }
      if(!errors.isEmpty()) {
         // errorsState is written only on this path; a successful submit leaves whatever it held
         // before.
         state = this.errorsState; 
         state.setValue(errors);
         AppUtils utils = AppUtils.INSTANCE;
         utils.scrollToFirstError((Map) state.getValue(), this.fieldList, this.fieldMap, this.checkoutRepository, this.scope);
      } else {
         // The job is handed to CoroutineBuilders.launch with scope; invoke itself does no
         // submitting and returns Unit right after this call.
         CoroutineBuilders.launch(this.scope, null, null, new SubmitFormJob(this.viewModel, this.formKey, this.formSource, this.nameState, this.surnameState, this.emailState, this.birthDayState, this.pendingState, this.agreementState, this.loadingState, this.successState, this.failureState, this.messageState, this.context, null), 3);
       }

      return Unit.INSTANCE;
   }
}
