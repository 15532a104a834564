/*
 * Carries share data between Android components as a Parcelable: an image URL, a nickname, an
 * invite code, a target URL and text. The parcel constructor reads back the five strings that
 * writeToParcel writes.
 */
package com.cyrovo.hotbull.data.entry

import android.os.Parcel
import android.os.Parcelable

class ShareContentEntity() :Parcelable{
    var imgUrl: String? = ""
    var nickname: String? = ""
    var inviteCode: String? = ""
    var toUrl:String?=""
    var content:String?=""

    /**
     * Reads the fields in the same order that writeToParcel writes them. Reordering either side
     * puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        imgUrl = parcel.readString()
        nickname = parcel.readString()
        inviteCode = parcel.readString()
        toUrl = parcel.readString()
        content = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(nickname)
        parcel.writeString(inviteCode)
        parcel.writeString(toUrl)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ShareContentEntity> {
        override fun createFromParcel(parcel: Parcel): ShareContentEntity {
            return ShareContentEntity(parcel)
        }

        override fun newArray(size: Int): Array<ShareContentEntity?> {
            return arrayOfNulls(size)
        }
    }


}
