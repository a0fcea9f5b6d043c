/*
 * Captures thirteen values for ScreenHelpers.ConsignmentDetailSection, plus two ints, flags and
 * retryCount. Each invoke replays the thirteen in their fixed order, followed by the Composer
 * supplied at call time and two words that BitUtils.updateChangedFlags derives from those ints.
 * The second invoke argument is unboxed as an Integer but otherwise unused, and the result is
 * always Unit.INSTANCE.
 */
package app.order;

import app.cloud.BitUtils;
import app.cloud.Composer;
import app.orders2.ReturnProductsViewModel;
import app.screens2.ScreenHelpers;

import core.Unit;

import java.util.List;

import navigation.Navigator;

import functions.Function2;

import unnamed.Consignment;
import unnamed.DeliveryType;
import unnamed.OrderStatus;

public final class ConsignmentUpdateAction implements Function2 {

    public final String consignmentId;
    public final String customerId;
    public final Consignment consignment;
    public final OrderStatus orderStatus;
    public final DeliveryType deliveryType;
    public final String trackingCode;
    public final String carrierName;
    public final String notes;
    public final List items;
    public final List events;
    public final ReturnProductsViewModel filter;
    public final Navigator requestParams;
    public final String locale;
    /**
     * flags and retryCount are never passed on directly; each is only an input to
     * BitUtils.updateChangedFlags inside invoke.
     */
    public final int flags;
    public final int retryCount;

    public ConsignmentUpdateAction(String consignmentId, String customerId, Consignment consignment, OrderStatus orderStatus, DeliveryType deliveryType, String trackingCode, String carrierName, String notes, List items, List events, ReturnProductsViewModel filter, Navigator requestParams, String locale, int flags, int retryCount) {
        this.consignmentId = consignmentId;
        this.customerId = customerId;
        this.consignment = consignment;
        this.orderStatus = orderStatus;
        this.deliveryType = deliveryType;
        this.trackingCode = trackingCode;
        this.carrierName = carrierName;
        this.notes = notes;
        this.items = items;
        this.events = events;
        this.filter = filter;
        this.requestParams = requestParams;
        this.locale = locale;
        this.flags = flags;
        this.retryCount = retryCount;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        Composer composerObj = (Composer) composer;
        ((Integer) value).intValue();
        // flags has its lowest bit set first, so 6 becomes 7 while 7 stays 7. retryCount is
        // converted as it is, with no bit forced.
        int nextFlag = BitUtils.updateChangedFlags(flags | 1);
        int nextFlag2 = BitUtils.updateChangedFlags(retryCount);
        // Argument order is positional: the Composer follows locale, then the converted flags
        // word, then the converted retryCount word.
        ScreenHelpers.ConsignmentDetailSection(this.consignmentId, this.customerId, this.consignment, this.orderStatus, this.deliveryType, this.trackingCode, this.carrierName, this.notes, this.items, this.events, this.filter, this.requestParams, this.locale, composerObj, nextFlag, nextFlag2);
        return Unit.INSTANCE;
    }
}
