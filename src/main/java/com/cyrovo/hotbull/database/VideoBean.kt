package com.cyrovo.hotbull.database

import org.litepal.crud.LitePalSupport

/**
 * 视频观看记录：某个用户在某个时间看过某个视频
 */
class VideoBean : LitePalSupport() {
    /**
     * 主键，保存后由数据库生成
     */
    var id: Long = 0

    /**
     * 视频id
     */
    var videoId: String = ""

    /**
     * 观看用户的id
     */
    var userID: String = ""

    /**
     * 开始观看的时间（毫秒）
     */
    var time: Long = 0
}
