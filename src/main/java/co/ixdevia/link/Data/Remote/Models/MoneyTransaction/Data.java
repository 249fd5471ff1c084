/*
 * Holds a transactions payload: a list of Transaction entries under "transactions" and the total
 * balance under "totalbalance", both filled by Gson by key.
 */
package co.ixdevia.link.Data.Remote.Models.MoneyTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions = null;
    /**
     * The balance stays a String as sent, e.g. "150.50", so it must be parsed before arithmetic,
     * and a missing key leaves it null.
     */
    @SerializedName("totalbalance")
    @Expose
    private String totalbalance;

    public Data() {
    }

    public Data(List<Transaction> transactions, String totalbalance) {
        this.transactions = transactions;
        this.totalbalance = totalbalance;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public String getTotalbalance() {
        return totalbalance;
    }

    public void setTotalbalance(String totalbalance) {
        this.totalbalance = totalbalance;
    }

}
