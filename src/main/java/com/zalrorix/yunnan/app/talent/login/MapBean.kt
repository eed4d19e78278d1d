package com.zalrorix.yunnan.app.talent.login

import com.zalrorix.yunnan.app.talent.TalentBaseResult

class MapBean : TalentBaseResult<Map<String, *>>()
