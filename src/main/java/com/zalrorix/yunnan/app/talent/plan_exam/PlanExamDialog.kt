/*
 * Shows an exam plan's name with start and cancel buttons and lets a coroutine wait for the user's
 * choice. The buttons set gotoFaceCheck before dismissing, a dismiss listener wakes a waiter
 * blocked on a shared lock, and willCheckFace then returns the flag.
 */
package com.zalrorix.yunnan.app.talent.plan_exam

import android.content.Context
import android.os.Bundle
import com.zalrorix.yunnan.app.talent.login.TalentPlanExam
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.databinding.DialogPlanExamBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class PlanExamDialog(context: Context, val exam: TalentPlanExam) :
    BaseDialog<DialogPlanExamBinding>(context) {
    override val binding: DialogPlanExamBinding by lazy {
        DialogPlanExamBinding.inflate(
            layoutInflater
        )
    }
    /**
     * True only after the start button is pressed; willCheckFace resets it to false before each
     * showing.
     */
    var gotoFaceCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.examNameTxv.setText(exam.planName)
        binding.startBtn.setOnClickListener {
            gotoFaceCheck = true
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            gotoFaceCheck = false
            dismiss()
        }
    }

    // Shows the dialog and blocks an IO thread until it is dismissed, then returns the user's choice.
    suspend fun willCheckFace(): Boolean {
        return withContext(Dispatchers.Main) {
            gotoFaceCheck = false
            val lock = Object()
            var done = false
            // Replaces any earlier dismiss listener and sets done under the lock, so the notify
            // cannot slip in before the wait.
            setOnDismissListener { synchronized(lock) { done = true; lock.notifyAll() } }
            super.show()
            // The wait runs on an IO thread so the main thread stays free to dispatch the dismiss;
            // cancellation interrupts the blocked wait.
            runInterruptible(Dispatchers.IO) {
                synchronized(lock) {
                    // The loop re-checks done, so a spurious wakeup does not end the wait early.
                    while (!done) lock.wait()
                }
                gotoFaceCheck
            }
        }
    }

}
