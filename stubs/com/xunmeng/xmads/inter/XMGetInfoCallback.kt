// Stand-in for the xmads SDK's init callback (com.xunmeng.xmads.inter.XMGetInfoCallback): error 0 on
// success, flag names the enabled sources.
package com.xunmeng.xmads.inter

interface XMGetInfoCallback {
    fun callResult(error: Int, flag: String?)
}
