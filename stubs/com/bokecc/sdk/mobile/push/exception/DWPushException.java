// Stand-in for the CC live push SDK's DWPushException (the SDK is not served): the error a failed login reports.
package com.bokecc.sdk.mobile.push.exception;

public class DWPushException extends Exception {

    public DWPushException(String message) {
        super(message);
    }
}
