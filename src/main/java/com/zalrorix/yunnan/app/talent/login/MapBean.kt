/*
 * Concrete Jackson target for a TalentBaseResult whose payload is a string-keyed map.
 */
package com.zalrorix.yunnan.app.talent.login


class MapBean : TalentBaseResult<Map<String, *>>()
