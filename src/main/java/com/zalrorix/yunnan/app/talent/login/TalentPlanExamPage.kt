/*
 * A page of TalentPlanExam entries with TalentPageBase's paging fields.
 */
package com.zalrorix.yunnan.app.talent.login

class TalentPlanExamPage : TalentPageBase<TalentPlanExam>()
