package com.mx.quasatra.app

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mx.quasatra.R
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.compress.MXImageCompress
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXPermission
import com.mx.starter.MXStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Grid of the device's images or videos (MediaStore, newest first) with a folder filter and an
 * optional camera tile; returns the chosen paths (see [MXPickerBuilder]).
 */
class MXImgPickerActivity : FragmentActivity() {
    private class Media(val path: String, val folder: String, val duration: Long)

    private val type by lazy { MXPickerType.valueOf(intent.getStringExtra(MXPickerBuilder.EXTRA_TYPE)!!) }
    private val maxSize by lazy { intent.getIntExtra(MXPickerBuilder.EXTRA_MAX_SIZE, 1) }
    private val compress by lazy { intent.getStringExtra(MXPickerBuilder.EXTRA_COMPRESS) == MXCompressType.ON.name }
    private val cameraEnable by lazy { intent.getBooleanExtra(MXPickerBuilder.EXTRA_CAMERA, false) }

    private var allMedia = listOf<Media>()
    private var shown = listOf<Media>()
    private val selected = ArrayList<String>()

    private val recycleView by lazy { findViewById<RecyclerView>(R.id.recycleView)!! }
    private val selectBtn by lazy { findViewById<TextView>(R.id.selectBtn)!! }
    private val folderNameTxv by lazy { findViewById<TextView>(R.id.folderNameTxv)!! }
    private val adapt = Adapt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mx_picker_activity_img_picker)
        findViewById<View>(R.id.returnBtn)!!.setOnClickListener { finish() }
        selectBtn.setOnClickListener { finishWith(selected.toList()) }
        folderNameTxv.setOnClickListener { showFolders() }
        recycleView.layoutManager = GridLayoutManager(this, 4)
        recycleView.adapter = adapt
        refreshSelectBtn()

        val perm = when {
            Build.VERSION.SDK_INT < 33 -> Manifest.permission.READ_EXTERNAL_STORAGE
            type == MXPickerType.Video -> Manifest.permission.READ_MEDIA_VIDEO
            else -> Manifest.permission.READ_MEDIA_IMAGES
        }
        MXPermission.requestPermission(this, arrayOf(perm)) { granted, _ ->
            if (!granted) {
                Toast.makeText(this, R.string.mx_picker_string_need_permission_storage, Toast.LENGTH_SHORT).show()
                finish()
                return@requestPermission
            }
            lifecycleScope.launch {
                allMedia = withContext(Dispatchers.IO) { query() }
                showFolder(null)
            }
        }
    }

    private fun query(): List<Media> {
        val video = type == MXPickerType.Video
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            .plus(if (video) arrayOf(MediaStore.Video.VideoColumns.DURATION) else emptyArray())
        val list = ArrayList<Media>()
        contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use {
            while (it.moveToNext()) {
                val path = it.getString(0) ?: continue
                list.add(Media(path, it.getString(1) ?: "", if (video) it.getLong(2) else 0))
            }
        }
        return list
    }

    /** folder null = all. */
    private fun showFolder(folder: String?) {
        shown = if (folder == null) allMedia else allMedia.filter { it.folder == folder }
        folderNameTxv.text = folder ?: getString(R.string.mx_picker_string_all)
        findViewById<View>(R.id.emptyTxv)!!.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        adapt.notifyDataSetChanged()
    }

    private fun showFolders() {
        val folders = allMedia.map { it.folder }.distinct()
        val menu = PopupMenu(this, folderNameTxv)
        menu.menu.add(0, 0, 0, R.string.mx_picker_string_all)
        folders.forEachIndexed { i, name -> menu.menu.add(0, i + 1, i + 1, name) }
        menu.setOnMenuItemClickListener {
            showFolder(folders.getOrNull(it.itemId - 1))
            true
        }
        menu.show()
    }

    private fun toggle(path: String) {
        if (!selected.remove(path)) {
            if (selected.size >= maxSize) {
                val tip = if (type == MXPickerType.Video) R.string.mx_picker_string_video_limit_tip else R.string.mx_picker_string_image_limit_tip
                Toast.makeText(this, getString(tip, maxSize), Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(path)
        }
        refreshSelectBtn()
        adapt.notifyDataSetChanged()
    }

    private fun refreshSelectBtn() {
        selectBtn.text = getString(R.string.mx_picker_string_select) + "(${selected.size}/$maxSize)"
        selectBtn.isEnabled = selected.isNotEmpty()
    }

    private fun capture() {
        MXPermission.requestPermission(this, arrayOf(Manifest.permission.CAMERA)) { granted, _ ->
            if (!granted) return@requestPermission
            val builder = MXCaptureBuilder().setType(type)
            MXStarter.start(this, builder.createIntent(this)) { _, _ ->
                if (builder.captureFile.exists()) finishWith(listOf(builder.captureFile.absolutePath))
            }
        }
    }

    private fun finishWith(paths: List<String>) {
        lifecycleScope.launch {
            val result = if (compress && type == MXPickerType.Image) withContext(Dispatchers.IO) {
                paths.map { MXImageCompress.from(this@MXImgPickerActivity).compress(File(it)).absolutePath }
            } else paths
            setResult(RESULT_OK, Intent().putStringArrayListExtra(MXPickerBuilder.EXTRA_RESULT, ArrayList(result)))
            finish()
        }
    }

    private inner class Adapt : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val offset get() = if (cameraEnable) 1 else 0

        override fun getItemCount() = shown.size + offset

        override fun getItemViewType(position: Int) = if (position < offset) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 1) R.layout.mx_picker_adapt_img_camera else R.layout.mx_picker_adapt_img_item
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            // Square cells
            view.layoutParams.height = parent.width / 4
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (position < offset) {
                (view as TextView).setText(if (type == MXPickerType.Video) R.string.mx_picker_string_take_video else R.string.mx_picker_string_take_pic)
                view.setOnClickListener { capture() }
                return
            }
            val media = shown[position - offset]
            Glide.with(view).load(File(media.path)).centerCrop().into(view.findViewById<ImageView>(R.id.img)!!)
            val index = selected.indexOf(media.path)
            view.findViewById<TextView>(R.id.selectTag)!!.apply {
                text = if (index < 0) "" else "${index + 1}"
                setBackgroundResource(if (index < 0) R.color.mx_picker_color_item_background else R.color.mx_picker_color_select)
            }
            view.findViewById<TextView>(R.id.videoLengthTxv)!!.apply {
                visibility = if (type == MXPickerType.Video) View.VISIBLE else View.GONE
                val sec = media.duration / 1000
                text = String.format("%d:%02d", sec / 60, sec % 60)
            }
            view.setOnClickListener { toggle(media.path) }
        }
    }
}
