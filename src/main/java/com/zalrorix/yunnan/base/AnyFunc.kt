/*
 * Shared top-level helpers: null-tolerant view visibility setters, string validators for email,
 * passwords, phone and 18-digit ID numbers, Jackson JSON conversion, time and size formatting,
 * keyboard and toast shortcuts, and hashing and encoding. Most validators take a nullable receiver
 * and return false for null instead of throwing. The JSON, date-parsing and MD5 helpers catch
 * exceptions and return "" or null, so callers must treat those values as failure.
 */
package com.zalrorix.yunnan.base

import android.content.Context
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.FutureTask
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * The safe call makes each visibility helper a no-op on a null view.
 */
fun View?.setVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.setGone() {
    this?.visibility = View.GONE
}

fun View?.setInVisible() {
    this?.visibility = View.INVISIBLE
}

fun Any.getTAG(): String {
    return this::class.java.simpleName
}

/** The page this manager restored under [fragment]'s TAG after a recreation, else [fragment] itself. */
inline fun <reified F : Fragment> FragmentManager.restoredOr(fragment: F): F =
    findFragmentByTag(fragment.getTAG()) as? F ?: fragment

fun String?.isEmail(): Boolean {
    println(this)
    if (this == null) return false
    return Pattern.compile(".*@[a-zA-Z0-9]+[.][a-zA-Z0-9]+").matcher(this).matches()
}

/**
 * A null receiver skips the loop and returns false. Otherwise the string needs an upper-case
 * letter, a lower-case letter, a digit and one of the ten listed symbols; there is no length
 * check.
 */
fun String?.isPassword(): Boolean {
    var hasUpper = false
    var hasLower = false
    var hasNumber = false
    var hasSpec = false
    this?.forEach {
        if (it in 'A'..'Z') {
            hasUpper = true
        }
        if (it in 'a'..'z') {
            hasLower = true
        }
        if (it in '0'..'9') {
            hasNumber = true
        }
        if ("!@#$%^&*()".contains(it)) {
            hasSpec = true
        }
    }

    return hasUpper && hasLower && hasNumber && hasSpec
}

fun String?.isTeacherPassword(): Boolean {
    if (this == null) return false
    // Null or fewer than six characters fails at once. Otherwise any ASCII letter plus any digit
    // is enough.
    if (this.length < 6) return false
    var hasUpper = false
    var hasNumber = false

    this.forEach {
        if (it in 'A'..'Z') {
            hasUpper = true
        }
        if (it in 'a'..'z') {
            hasUpper = true
        }
        if (it in '0'..'9') {
            hasNumber = true
        }
    }

    return hasUpper && hasNumber
}

val String.isVideo: Boolean
    get() {
        // The File extension is lower-cased first, so "a/clip.MP4" counts. A name without a dot
        // has an empty extension and fails; isPic works the same way.
        return arrayOf(
            "mp4", "avi", "mov"
        ).contains(File(this).extension.lowercase(Locale.getDefault()))
    }

val String.isPic: Boolean
    get() {
        return arrayOf(
            "png", "jpg"
        ).contains(File(this).extension.lowercase(Locale.getDefault()))
    }

fun String?.isPhone(): Boolean {
    if (this == null) return false
    // The anchored pattern needs "1", then a digit from 3 to 9, then eight more digits: exactly 11
    // digits.
    return Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}\$")
        .matcher(this).matches()
}

fun String?.isIDCard(): Boolean {
    this ?: return false

    var result = false
    // Only 18 characters with 17 leading digits reach the checksum; every other input stays false.
    if (this.length == 18) {
        val prefix17 = this.substring(0, 17)
        if (prefix17.matches(Regex("\\d{17}"))) {
            val factor = arrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

            var sum = 0
            for (i in 0..16) {
                // Each of the first 17 digits is multiplied by the weight at the same index and
                // added to sum.
                sum += Character.digit(this[i], 10) * factor[i]
            }

            val mod = sum % 11
            // sum % 11 picks the expected last character, so mod 2 expects "X". The comparison is
            // case-sensitive, so a lower-case "x" fails.
            val checkX = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")[mod]
            result = checkX == this.substring(this.length - 1)
        }
    }

    return result
}

/**
 * Builds an HTML font tag for styled text. color("5", "#f00") gives <font color="#f00">5</font>,
 * and null text gives "".
 */
fun color(text: String?, color: String): String {
    return if (text == null) {
        ""
    } else {
        "<font color=\"${color}\">${text}</font>"
    }
}

/**
 * A null receiver and a serialization error both give "", so an empty result cannot tell them
 * apart. A new ObjectMapper is built on every call.
 */
fun Any?.toJson(): String {
    return if (this == null) {
        ""
    } else try {
        ObjectMapper().writeValueAsString(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun <T> fromJson(json: String?, clazz: Class<T>): T? {
    if (json == null) {
        return null
    }
    // Null input or any parse error yields null; errors print their stack trace.
    return try {
        ObjectMapper().readValue(json, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Rounds dp times screen density: 10 dp at density 2.75 is 27.5, which rounds to 28.
 */
fun dp2px(dp: Int) = (dp * MyApp.appContext.resources.displayMetrics.density).roundToInt()

/**
 * The cast is nullable, so a missing input service makes this a no-op.
 */
fun Context.hideSoftKeyboard(view: TextView) {
    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
        view.windowToken, 0
    )
}

fun Context.showSoftKeyboard(view: TextView) {
    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
        view, InputMethodManager.SHOW_FORCED
    )
}

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Int.toPlayTime(): String {
    // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
    val sec = this % 60
    val min = this / 60
    return String.format(Locale.ENGLISH, "%02d:%02d", min, sec)
}

/**
 * The receiver is epoch milliseconds. The English locale keeps month and day names independent of
 * the device language.
 */
fun Long.toTime(fmt: String = "yyyy-MM-dd HH:mm:ss"): String =
    SimpleDateFormat(fmt, Locale.ENGLISH).format(Date(this))

/**
 * Returns null instead of throwing when the text does not fit fmt.
 */
fun String.toDate(fmt: String = "yyyy-MM-dd HH:mm:ss"): Long? = try {
    SimpleDateFormat(fmt, Locale.ENGLISH).parse(this)?.time
} catch (e: Exception) {
    null
}

// 创建一个任务
fun <T> createFutureTask(call: () -> T): FutureTask<T> = FutureTask<T> {
    // The thread starts before the task is returned. get() blocks until call finishes and rethrows
    // its exception wrapped in an ExecutionException.
    call()
}.also {
    Thread(it).start()
}

// 创建一个任务
fun <T : Any> createObservable(run: () -> T?): AnyTask<T> = AnyTask(run)


/**
 * Base64.DEFAULT wraps long output into lines and ends with a newline.
 */
fun String.base64(): String = Base64.encodeToString(
    this.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT
)

fun String.md5(): String {
    try {
        //获取md5加密对象
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        //对字符串加密，返回字节数组
        val digest: ByteArray = instance.digest(this.toByteArray())
        val sb = StringBuffer()
        for (bs: Byte in digest) {
            // Masking with 0xFF maps negative bytes to 0–255, so byte -1 becomes "ff".
            var hexString: String = Integer.toHexString(bs.toInt() and 0xFF)
            // Pads single-digit values, so 10 becomes "0a" and the digest is always 32 hex
            // characters.
            if (hexString.length < 2) {
                //补0
                hexString = "0$hexString"
            }
            sb.append(hexString)
        }
        return sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached only when hashing throws; "" signals failure.
    return ""
}

fun Any.Log(log: Any) {
}

fun Any.Log(tag: String, log: Any) {
}
