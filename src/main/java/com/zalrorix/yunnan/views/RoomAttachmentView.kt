/*
 * Shows one attachment's name and download state, and on tap either opens the cached file or
 * downloads it. The local file sits in Global.cacheDir, named by bizCode plus the extension of
 * documentPath. A download writes to a ".cache" sibling that is renamed only on success, so an
 * unfinished file is never taken for a complete one. Results reach the UI through bind on a
 * main-thread scope that is cancelled on detach.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import com.zalrorix.yunnan.base.AnyTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.Attachment
import com.zalrorix.yunnan.databinding.LayoutRoomAttachmentBinding
import com.zalrorix.yunnan.utils.DownloadBiz
import com.zalrorix.yunnan.utils.FileOpenBiz
import com.zalrorix.yunnan.utils.Global
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class RoomAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = LayoutRoomAttachmentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later downloads can still
     * start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val rootDir = Global.cacheDir

    private var attachment: Attachment? = null

    /**
     * Used to ignore repeat taps while a download is running, and cancelled when a different
     * attachment is set.
     */
    private var downloadTask: AnyTask<*>? = null

    init {
        setOnClickListener {
            // Without an attachment or a documentPath, a tap does nothing.
            val path = attachment?.documentPath ?: return@setOnClickListener
            val file = getFile() ?: return@setOnClickListener
            if(file.exists()){
                FileOpenBiz.openFile(context, file)
            }else{
                // Ignores taps while a download is still active, so the same temp file is never
                // written by two tasks.
                if(downloadTask?.isActive == true){
                    return@setOnClickListener
                }
                // Example: 42.pdf downloads to 42.pdf.cache first.
                val tmpFile = File("${file.absolutePath}.cache")
                binding.progressTxv.setText("0%")
                downloadTask = createObservable {
                    DownloadBiz.download(path, tmpFile.absolutePath, object : DownloadBiz.OnDownloadListener {
                        override fun onDownloading(progress: Int) {
                            // post queues the progress text onto the UI thread.
                            post {
                                binding.progressTxv.text = "$progress%"
                            }
                        }
                        override fun onDownloadSuccess() {

                        }

                        override fun onDownloadFailed() {

                        }
                    })
                }.bind(scope, {
                    // After the rename, the next tap finds the file and opens it instead of
                    // downloading again.
                    tmpFile.renameTo(file)
                    binding.progressTxv.text = "100%"
                },{
                    // The toast is shown only while the view is actually shown, but the row text
                    // changes either way.
                    binding.progressTxv.text = "下载失败"
                    showToast("下载失败！")
                })
            }
        }
    }

    private fun getFile(): File? {
        val att = attachment ?: return null
        val path = att.documentPath ?: return null
        // The extension comes from documentPath: ".../report.pdf" with bizCode 42 maps to 42.pdf.
        // A path with no extension gives a name ending in a dot.
        val extension = File(path).extension
        return File(rootDir, "${att.bizCode}.${extension}").apply {
            // This creates the cache directory on every call, so the later rename has a parent
            // directory to move into.
            parentFile?.mkdirs()
        }
    }

    fun setAttachment(attach: Attachment){
        // Cancels any download started for the previous attachment before the row shows a new one.
        downloadTask?.cancel()
        attachment = attach
        binding.titleTxv.text = attach.documentName
        val file = getFile()
        // The status text is "downloaded" only if the cached file already exists; otherwise it is
        // cleared.
        if(file != null && file.exists()){
            binding.progressTxv.text = "已下载"
        }else{
            binding.progressTxv.text = ""
        }
    }

    private fun showToast(msg: String) {
        // isShown also requires the view and its ancestors to be visible and attached.
        if (isShown){
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling the scope's jobs drops pending download callbacks once the view leaves the window.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

}
