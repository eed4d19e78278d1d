// Stand-in for the Tencent TIC demo wrapper's TEduBuild (the SDK is not served): rooms kept in this process; members of one room get each other's joins, leaves, audio changes and messages on the main thread. No audio or video is carried.
package com.tencent.tic

import android.content.Context
import android.os.Handler
import com.tencent.tic.demo.activities.TICVideoRootView

class TEduBuild(private val listener: TEduListener, private val isTeacher: Boolean) {

    var isAudioOpen = false
        private set
    var isVideoOpen = false
        private set
    private var userId = ""
    private var roomNo = 0

    private val members get() = rooms[roomNo]?.takeIf { this in it }.orEmpty().filter { it !== this }

    /**
     * Joins room roomNo as userId (teachers with audio and video on; rootView gets no video here) and reports joinRoomSuccess;
     * the members already there and the new one learn of each other through onUserJoin.
     */
    fun createRoomAndJoin(rootView: TICVideoRootView, userId: String, userSig: String, roomNo: Int) {
        if (userSig.isEmpty()) {
            main.post { listener.onError("userSig is empty") }
            return
        }
        release()
        this.userId = userId
        this.roomNo = roomNo
        isAudioOpen = isTeacher
        isVideoOpen = isTeacher
        val room = rooms.getOrPut(roomNo) { mutableListOf() }
        main.post {
            listener.joinRoomSuccess()
            room.filter { it !== this }.forEach { other ->
                other.listener.onUserJoin(userId)
                listener.onUserJoin(other.userId)
                if (other.isAudioOpen) listener.onUserJoinAudio(other.userId)
            }
        }
        room.add(this)
    }

    fun enableAudio(enable: Boolean) {
        if (isAudioOpen == enable) return
        isAudioOpen = enable
        members.forEach { other ->
            main.post {
                if (enable) other.listener.onUserJoinAudio(userId) else other.listener.onUserLeaveAudio(userId)
            }
        }
    }

    fun enableVideo(enable: Boolean) {
        isVideoOpen = enable
    }

    /**
     * No camera is used here.
     */
    fun switchCamera() {
    }

    /**
     * Reaches every other member of the room; the callback gets false when this build is in no room.
     */
    fun sendGroupMessage(message: String, callback: ((Boolean) -> Unit)? = null) {
        val joined = rooms[roomNo]?.contains(this) == true
        val from = userId
        members.forEach { other -> main.post { other.listener.receiveToGroupMessage(from, message) } }
        main.post { callback?.invoke(joined) }
    }

    /**
     * The callback gets false when userId is not in this room.
     */
    fun sendToOneMessage(userId: String, message: String, callback: ((Boolean) -> Unit)?) {
        val target = members.firstOrNull { it.userId == userId }
        val from = this.userId
        main.post {
            target?.listener?.receiveToOneMessage(from, message)
            callback?.invoke(target != null)
        }
    }

    /**
     * Leaves the room: the others get onUserLeave, or onRoomClose when the teacher leaves.
     */
    fun release(callback: (() -> Unit)? = null) {
        val room = rooms[roomNo]
        if (room != null && room.remove(this)) {
            val from = userId
            val audio = isAudioOpen
            room.toList().forEach { other ->
                main.post {
                    if (audio) other.listener.onUserLeaveAudio(from)
                    if (isTeacher) other.listener.onRoomClose() else other.listener.onUserLeave(from)
                }
            }
            if (room.isEmpty() || isTeacher) rooms.remove(roomNo)
        }
        isAudioOpen = false
        isVideoOpen = false
        callback?.let { main.post(it) }
    }

    companion object {
        private val rooms = HashMap<Int, MutableList<TEduBuild>>()
        private lateinit var main: Handler

        fun init(context: Context) {
            main = Handler(context.mainLooper)
        }
    }
}
