/*
 * Jackson data holder for an organisation profile shaped like the sample JSON above; keys not
 * declared here are ignored rather than failing the parse.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * {
 * "id": 14,
 * "bizCode": "OR1025397c3cfd15ea01cfe02afef00174",
 * "userId": "123456",
 * "nickName": "乡村振兴讲师",
 * "teachersNumber": 500,
 * "orgArea": "昆明云南国土",
 * "orgAddress": "昆明",
 * "schoolPermitCode": "475465453",
 * "orgLogoImgUrl": "/view/ZY9180a243fe158801a105603ecc000182/org_844f6841163454242",
 * "businessLicenseUrl": "",
 * "orgIntroduce": "乡村振兴讲师脱贫攻坚伟大实践，拔掉了农村发展的“穷根”，昂起了农民奔向幸福生活的“龙头”。新时代中国共产党人将紧紧围绕实施乡村振兴战略的总目标和“产业兴旺、生态宜居、乡风文明、治理有效、生活富裕”的总要求，锐意进取，埋头实干，让“乡村梦”的蓝图在大地上变为现实。 知识传授是讲师的处世之道。讲师在传授知识的时候不应只讲授知识内容，还应了解每个人的习惯，然后加以个性化指导。不能因为自己懂了就贪图省事和偷懒，这样做只会得到反效果。教授方案，可以有效地使个性化指导达到“潜移默化”的境界，讲师的作用也潜藏在这里面。传道者要尽心尽力地使学生理解问题而不是让学生“交白卷”。所以说，讲师的本质是传道者。而不是一味灌输于学生，让学生厌烦的人。",
 * "createTime": "2020-07-15 14:15:12",
 * "bizDesc": "测试"
 * }
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DepartInfo {
    var id: Int = 0
    var bizCode: String? = null
    var userId: String? = null
    var nickName: String? = null
    /**
     * Not in the sample JSON, so it stays null when the server omits it.
     */
    var phone: String? = null
    /**
     * A missing key leaves this at 0, which cannot be told apart from a real count of zero.
     */
    var teachersNumber: Int = 0
    var orgArea: String? = null
    var orgAddress: String? = null
    var schoolPermitCode: String? = null
    /**
     * The sample value is a path starting with /view/, not a full URL.
     */
    var orgLogoImgUrl: String? = null
    var businessLicenseUrl: String? = null
    var orgIntroduce: String? = null
    var createTime: String? = null
    var bizDesc: String? = null
}
