/*
 * Gson target for one row of the balance history, read-only after parsing.
 */
package co.ixdevia.link.Data.Remote.Models.MoneyTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One balance movement: {"order_id", "amount" (signed), "type": "deductmanagementcommission"|
 * "addfrommanagement", "date_added"}.
 */
public class Transaction {
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * amount is the raw String with its sign, so any sum must parse it first and must handle a
     * null or non-numeric value.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getDateAdded() {
        return dateAdded;
    }
}
