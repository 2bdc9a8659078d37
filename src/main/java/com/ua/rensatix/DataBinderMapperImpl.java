package com.ua.rensatix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ua.rensatix.databinding.FragmentAccountBindingImpl;
import com.ua.rensatix.databinding.FragmentDeveloperToolsBindingImpl;
import com.ua.rensatix.databinding.FragmentGuestOrderDetailBindingImpl;
import com.ua.rensatix.databinding.FragmentGuestOrderLookupBindingImpl;
import com.ua.rensatix.databinding.FragmentMoreBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemFooterBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemFulfillmentHeaderBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemFulfillmentStatusBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemGiftCardBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemHeaderBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemMultiTrackingBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemProductBindingImpl;
import com.ua.rensatix.databinding.OrderDetailItemSingleTrackingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTACCOUNT = 1;

  private static final int LAYOUT_FRAGMENTDEVELOPERTOOLS = 2;

  private static final int LAYOUT_FRAGMENTGUESTORDERDETAIL = 3;

  private static final int LAYOUT_FRAGMENTGUESTORDERLOOKUP = 4;

  private static final int LAYOUT_FRAGMENTMORE = 5;

  private static final int LAYOUT_ORDERDETAILITEMFOOTER = 6;

  private static final int LAYOUT_ORDERDETAILITEMFULFILLMENTHEADER = 7;

  private static final int LAYOUT_ORDERDETAILITEMFULFILLMENTSTATUS = 8;

  private static final int LAYOUT_ORDERDETAILITEMGIFTCARD = 9;

  private static final int LAYOUT_ORDERDETAILITEMHEADER = 10;

  private static final int LAYOUT_ORDERDETAILITEMMULTITRACKING = 11;

  private static final int LAYOUT_ORDERDETAILITEMPRODUCT = 12;

  private static final int LAYOUT_ORDERDETAILITEMSINGLETRACKING = 13;

  /**
   * Maps R.layout ids to the dense constants 1..13 above; sized for 13 entries, so adding a layout
   * means a new constant, a new put here and a new case below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_developer_tools, LAYOUT_FRAGMENTDEVELOPERTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_order_detail, LAYOUT_FRAGMENTGUESTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_order_lookup, LAYOUT_FRAGMENTGUESTORDERLOOKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_footer, LAYOUT_ORDERDETAILITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_fulfillment_header, LAYOUT_ORDERDETAILITEMFULFILLMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_fulfillment_status, LAYOUT_ORDERDETAILITEMFULFILLMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_gift_card, LAYOUT_ORDERDETAILITEMGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_header, LAYOUT_ORDERDETAILITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_multi_tracking, LAYOUT_ORDERDETAILITEMMULTITRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_product, LAYOUT_ORDERDETAILITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_item_single_tracking, LAYOUT_ORDERDETAILITEMSINGLETRACKING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, and every internal constant starts at 1, so
    // 0 means "not a layout of this module" and leads to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and its configuration variant, and the switch below
      // checks that it matches the layout id it was given.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked, so this fails loudly instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case only accepts the "_0" variant tag; any other tag for the same layout throws
      // rather than falling back to another binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVELOPERTOOLS: {
          if("layout/fragment_developer_tools_0".equals(tag)) {
            return new FragmentDeveloperToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_developer_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTORDERDETAIL: {
          if("layout/fragment_guest_order_detail_0".equals(tag)) {
            return new FragmentGuestOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTORDERLOOKUP: {
          if("layout/fragment_guest_order_lookup_0".equals(tag)) {
            return new FragmentGuestOrderLookupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_order_lookup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMFOOTER: {
          if("layout/order_detail_item_footer_0".equals(tag)) {
            return new OrderDetailItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMFULFILLMENTHEADER: {
          if("layout/order_detail_item_fulfillment_header_0".equals(tag)) {
            return new OrderDetailItemFulfillmentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_fulfillment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMFULFILLMENTSTATUS: {
          if("layout/order_detail_item_fulfillment_status_0".equals(tag)) {
            return new OrderDetailItemFulfillmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_fulfillment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMGIFTCARD: {
          if("layout/order_detail_item_gift_card_0".equals(tag)) {
            return new OrderDetailItemGiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMHEADER: {
          if("layout/order_detail_item_header_0".equals(tag)) {
            return new OrderDetailItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMMULTITRACKING: {
          if("layout/order_detail_item_multi_tracking_0".equals(tag)) {
            return new OrderDetailItemMultiTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_multi_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMPRODUCT: {
          if("layout/order_detail_item_product_0".equals(tag)) {
            return new OrderDetailItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILITEMSINGLETRACKING: {
          if("layout/order_detail_item_single_tracking_0".equals(tag)) {
            return new OrderDetailItemSingleTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_item_single_tracking is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below never fails on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of this module's layouts is built from several root views, so a known layout only has
    // its first tag checked and the method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is returned for a null or unknown tag, the same "not found" value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since only "_all" is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so lookups this class does not handle can be served by
    // that library's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: the tag strings here must match the ones checked in
   * getDataBinder, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_developer_tools_0", R.layout.fragment_developer_tools);
      sKeys.put("layout/fragment_guest_order_detail_0", R.layout.fragment_guest_order_detail);
      sKeys.put("layout/fragment_guest_order_lookup_0", R.layout.fragment_guest_order_lookup);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/order_detail_item_footer_0", R.layout.order_detail_item_footer);
      sKeys.put("layout/order_detail_item_fulfillment_header_0", R.layout.order_detail_item_fulfillment_header);
      sKeys.put("layout/order_detail_item_fulfillment_status_0", R.layout.order_detail_item_fulfillment_status);
      sKeys.put("layout/order_detail_item_gift_card_0", R.layout.order_detail_item_gift_card);
      sKeys.put("layout/order_detail_item_header_0", R.layout.order_detail_item_header);
      sKeys.put("layout/order_detail_item_multi_tracking_0", R.layout.order_detail_item_multi_tracking);
      sKeys.put("layout/order_detail_item_product_0", R.layout.order_detail_item_product);
      sKeys.put("layout/order_detail_item_single_tracking_0", R.layout.order_detail_item_single_tracking);
    }
  }
}
