// Stand-in for the xmads SDK's event holder (com.xunmeng.xmads.adbean.XMAdHolder): the source mode
// ("ks") and the source's object (the content Fragment, or the KsContentPage.ContentItem an event is about).
package com.xunmeng.xmads.adbean

class XMAdHolder(val adMode: String, val adObj: Any)
