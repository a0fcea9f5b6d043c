/*
 * Builds a two-argument callback that takes a composer and a changed-flags Integer and re-invokes
 * one product detail block. Kind 0 renders FeaturesSection, kind 1 renders ProductImageGallery,
 * and any other kind renders ProductDetailActions. Each gets the same product, view model and
 * navigator, plus the stored flags with their lowest bit set, passed through a0_2.G. It returns
 * c0_2.a.
 */
package app.product3;

import com.selvovo.android.core.client.models.ProductDetail;

import app.util3.AppUtilsKt;
import app.ui5.AppScreensKt;

import cr.c0_2;

import app.cloud.a0_2;
import app.cloud.s_2;

import q8.z_2;

import variant.vm.VariantViewModel;

/** Recomposition callback for a product detail block, chosen by {@code kind}. */
public final class ProductDetailLambda implements qr.e_2 {
  public final int kind;

  public final ProductDetail product;
  public final VariantViewModel viewModel;
  public final z_2 navigator;
  public final int flags;

  /**
   * The fourth argument becomes flags and the fifth becomes kind, whatever the parameter names
   * suggest.
   */
  public ProductDetailLambda(ProductDetail productId, VariantViewModel idx, z_2 nav, int idx2, int arch) {

    this.kind = arch;
    product = productId;
    viewModel = idx;
    navigator = nav;
    flags = idx2;
  }

  @Override
  public final Object invoke(Object rawComposer, Object rawChanged) {
    int kind = this.kind;
    s_2 composer = (s_2) rawComposer;
    Integer num = (Integer) rawChanged;
    switch (kind) {
      case 0:
        // The value is discarded; the cast and the call still fail when the argument is not a
        // non-null Integer.
        num.intValue();
        // The lowest bit is set before a0_2.G; for example, flags 4 goes in as 5, while flags 5
        // stays 5.
        int updateChangedFlags = a0_2.G(flags | 1);
        ProductDetailComposables.FeaturesSection(product, viewModel, navigator, composer, updateChangedFlags);
        break;
      case 1:
        num.intValue();
        int updateChangedFlags2 = a0_2.G(flags | 1);
        AppUtilsKt.ProductImageGallery(product, viewModel, navigator, composer, updateChangedFlags2);
        break;
      default:
        // getClass is only a null check here; the Integer itself is never read.
        num.getClass();
        int updateChangedFlags3 = a0_2.G(flags | 1);
        AppScreensKt.ProductDetailActions(product, viewModel, navigator, composer, updateChangedFlags3);
        break;
    }
    return c0_2.a;
  }
}
