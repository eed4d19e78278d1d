// Stand-in for the CC live push SDK's RoomInfo (the SDK is not served): the room a login entered.
package com.bokecc.sdk.mobile.push.entity;

public class RoomInfo {

    private final String id;

    public RoomInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
