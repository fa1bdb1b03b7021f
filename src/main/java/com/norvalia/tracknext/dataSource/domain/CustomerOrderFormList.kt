package com.norvalia.tracknext.dataSource.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The custom forms already filled for an order, read with Gson. Each form travels to its tab
 * fragment as a Parcelable in the fragment's arguments.
 */
@Keep
data class CustomerOrderFormList(
    val status: Int = 0,
    val data: List<DataBeanX>? = null
) {
    /**
     * One filled form: its name (the tab title) and its saved fields in server order.
     */
    @Keep
    data class DataBeanX(
        val formName: String? = null,
        val data: List<DataBean> = emptyList()
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(formName)
            dest.writeTypedList(data)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBeanX> = object : Parcelable.Creator<DataBeanX> {
                override fun createFromParcel(source: Parcel): DataBeanX =
                    DataBeanX(source.readString(), source.createTypedArrayList(DataBean.CREATOR) ?: emptyList())

                override fun newArray(size: Int): Array<DataBeanX?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * One saved field: its key, its value and its field type.
     */
    @Keep
    data class DataBean(
        val key: String? = null,
        val value: String? = null,
        val type: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(value)
            dest.writeString(type)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> = object : Parcelable.Creator<DataBean> {
                override fun createFromParcel(source: Parcel): DataBean =
                    DataBean(source.readString(), source.readString(), source.readString())

                override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
            }
        }
    }
}
