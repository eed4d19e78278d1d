/*
 * Lets a student fill in or correct their personal details, upload three photos and then join a
 * class. On opening, the screen loads the saved profile and the region list at the same time. Each
 * photo is picked, uploaded at once, and its returned URL is kept in a field. Region choices are
 * kept as three address beans. On submit, the profile is updated first, and the join request is
 * sent only if that update returns true.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.AddressBean
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.databinding.ActivityJoinClassBinding
import com.zalrorix.yunnan.dialog.SelectAddressDialog
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JoinClassActivity : BaseActivity<ActivityJoinClassBinding>() {
    override val binding by lazy {
        ActivityJoinClassBinding.inflate(layoutInflater)
    }

    /**
     * These hold the uploaded remote URLs, not local file paths. They start with the server's
     * saved values, and a null is sent as an empty string.
     */
    private var mgzpUrl: String? = null
    private var sfzzmUrl: String? = null
    private var sfzfmUrl: String? = null

    /**
     * These hold the province, city and district choices in that order; they are filled by the
     * profile load or by the region dialog.
     */
    private var v1Bean: AddressBean? = null
    private var v2Bean: AddressBean? = null
    private var v3Bean: AddressBean? = null

    /**
     * The extra is read once and turned into a string, so a numeric or a string ID both work;
     * submitting needs it to be present.
     */
    private val classID by lazy {
        intent?.extras?.get("ID")?.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView() {
        binding.mgzpImg.setOnClickListener {
            val picker = MXPickerBuilder()
                .setCompressType(MXCompressType.ON)
                .setType(MXPickerType.Image)
                .setMaxSize(1)
            // The picker is capped at one compressed image, so only the first result is used. An
            // empty result, such as when the user cancels, changes nothing.
            MXStarter.start(this, picker.createIntent(this)) { _, data ->
                MXPickerBuilder.getPickerResult(data).firstOrNull()?.also {
                    // Inside this callback, it is the uploaded URL rather than the local path, so
                    // the image view shows the remote copy.
                    uploadImage(it) {
                        BitmapHelp.displayImage(it, binding.mgzpImg)
                        mgzpUrl = it
                    }
                }
            }
        }

        binding.sfzzmImg.setOnClickListener {
            val picker = MXPickerBuilder()
                .setCompressType(MXCompressType.ON)
                .setType(MXPickerType.Image)
                .setMaxSize(1)
            MXStarter.start(this, picker.createIntent(this)) { _, data ->
                MXPickerBuilder.getPickerResult(data).firstOrNull()?.also {
                    uploadImage(it) {
                        BitmapHelp.displayImage(it, binding.sfzzmImg)
                        sfzzmUrl = it
                    }
                }
            }
        }

        binding.sfzbmImg.setOnClickListener {
            val picker = MXPickerBuilder()
                .setCompressType(MXCompressType.ON)
                .setType(MXPickerType.Image)
                .setMaxSize(1)
            MXStarter.start(this, picker.createIntent(this)) { _, data ->
                MXPickerBuilder.getPickerResult(data).firstOrNull()?.also {
                    uploadImage(it) {
                        BitmapHelp.displayImage(it, binding.sfzbmImg)
                        sfzfmUrl = it
                    }
                }
            }
        }

        binding.xbLay.setOnClickListener {
            val items = listOf("男", "女")
            // The callback gets the chosen index; getOrNull keeps an index out of range from
            // throwing and shows null instead.
            MXDialog.select(this, items, gravity = Gravity.CENTER) {
                binding.xbTxv.text = items.getOrNull(it)
            }
        }

        binding.okBtn.setOnClickListener {
            val cardName = binding.xmEdt.text.toString().trim()
            val cardCode = binding.sfzhEdt.text.toString().trim()
            val userNation = binding.mzEdt.text.toString().trim()
            // Sex is coded as 1 for the female label and 2 for anything else. An empty label is
            // sent as 2, which matches how the profile load maps any value other than "1" to the
            // male label.
            val userSex = if (binding.xbTxv.text.toString() == "女") 1 else 2
            val politicalAppearance = binding.zzmmEdt.text.toString().trim()
            val locationRegistration = binding.hjszdEdt.text.toString().trim()
            // If no region was chosen or loaded, each id and name is sent as an empty string.
            val province = v1Bean?.id ?: ""
            val city = v2Bean?.id ?: ""
            val district = v3Bean?.id ?: ""
            val provinceName = v1Bean?.name ?: ""
            val cityName = v2Bean?.name ?: ""
            val districtName = v3Bean?.name ?: ""
            val userAddress = binding.xxdzEdt.text.toString().trim()
            val userPhone = binding.lxdhEdt.text.toString().trim()
            val ercunPhotosUrl = mgzpUrl ?: ""
            val frontCardUrl = sfzzmUrl ?: ""
            val backCardUrl = sfzfmUrl ?: ""

            showProgress()
            createObservable {
                val updateResult = ClassBiz.updateStudentInfo(
                    cardName,
                    cardCode,
                    userNation,
                    userSex,
                    politicalAppearance,
                    locationRegistration,
                    province,
                    city,
                    district,
                    provinceName,
                    cityName,
                    districtName,
                    userAddress,
                    userPhone,
                    ercunPhotosUrl,
                    "",
                    frontCardUrl,
                    "",
                    backCardUrl,
                    ""
                )
                // Comparing with true also covers a null result; in both the false and null cases
                // no join request is made.
                if (updateResult == true) {
                    ClassBiz.joinClass(classID!!)
                } else {
                    null
                }
            }.bind(scope, {
                // On success the screen closes without dismissing the progress; on failure it
                // stays open so the user can retry.
                if (it.success()) {
                    showToast("加入成功！")
                    this@JoinClassActivity.finish()
                } else {
                    showToast(it.returnMsg ?: "加入失败！")
                    dismissProgress()
                }
            }, {
                showToast("提交失败！")
                dismissProgress()
            })
        }
    }

    private fun initIntent() {
        showProgress()
        // The progress is dismissed only on success; if loading fails the screen closes, because
        // the form would otherwise start empty.
        createObservable {
            ClassBiz.getStudentInfo()
        }.bind(scope, {
            binding.xmEdt.setText(it.nickName)
            binding.sfzhEdt.setText(it.cardCode)
            binding.xbTxv.text = if (it.userSex == "1") "女" else "男"
            binding.mzEdt.setText(it.userNation)
            binding.hjszdEdt.setText(it.locationRegistration)
            binding.zzmmEdt.setText(it.politicalAppearance)
            // listOfNotNull drops missing names, so province "A", city null and district "C" are
            // shown as "A,C".
            binding.xjdzEdt.setText(
                listOfNotNull(
                    it.provinceName,
                    it.cityName,
                    it.districtName
                ).joinToString(",")
            )
            // The beans are rebuilt from the saved profile so that submitting without opening the
            // region dialog sends the stored region again.
            v1Bean = AddressBean().apply {
                id = it.province
                name = it.provinceName
            }
            v2Bean = AddressBean().apply {
                id = it.city
                name = it.cityName
            }
            v3Bean = AddressBean().apply {
                id = it.district
                name = it.districtName
            }
            binding.xxdzEdt.setText(it.userAddress)
            binding.lxdhEdt.setText(it.userPhone)

            // The saved URLs are kept so that an unchanged photo is sent again as it is.
            mgzpUrl = it.ercunPhotosUrl
            BitmapHelp.displayImage(it.ercunPhotosUrl, binding.mgzpImg)
            sfzzmUrl = it.frontCardPosterUrl
            BitmapHelp.displayImage(it.frontCardPosterUrl, binding.sfzzmImg)
            sfzfmUrl = it.backCardPosterUrl
            BitmapHelp.displayImage(it.backCardPosterUrl, binding.sfzbmImg)

            dismissProgress()
        }, {
            showToast("加载失败！")
            finish()
        })

        // This load runs alongside the profile load. The region row gets its click listener only
        // once the list arrives, so if loading fails this code attaches none.
        createObservable {
            ClassBiz.getCityList()
        }.bind(scope, {
            binding.xjdzLay.setOnClickListener { _ ->
                SelectAddressDialog(this, it) { v1, v2, v3 ->
                    v1Bean = v1
                    // The dialog's results replace all three beans together, so a partial choice
                    // can clear the lower levels.
                    v2Bean = v2
                    v3Bean = v3
                    binding.xjdzEdt.setText(
                        listOfNotNull(
                            v1?.name,
                            v2?.name,
                            v3?.name
                        ).joinToString(",")
                    )
                }.show()
            }
        }, {
            showToast("城市数据加载失败！")
        })
    }

    /**
     * The upload runs on the IO dispatcher, and the callback then runs back on the main thread.
     * Because the coroutine uses lifecycleScope, it is cancelled when the activity is destroyed. A
     * null URL shows a toast and leaves the stored URL and image as they were.
     */
    private fun uploadImage(path: String, call: (String) -> Unit) {
        lifecycleScope.launch {
            showProgress("正在上传中...")
            val url = withContext(Dispatchers.IO) {
                FileUploadBiz.upload(File(path))
            }
            dismissProgress()
            if (url == null) {
                showToast("上传失败")
            } else {
                call(url)
            }
        }
    }
}
