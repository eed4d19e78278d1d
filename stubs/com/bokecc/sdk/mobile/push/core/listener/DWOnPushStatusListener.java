// Stand-in for the CC live push SDK's DWOnPushStatusListener (the SDK is not served): the state of a started push.
package com.bokecc.sdk.mobile.push.core.listener;

public abstract class DWOnPushStatusListener {

    public abstract void onSuccessed();

    public abstract void onFailed(String errorMsg);

    public abstract void onClosed(int statusCode);

    public abstract void onDisconnected();

    public abstract void onReconnect();

    public abstract void onConfigMessage(String configMessage);
}
