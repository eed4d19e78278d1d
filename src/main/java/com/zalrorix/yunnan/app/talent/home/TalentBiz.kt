/*
 * Wraps the talent face-check server endpoints as suspend calls, each of which switches to
 * Dispatchers.IO, builds a map of string fields, posts it and maps the Jackson tree of the reply
 * into a result bean. Most calls send the user token from InfoBiz as the authorization_token
 * header; the org-list and dictionary lookups send no header. A reply that cannot be parsed is
 * printed and turned into null, so callers treat null as "no usable answer". The face calls fit
 * together by data: planExamFaceCompare takes a TalentPlanExam, the type checkCurrentExam returns,
 * and examFaceSuccess takes the TalentFaceResult that planExamFaceCompare builds and sends back
 * its faceCompareCode.
 */
package com.zalrorix.yunnan.app.talent.home

import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.app.talent.login.TalentAnyResult
import com.zalrorix.yunnan.app.talent.login.TalentFaceParams
import com.zalrorix.yunnan.app.talent.login.TalentFaceResult
import com.zalrorix.yunnan.app.talent.login.TalentOrginItem
import com.zalrorix.yunnan.app.talent.login.TalentPlanExam
import com.zalrorix.yunnan.app.talent.login.TalentPlanExamPage
import com.zalrorix.yunnan.app.talent.login.TalentPlanPage
import com.zalrorix.yunnan.app.talent.login.TalentUserInfo
import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.sm4.Sm4Util
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Holds no state between calls: each method creates its own field map and its own ObjectMapper, so
 * calls may run concurrently without sharing anything here.
 */
object TalentBiz {

