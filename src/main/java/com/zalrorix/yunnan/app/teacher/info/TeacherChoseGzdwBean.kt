package com.zalrorix.yunnan.app.teacher.info

import android.os.Parcel
import android.os.Parcelable

class TeacherChoseGzdwBean(val bizCode: String?, val name: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bizCode)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TeacherChoseGzdwBean> {
        override fun createFromParcel(source: Parcel) = TeacherChoseGzdwBean(source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<TeacherChoseGzdwBean>(size)
    }
}
