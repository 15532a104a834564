/*
 * Runs at process start. It stores the application context, sets up the utility library and its
 * log switch, and builds the shared image and network configuration. It also installs the default
 * pull-to-refresh header and footer for SmartRefreshLayout and initialises the LitePal database.
 */
package com.cyrovo.hotbull

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.cyrovo.common.config.AppConfig
import com.cyrovo.hotbull.common.ApiUrls
import com.cyrovo.hotbull.interceptor.RequestHeaderInterceptor
import com.cyrovo.hotbull.interceptor.SessionInterceptor
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import org.litepal.LitePal
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 应用入口：初始化工具类、网络请求和观看记录数据库
 */
class App : Application() {

    companion object {
        /**
         * 全局 Application Context，onCreate 之后可用
         */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything reading App.context later in onCreate finds it; as a
        // lateinit property, reading it before this line throws.
        context = this
        //工具类初始化
        Utils.init(this)
        LogUtils.getConfig().isLogSwitch = BuildConfig.LOG_DEBUG
        initAppConfig()
        //列表的下拉刷新头和上拉加载更多的尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        //观看记录数据库
        LitePal.initialize(this)
    }

    /**
     * 图片占位图、网络请求配置
     */
    private fun initAppConfig() {
        // Both image fallbacks, the placeholder and the error image, point at the launcher icon.
        AppConfig.placeholder = R.mipmap.ic_launcher
        AppConfig.errorImage = R.mipmap.ic_launcher
        // Every request carries the headers of RequestHeaderInterceptor (token, device, version)
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestHeaderInterceptor())
            .build()
        // Built once at start-up. The base URL is read from ApiUrls.getHost() at this moment,
        // calls go through the client with the header interceptor, and Gson converts request and
        // response bodies.
        AppConfig.retrofit = Retrofit.Builder()
            .baseUrl(ApiUrls.getHost())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // A "401" return code clears the session and sends the user to login
        AppConfig.returnCodeErrorInterceptors.add(SessionInterceptor())
    }
}
