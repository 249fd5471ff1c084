/*
 * Gson target for the balance answer: errors carries the server's refusal text and data the nested
 * payload, and each is null when its key is missing.
 */
package co.ixdevia.link.Data.Remote.Models.MoneyTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of getUserTransactions: {"errors": String, "data": {"transactions": [...], "totalbalance"}}.
 */
public class MoneyTransactionModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getErrors() {
        return errors;
    }

    public Data getData() {
        return data;
    }
}
