package com.mx.zalvitro

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.mx.zalvitro.crypt.KVAESCrypt
import com.mx.zalvitro.delegate.KVLongDelegate
import com.mx.zalvitro.delegate.KVStringDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MXKeyValueTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun store() = MXKeyValue.Builder("test_kv").setCrypt(KVAESCrypt("KV_TEST_KEY")).build(context)

    private class Holder(kv: MXKeyValue) {
        var time by KVLongDelegate(kv, "time", 7)
        var name by KVStringDelegate(kv, "name", "none")
    }

    @Test
    fun storesEncryptedAndReadsBackInANewInstance() {
        assertEquals(true, store().set("token", "secret-token-value"))

        val raw = context.getSharedPreferences("test_kv", Context.MODE_PRIVATE).all
        assertFalse(raw.keys.any { it.contains("token") })
        assertFalse(raw.values.any { it.toString().contains("secret-token-value") })
        assertEquals("secret-token-value", store().get("token"))

        store().set("token", null)
        assertNull(store().get("token"))
        assertEquals("fallback", store().get("token", "fallback"))
    }

    @Test
    fun delegatesGiveDefaultsUntilSetAndAfterCleanAll() {
        val kv = store()
        val holder = Holder(kv)
        assertEquals(7L, holder.time)
        assertEquals("none", holder.name)

        holder.time = 42
        holder.name = "teacher"
        assertEquals(42L, Holder(store()).time)
        assertEquals("teacher", Holder(store()).name)

        kv.cleanAll()
        assertEquals(7L, Holder(store()).time)
        holder.name = "again"
        assertEquals("again", Holder(store()).name)
    }
}
