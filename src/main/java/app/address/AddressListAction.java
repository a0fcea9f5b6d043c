/*
 * Builds a no-argument callback whose `kind`, fixed at construction, picks one of two paths. Kinds
 * 0, 1 and 2 store a delivery type in the checkout view model and then open the
 * "DELIVERY_ADDRESS_SELECTION" route; 0 picks DELIVERY, and 1 and 2 both pick INVOICE. Any other
 * kind clears the invoice address and opens "DELIVERY_ADD_EDIT_ADDRESS". Every path returns
 * c0_2.a.
 */
package app.address;

import checkout.CheckoutViewModel;
import checkout.DeliveryType;

import cr.c0_2;

import q8.z_2;

/** Opens the address list for a delivery type, or the editor for a new address. */
public final class AddressListAction implements qr.a_2 {
  public final int kind;
  public final CheckoutViewModel presenter;
  public final z_2 navigator;

  public AddressListAction(
      CheckoutViewModel showForwardToEmail, z_2 navigator, int i) {

    this.kind = i;
    this.presenter = showForwardToEmail;
    this.navigator = navigator;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          DeliveryType deliveryType = DeliveryType.DELIVERY;
          // The type is stored before navigating, so it is already set when the route opens.
          this.presenter.deliveryTypeSource.set(deliveryType);
          z_2.e(this.navigator, "DELIVERY_ADDRESS_SELECTION", null, 6);
          break;
        }
      case 1:
        {
          DeliveryType deliveryType = DeliveryType.INVOICE;
          this.presenter.deliveryTypeSource.set(deliveryType);
          z_2.e(this.navigator, "DELIVERY_ADDRESS_SELECTION", null, 6);
          break;
        }
      case 2:
        {
          DeliveryType deliveryType = DeliveryType.INVOICE;
          this.presenter.deliveryTypeSource.set(deliveryType);
          z_2.e(this.navigator, "DELIVERY_ADDRESS_SELECTION", null, 6);
          break;
        }
      default:
        // No delivery type is set on this path, so whichever was stored before stays in place.
        this.presenter.setInvoiceAddress(null);

        z_2.e(this.navigator, "DELIVERY_ADD_EDIT_ADDRESS", null, 6);
        break;
    }
    return c0_2.a;
  }
}
