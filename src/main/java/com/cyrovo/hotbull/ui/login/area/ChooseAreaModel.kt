package com.cyrovo.hotbull.ui.login.area

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrovo.common.mvvm.BaseListViewModel
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.data.entry.AreaBean
import java.io.InputStream
import java.nio.charset.Charset

class ChooseAreaModel : BaseListViewModel<ApiService>() {

    /**
     * Reads the whole asset in one read sized by available(), decoded with the default charset.
     * Any failure returns "". The asset is closed either way.
     */
    private fun getStringFromAsset(context: Context, fileName: String?): String {
        return try {
            context.getAssets().open(fileName!!).use { `in`: InputStream ->
                val length: Int = `in`.available()
                val buffer = ByteArray(length)
                `in`.read(buffer)
                String(buffer, Charset.defaultCharset())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getAll(context: Context) {
        // If the asset read fails, Gson gets "" and returns null, so the list value becomes null
        // rather than empty.
        mListData?.value = Gson().fromJson(getStringFromAsset(context, "CountryList.json"), object : TypeToken<List<AreaBean?>?>() {}.type)
    }
}
