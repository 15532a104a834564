package com.cyrovo.common.em

/**
 * 请求时的展示方式
 */
enum class RequestDisplay {
    /** 加载中、空白和错误页替换页面内容 */
    REPLACE,

    /** 等待框加载，错误时toast提示 */
    TOAST,

    /** 不做任何展示 */
    NULL
}
