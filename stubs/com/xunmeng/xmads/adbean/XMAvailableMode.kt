// Stand-in for the xmads SDK's source switches (com.xunmeng.xmads.adbean.XMAvailableMode): which
// content/ad sources the manager may use.
package com.xunmeng.xmads.adbean

class XMAvailableMode {
    var isQysEnable = false
    var isFsEnable = false
    var isGdtEnable = false
    var isCsjEnable = false
    var isKsEnable = false
    var isAqyEnable = false
    var isJdEnable = false
}
