package com.app.gratis;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvovo.android.R;

import databinding.ActivityCheckServerStatusBinding;
import databinding.ActivityDashboardBinding;
import databinding.ActivityIyzicoPayBinding;
import databinding.DialogBackproductBinding;
import databinding.DialogSendReviewBinding2;
import databinding.FragmentAddAddressBinding;
import databinding.FragmentAdressBinding;
import databinding.FragmentCampaignBinding2;
import databinding.FragmentCancelOrderBinding2;
import databinding.FragmentCatalogBinding;
import databinding.FragmentCategoryBinding2;
import databinding.FragmentChangePasswordBinding2;
import databinding.FragmentCheckoutAddressBinding;
import databinding.FragmentCheckoutShippingBinding;
import databinding.FragmentCheckoutSummaryBinding;
import databinding.FragmentCityStorelistBinding;
import databinding.FragmentFavoriteBinding2;
import databinding.FragmentFilterBinding2;
import databinding.FragmentFilterInnerBinding;
import databinding.FragmentForgotPasswordBinding;
import databinding.FragmentGratisCardBinding;
import databinding.FragmentHairCategoryTabBinding;
import databinding.FragmentHelpAndSupportBinding2;
import databinding.FragmentHelpAndSupportInnerBinding;
import databinding.FragmentLandingPageBinding;
import databinding.FragmentLoginBinding;
import databinding.FragmentMainPageBinding;
import databinding.FragmentMapBinding2;
import databinding.FragmentMemberInfoBinding;
import databinding.FragmentMessageBinding;
import databinding.FragmentMessageDetailBinding2;
import databinding.FragmentOrderApprovedBinding2;
import databinding.FragmentOrderSummaryBinding2;
import databinding.FragmentOrdersBinding2;
import databinding.FragmentOtherBinding;
import databinding.FragmentPaymentOptionsBinding;
import databinding.FragmentPriceBinding;
import databinding.FragmentProductCampainsBinding;
import databinding.FragmentProductDetailBinding;
import databinding.FragmentProductListBinding;
import databinding.FragmentProductTabBinding2;
import databinding.FragmentProfileBinding;
import databinding.FragmentRegisterBinding;
import databinding.FragmentResetPasswordBinding2;
import databinding.FragmentReturnApprovedBinding;
import databinding.FragmentReturnConditionsBinding;
import databinding.FragmentReviewBinding2;
import databinding.FragmentSearchBinding;
import databinding.FragmentSendMessageBinding2;
import databinding.FragmentShoppingCartBinding;
import databinding.FragmentStaticPageBinding2;
import databinding.FragmentStorelistBinding;
import databinding.FragmentStorelistTabBinding;
import databinding.FragmentTopSellingTabBinding;
import databinding.FragmentTownStorelistBinding;
import databinding.FragmentTrademarkBinding;
import databinding.FragmentVideoBinding;
import databinding.FragmentWebviewBinding2;
import databinding.FragmentZoomImageBinding;
import databinding.ItemAddressListBinding2;
import databinding.ItemBillingAddressBinding2;
import databinding.ItemBlockBannerBinding;
import databinding.ItemCampaignBinding2;
import databinding.ItemCancelOrderBinding;
import databinding.ItemCartBackProductsBinding;
import databinding.ItemCategoryBinding2;
import databinding.ItemCheckoutSummaryBinding;
import databinding.ItemColorListBinding2;
import databinding.ItemFavoriteListBinding2;
import databinding.ItemFilterInnerBinding;
import databinding.ItemFilterListBinding;
import databinding.ItemHelpAndSupportBinding;
import databinding.ItemHelpAndSupportInnerBinding;
import databinding.ItemKeywordListBinding2;
import databinding.ItemLastVisitedBinding;
import databinding.ItemMessageBinding2;
import databinding.ItemMessageDetailBinding2;
import databinding.ItemOnlyGratisBinding2;
import databinding.ItemOnlyGratisSliderBinding;
import databinding.ItemOrderConsignmentBinding2;
import databinding.ItemOrderListBinding;
import databinding.ItemOrderReturnBinding2;
import databinding.ItemOrderReturnHeaderBinding2;
import databinding.ItemOrderSummaryBinding;
import databinding.ItemPopularCategoriesBinding2;
import databinding.ItemPopularTrademarkBinding2;
import databinding.ItemProductListBinding;
import databinding.ItemReviewBinding;
import databinding.ItemSearchBrandsBinding2;
import databinding.ItemSearchCategoriesBinding2;
import databinding.ItemSearchCustomWatermarkBinding2;
import databinding.ItemShippingAddressBinding2;
import databinding.ItemShippingMethodBinding;
import databinding.ItemShoppingCartBinding2;
import databinding.ItemSortBinding;
import databinding.ItemStoreCityBinding2;
import databinding.ItemStoreListBinding;
import databinding.ItemStoreListCheckoutBinding2;
import databinding.ItemTrademarkBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this app's layout resource ids to their data binding classes for the androidx data binding
 * library. A lookup runs in two steps. First, the resource id becomes a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. Second, the internal id selects a constructor, guarded by a check of
 * the root view's tag. Each listed layout accepts exactly one tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because 0 is what the lookup returns for an unknown layout. An
   * entry with id 0 could not be told apart from a miss and would never be bound.
   */
  private static final int LAYOUT_ACTIVITYCHECKSERVERSTATUS = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYIYZICOPAY = 3;

  private static final int LAYOUT_DIALOGBACKPRODUCT = 4;

  private static final int LAYOUT_DIALOGSENDREVIEW = 5;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 6;

  private static final int LAYOUT_FRAGMENTADRESS = 7;

  private static final int LAYOUT_FRAGMENTCAMPAIGN = 8;

  private static final int LAYOUT_FRAGMENTCANCELORDER = 9;

  private static final int LAYOUT_FRAGMENTCATALOG = 10;

  private static final int LAYOUT_FRAGMENTCATEGORY = 11;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTCHECKOUTADDRESS = 13;

  private static final int LAYOUT_FRAGMENTCHECKOUTSHIPPING = 14;

  private static final int LAYOUT_FRAGMENTCHECKOUTSUMMARY = 15;

  private static final int LAYOUT_FRAGMENTCITYSTORELIST = 16;

  private static final int LAYOUT_FRAGMENTFAVORITE = 17;

  private static final int LAYOUT_FRAGMENTFILTER = 18;

  private static final int LAYOUT_FRAGMENTFILTERINNER = 19;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTGRATISCARD = 21;

  private static final int LAYOUT_FRAGMENTHAIRCATEGORYTAB = 22;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORT = 23;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORTINNER = 24;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 25;

  private static final int LAYOUT_FRAGMENTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 27;

  private static final int LAYOUT_FRAGMENTMAP = 28;

  private static final int LAYOUT_FRAGMENTMEMBERINFO = 29;

  private static final int LAYOUT_FRAGMENTMESSAGE = 30;

  private static final int LAYOUT_FRAGMENTMESSAGEDETAIL = 31;

  private static final int LAYOUT_FRAGMENTORDERAPPROVED = 32;

  private static final int LAYOUT_FRAGMENTORDERSUMMARY = 33;

  private static final int LAYOUT_FRAGMENTORDERS = 34;

  private static final int LAYOUT_FRAGMENTOTHER = 35;

  private static final int LAYOUT_FRAGMENTPAYMENTOPTIONS = 36;

  private static final int LAYOUT_FRAGMENTPRICE = 37;

  private static final int LAYOUT_FRAGMENTPRODUCTCAMPAINS = 38;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 39;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 40;

  private static final int LAYOUT_FRAGMENTPRODUCTTAB = 41;

  private static final int LAYOUT_FRAGMENTPROFILE = 42;

  private static final int LAYOUT_FRAGMENTREGISTER = 43;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 44;

  private static final int LAYOUT_FRAGMENTRETURNAPPROVED = 45;

  private static final int LAYOUT_FRAGMENTRETURNCONDITIONS = 46;

  private static final int LAYOUT_FRAGMENTREVIEW = 47;

  private static final int LAYOUT_FRAGMENTSEARCH = 48;

  private static final int LAYOUT_FRAGMENTSENDMESSAGE = 49;

  /**
   * This is the last id of the first group. Every id up to 50 must have its case in
   * createBindingFirstGroup. If a case moves to the other method while its number stays the same,
   * getDataBinder silently returns null for that layout.
   */
  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 50;

  /**
   * This is the first id of the second group, since (51 - 1) / 50 = 1, so its case belongs in
   * createBindingSecondGroup.
   */
  private static final int LAYOUT_FRAGMENTSTATICPAGE = 51;

  private static final int LAYOUT_FRAGMENTSTORELIST = 52;

  private static final int LAYOUT_FRAGMENTSTORELISTTAB = 53;

  private static final int LAYOUT_FRAGMENTTOPSELLINGTAB = 54;

  private static final int LAYOUT_FRAGMENTTOWNSTORELIST = 55;

  private static final int LAYOUT_FRAGMENTTRADEMARK = 56;

  private static final int LAYOUT_FRAGMENTVIDEO = 57;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 58;

  private static final int LAYOUT_FRAGMENTZOOMIMAGE = 59;

  private static final int LAYOUT_ITEMADDRESSLIST = 60;

  private static final int LAYOUT_ITEMBILLINGADDRESS = 61;

  private static final int LAYOUT_ITEMBLOCKBANNER = 62;

  private static final int LAYOUT_ITEMCAMPAIGN = 63;

  private static final int LAYOUT_ITEMCANCELORDER = 64;

  private static final int LAYOUT_ITEMCARTBACKPRODUCTS = 65;

  private static final int LAYOUT_ITEMCATEGORY = 66;

  private static final int LAYOUT_ITEMCHECKOUTSUMMARY = 67;

  private static final int LAYOUT_ITEMCOLORLIST = 68;

  private static final int LAYOUT_ITEMFAVORITELIST = 69;

  private static final int LAYOUT_ITEMFILTERINNER = 70;

  private static final int LAYOUT_ITEMFILTERLIST = 71;

  private static final int LAYOUT_ITEMHELPANDSUPPORT = 72;

  private static final int LAYOUT_ITEMHELPANDSUPPORTINNER = 73;

  private static final int LAYOUT_ITEMKEYWORDLIST = 74;

  private static final int LAYOUT_ITEMLASTVISITED = 75;

  private static final int LAYOUT_ITEMMESSAGE = 76;

  private static final int LAYOUT_ITEMMESSAGEDETAIL = 77;

  private static final int LAYOUT_ITEMONLYGRATIS = 78;

  private static final int LAYOUT_ITEMONLYGRATISSLIDER = 79;

  private static final int LAYOUT_ITEMORDERCONSIGNMENT = 80;

  private static final int LAYOUT_ITEMORDERLIST = 81;

  private static final int LAYOUT_ITEMORDERRETURN = 82;

  private static final int LAYOUT_ITEMORDERRETURNHEADER = 83;

  private static final int LAYOUT_ITEMORDERSUMMARY = 84;

  private static final int LAYOUT_ITEMPOPULARCATEGORIES = 85;

  private static final int LAYOUT_ITEMPOPULARTRADEMARK = 86;

  private static final int LAYOUT_ITEMPRODUCTLIST = 87;

  private static final int LAYOUT_ITEMREVIEW = 88;

  private static final int LAYOUT_ITEMSEARCHBRANDS = 89;

  private static final int LAYOUT_ITEMSEARCHCATEGORIES = 90;

  private static final int LAYOUT_ITEMSEARCHCUSTOMWATERMARK = 91;

  private static final int LAYOUT_ITEMSHIPPINGADDRESS = 92;

  private static final int LAYOUT_ITEMSHIPPINGMETHOD = 93;

  private static final int LAYOUT_ITEMSHOPPINGCART = 94;

  private static final int LAYOUT_ITEMSORT = 95;

  private static final int LAYOUT_ITEMSTORECITY = 96;

  private static final int LAYOUT_ITEMSTORELIST = 97;

  private static final int LAYOUT_ITEMSTORELISTCHECKOUT = 98;

  /**
   * This is the highest internal id. The ids run from 1 to 99 without gaps or repeats, which
   * matches the 99 entries put into the lookup and the two groups of 50 and 49. A new layout
   * numbered 100 would still land in the second group, because (100 - 1) / 50 = 1. One numbered
   * 101 would need a third group.
   */
  private static final int LAYOUT_ITEMTRADEMARK = 99;

  /**
   * The initial capacity of 99 equals the number of entries put in the static block, so the block
   * fills the array without growing it. Further entries would still be accepted, at the cost of a
   * resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Each resource id is paired with exactly one internal id, and the same constant must appear
    // as a case label in the group method its number selects. A pair added here with no matching
    // case makes getDataBinder return null. A case with no pair here is never reached. The keys
    // are resource ids, so putting the same layout twice keeps only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_server_status, LAYOUT_ACTIVITYCHECKSERVERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iyzico_pay, LAYOUT_ACTIVITYIYZICOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backproduct, LAYOUT_DIALOGBACKPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_review, LAYOUT_DIALOGSENDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adress, LAYOUT_FRAGMENTADRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign, LAYOUT_FRAGMENTCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_order, LAYOUT_FRAGMENTCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_address, LAYOUT_FRAGMENTCHECKOUTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_shipping, LAYOUT_FRAGMENTCHECKOUTSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_summary, LAYOUT_FRAGMENTCHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_storelist, LAYOUT_FRAGMENTCITYSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_inner, LAYOUT_FRAGMENTFILTERINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gratis_card, LAYOUT_FRAGMENTGRATISCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hair_category_tab, LAYOUT_FRAGMENTHAIRCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_and_support, LAYOUT_FRAGMENTHELPANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_and_support_inner, LAYOUT_FRAGMENTHELPANDSUPPORTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_approved, LAYOUT_FRAGMENTORDERAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_summary, LAYOUT_FRAGMENTORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_options, LAYOUT_FRAGMENTPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price, LAYOUT_FRAGMENTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_campains, LAYOUT_FRAGMENTPRODUCTCAMPAINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_tab, LAYOUT_FRAGMENTPRODUCTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_approved, LAYOUT_FRAGMENTRETURNAPPROVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_conditions, LAYOUT_FRAGMENTRETURNCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_message, LAYOUT_FRAGMENTSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_static_page, LAYOUT_FRAGMENTSTATICPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storelist, LAYOUT_FRAGMENTSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storelist_tab, LAYOUT_FRAGMENTSTORELISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_selling_tab, LAYOUT_FRAGMENTTOPSELLINGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_town_storelist, LAYOUT_FRAGMENTTOWNSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trademark, LAYOUT_FRAGMENTTRADEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoom_image, LAYOUT_FRAGMENTZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_address, LAYOUT_ITEMBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_banner, LAYOUT_ITEMBLOCKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_campaign, LAYOUT_ITEMCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_order, LAYOUT_ITEMCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_back_products, LAYOUT_ITEMCARTBACKPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_summary, LAYOUT_ITEMCHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_list, LAYOUT_ITEMCOLORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_list, LAYOUT_ITEMFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_inner, LAYOUT_ITEMFILTERINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_list, LAYOUT_ITEMFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_and_support, LAYOUT_ITEMHELPANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_and_support_inner, LAYOUT_ITEMHELPANDSUPPORTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyword_list, LAYOUT_ITEMKEYWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_visited, LAYOUT_ITEMLASTVISITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_detail, LAYOUT_ITEMMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_only_gratis, LAYOUT_ITEMONLYGRATIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_only_gratis_slider, LAYOUT_ITEMONLYGRATISSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_consignment, LAYOUT_ITEMORDERCONSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return, LAYOUT_ITEMORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return_header, LAYOUT_ITEMORDERRETURNHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_summary, LAYOUT_ITEMORDERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_categories, LAYOUT_ITEMPOPULARCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_trademark, LAYOUT_ITEMPOPULARTRADEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_brands, LAYOUT_ITEMSEARCHBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_categories, LAYOUT_ITEMSEARCHCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_custom_watermark, LAYOUT_ITEMSEARCHCUSTOMWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_address, LAYOUT_ITEMSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipping_method, LAYOUT_ITEMSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart, LAYOUT_ITEMSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_city, LAYOUT_ITEMSTORECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list, LAYOUT_ITEMSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_list_checkout, LAYOUT_ITEMSTORELISTCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trademark, LAYOUT_ITEMTRADEMARK);
  }

  /**
   * Returns the mapper of the androidx base adapters library as the only dependency, so the data
   * binding runtime can consult it as well as this class. A new list is built on every call, sized
   * for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not in the lookup. For a
   * listed layout the view must carry a tag. A null tag throws RuntimeException here, and a tag
   * that differs from the expected string throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The resource id is only a lookup key. The switch statements below work on the internal id
    // returned here, never on the resource id itself.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put. That is why every internal id
    // starts at 1 and why only positive values count as known layouts. A layout id this mapper
    // does not list skips the tag check and returns null, so the caller can look elsewhere.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This failure is a plain RuntimeException without a layout name. A wrong but present tag
      // instead throws IllegalArgumentException, so the two cases can be told apart by exception
      // type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The group index is (localizedLayoutId - 1) / 50, so ids 1 to 50 go to the first group
      // method and 51 to 99 to the second. For example, 50 gives 49 / 50 = 0, 51 gives 50 / 50 =
      // 1, and 99 gives 98 / 50 = 1. An internal id of 101 or more would give index 2, which has
      // no case here, so the switch is skipped and the method returns null without any error.
      switch(methodIndex) {
        // Index 0 covers internal ids 1 to 50.
        case 0: {
          return createBindingFirstGroup(bindingComponent, view, localizedLayoutId, tag);
        }
        // Index 1 covers internal ids 51 to 99. A negative index cannot occur, because only
        // internal ids above 0 reach this switch.
        case 1: {
          return createBindingSecondGroup(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for a group index without a case. Neither path throws.
    return null;
  }

  /**
   * This overload takes several root views. It returns null for a null or empty array. For a
   * listed layout it only checks that the first view has a tag, throwing RuntimeException when
   * that tag is null, and otherwise also returns null. It therefore never yields a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null and empty arrays return before any lookup, so the read of views[0] below always has an
    // element.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload. An unknown layout id gives 0
    // and skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of any further views are not read, and a null element
      // after the first does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whether or not the layout is listed.
    return null;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the tag with one fixed string
   * and then either constructs the binding on the given view or throws. No case falls through to
   * the next one.
   */
  private final ViewDataBinding createBindingFirstGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // The case labels are the private constants above. Two constants with the same value would not
    // compile as labels in one switch, which keeps the internal ids unique within each group.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHECKSERVERSTATUS: {
        // equals is called on the string constant, so a tag of any type is compared without a cast
        // and without a NullPointerException. Any value other than this exact text, including a
        // non-String object or a different numeric suffix, goes to the throw below.
        if ("layout/activity_check_server_status_0".equals(tag)) {
          return new ActivityCheckServerStatusBinding(bindingComponent, view);
        }
        // The message names the layout and appends the received tag in its String.valueOf form, so
        // a tag of the wrong type shows up as that object's text.
        throw new IllegalArgumentException("The tag for activity_check_server_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIYZICOPAY: {
        if ("layout/activity_iyzico_pay_0".equals(tag)) {
          return new ActivityIyzicoPayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_iyzico_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBACKPRODUCT: {
        if ("layout/dialog_backproduct_0".equals(tag)) {
          return new DialogBackproductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_backproduct is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDREVIEW: {
        if ("layout/dialog_send_review_0".equals(tag)) {
          // The class built for dialog_send_review is DialogSendReviewBinding2. In this and
          // several other cases the class name does not follow the layout name exactly, so
          // renaming a binding class means editing the constructor call in its case.
          return new DialogSendReviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDADDRESS: {
        if ("layout/fragment_add_address_0".equals(tag)) {
          return new FragmentAddAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADRESS: {
        if ("layout/fragment_adress_0".equals(tag)) {
          return new FragmentAdressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_adress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPAIGN: {
        if ("layout/fragment_campaign_0".equals(tag)) {
          return new FragmentCampaignBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELORDER: {
        if ("layout/fragment_cancel_order_0".equals(tag)) {
          return new FragmentCancelOrderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOG: {
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTADDRESS: {
        if ("layout/fragment_checkout_address_0".equals(tag)) {
          return new FragmentCheckoutAddressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTSHIPPING: {
        if ("layout/fragment_checkout_shipping_0".equals(tag)) {
          return new FragmentCheckoutShippingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKOUTSUMMARY: {
        if ("layout/fragment_checkout_summary_0".equals(tag)) {
          return new FragmentCheckoutSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checkout_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCITYSTORELIST: {
        if ("layout/fragment_city_storelist_0".equals(tag)) {
          return new FragmentCityStorelistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_storelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERINNER: {
        if ("layout/fragment_filter_inner_0".equals(tag)) {
          return new FragmentFilterInnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRATISCARD: {
        if ("layout/fragment_gratis_card_0".equals(tag)) {
          return new FragmentGratisCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gratis_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAIRCATEGORYTAB: {
        if ("layout/fragment_hair_category_tab_0".equals(tag)) {
          return new FragmentHairCategoryTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hair_category_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPANDSUPPORT: {
        if ("layout/fragment_help_and_support_0".equals(tag)) {
          return new FragmentHelpAndSupportBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_and_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPANDSUPPORTINNER: {
        if ("layout/fragment_help_and_support_inner_0".equals(tag)) {
          return new FragmentHelpAndSupportInnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_and_support_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDINGPAGE: {
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new FragmentLandingPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINPAGE: {
        if ("layout/fragment_main_page_0".equals(tag)) {
          return new FragmentMainPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERINFO: {
        if ("layout/fragment_member_info_0".equals(tag)) {
          return new FragmentMemberInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEDETAIL: {
        if ("layout/fragment_message_detail_0".equals(tag)) {
          return new FragmentMessageDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERAPPROVED: {
        if ("layout/fragment_order_approved_0".equals(tag)) {
          return new FragmentOrderApprovedBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSUMMARY: {
        if ("layout/fragment_order_summary_0".equals(tag)) {
          return new FragmentOrderSummaryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERS: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new FragmentOrdersBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHER: {
        if ("layout/fragment_other_0".equals(tag)) {
          return new FragmentOtherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTOPTIONS: {
        if ("layout/fragment_payment_options_0".equals(tag)) {
          return new FragmentPaymentOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICE: {
        if ("layout/fragment_price_0".equals(tag)) {
          return new FragmentPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCAMPAINS: {
        if ("layout/fragment_product_campains_0".equals(tag)) {
          return new FragmentProductCampainsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_campains is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
        if ("layout/fragment_product_detail_0".equals(tag)) {
          return new FragmentProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTTAB: {
        if ("layout/fragment_product_tab_0".equals(tag)) {
          return new FragmentProductTabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNAPPROVED: {
        if ("layout/fragment_return_approved_0".equals(tag)) {
          return new FragmentReturnApprovedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_approved is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNCONDITIONS: {
        if ("layout/fragment_return_conditions_0".equals(tag)) {
          return new FragmentReturnConditionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEW: {
        if ("layout/fragment_review_0".equals(tag)) {
          return new FragmentReviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDMESSAGE: {
        if ("layout/fragment_send_message_0".equals(tag)) {
          return new FragmentSendMessageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_message is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case this method handles. Ids from 51 onward are in
      // createBindingSecondGroup.
      case  LAYOUT_FRAGMENTSHOPPINGCART: {
        if ("layout/fragment_shopping_cart_0".equals(tag)) {
          return new FragmentShoppingCartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id without a case here. getDataBinder passes this on as a null
    // binding rather than an error.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 99 under the same rule as the first group. An exact
   * tag match constructs the binding, and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding createBindingSecondGroup(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // Only constants 51 to 99 appear here. A case for a constant from 1 to 50 would compile in
    // this switch but never be reached, because getDataBinder never sends those ids to this
    // method.
    switch(internalId) {
      case  LAYOUT_FRAGMENTSTATICPAGE: {
        if ("layout/fragment_static_page_0".equals(tag)) {
          return new FragmentStaticPageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_static_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORELIST: {
        if ("layout/fragment_storelist_0".equals(tag)) {
          return new FragmentStorelistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORELISTTAB: {
        if ("layout/fragment_storelist_tab_0".equals(tag)) {
          return new FragmentStorelistTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storelist_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPSELLINGTAB: {
        if ("layout/fragment_top_selling_tab_0".equals(tag)) {
          return new FragmentTopSellingTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_selling_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOWNSTORELIST: {
        if ("layout/fragment_town_storelist_0".equals(tag)) {
          return new FragmentTownStorelistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_town_storelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRADEMARK: {
        if ("layout/fragment_trademark_0".equals(tag)) {
          return new FragmentTrademarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trademark is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZOOMIMAGE: {
        if ("layout/fragment_zoom_image_0".equals(tag)) {
          return new FragmentZoomImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zoom_image is invalid. Received: " + tag);
      }
      // The internal ids follow the alphabetical order of the layout names. Because of that, the
      // last fragment layouts fall into this group, and the item layouts begin at 60.
      case  LAYOUT_ITEMADDRESSLIST: {
        if ("layout/item_address_list_0".equals(tag)) {
          return new ItemAddressListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLINGADDRESS: {
        if ("layout/item_billing_address_0".equals(tag)) {
          return new ItemBillingAddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLOCKBANNER: {
        if ("layout/item_block_banner_0".equals(tag)) {
          return new ItemBlockBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_block_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMPAIGN: {
        if ("layout/item_campaign_0".equals(tag)) {
          return new ItemCampaignBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCANCELORDER: {
        if ("layout/item_cancel_order_0".equals(tag)) {
          return new ItemCancelOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cancel_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTBACKPRODUCTS: {
        if ("layout/item_cart_back_products_0".equals(tag)) {
          return new ItemCartBackProductsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_back_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKOUTSUMMARY: {
        if ("layout/item_checkout_summary_0".equals(tag)) {
          return new ItemCheckoutSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLORLIST: {
        if ("layout/item_color_list_0".equals(tag)) {
          return new ItemColorListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_color_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITELIST: {
        if ("layout/item_favorite_list_0".equals(tag)) {
          return new ItemFavoriteListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERINNER: {
        if ("layout/item_filter_inner_0".equals(tag)) {
          return new ItemFilterInnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERLIST: {
        if ("layout/item_filter_list_0".equals(tag)) {
          return new ItemFilterListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPANDSUPPORT: {
        if ("layout/item_help_and_support_0".equals(tag)) {
          return new ItemHelpAndSupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_and_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPANDSUPPORTINNER: {
        if ("layout/item_help_and_support_inner_0".equals(tag)) {
          return new ItemHelpAndSupportInnerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_help_and_support_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYWORDLIST: {
        if ("layout/item_keyword_list_0".equals(tag)) {
          return new ItemKeywordListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_keyword_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLASTVISITED: {
        if ("layout/item_last_visited_0".equals(tag)) {
          return new ItemLastVisitedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_last_visited is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGE: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEDETAIL: {
        if ("layout/item_message_detail_0".equals(tag)) {
          return new ItemMessageDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLYGRATIS: {
        if ("layout/item_only_gratis_0".equals(tag)) {
          return new ItemOnlyGratisBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_only_gratis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLYGRATISSLIDER: {
        if ("layout/item_only_gratis_slider_0".equals(tag)) {
          return new ItemOnlyGratisSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_only_gratis_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERCONSIGNMENT: {
        if ("layout/item_order_consignment_0".equals(tag)) {
          return new ItemOrderConsignmentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_consignment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRETURN: {
        if ("layout/item_order_return_0".equals(tag)) {
          return new ItemOrderReturnBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_return is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRETURNHEADER: {
        if ("layout/item_order_return_header_0".equals(tag)) {
          return new ItemOrderReturnHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_return_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSUMMARY: {
        if ("layout/item_order_summary_0".equals(tag)) {
          return new ItemOrderSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARCATEGORIES: {
        if ("layout/item_popular_categories_0".equals(tag)) {
          return new ItemPopularCategoriesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARTRADEMARK: {
        if ("layout/item_popular_trademark_0".equals(tag)) {
          return new ItemPopularTrademarkBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_trademark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTLIST: {
        if ("layout/item_product_list_0".equals(tag)) {
          return new ItemProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEW: {
        if ("layout/item_review_0".equals(tag)) {
          return new ItemReviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBRANDS: {
        if ("layout/item_search_brands_0".equals(tag)) {
          return new ItemSearchBrandsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCATEGORIES: {
        if ("layout/item_search_categories_0".equals(tag)) {
          return new ItemSearchCategoriesBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCUSTOMWATERMARK: {
        if ("layout/item_search_custom_watermark_0".equals(tag)) {
          return new ItemSearchCustomWatermarkBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_custom_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGADDRESS: {
        if ("layout/item_shipping_address_0".equals(tag)) {
          return new ItemShippingAddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGMETHOD: {
        if ("layout/item_shipping_method_0".equals(tag)) {
          return new ItemShippingMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPPINGCART: {
        if ("layout/item_shopping_cart_0".equals(tag)) {
          return new ItemShoppingCartBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shopping_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORT: {
        if ("layout/item_sort_0".equals(tag)) {
          return new ItemSortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORECITY: {
        if ("layout/item_store_city_0".equals(tag)) {
          return new ItemStoreCityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORELIST: {
        if ("layout/item_store_list_0".equals(tag)) {
          return new ItemStoreListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORELISTCHECKOUT: {
        if ("layout/item_store_list_checkout_0".equals(tag)) {
          return new ItemStoreListCheckoutBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_store_list_checkout is invalid. Received: " + tag);
      }
      // Internal id 99 is the highest in use and the last case in this method.
      case  LAYOUT_ITEMTRADEMARK: {
        if ("layout/item_trademark_0".equals(tag)) {
          return new ItemTrademarkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_trademark is invalid. Received: " + tag);
      }
    }
    // As in the first group, an internal id without a case returns null rather than throwing.
    return null;
  }
}
