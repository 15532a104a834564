// Stand-in for the app's backend (the HotBull API server): the settings of the stub server.
// Every value can be changed by a test before or while the server runs; main() reads the
// update settings from the system properties stub.update.version, stub.update.type and
// stub.update.apk.
package stubserver

import java.time.ZoneId

class StubSettings {
    /** The server's clock in epoch milliseconds; a test may replace it to move time on. */
    @Volatile
    var clock: () -> Long = { System.currentTimeMillis() }

    /** Days (registration day, sign days) are counted in this zone. */
    var zone: ZoneId = ZoneId.systemDefault()

    /** Rows per page of every paged list. */
    var pageSize = 10

    // ---- version offered by checkUpgrade ----
    var offeredVersion: String = System.getProperty("stub.update.version", "1.0.0")

    /** "1" = forced update, anything else = optional. */
    var offeredVersionType: String = System.getProperty("stub.update.type", "0")
    var updateInfo = "1. 修复已知问题\n2. 优化使用体验"

    /** The file served as the package; when unset the server builds a small archive itself. */
    var apkFile: String? = System.getProperty("stub.update.apk")

    // ---- login ----
    /** Minutes an SMS code stays valid. */
    var codeValidMinutes = 5

    // ---- sign-in ----
    /** Coins of each day of the new-user plan (its size is the plan's length). */
    var newSignCoins = listOf(100, 200, 300, 400, 500, 600, 1000)

    /** Coins of each day of the continuous sign cycle, and the extra coins on that day. */
    var normalSignCoins = listOf(10, 20, 30, 40, 50, 60, 70)
    var normalSignExtra = listOf(0, 0, 0, 0, 0, 0, 100)

    // ---- power: coins earned per hour while the session started by a sign-in lasts ----
    var sessionHours = 24
    var basePower = 10
    var directFanPower = 2
    var indirectFanPower = 1
    var videoPowerEach = 1
    var videoPowerMax = 10
    var taskPowerEach = 1

    // ---- tasks ----
    /** Coins per reported viewing span, the shortest span that counts, the longest one counted. */
    var videoReward = 10
    var videoMinSeconds = 10
    var videoMaxSeconds = 300
    var videoTimesPerDay = 100

    /** watch_video_time steps: [minutes watched today, coins]. */
    var watchRules = listOf(listOf(5, 20), listOf(15, 50), listOf(30, 100))

    var paragraphReward = 20
    var paragraphIntervalMinutes = 60
    var paragraphTimesPerDay = 6

    var chestMin = 10
    var chestMax = 50
    var chestIntervalMinutes = 30
    var chestTimesPerDay = 10

    var writeInviteReward = 200
    var inviteReward = 500

    /** exchange: coins per yuan and the smallest amount in yuan. */
    var coinsPerYuan = 1000
    var minExchangeYuan = "0.10"

    /** Share posters: the text of each; the server draws their images. */
    var posters = listOf("一起看视频赚火钻", "邀请好友，收益翻倍")

    /** Path (e.g. "api/user/upNickname") -> HTTP status and body answered once instead of the real answer. */
    val forcedAnswers: MutableMap<String, Pair<Int, String>> = java.util.concurrent.ConcurrentHashMap()
}
