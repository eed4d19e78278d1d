// Stand-in for the Tencent TIC demo wrapper's TEduListener (the SDK is not served): what a TEduBuild reports about its room.
package com.tencent.tic

interface TEduListener {
    fun joinRoomSuccess()
    fun onUserJoin(userId: String)
    fun onUserLeave(userId: String)
    fun onUserJoinAudio(userId: String)
    fun onUserLeaveAudio(userId: String)
    fun onRoomClose()
    fun receiveToOneMessage(fromUserId: String, message: String)
    fun receiveToGroupMessage(fromUserId: String, message: String)
    fun onError(message: String)
    fun onInfo(info: String)
}
