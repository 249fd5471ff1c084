/*
 * Groups two lists of OfferedOrdered parsed from the keys accepted_ordered and offered_ordered.
 * Both lists share one element type, so the same item class serves either list.
 */
package co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Both lists start null and stay null when the reply omits their key, so callers must check
     * for null before iterating.
     */
    @SerializedName("accepted_ordered")
    @Expose
    private List<OfferedOrdered> acceptedOrdered = null;
    @SerializedName("offered_ordered")
    @Expose
    private List<OfferedOrdered> offeredOrdered = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public Data() {
    }

    public Data(List<OfferedOrdered> acceptedOrdered, List<OfferedOrdered> offeredOrdered) {
        super();
        this.acceptedOrdered = acceptedOrdered;
        this.offeredOrdered = offeredOrdered;
    }

    public List<OfferedOrdered> getAcceptedOrdered() {
        return acceptedOrdered;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setAcceptedOrdered(List<OfferedOrdered> acceptedOrdered) {
        this.acceptedOrdered = acceptedOrdered;
    }

    public List<OfferedOrdered> getOfferedOrdered() {
        return offeredOrdered;
    }

    public void setOfferedOrdered(List<OfferedOrdered> offeredOrdered) {
        this.offeredOrdered = offeredOrdered;
    }

}
