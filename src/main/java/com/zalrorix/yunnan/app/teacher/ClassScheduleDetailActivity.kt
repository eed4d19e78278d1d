/*
 * Shows one teaching session's details and student roster, and lets the teacher start a recorded
 * live session or submit a check-in for a chosen student with location and a face photo. onCreate
 * wires the list and buttons first, then loads course details and the roster in the background,
 * with results applied through bind's success and failure callbacks. The full roster lives in
 * allList and the shown subset in dataList, which the adapter reads, so every filter change or
 * reload rebuilds dataList from allList and notifies the adapter. A successful check-in triggers a
 * roster reload so attendance flags refresh.
 */
package com.zalrorix.yunnan.app.teacher

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrorix.yunnan.adapts.CourseStudentAdapt
import com.zalrorix.yunnan.app.face_check.LiveCheckActivity
import com.zalrorix.yunnan.app.location.LocationBiz
import com.zalrorix.yunnan.app.teacher.live_cc.CCLiveBiz
import com.zalrorix.yunnan.app.teacher.live_cc.LiveAttendanceBiz
import com.zalrorix.yunnan.app.teacher.live_cc.TeacherLiveAttendanceActivity
import com.zalrorix.yunnan.base.AnyTask
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createFutureTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.ClassStudentBean
import com.zalrorix.yunnan.biz.HomeBiz
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherClassScheduleDetailBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassScheduleDetailActivity : BaseActivity<ActivityTeacherClassScheduleDetailBinding>() {

    override val binding by lazy { ActivityTeacherClassScheduleDetailBinding.inflate(layoutInflater) }

    /**
     * Empty when the ID extra is absent; every backend call below uses this value unchanged.
     */
    val courseId by lazy { intent.getStringExtra("ID") ?: "" }

    /**
     * Full roster from the last successful load; dataList is rebuilt from it on each filter change
     * or reload.
     */
    private val allList = arrayListOf<ClassStudentBean>()

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val dataList = arrayListOf<ClassStudentBean>()

    /**
     * Last roster load, kept so refreshStudentList can skip starting another while this one is
     * still active.
     */
    private var task: AnyTask<*>? = null

    private val adapter = CourseStudentAdapt(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        // Runs before the loads so the adapter is attached before any load result notifies it.
        initView()
        initIntent()
        refreshStudentList()
    }

    private fun initView() {
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        binding.startLiveBtn.setOnClickListener {
            // Fetches recording info, logs in with it, and opens the live attendance screen only
            // if login succeeds; every exit path dismisses the progress indicator.
            scope.launch {
                showProgress("正在获取录制信息...")
                val liveInfoRz = LiveAttendanceBiz.liveStartInfo(courseId)
                // The payload is nested twice; a null response or a missing result at either level
                // counts as failure.
                val liveInfo = liveInfoRz?.returnData?.returnData
                if (liveInfo == null) {
                    MXDialog.tip(this@ClassScheduleDetailActivity, liveInfoRz?.returnMsg ?: "获取录制信息失败！")
                    dismissProgress()
                    return@launch
                }
                val r = CCLiveBiz.login(liveInfo)
                if (r.success()) {
                    TeacherLiveAttendanceActivity.start(this@ClassScheduleDetailActivity, liveInfo, courseId)
                    dismissProgress()
                    return@launch
                }
                MXDialog.tipSync(this@ClassScheduleDetailActivity, r.returnMsg ?: "登录失败！")
                dismissProgress()

            }
        }
        adapter.setStartKq {
            startKaoQing(it)
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshStudentList()
        }
        binding.allCB.setOnClickListener {
            dataList.clear()
            dataList.addAll(allList)
            adapter.notifyDataSetChanged()
            binding.empty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
        }

        binding.wkaCB.setOnClickListener {
            dataList.clear()
            // Keeps only students whose isAttendance is nonzero; refreshStudentList repeats this
            // rule so a reload keeps the filter.
            dataList.addAll(allList.filter {
                it.isAttendance != 0
            })
            adapter.notifyDataSetChanged()
            binding.empty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
        }

        // Seeds dataList from allList, still empty here, so the empty view starts visible and
        // consistent with the checkbox.
        binding.allCB.performClick()
    }

    private fun startKaoQing(record: ClassStudentBean) {
        scope.launch {
            // All three permission groups are requested together; any denial stops the flow before
            // location or camera are used.
            val isGranted = PermissionUtils.request(this@ClassScheduleDetailActivity, PermissionUtils.LOCATION + PermissionUtils.CAMERA + PermissionUtils.STORAGE)
            if (!isGranted) {
                showToast("打卡考勤功能需要相应权限才能运行！")
                return@launch
            }
            val address = LocationBiz.request(this@ClassScheduleDetailActivity)
            if (address == null) {
                showToast("获取定位失败，请重试！")
                return@launch
            }
            // A null path means no photo came back, and the flow ends without any message.
            val photoPath = LiveCheckActivity.openAsync(this@ClassScheduleDetailActivity, record.userCode) ?: return@launch
            showProgress()
            // Only the submission runs on the IO dispatcher; the coroutine then resumes on its
            // original context to update the UI.
            val rz = withContext(Dispatchers.IO) {
                HomeBiz.attendanceRecordSubmit(courseId, address, photoPath, record.userCode)
            }
            dismissProgress()
            // A null response and a non-success response are both failures, showing the server
            // message when present.
            if (rz?.success() != true) {
                showToast(rz?.returnMsg ?: "考勤信息提交失败！")
                return@launch
            }
            showToast("考勤信息提交成功！")
            refreshStudentList()
        }
    }

    private fun initIntent() {
        var codeHidden = true
        showProgress()
        createObservable {
            // Course details and the code check are started as two futures so they can run
            // concurrently; this block waits on both before returning the details.
            val task1 = createFutureTask {
                TeacherBiz.searchOfflineCourseByCode(courseId)
            }

            val codeTask = createFutureTask {
                TeacherBiz.codeIsClose()
            }

            codeHidden = codeTask.get() != false

            return@createObservable task1.get()
        }.bind(scope, {
            adapter.courseInfo = it
            adapter.notifyDataSetChanged()
            binding.courseNameTxv.text = "本节课  ${it.trainTitle}"
            binding.courseInfoTxv.text = "上课时间  ${it.courseStartTime}\r\n上课地点  ${it.teachingAddress}"
            binding.courseName1Txv.text = it.className
            binding.pxlxTxv.text = it.trainType
            binding.ssjgTxv.text = it.orgName
            binding.pxsjTxv.text = "${it.classStartDate} 至 ${it.classEndDate}"
            dismissProgress()
        }, {
            showToast("获取详情失败！")
            // Any failure to load the course details closes the screen.
            finish()
        })
    }

    private fun refreshStudentList() {
        val preTask = this.task
        // A refresh requested while the previous load is active is ignored, so two results cannot
        // interleave in the lists.
        if (null != preTask && preTask.isActive) {
            return
        }
        // Shows the refresh header animation for loads not started by a pull gesture.
        binding.smartRefreshLayout.autoRefreshAnimationOnly()
        this.task = createObservable {
            TeacherBiz.searchStudentByCourseCode(courseId)
        }.bind(scope, {
            allList.clear()
            dataList.clear()
            allList.addAll(it)
            // Reapplies the current filter, so a reload while wkaCB is checked does not reset the
            // view to the full roster.
            if (!binding.wkaCB.isChecked) {
                dataList.addAll(allList)
            } else {
                dataList.addAll(allList.filter {
                    it.isAttendance != 0
                })
            }
            adapter.notifyDataSetChanged()
            binding.empty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
            binding.smartRefreshLayout.finishRefresh()
        }, {
            // On failure the lists keep their previous contents; only the refresh animation is
            // stopped.
            binding.smartRefreshLayout.finishRefresh()
        })
    }
}
