package com.mx.peldetra.upgrade

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.mx.peldetra.R
import com.mx.peldetra.base.MXBaseCardDialog
import java.io.File

/**
 * The action button starts the download through the [IMXUpgrade], shows its progress in
 * mxProgressBar and installs the package when done; after that it installs again on tap. A
 * failure lets the user start over.
 */
class MXUpgradeDialog(context: Context) : MXBaseCardDialog(context) {
    private val msgTxv = findViewById<TextView>(R.id.mxMsgTxv)!!
    private val progressBar = findViewById<ProgressBar>(R.id.mxProgressBar)!!
    private val actionBtn = findViewById<TextView>(R.id.actionBtn)!!
    private val mainHandler = Handler(Looper.getMainLooper())
    private var upgrade: IMXUpgrade? = null
    private var file: File? = null

    init {
        actionBtn.setOnClickListener {
            val file = file
            if (file != null) upgrade?.install(file) else startDownload()
        }
    }

    override fun getContentLayoutId() = R.layout.mx_dialog_upgrade

    fun setMessage(message: String) {
        msgTxv.text = message
    }

    fun setIUpgrade(upgrade: IMXUpgrade) {
        this.upgrade = upgrade
    }

    private fun startDownload() {
        val upgrade = upgrade ?: return
        actionBtn.isEnabled = false
        actionBtn.setText(R.string.mx_dialog_upgrade_download)
        progressBar.progress = 0
        progressBar.visibility = View.VISIBLE
        upgrade.startDownload(object : IMXUpgrade.Callback {
            override fun onProgress(percent: Int) {
                mainHandler.post { progressBar.progress = percent }
            }

            override fun onFinish(file: File) {
                mainHandler.post {
                    this@MXUpgradeDialog.file = file
                    actionBtn.isEnabled = true
                    actionBtn.setText(R.string.mx_dialog_upgrade_install)
                    upgrade.install(file)
                }
            }

            override fun onFailure(message: String?) {
                mainHandler.post {
                    progressBar.visibility = View.GONE
                    actionBtn.isEnabled = true
                    actionBtn.setText(R.string.mx_dialog_upgrade_action)
                    message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }
}
