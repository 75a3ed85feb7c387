/*
 * Maps data-binding layouts to their binding classes for five point-exchange layouts. A layout
 * resource ID is first turned into a private index from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the expected layout tag before the matching binding
 * is built. InnerLayoutIdLookup gives the reverse mapping from tag to resource ID, and
 * InnerBrLookup names the binding variable IDs. collectDependencies adds the library's base
 * adapters mapper, so the layouts that mapper knows are resolved too.
 */
package com.lorlezo.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlezo.mobile.databinding.ContentPrepaidTelecomPointExchangeBindingImpl;
import com.lorlezo.mobile.databinding.ContentPrepaidTelecomPointExchangeInsideBindingImpl;
import com.lorlezo.mobile.databinding.ContentStarbucksECouponPointExchangeBindingImpl;
import com.lorlezo.mobile.databinding.ContentTicketMaxPointExchangeBindingImpl;
import com.lorlezo.mobile.databinding.ContentTicketMaxPointExchangeInsideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Private indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, and
     * getDataBinder reads 0 as a layout not handled here.
     */
    private static final int LAYOUT_CONTENTPREPAIDTELECOMPOINTEXCHANGE = 1;

    private static final int LAYOUT_CONTENTPREPAIDTELECOMPOINTEXCHANGEINSIDE = 2;

    private static final int LAYOUT_CONTENTSTARBUCKSECOUPONPOINTEXCHANGE = 3;

    private static final int LAYOUT_CONTENTTICKETMAXPOINTEXCHANGE = 4;

    private static final int LAYOUT_CONTENTTICKETMAXPOINTEXCHANGEINSIDE = 5;

    /**
     * Keyed by layout resource ID and filled once in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_prepaid_telecom_point_exchange, LAYOUT_CONTENTPREPAIDTELECOMPOINTEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_prepaid_telecom_point_exchange_inside, LAYOUT_CONTENTPREPAIDTELECOMPOINTEXCHANGEINSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_starbucks_e_coupon_point_exchange, LAYOUT_CONTENTSTARBUCKSECOUPONPOINTEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ticket_max_point_exchange, LAYOUT_CONTENTTICKETMAXPOINTEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ticket_max_point_exchange_inside, LAYOUT_CONTENTTICKETMAXPOINTEXCHANGEINSIDE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout gives 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag throws, because the tag match below depends on it.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_CONTENTPREPAIDTELECOMPOINTEXCHANGE: {
                    // Only the exact expected tag builds the binding; any other tag throws
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/content_prepaid_telecom_point_exchange_0".equals(tag)) {
                        return new ContentPrepaidTelecomPointExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_prepaid_telecom_point_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTPREPAIDTELECOMPOINTEXCHANGEINSIDE: {
                    if ("layout/content_prepaid_telecom_point_exchange_inside_0".equals(tag)) {
                        return new ContentPrepaidTelecomPointExchangeInsideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_prepaid_telecom_point_exchange_inside is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTSTARBUCKSECOUPONPOINTEXCHANGE: {
                    if ("layout/content_starbucks_e_coupon_point_exchange_0".equals(tag)) {
                        return new ContentStarbucksECouponPointExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_starbucks_e_coupon_point_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTTICKETMAXPOINTEXCHANGE: {
                    if ("layout/content_ticket_max_point_exchange_0".equals(tag)) {
                        return new ContentTicketMaxPointExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_ticket_max_point_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTENTTICKETMAXPOINTEXCHANGEINSIDE: {
                    if ("layout/content_ticket_max_point_exchange_inside_0".equals(tag)) {
                        return new ContentTicketMaxPointExchangeInsideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_ticket_max_point_exchange_inside is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root variant: a null or empty array returns null. For a known layout it only
        // requires a tag on the first view, and it returns null in every case.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the lookup in getDataBinder: maps a tag string to its layout resource ID,
        // with 0 for a null or unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Maps a binding variable ID to its name: 0 is _all, 1 is viewModel, and any other ID
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        /**
         * Tags use the same layout/<name>_0 form that getDataBinder checks.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/content_prepaid_telecom_point_exchange_0", R.layout.content_prepaid_telecom_point_exchange);
            sKeys.put("layout/content_prepaid_telecom_point_exchange_inside_0", R.layout.content_prepaid_telecom_point_exchange_inside);
            sKeys.put("layout/content_starbucks_e_coupon_point_exchange_0", R.layout.content_starbucks_e_coupon_point_exchange);
            sKeys.put("layout/content_ticket_max_point_exchange_0", R.layout.content_ticket_max_point_exchange);
            sKeys.put("layout/content_ticket_max_point_exchange_inside_0", R.layout.content_ticket_max_point_exchange_inside);
        }

        private InnerLayoutIdLookup() {}
    }
}
