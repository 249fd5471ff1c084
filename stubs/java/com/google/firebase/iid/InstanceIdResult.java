// Stand-in for Firebase's InstanceIdResult (com.google.firebase.iid; needs Google's servers):
// the token the app sends to its backend.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
