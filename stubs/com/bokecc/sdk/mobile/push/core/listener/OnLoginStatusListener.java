// Stand-in for the CC live push SDK's OnLoginStatusListener (the SDK is not served): the result of DWPushSession.login.
package com.bokecc.sdk.mobile.push.core.listener;

import com.bokecc.sdk.mobile.push.entity.PushConfig;
import com.bokecc.sdk.mobile.push.exception.DWPushException;

public interface OnLoginStatusListener {

    @Deprecated
    void successed();

    void successed(PushConfig pushConfig);

    void failed(DWPushException e);
}
