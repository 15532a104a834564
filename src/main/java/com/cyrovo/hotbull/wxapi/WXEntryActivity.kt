package com.cyrovo.hotbull.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 描述 : 微信回调界面
 */
class WXEntryActivity : WXCallbackActivity()
