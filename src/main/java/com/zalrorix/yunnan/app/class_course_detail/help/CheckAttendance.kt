/*
 * Runs an anti-idle check during course playback and suspends until it passes or the user quits.
 * start hands off to CheckFace when antiHookSite is 2; otherwise it shows a progress dialog and
 * repeats checkDialogType until a check succeeds, asking the user to retry after each failure.
 * checkDialogType gets a code from VerCodeInputDialog, or only a confirmation when isThird is "1",
 * and submits it through ClassCourseBiz.submitVerCode on the IO dispatcher. Choosing to exit at
 * any prompt finishes the activity and makes start return false.
 */
package com.zalrorix.yunnan.app.class_course_detail.help

import android.content.Context
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.class_course_detail.views.VerCodeInputDialog
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.mx.peldetra.MXDialog
import com.mx.peldetra.progress.MXLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class CheckAttendance(val activity: BaseActivity<*>, val classCode: String,
                      private val studentInfo: StudentInfoBean?, private val antiHookSite: Int?, val isAnshanCity: String?){
    /**
     * Built on first use and not cancelable, so the user cannot dismiss it while a check is
     * running.
     */
    private val progressDialog: MXLoadingDialog by lazy {
        val dialog = MXLoadingDialog(activity)
        dialog.setCancelable(false)
        dialog.setMessage("正在防挂机认证...")
        dialog
    }

    suspend fun start(playTime: Int, record: CourseItem): Boolean{
        return withContext(Dispatchers.Main){
            // The face check skips the progress dialog and the retry loop, and its result is
            // returned as is.
            if(antiHookSite == 2){
                val helper = CheckFace(activity, classCode, studentInfo, isAnshanCity)
                return@withContext helper.start(playTime,record,false, false)
            }
            progressDialog.show()

            var result = checkDialogType(record, playTime)
            while(!result.success()){
                // When checkDialogType's exit path has already called finish, this ends the loop
                // without showing the retry prompt.
                if (activity.isFinishing) {
                    progressDialog.dismiss()
                    return@withContext false
                }
                // Suspends until the user picks a button; "重试" gives true. A null returnMsg falls
                // back to the default text.
                val confirm = MXDialog.confirmSync(activity, result.returnMsg
                        ?: "防挂机认证失败，是否重试？", null, "重试", "退出播放"
                )
                if (!confirm) {
                    progressDialog.dismiss()
                    activity.finish()
                    return@withContext false
                }
                result =  checkDialogType(record, playTime)
            }

            progressDialog.dismiss()
            return@withContext true
        }
    }
    private suspend fun checkDialogType(record: CourseItem, playTime: Int) : AnyResult {
        return withContext(Dispatchers.Main){
            var code = ""
            // When isThird is "1", no code is typed; the user only confirms, and the submitted
            // code stays empty.
            if(record.isThird != "1") {
                // Block on an IO thread until the input dialog reports the entered code
                val dialogLock = Object()
                // The flag keeps a callback that fires before wait starts from being missed; the
                // loop also absorbs spurious wakeups.
                var done = false
                VerCodeInputDialog(activity) {
                    code = it
                    synchronized(dialogLock) {
                        done = true
                        dialogLock.notifyAll()
                    }
                }.show()

                // Waiting on an IO thread leaves the main thread free to run the dialog, and
                // runInterruptible lets coroutine cancellation interrupt the wait.
                runInterruptible(Dispatchers.IO) {
                    synchronized(dialogLock) {
                        while (!done) dialogLock.wait()
                    }
                }
            }else{
                if(!MXDialog.confirmSync(activity, "防挂机弹窗已开启,请点击\"继续学习\"按钮关闭弹窗继续学习!",
                                null, "继续学习", "退出")) {
                    activity.finish()
                    return@withContext AnyResult.error("")
                }
            }

            // A null result counts as failure and any non-null result as success; a null bizCode
            // throws here.
            withContext(Dispatchers.IO) {
                ClassCourseBiz.submitVerCode(
                        classCode,
                        record.bizCode!!,
                        code,
                        record.isClockTime,
                        playTime,
                        isAnshanCity
                )
            } ?: return@withContext AnyResult.error("保存放挂机弹窗结果失败！")
            AnyResult.success("")
       }
    }
}
