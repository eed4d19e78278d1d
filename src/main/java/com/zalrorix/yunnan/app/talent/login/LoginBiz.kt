/*
 * Sends a password login request on the IO dispatcher. The username and password are run through
 * Sm4Util.encryptData_ECB, the other form fields are sent as given, and the stored user token goes
 * in a header. The reply text is posted to the server's user/login path and parsed into a MapBean.
 */
package com.zalrorix.yunnan.app.talent.login

import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.sm4.Sm4Util
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LoginBiz {

    /**
     * 密码登录
     */
    suspend fun loginByPassword(
        username: String,
        password: String,
        personnelType: String,
        orgCode: String,
    ) = withContext(Dispatchers.IO) {
        val url = Global.serverRcpj + "user/login"
        val map = HashMap<String, String>()
        map.put("password", Sm4Util.encryptData_ECB(password))
        map.put("personnelType", personnelType)
        map.put("orgCode", orgCode)
        map.put("phoneLogin", "2")
        map.put("username", Sm4Util.encryptData_ECB(username))

        val headers = hashMapOf<String, String>()
        headers.put("authorization_token", InfoBiz.getUserToken())

        val resultStr = HttpDataHelp.postContent(url, map, headers)

        // Any exception while parsing, such as text that is not valid JSON, is printed and the
        // call returns null, so callers must handle a null result.
        return@withContext try {
            val mapper = ObjectMapper()
            val rootNode = mapper.readTree(resultStr)
            mapper.treeToValue(rootNode, MapBean::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

}