    /**
     * Posts form fields with a fixed page size of 20 and maps only the reply's "data" node into a
     * TalentPlanPage; pageNo goes out as its decimal text, so page 3 is sent as "3".
     */
    suspend fun planList(loadingStatus: String, planName: String, planType: String, pageNo: Int):TalentPlanPage? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "facePlan/planList"
            val map = HashMap<String, String>()
            map["loadingStatus"] = loadingStatus
            map["planName"] = planName
            map["planType"] = planType
            map["pageNo"] = pageNo.toString()
            map["pageSize"] = "20"
            val resultFrom = HttpDataHelp.postContent(
                    url, map, hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            // Only parsing sits inside the try, so an exception thrown by the post itself is not
            // caught here and reaches the caller's coroutine.
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode.get("data"),
                        TalentPlanPage::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when parsing threw, because a successful parse returns from inside the
            // try.
            return@withContext null
        }
    }

    /**
     * Same paging pattern as planList, but it lists the exams of one plan selected by planCode,
     * mapped from "data" into a TalentPlanExamPage.
     */
    suspend fun planExamList(planCode: String, pageNo: Int):TalentPlanExamPage? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "facePlan/planExamList"
            val map = HashMap<String, String>()
            map["planCode"] = planCode
            map["pageNo"] = pageNo.toString()
            map["pageSize"] = "20"
            val resultFrom = HttpDataHelp.postContent(
                    url, map, hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode.get("data"),
                        TalentPlanExamPage::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Sends an empty form, so the token header is the only thing that tells the server whose exam
     * to return.
     */
    suspend fun checkCurrentExam(): TalentPlanExam? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "facePlan/checkCurrentExam"
            val map = HashMap<String, String>()
            val resultFrom = HttpDataHelp.postContent(
                    url, map, hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode.get("data"),
                        TalentPlanExam::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Same empty-form, token-only request as checkCurrentExam, with "data" mapped into a
     * TalentUserInfo.
     */
    suspend fun getUserInfo(): TalentUserInfo? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "user/personInfo"
            val map = HashMap<String, String>()
            val resultFrom = HttpDataHelp.postContent(
                    url, map, hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode.get("data"),
                        TalentUserInfo::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Both passwords are encrypted with Sm4Util.encryptData_ECB before they go into the form. The
     * whole reply, not just its "data" node, is mapped into TalentAnyResult.
     */
    suspend fun modifyPassword(oldPassword: String, password: String): TalentAnyResult? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "user/updatePassword"
            val map = HashMap<String, String>()
            map["oldPassword"] = Sm4Util.encryptData_ECB(oldPassword)
            map["newPassword"] = Sm4Util.encryptData_ECB(password)
            val resultFrom = HttpDataHelp.postContent(
                    url, map, hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode,
                        TalentAnyResult::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Sends the exam's stored photo and the captured photo for comparison as a JSON body, then
     * turns the nested scores into a TalentFaceResult whose message and flag reflect the minScore
     * and passLivingBodyRate thresholds.
     */
    suspend fun planExamFaceCompare(
        location: LocationBean,
        exam: TalentPlanExam,
        fileUrl: String,
        minScore: Int,
        passLivingBodyRate: Int
    ):TalentFaceResult? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "faceCompare"
            val map = HashMap<String, String>()
            val alat = location.latitude
            val alon = location.longitude
            // Coordinates are written into the address text itself, e.g. "<address>
            // (lat=<latitude>,lng=<longitude>)", rather than sent as separate fields.
            val aaddress = location.address + " (lat="+alat+",lng="+alon+")"

            map["checkAddress"] = aaddress
            map["remarkJson"] = location.remarkJson ?: ""
            map["compareMode"] = "1"
            map["personnelCode"] = exam.personnelCode ?: ""
            map["placeCode"] = exam.placeCode ?: ""
            map["placeType"] = exam.placeType.toString()
            map["planCode"] = exam.planCode ?: ""
            // "source" is the photo held on the exam record and "target" is the captured image URL
            // passed in; a missing exam photo is sent as an empty string.
            map["source"] = exam.photo ?: ""
            map["target"] = fileUrl

            val resultFrom = HttpDataHelp.postJson(
                    url, map.toJson(), hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                // A reply without "data" makes the chained get calls throw a NullPointerException,
                // which the catch turns into null; a blank faceCompareCode also yields null.
                val getFaceScoreData = jsonNode.get("data").get("faceCompareCode").asText()
                return@withContext if (getFaceScoreData.isNotBlank()) {
                    // "data.data" and "data.dataFaceverify" hold JSON as text, so each is parsed a
                    // second time to reach its "result" object.
                    val getFaceScoreResult =
                            objectMapper.readTree(jsonNode.get("data").get("data").asText())
                    val getFaceLiveResult =
                            objectMapper.readTree(jsonNode.get("data").get("dataFaceverify").asText())
                    /**
                     * 人脸比对
                     */

                    val faceScore =
                            getFaceScoreResult?.get("result")?.get("score")?.asDouble()?.roundToInt() ?: 0
                    // The service's error_msg becomes the default alert, so even a passing result
                    // can carry that message. The score is rounded, so 87.6 becomes 88, and a
                    // missing score path gives 0.
                    val faceScoreMessage =
                            getFaceScoreResult?.get("result")?.get("error_msg")?.asText()
                    val faceScoreCode =
                            getFaceScoreResult?.get("result")?.get("error_code")?.asText()
                    // Starts as passable; each check below that fails sets it to false, and
                    // nothing sets it back to true.
                    var nextCanClick = true
                    var alertMessage: String? = faceScoreMessage

                    /**
                     * 活体检测
                     */
                    val faceLiving = getFaceLiveResult?.get("result")?.get("face_liveness")?.asDouble()?.let {
                        (it * 100).roundToInt()
                    } ?: 0

                    // Each failed check overrides the message; the last one that fails wins
                    if (faceScore <= 0) {
                        // Also catches a missing score, since that path produces 0; the alert then
                        // reads the score 0 and asks for a retry.
                        alertMessage = "人脸对比得分：${faceScore}，请重试！"
                        nextCanClick = false
                    }
                    // A minScore of 0 or less turns this check off. With minScore 80 and a score
                    // of 75, the flag goes false and the alert replaces any earlier one.
                    if (minScore > 0 && faceScore < minScore) {
                        alertMessage =
                                "人脸对比得分：${faceScore}" + "，要求最低得分：${minScore}，请重试！"
                        nextCanClick = false
                    }
                    // The liveness value is multiplied by 100 and rounded, so 0.934 becomes 93: a
                    // rate of 90 passes and a rate of 95 fails. A rate of 0 or less turns the
                    // check off.
                    if (passLivingBodyRate > 0 && faceLiving < passLivingBodyRate) {
                        alertMessage =
                                "活体检测得分：${faceLiving}" + " ,最低得分要求：${passLivingBodyRate} ,活体检测未通过！"
                        nextCanClick = false
                    }
                    // Checked last, so whenever error_code equals "222304" its message replaces
                    // every earlier alert and the flag is false.
                    if (faceScoreCode == "222304") {
                        nextCanClick = false
                        alertMessage =
                                "二寸照尺寸太大，请更换二寸照后重新打卡(error_code:${faceScoreCode},error_msg:${faceScoreMessage})"
                    }
                    // Arguments go in the order compare code, alert message, pass flag, rounded
                    // face score.
                    TalentFaceResult(getFaceScoreData, alertMessage, nextCanClick, faceScore)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }


    /**
     * Records a passed check by sending the compare code from planExamFaceCompare, the uploaded
     * face URL, the exam's personnel and place fields, and latitude and longitude as separate
     * fields. Nulls are sent as empty strings and the whole reply is mapped into TalentAnyResult.
     */
    suspend fun examFaceSuccess(
            faceResult: TalentFaceResult,
            faceUrl: String,
            exam: TalentPlanExam,
            location: LocationBean
    ):TalentAnyResult? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "facePlan/examFaceSuccess"
            val map = HashMap<String, String>()
            map["faceCompareCode"] = faceResult.faceCompareCode ?: ""
            map["faceUrl"] = faceUrl
            map["lat"] = location.latitude.toString()
            map["lng"] = location.longitude.toString()
            map["remarkJson"] = location.remarkJson ?: ""
            map["personnelCode"] = exam.personnelCode ?: ""
            map["personnelType"] = exam.personnelType ?: ""
            map["placeCode"] = exam.placeCode ?: ""
            map["placeName"] = exam.placeName ?: ""
            map["placeType"] = exam.placeType.toString()
            map["planCode"] = exam.planCode ?: ""

            val resultFrom = HttpDataHelp.postJson(
                    url, map.toJson(), hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode,
                        TalentAnyResult::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Sends a JSON body built from an empty map and maps "data" into TalentFaceParams.
     */
    suspend fun faceGradeValue():TalentFaceParams? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "facePlan/faceGradeValue"
            val map = HashMap<String, String>()
            val resultFrom = HttpDataHelp.postJson(
                    url, map.toJson(), hashMapOf("authorization_token" to InfoBiz.getUserToken()))
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom)
                return@withContext objectMapper.treeToValue(
                        jsonNode.get("data"),
                        TalentFaceParams::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Posts without the token header and maps each element of the "data" node into a
     * TalentOrginItem.
     */
    suspend fun getValidOrgList(
        cardNo: String,
        personnelType: String,
        orgName: String
    ):List<TalentOrginItem>? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "user/getValidOrgList"
            val map = HashMap<String, String>()
            map["cardNo"] = cardNo
            map["personnelType"] = personnelType
            map["orgName"] = orgName
            val resultFrom = HttpDataHelp.postContent(url, map)
            try {
                val objectMapper = ObjectMapper()
                val jsonNode = objectMapper.readTree(resultFrom).get("data")
                val array = ArrayList<TalentOrginItem>()
                // An empty "data" array gives an empty list; a missing "data" node throws here and
                // the method returns null instead.
                jsonNode.forEach {
                    array.add(objectMapper.treeToValue(it,TalentOrginItem::class.java))
                }
                return@withContext array
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    /**
     * Asks for one fixed dictionary entry (type FACE, id FACE_RECOMMEND_CLOCK) without the token
     * header.
     */
    suspend fun getDictDetailInfo():Int? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverRcpj + "dict/dictDetailInfo"
            val map = HashMap<String, String>()
            map["dicType"] = "FACE"
            map["dicId"] = "FACE_RECOMMEND_CLOCK"
            val resultFrom = HttpDataHelp.postContent(url, map)
            try {
                val objectMapper = ObjectMapper()
                // Jackson's asInt parses numeric text, so "5" gives 5, while a value it cannot
                // convert gives 0. A missing "data" node throws, and the catch turns that into
                // null.
                val jsonNode = objectMapper.readTree(resultFrom).get("data").asInt()
                return@withContext jsonNode
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

}
