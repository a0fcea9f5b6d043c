/*
 * Builds a no-argument callback that stores a delivery type and the captured address in the
 * checkout view model, then opens the "DELIVERY_ADD_EDIT_ADDRESS" route. Kind 0 stores DELIVERY.
 * Kind 1 and every other kind store INVOICE, so those two paths behave the same. On every path the
 * address goes through setInvoiceAddress, even when the type is DELIVERY. The type is always
 * stored before the address and before navigating.
 */
package app.address;

import com.selvovo.android.core.client.models.Address;

import checkout.CheckoutViewModel;
import checkout.DeliveryType;

import cr.c0_2;

import q8.z_2;

/** Sets the delivery type and address, then opens the address editor. */
public final class AddressSelectionAction implements qr.a_2 {
  /**
   * Only 0 is handled apart from the rest; for example, 1, 2 and -1 all end up setting INVOICE.
   */
  public final int kind;
  public final CheckoutViewModel presenter;
  public final Address address;
  public final z_2 navigator;

  public AddressSelectionAction(
      CheckoutViewModel showForwardToEmail, Address showInvalidDocument, z_2 navigator, int i) {

    this.kind = i;
    this.presenter = showForwardToEmail;
    this.address = showInvalidDocument;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          DeliveryType deliveryType = DeliveryType.DELIVERY;
          CheckoutViewModel checkOutPresenter = this.presenter;
          checkOutPresenter.deliveryTypeSource.set(deliveryType);

          Address address = this.address;

          // The captured address may be null, and it is passed on unchanged.
          checkOutPresenter.setInvoiceAddress(address);

          z_2.e(this.navigator, "DELIVERY_ADD_EDIT_ADDRESS", null, 6);
          break;
        }
      case 1:
        {
          DeliveryType deliveryType = DeliveryType.INVOICE;
          CheckoutViewModel checkOutPresenter = this.presenter;
          checkOutPresenter.deliveryTypeSource.set(deliveryType);

          Address address = this.address;

          checkOutPresenter.setInvoiceAddress(address);

          z_2.e(this.navigator, "DELIVERY_ADD_EDIT_ADDRESS", null, 6);
          break;
        }
      default:
        DeliveryType deliveryType = DeliveryType.INVOICE;
        CheckoutViewModel checkOutPresenter = this.presenter;
        checkOutPresenter.deliveryTypeSource.set(deliveryType);

        Address address = this.address;

        checkOutPresenter.setInvoiceAddress(address);

        z_2.e(this.navigator, "DELIVERY_ADD_EDIT_ADDRESS", null, 6);
        break;
    }
    return c0_2.a;
  }
}
