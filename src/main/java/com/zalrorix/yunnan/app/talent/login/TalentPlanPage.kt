/*
 * A page of TalentPlanBean entries with TalentPageBase's paging fields.
 */
package com.zalrorix.yunnan.app.talent.login

class TalentPlanPage : TalentPageBase<TalentPlanBean>()
