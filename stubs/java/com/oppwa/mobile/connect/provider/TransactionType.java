// Stand-in for the OPPWA mobile payment SDK's TransactionType (not served by any registry here).
package com.oppwa.mobile.connect.provider;

public enum TransactionType {
    SYNC
}
