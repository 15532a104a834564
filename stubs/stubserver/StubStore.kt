// Stand-in for the app's backend (the HotBull API server): its state, kept in memory, and the
// work each call does (users, SMS codes, tokens, invite relations, coins and flows, tasks,
// sign-ins, power sessions, notices, feedback). Answers are built as maps whose keys are the
// JSON names that the app's *Response classes read.
package stubserver

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/** A refused call: [code] goes into the envelope (and the HTTP status when it is "401"). */
class ApiError(val code: String, message: String) : RuntimeException(message)

class StubStore(val settings: StubSettings) {

    class WeChat(
        var openId: String, var unionId: String, var accessToken: String, var refreshToken: String,
        var expiration: Long, var nickname: String, var avatar: String, var gender: String,
        val createdAt: Long
    ) {
        var updatedAt = createdAt
    }

    class User(
        val id: Long, var area: String, var mobile: String, var nickname: String,
        val inviteCode: String, val createdAt: Long, val source: String
    ) {
        val uuid: String = UUID.randomUUID().toString()
        var photo = ""
        var inviterId = 0L
        var invitedAt = 0L
        var wechat: WeChat? = null
        var coin: BigDecimal = BigDecimal.ZERO
        var cny: BigDecimal = BigDecimal.ZERO

        /** Set once the user earns coins by an own action; a direct fan counts as "potential" before. */
        var active = false
        var viewingMillis = 0L
        var watchDay: LocalDate? = null
        var watchDayMillis = 0L
        var lastVideoEnd = 0L
        val newSignDays = sortedSetOf<Int>()
        var lastNormalSign: LocalDate? = null
        var normalStreak = 0
        var signedAt = 0L
        var signedOutAt = 0L
        var lastSettlementAt = 0L

        /** Task code -> the times its reward was granted. */
        val claims = HashMap<String, MutableList<Long>>()
        val readNotices = HashSet<Long>()
    }

    class Flow(
        val id: Long, val userId: Long, val currency: String, val amount: BigDecimal,
        val before: BigDecimal, val after: BigDecimal, val flowType: String, val remark: String,
        val createdAt: Long, val power: Int
    )

    /** userId 0 = a notice for everyone. */
    class Notice(val id: Long, val userId: Long, val title: String, val content: String, val createdAt: Long)

    class Feedback(val userId: Long, val content: String, val createdAt: Long)

    private class SmsCode(val code: String, val expiresAt: Long)

    private class InviteEvent(val inviterId: Long, val fanId: Long, val at: Long)

    private val random = SecureRandom()
    private val startedAt = settings.clock()
    private var nextUserId = 10001L
    private var nextId = 1L
    private val users = LinkedHashMap<Long, User>()
    private val tokens = HashMap<String, Long>()
    private val smsCodes = HashMap<String, SmsCode>()
    private val bindCodes = HashMap<String, Long>()
    private val flows = ArrayList<Flow>()
    private val notices = ArrayList<Notice>()
    private val feedbacks = ArrayList<Feedback>()
    private val inviteEvents = ArrayList<InviteEvent>()

    /** Users whose coin balance changed since the last [drainChanged]. */
    private val changed = LinkedHashSet<Long>()

    /** Called with a user whose power session was started, so its end can be settled on time. */
    var onSessionStarted: (userId: Long, endsAt: Long) -> Unit = { _, _ -> }

    private fun now() = settings.clock()
    private fun today(): LocalDate = dateOf(now())
    private fun dateOf(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(settings.zone).toLocalDate()
    private fun dayStart(date: LocalDate) = date.atStartOfDay(settings.zone).toInstant().toEpochMilli()

    private fun fail(message: String): Nothing = throw ApiError("400", message)

    // ------------------------------------------------------------------ test access

    @Synchronized
    fun smsCode(area: String, mobile: String): String? = smsCodes["$area:$mobile"]?.code

    @Synchronized
    fun feedbackTexts(): List<String> = feedbacks.map { it.content }

    @Synchronized
    fun userIdOf(token: String): Long? = tokens[token]

    @Synchronized
    fun coinOf(userId: Long): String = users[userId]?.coin?.let(::plain) ?: ""

    /** Publishes a notice to every user. */
    @Synchronized
    fun addNotice(title: String, content: String): Long = newNotice(0, title, content).id

    @Synchronized
    fun drainChanged(): List<Long> = changed.toList().also { changed.clear() }

    // ------------------------------------------------------------------ auth

    @Synchronized
    fun userByToken(token: String?): User? {
        if (token.isNullOrBlank()) return null
        return tokens[token]?.let { users[it] }
    }

    private fun newToken(u: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u.id
        return token
    }

    // ------------------------------------------------------------------ login

    private fun checkMobile(area: String, mobile: String) {
        if (mobile.isEmpty()) fail("手机号不能为空")
        if (!mobile.all { it.isDigit() } || mobile.length < 5 || mobile.length > 15 ||
            (area == "86" && mobile.length != 11)
        ) fail("手机号格式不正确")
    }

    @Synchronized
    fun getMobileCode(area: String, mobile: String, bindMobileCode: String?): String {
        checkMobile(area, mobile)
        if (!bindMobileCode.isNullOrEmpty() && bindCodes[bindMobileCode] == null) fail("绑定码无效")
        val code = (100000 + random.nextInt(900000)).toString()
        smsCodes["$area:$mobile"] = SmsCode(code, now() + settings.codeValidMinutes * 60_000L)
        println("[stubserver] SMS code for +$area $mobile: $code")
        return ""
    }

    /** Checks the code last sent to the number; answers the number's key in smsCodes. */
    private fun checkCode(area: String, mobile: String, code: String): String {
        checkMobile(area, mobile)
        if (code.isEmpty()) fail("验证码不能为空")
        val key = "$area:$mobile"
        val sms = smsCodes[key]
        if (sms == null || sms.code != code) fail("验证码错误")
        if (sms.expiresAt < now()) fail("验证码已过期")
        return key
    }

    @Synchronized
    fun loginByPhone(area: String, mobile: String, code: String, bindMobileCode: String?): Map<String, Any?> {
        val key = checkCode(area, mobile, code)
        val wechatUser: User? = if (bindMobileCode.isNullOrEmpty()) null
        else bindCodes[bindMobileCode]?.let { users[it] } ?: fail("绑定码无效")
        smsCodes.remove(key)
        val phoneUser = users.values.firstOrNull { it.area == area && it.mobile == mobile }
        val user: User = when {
            wechatUser == null -> phoneUser ?: register(area, mobile, "phone", "用户" + mobile.takeLast(4))
            phoneUser == null -> wechatUser.also {
                it.area = area
                it.mobile = mobile
            }
            phoneUser === wechatUser -> phoneUser
            else -> {
                val own = phoneUser.wechat
                if (own != null && own.openId != wechatUser.wechat?.openId) fail("该手机号已绑定其他微信")
                phoneUser.wechat = wechatUser.wechat
                users.remove(wechatUser.id)
                phoneUser
            }
        }
        if (wechatUser != null) {
            val id = wechatUser.id
            bindCodes.values.removeAll { it == id }
        }
        return loginData(user, newToken(user), true, "")
    }

    /** Binds the number to [u], unless another user has it. */
    @Synchronized
    fun bindMobile(u: User, area: String, mobile: String, code: String): String {
        val key = checkCode(area, mobile, code)
        if (users.values.any { it !== u && it.area == area && it.mobile == mobile }) fail("该手机号已绑定其他账号")
        smsCodes.remove(key)
        u.area = area
        u.mobile = mobile
        return ""
    }

    /**
     * With [current] (a signed-in user) the WeChat account is bound to it; otherwise the user of
     * the openid logs in, or is made, and gets a bindMobileCode while it has no mobile.
     */
    @Synchronized
    fun loginByWeChat(current: User?, currentToken: String?, body: Map<String, String>): Map<String, Any?> {
        val openId = body["openid"].orEmpty().ifEmpty { body["uid"].orEmpty() }
        if (openId.isEmpty()) fail("微信授权信息为空")
        val t = now()
        val info = WeChat(
            openId, body["uid"].orEmpty(), body["accessToken"].orEmpty(), body["refreshtoken"].orEmpty(),
            body["expiration"]?.toLongOrNull() ?: 0L, body["name"].orEmpty(), body["iconurl"].orEmpty(),
            body["gender"].orEmpty(), t
        )
        val owner = users.values.firstOrNull { it.wechat?.openId == openId }
        if (current != null) {
            if (owner != null && owner !== current) {
                if (owner.mobile.isNotEmpty()) fail("该微信已绑定其他账号")
                users.remove(owner.id)
                bindCodes.values.removeAll { it == owner.id }
            }
            current.wechat = info
            return loginData(current, currentToken.orEmpty(), true, "")
        }
        val user = if (owner == null) {
            register("", "", "wechat", info.nickname.ifEmpty { "微信用户" }).also {
                it.photo = info.avatar
                it.wechat = info
            }
        } else {
            owner.wechat?.apply {
                accessToken = info.accessToken
                refreshToken = info.refreshToken
                expiration = info.expiration
                updatedAt = t
            }
            owner
        }
        if (user.mobile.isEmpty()) {
            val code = UUID.randomUUID().toString().replace("-", "")
            bindCodes[code] = user.id
            return loginData(user, "", false, code)
        }
        return loginData(user, newToken(user), true, "")
    }

    private fun register(area: String, mobile: String, source: String, nickname: String): User {
        var code: String
        do {
            code = (1..6).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
        } while (users.values.any { it.inviteCode == code })
        val u = User(nextUserId++, area, mobile, nickname, code, now(), source)
        users[u.id] = u
        newNotice(
            u.id, "欢迎加入",
            "<p>欢迎你，${html(nickname)}！</p><p>你的邀请码是 <b>$code</b>，邀请好友填写即可获得火钻奖励。</p>"
        )
        return u
    }

    private fun loginData(u: User, token: String, isBindMobile: Boolean, bindMobileCode: String) = obj(
        "token" to token,
        "isNewUser" to isNewUser(u),
        "registeredDays" to registeredDays(u).toString(),
        "isBindMobile" to isBindMobile,
        "bindMobileCode" to bindMobileCode,
        "userInfo" to profile(u)
    )

    // ------------------------------------------------------------------ user

    private fun registeredDays(u: User) = ChronoUnit.DAYS.between(dateOf(u.createdAt), today()).toInt() + 1

    private fun inNewPlan(u: User) =
        registeredDays(u) <= settings.newSignCoins.size && u.newSignDays.size < settings.newSignCoins.size

    private fun isNewUser(u: User) = if (inNewPlan(u)) "1" else "0"

    private fun profile(u: User): Map<String, Any?> {
        val inviter = users[u.inviterId]
        return obj(
            "area" to u.area,
            "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone(settings.zone) }
                .format(Date(u.createdAt)),
            "invitedUserId" to (inviter?.id ?: 0L).toString(),
            "invitedUserCode" to (inviter?.inviteCode ?: ""),
            "mobile" to u.mobile,
            "name" to (u.wechat?.nickname ?: ""),
            "nickname" to u.nickname,
            "photo" to u.photo,
            "source" to u.source,
            "userId" to u.id.toString(),
            "inviteCode" to u.inviteCode,
            "uuid" to u.uuid
        )
    }

    @Synchronized
    fun userInfo(u: User): Map<String, Any?> {
        val w = u.wechat
        val third = obj(
            "accessCode" to "",
            "accessToken" to (w?.accessToken ?: ""),
            "accessTokenExpireIn" to (w?.expiration ?: 0L),
            "avatar" to (w?.avatar ?: ""),
            "blog" to "",
            "company" to "",
            "createdAt" to (w?.createdAt ?: 0L),
            "email" to "",
            "gender" to (w?.gender ?: ""),
            "id" to (if (w == null) 0 else u.id.toInt()),
            "nickname" to (w?.nickname ?: ""),
            "openId" to (w?.openId ?: ""),
            "refreshToken" to (w?.refreshToken ?: ""),
            "refreshTokenExpireIn" to 0,
            "remark" to "",
            "source" to (if (w == null) "" else "WECHAT"),
            "unionId" to (w?.unionId ?: ""),
            "updatedAt" to (w?.updatedAt ?: 0L),
            "userId" to (if (w == null) 0 else u.id.toInt()),
            "username" to (w?.nickname ?: ""),
            "uuid" to "",
            "version" to 1
        )
        return obj(
            "isNewUser" to isNewUser(u),
            "regTime" to u.createdAt,
            "registeredDays" to registeredDays(u).toString(),
            "thirdUserInfo" to third,
            "userProfiles" to profile(u)
        )
    }

    @Synchronized
    fun upNickname(u: User, nickname: String): String {
        val name = nickname.trim()
        if (name.isEmpty()) fail("昵称不能为空")
        if (name.length > 16) fail("昵称不能超过16个字")
        u.nickname = name
        return name
    }

    @Synchronized
    fun upPhoto(u: User, photo: String): String {
        if (photo.isBlank()) fail("头像地址不能为空")
        u.photo = photo
        return photo
    }

    // ------------------------------------------------------------------ invite and fans

    @Synchronized
    fun addRelation(u: User, inviteCode: String): String {
        val code = inviteCode.trim().uppercase()
        if (code.isEmpty()) fail("邀请码不能为空")
        val owner = users.values.firstOrNull { it.inviteCode == code } ?: fail("邀请码不存在")
        if (owner === u) fail("不能填写自己的邀请码")
        if (u.inviterId != 0L) fail("已绑定过邀请码")
        var up: User? = owner
        while (up != null) {
            if (up === u) fail("不能填写下级好友的邀请码")
            up = users[up.inviterId]
        }
        val grand = users[owner.inviterId]
        // power of both changes with their fans: settle what accrued before
        settle(owner)
        grand?.let(::settle)
        val t = now()
        u.inviterId = owner.id
        u.invitedAt = t
        inviteEvents.add(InviteEvent(owner.id, u.id, t))
        addCoin(owner, BigDecimal(settings.inviteReward), "invite_new_user", "邀请好友 ${u.nickname}")
        claim(owner, "invite_new_user")
        newNotice(owner.id, "新粉丝加入", "<p>${html(u.nickname)} 填写了你的邀请码，成为你的直系粉丝。</p>")
        grand?.let {
            newNotice(it.id, "新粉丝加入", "<p>${html(u.nickname)} 成为你的间系粉丝。</p>")
        }
        return owner.nickname
    }

    private fun directFans(u: User) = users.values.filter { it.inviterId == u.id }
    private fun indirectFans(u: User) = users.values.filter { users[it.inviterId]?.inviterId == u.id }

    private fun mask(mobile: String) =
        if (mobile.length > 7) mobile.take(3) + "****" + mobile.takeLast(4) else mobile

    private fun shownName(u: User) = if (u.mobile.isNotEmpty()) mask(u.mobile) else u.nickname

    /** The latest invitations on the whole server, newest first, for the scrolling notices. */
    private fun invitedMsg(): List<String> = inviteEvents.takeLast(10).reversed().mapNotNull { e ->
        val inviter = users[e.inviterId] ?: return@mapNotNull null
        val fan = users[e.fanId] ?: return@mapNotNull null
        "恭喜 ${shownName(inviter)} 成功邀请好友 ${shownName(fan)}"
    }

    @Synchronized
    fun myFansInfo(u: User): Map<String, Any?> {
        val direct = directFans(u)
        return obj(
            "directNum" to direct.count { it.active },
            "indirectNum" to indirectFans(u).size,
            "invitedCode" to u.inviteCode,
            "invitedMsg" to invitedMsg(),
            "invitedNum" to direct.size,
            "potentialNum" to direct.count { !it.active }
        )
    }

    /** kind: "direct" (active direct fans), "potential" (direct fans not yet active), "indirect". */
    @Synchronized
    fun fansList(u: User, kind: String, pageNum: Int, keyword: String): Map<String, Any?> {
        val all = when (kind) {
            "direct" -> directFans(u).filter { it.active }
            "potential" -> directFans(u).filter { !it.active }
            else -> indirectFans(u)
        }
        val key = keyword.trim()
        val found = all.filter {
            key.isEmpty() || it.nickname.contains(key, true) || it.mobile.contains(key)
        }.sortedByDescending { it.invitedAt }
        val rows = page(found, pageNum).map { fan ->
            val inviter = users[fan.inviterId]
            obj(
                "beInvitedUserId" to fan.id.toString(),
                "createdAt" to fan.invitedAt.toString(),
                "id" to fan.id.toString(),
                "inviteNickname" to (inviter?.nickname ?: ""),
                "invitedNum" to directFans(fan).size.toString(),
                "invitedUserId" to fan.inviterId.toString(),
                "nickname" to fan.nickname,
                "photo" to fan.photo,
                "registerTime" to fan.createdAt,
                "source" to fan.source,
                "updatedAt" to fan.invitedAt.toString(),
                "version" to "1"
            )
        }
        return obj("code" to "200", "msg" to "查询成功", "rows" to rows, "total" to found.size.toString())
    }

    /** getMyInvited and inviteInfo: invite code, counts and the share posters. */
    @Synchronized
    fun inviteInfo(u: User, baseUrl: String): Map<String, Any?> {
        val configs = settings.posters.mapIndexed { i, text ->
            obj(
                "createdAt" to startedAt.toString(),
                "id" to (i + 1).toString(),
                "imgUrl" to "${baseUrl}files/poster_${i + 1}.png",
                "shareUrl" to "${baseUrl}invite?inviteCode=${u.inviteCode}",
                "shareContent" to "$text，邀请码 ${u.inviteCode}"
            )
        }
        return obj(
            "configList" to configs,
            "inviteCode" to u.inviteCode,
            "invitedMsg" to invitedMsg(),
            "invitedUserNumber" to (directFans(u).size + indirectFans(u).size).toString(),
            "nickname" to u.nickname,
            "onlineUserNumber" to onlineNumber().toString()
        )
    }

    @Synchronized
    fun inviterNameOf(code: String): String? = users.values.firstOrNull { it.inviteCode == code }?.nickname

    // ------------------------------------------------------------------ coins, flows, power

    private fun plain(v: BigDecimal): String = v.stripTrailingZeros().let {
        if (it.scale() < 0) it.setScale(0) else it
    }.toPlainString()

    private fun addCoin(u: User, amount: BigDecimal, flowType: String, remark: String) {
        val before = u.coin
        u.coin = before.add(amount)
        flows.add(Flow(nextId++, u.id, "COIN", amount, before, u.coin, flowType, remark, now(), totalPower(u)))
        changed.add(u.id)
    }

    private fun addCny(u: User, amount: BigDecimal, flowType: String, remark: String) {
        val before = u.cny
        u.cny = before.add(amount)
        flows.add(Flow(nextId++, u.id, "CNY", amount, before, u.cny, flowType, remark, now(), totalPower(u)))
    }

    private fun claim(u: User, code: String) {
        u.claims.getOrPut(code) { ArrayList() }.add(now())
    }

    private fun claimsToday(u: User, code: String): List<Long> {
        val start = dayStart(today())
        return u.claims[code].orEmpty().filter { it >= start }
    }

    /** The user earned by an own action: a potential fan becomes a direct one of its inviter. */
    private fun markActive(u: User) {
        if (!u.active) {
            users[u.inviterId]?.let(::settle)
            u.active = true
        }
    }

    private fun teamPower(u: User) =
        directFans(u).count { it.active } * settings.directFanPower + indirectFans(u).size * settings.indirectFanPower

    private fun videoNumber(u: User) = claimsToday(u, "watch_video").size

    private fun videoPower(u: User) = minOf(videoNumber(u), settings.videoPowerMax) * settings.videoPowerEach

    private fun taskPower(u: User) = POWER_TASKS.sumOf { claimsToday(u, it).size } * settings.taskPowerEach

    private fun totalPower(u: User) = settings.basePower + teamPower(u) + videoPower(u) + taskPower(u)

    /** Adds what the session earned since the last settlement, at the power the user has now. */
    private fun settle(u: User) {
        val end = minOf(now(), u.signedOutAt)
        if (end <= u.lastSettlementAt) return
        val amount = BigDecimal(end - u.lastSettlementAt).multiply(BigDecimal(totalPower(u)))
            .divide(BigDecimal(3_600_000), 4, RoundingMode.DOWN)
        u.lastSettlementAt = end
        if (amount.signum() > 0) addCoin(u, amount, "online_power", "在线收益")
    }

    /** Settles a session that has ended; called when the end time comes. */
    @Synchronized
    fun settleEnded(userId: Long) {
        val u = users[userId] ?: return
        if (now() >= u.signedOutAt) settle(u)
    }

    private fun startSession(u: User) {
        settle(u)
        val t = now()
        u.signedAt = t
        u.signedOutAt = t + settings.sessionHours * 3_600_000L
        u.lastSettlementAt = t
        onSessionStarted(u.id, u.signedOutAt)
    }

    private fun onlineNumber() = now().let { t -> users.values.count { t < it.signedOutAt } }

    @Synchronized
    fun homeData(u: User): Map<String, Any?> {
        if (now() >= u.signedOutAt) settle(u)
        val t = now()
        val accountPower = obj(
            "adNumber" to "0",
            "adPower" to "0",
            "balance" to plain(u.coin),
            "basePower" to settings.basePower.toString(),
            "currency" to "COIN",
            "lastSettlementAt" to u.lastSettlementAt,
            "nowSystemTime" to t,
            "offlineNumber" to "0",
            "offlinePower" to "0",
            "onlineStatus" to if (t < u.signedOutAt) "1" else "0",
            "signedAt" to u.signedAt,
            "signedOutAt" to u.signedOutAt,
            "taskPower" to taskPower(u).toString(),
            "teamNumber" to (directFans(u).size + indirectFans(u).size).toString(),
            "teamPower" to teamPower(u).toString(),
            // with 4 decimals, like the amounts: the app strips the zeros and accrues at its scale
            "totalPower" to BigDecimal(totalPower(u)).setScale(4).toPlainString(),
            "videoNumber" to videoNumber(u).toString(),
            "videoPower" to videoPower(u).toString()
        )
        return obj(
            "accountPower" to accountPower,
            "invitedMsg" to invitedMsg(),
            "invitedUserNumber" to directFans(u).size.toString(),
            "onlineNumber" to onlineNumber().toString()
        )
    }

    /** A pushed home update for [userId], or null when the user is gone. */
    @Synchronized
    fun homeDataOf(userId: Long): Map<String, Any?>? = users[userId]?.let { homeData(it) }

    private fun accounts(u: User) = obj("cny" to u.cny.setScale(2, RoundingMode.DOWN).toPlainString(), "coin" to plain(u.coin))

    @Synchronized
    fun powerBalance(u: User): Map<String, Any?> = obj(
        "accounts" to accounts(u),
        "isNewUser" to isNewUser(u),
        "regTime" to u.createdAt.toString(),
        "registeredDays" to registeredDays(u).toString(),
        "viewingTime" to (u.viewingMillis / 60_000).toString()
    )

    /** currency "CNY" = balance flows, "COIN" = diamond flows; newest first. */
    @Synchronized
    fun flows(u: User, currency: String, pageNum: Int): Map<String, Any?> {
        val mine = flows.filter { it.userId == u.id && it.currency == currency }.reversed()
        val list = page(mine, pageNum).map { f ->
            obj(
                "type" to if (currency == "CNY") 1 else 0,
                "accountId" to "${u.id}-$currency",
                "afterAmount" to plain(f.after),
                "amount" to plain(f.amount),
                "beforeAmount" to plain(f.before),
                "begAt" to f.createdAt.toString(),
                "createdAt" to f.createdAt,
                "currency" to currency,
                "endAt" to f.createdAt.toString(),
                "flowType" to f.flowType,
                "id" to f.id.toString(),
                "orderId" to null,
                "power" to f.power.toString(),
                "remark" to f.remark,
                "userId" to u.id.toString()
            )
        }
        return obj(
            "list" to list,
            "pageNum" to maxOf(pageNum, 1).toString(),
            "pageSize" to settings.pageSize.toString(),
            "total" to mine.size.toString()
        )
    }

    // ------------------------------------------------------------------ sign-in

    private fun newSignPlan(u: User) = settings.newSignCoins.mapIndexed { i, coins ->
        signDay(i + 1, coins, 0, u.newSignDays.contains(i + 1))
    }

    private fun signDay(day: Int, coins: Int, extra: Int, signed: Boolean) = obj(
        "coinsBase" to coins.toString(),
        "coinsExtra" to extra.toString(),
        "createAt" to startedAt.toString(),
        "dayN" to day.toString(),
        "id" to day.toString(),
        "updateAt" to startedAt.toString(),
        "status" to if (signed) "1" else "0",
        "version" to "1"
    )

    /** Continuous days shown: 0 once the chain broke or a full cycle ended before today. */
    private fun shownStreak(u: User): Int {
        val last = u.lastNormalSign ?: return 0
        val today = today()
        return when {
            last == today -> u.normalStreak
            last == today.minusDays(1) && u.normalStreak < settings.normalSignCoins.size -> u.normalStreak
            else -> 0
        }
    }

    private fun normalSignPlan(u: User): List<Map<String, Any?>> {
        val streak = shownStreak(u)
        return settings.normalSignCoins.mapIndexed { i, coins ->
            signDay(i + 1, coins, settings.normalSignExtra.getOrElse(i) { 0 }, i < streak)
        }
    }

    private fun signData(u: User, signedToday: Boolean): Map<String, Any?> {
        val size = settings.normalSignCoins.size
        val extra = settings.normalSignExtra.getOrElse(size - 1) { 0 }
        return obj(
            "configUserNewSign" to newSignPlan(u),
            "configUserSign" to normalSignPlan(u),
            "userSign" to obj("days" to shownStreak(u).toString()),
            "registeredDays" to registeredDays(u).toString(),
            "isSignedToday" to if (signedToday) "1" else "0",
            "configSign" to obj(
                "rule" to "每日签到领取火钻，连续签到${size}天额外奖励${extra}火钻，中断后从第1天重新开始",
                "desc" to "签到规则"
            )
        )
    }

    private fun newSignedToday(u: User) = u.newSignDays.contains(registeredDays(u))
    private fun normalSignedToday(u: User) = u.lastNormalSign == today()

    @Synchronized
    fun configUserNewSign(u: User) = signData(u, newSignedToday(u))

    @Synchronized
    fun checkNormalSign(u: User) = signData(u, normalSignedToday(u))

    /** Signs today's day of the new-user plan; answers the coins given. */
    private fun doNewSign(u: User): Int {
        val day = registeredDays(u)
        if (day > settings.newSignCoins.size) fail("新人签到活动已结束")
        if (u.newSignDays.contains(day)) fail("今日已签到")
        val coins = settings.newSignCoins[day - 1]
        startSession(u)
        markActive(u)
        u.newSignDays.add(day)
        claim(u, "user_new_sign")
        addCoin(u, BigDecimal(coins), "user_new_sign", "新人签到第${day}天")
        return coins
    }

    private fun doNormalSign(u: User): Int {
        val today = today()
        if (u.lastNormalSign == today) fail("今日已签到")
        val size = settings.normalSignCoins.size
        val streak = if (u.lastNormalSign == today.minusDays(1) && u.normalStreak < size) u.normalStreak + 1 else 1
        val coins = settings.normalSignCoins[streak - 1] + settings.normalSignExtra.getOrElse(streak - 1) { 0 }
        startSession(u)
        markActive(u)
        u.lastNormalSign = today
        u.normalStreak = streak
        claim(u, "continuous_sign_in")
        addCoin(u, BigDecimal(coins), "continuous_sign_in", "连续签到第${streak}天")
        return coins
    }

    @Synchronized
    fun newSign(u: User): Map<String, Any?> {
        doNewSign(u)
        return signData(u, true)
    }

    @Synchronized
    fun normalSign(u: User): Map<String, Any?> {
        val coins = doNormalSign(u)
        return obj("accounts" to accounts(u), "thisTimeAddCoin" to coins.toString())
    }

    // ------------------------------------------------------------------ tasks

    private fun task(
        id: Int, code: String, type: Int, title: String, description: String, reward: String,
        status: Int, done: Int, total: Int, next: Long = 0,
        rules: List<List<Int>> = listOf(), schedule: Int = 0
    ) = obj(
        "isOpen" to true,
        "description" to description,
        "doneTimes" to done,
        "extConfigJson" to obj("reward_rule" to rules, "schedule" to schedule),
        "id" to id,
        "nextRewardTime" to next,
        "preTimesDone" to done,
        "rewardValue" to reward,
        "missionTag" to if (reward.isEmpty()) "" else "+$reward",
        "status" to status,
        "taskName" to code,
        "taskType" to type,
        "title" to title,
        "totalTimes" to total
    )

    /** Milliseconds until [code] may be claimed again; to the next day once today's limit is used. */
    private fun waitOf(u: User, code: String, intervalMinutes: Int, perDay: Int): Long {
        val today = claimsToday(u, code)
        val t = now()
        if (today.size >= perDay) return dayStart(today().plusDays(1)) - t
        val last = today.maxOrNull() ?: return 0
        return maxOf(0, last + intervalMinutes * 60_000L - t)
    }

    private fun watchMinutesToday(u: User) = if (u.watchDay == today()) (u.watchDayMillis / 60_000).toInt() else 0

    /** Task states: 0 not available, 1 under way, 2 reward can be taken, 3 done. */
    @Synchronized
    fun taskList(u: User, dayTaskNum: Int?, timeTaskNum: Int?): Map<String, Any?> {
        val s = settings
        val newPlan = inNewPlan(u)
        val once = ArrayList<Map<String, Any?>>()
        if (newPlan) {
            val signed = newSignedToday(u)
            once.add(
                task(
                    1, "user_new_sign", 1, "新人签到", "注册${s.newSignCoins.size}天内每天签到领取火钻",
                    "${s.newSignCoins[registeredDays(u) - 1]}火钻", if (signed) 3 else 2,
                    u.newSignDays.size, s.newSignCoins.size
                )
            )
        }
        val written = u.claims["write_invite_code"].orEmpty().isNotEmpty()
        once.add(
            task(
                2, "write_invite_code", 1, "填写邀请码", "填写好友的邀请码领取奖励", "${s.writeInviteReward}火钻",
                when {
                    written -> 3
                    u.inviterId != 0L -> 2
                    else -> 0
                }, if (written) 1 else 0, 1
            )
        )
        val direct = directFans(u).size
        once.add(
            task(
                3, "invite_new_user", 1, "邀请好友", "好友填写你的邀请码后自动发放奖励",
                "${s.inviteReward}火钻", 1, direct, 0
            )
        )

        val day = ArrayList<Map<String, Any?>>()
        if (!newPlan) {
            val signed = normalSignedToday(u)
            val next = if (signed) shownStreak(u) else shownStreak(u) % s.normalSignCoins.size + 1
            val coins = s.normalSignCoins[next - 1] + s.normalSignExtra.getOrElse(next - 1) { 0 }
            day.add(
                task(
                    4, "continuous_sign_in", 2, "连续签到", "每日签到，连续签到奖励更多", "${coins}火钻",
                    if (signed) 3 else 2, shownStreak(u), s.normalSignCoins.size
                )
            )
        }
        val minutes = watchMinutesToday(u)
        day.add(
            task(
                5, "watch_video_time", 2, "观看视频", "今日观看视频达到时长自动发放奖励",
                "${s.watchRules.lastOrNull()?.get(1) ?: 0}火钻",
                if (s.watchRules.all { minutes >= it[0] }) 3 else 1,
                s.watchRules.count { minutes >= it[0] }, s.watchRules.size,
                rules = s.watchRules, schedule = minutes
            )
        )

        val paragraphWait = waitOf(u, "time_paragraph", s.paragraphIntervalMinutes, s.paragraphTimesPerDay)
        val paragraphDone = claimsToday(u, "time_paragraph").size
        val time = listOf(
            task(
                6, "time_paragraph", 3, "整点领火钻", "每${s.paragraphIntervalMinutes}分钟可领取一次",
                "${s.paragraphReward}火钻",
                when {
                    paragraphDone >= s.paragraphTimesPerDay -> 3
                    paragraphWait > 0 -> 1
                    else -> 2
                }, paragraphDone, s.paragraphTimesPerDay, paragraphWait
            )
        )

        val chestWait = waitOf(u, "open_treasure_chest", s.chestIntervalMinutes, s.chestTimesPerDay)
        val chestDone = claimsToday(u, "open_treasure_chest").size
        val chest = task(
            7, "open_treasure_chest", 3, "开宝箱", "每${s.chestIntervalMinutes}分钟可开启一次",
            "${s.chestMin}-${s.chestMax}火钻", if (chestWait > 0) 1 else 2,
            chestDone, s.chestTimesPerDay, chestWait
        )

        return obj(
            "isSignedToday" to if (if (newPlan) newSignedToday(u) else normalSignedToday(u)) 1 else 0,
            "registeredDays" to registeredDays(u),
            "dayTaskList" to if (dayTaskNum == null) day else day.take(dayTaskNum),
            "oneceTaskList" to once,
            "timeTaskList" to if (timeTaskNum == null) time else time.take(timeTaskNum),
            "configUserNewSign" to newSignPlan(u),
            "userNewTaskList" to listOf<Any>(),
            "openTreasureChest" to chest
        )
    }

    /** Grants the reward of [taskCode]; beg and end (epoch ms) are the span of a watch_video report. */
    @Synchronized
    fun taskReward(u: User, taskCode: String, beg: String?, end: String?): Map<String, Any?> {
        val s = settings
        var rewardType = "coin"
        var completed = 0
        var total = 0
        var next = 0L
        val reward: String = when (taskCode) {
            "" -> fail("任务编号不能为空")
            "watch_video" -> {
                val t = now()
                val b = beg?.toLongOrNull() ?: fail("观看时间无效")
                val e = minOf(end?.toLongOrNull() ?: fail("观看时间无效"), t)
                val span = minOf(e - maxOf(b, u.lastVideoEnd), s.videoMaxSeconds * 1000L)
                if (span < s.videoMinSeconds * 1000L) fail("观看时长不足")
                if (videoNumber(u) >= s.videoTimesPerDay) fail("今日观看奖励已达上限")
                settle(u)
                markActive(u)
                val before = watchMinutesToday(u)
                if (u.watchDay != today()) {
                    u.watchDay = today()
                    u.watchDayMillis = 0
                }
                u.watchDayMillis += span
                u.viewingMillis += span
                u.lastVideoEnd = e
                claim(u, "watch_video")
                addCoin(u, BigDecimal(s.videoReward), "watch_video", "观看视频奖励")
                var coins = s.videoReward
                val after = watchMinutesToday(u)
                s.watchRules.filter { it[0] in (before + 1)..after }.forEach {
                    claim(u, "watch_video_time")
                    addCoin(u, BigDecimal(it[1]), "watch_video_time", "今日观看视频${it[0]}分钟")
                    coins += it[1]
                }
                completed = videoNumber(u)
                total = s.videoTimesPerDay
                coins.toString()
            }
            "open_treasure_chest" -> {
                if (claimsToday(u, taskCode).size >= s.chestTimesPerDay) fail("今日宝箱已开完")
                if (waitOf(u, taskCode, s.chestIntervalMinutes, s.chestTimesPerDay) > 0) fail("宝箱还未到开启时间")
                settle(u)
                markActive(u)
                val coins = s.chestMin + random.nextInt(s.chestMax - s.chestMin + 1)
                claim(u, taskCode)
                addCoin(u, BigDecimal(coins), taskCode, "开宝箱")
                completed = claimsToday(u, taskCode).size
                total = s.chestTimesPerDay
                next = waitOf(u, taskCode, s.chestIntervalMinutes, s.chestTimesPerDay)
                coins.toString()
            }
            "time_paragraph" -> {
                if (claimsToday(u, taskCode).size >= s.paragraphTimesPerDay) fail("今日次数已用完")
                if (waitOf(u, taskCode, s.paragraphIntervalMinutes, s.paragraphTimesPerDay) > 0) fail("还未到领取时间")
                settle(u)
                markActive(u)
                claim(u, taskCode)
                addCoin(u, BigDecimal(s.paragraphReward), taskCode, "整点领火钻")
                completed = claimsToday(u, taskCode).size
                total = s.paragraphTimesPerDay
                next = waitOf(u, taskCode, s.paragraphIntervalMinutes, s.paragraphTimesPerDay)
                s.paragraphReward.toString()
            }
            "user_new_sign" -> {
                val coins = doNewSign(u)
                completed = u.newSignDays.size
                total = s.newSignCoins.size
                coins.toString()
            }
            "continuous_sign_in" -> {
                val coins = doNormalSign(u)
                completed = u.normalStreak
                total = s.normalSignCoins.size
                coins.toString()
            }
            "write_invite_code" -> {
                if (u.claims[taskCode].orEmpty().isNotEmpty()) fail("任务已完成")
                if (u.inviterId == 0L) fail("请先填写好友的邀请码")
                settle(u)
                markActive(u)
                claim(u, taskCode)
                addCoin(u, BigDecimal(s.writeInviteReward), taskCode, "填写邀请码")
                completed = 1
                total = 1
                s.writeInviteReward.toString()
            }
            "exchange" -> {
                settle(u)
                val perYuan = BigDecimal(s.coinsPerYuan)
                val yuan = u.coin.divide(perYuan, 2, RoundingMode.DOWN)
                val least = BigDecimal(s.minExchangeYuan)
                if (yuan < least) fail("火钻不足，至少需要${plain(least.multiply(perYuan))}火钻")
                addCoin(u, yuan.multiply(perYuan).negate(), taskCode, "兑换现金红包")
                addCny(u, yuan, taskCode, "火钻兑换")
                newNotice(u.id, "兑换成功", "<p>你已成功兑换现金红包 <b>${yuan.toPlainString()}</b> 元。</p>")
                rewardType = "cny"
                yuan.toPlainString()
            }
            "invite_new_user", "watch_video_time" -> fail("该任务奖励自动发放")
            else -> fail("任务不存在")
        }
        return obj(
            "accounts" to accounts(u),
            "preData" to obj(
                "completedTimes" to completed.toString(),
                "nextRewardTime" to next.toString(),
                "totalTimes" to total.toString()
            ),
            "rewardType" to rewardType,
            "rewardValue" to reward
        )
    }

    // ------------------------------------------------------------------ notices and feedback

    private fun newNotice(userId: Long, title: String, content: String) =
        Notice(nextId++, userId, title, content, now()).also { notices.add(it) }

    private fun noticesOf(u: User) = notices.filter { it.userId == 0L || it.userId == u.id }

    @Synchronized
    fun noticeList(u: User, pageNum: Int): Map<String, Any?> {
        val mine = noticesOf(u).reversed()
        val rows = page(mine, pageNum).map {
            obj(
                "id" to it.id.toString(),
                "title" to it.title,
                "content" to it.content,
                "createdAt" to it.createdAt,
                "isRead" to if (u.readNotices.contains(it.id)) "1" else "0"
            )
        }
        return obj("code" to "200", "msg" to "查询成功", "rows" to rows, "total" to mine.size.toString())
    }

    @Synchronized
    fun readMsg(u: User, msgId: String?): String {
        if (msgId.isNullOrBlank()) fail("消息编号不能为空")
        val notice = noticesOf(u).firstOrNull { it.id.toString() == msgId } ?: fail("消息不存在")
        u.readNotices.add(notice.id)
        return ""
    }

    @Synchronized
    fun feedback(u: User, content: String): String {
        if (content.isBlank()) fail("反馈内容不能为空")
        feedbacks.add(Feedback(u.id, content, now()))
        println("[stubserver] feedback from ${u.id}: $content")
        return ""
    }

    // ------------------------------------------------------------------ helpers

    private fun <T> page(list: List<T>, pageNum: Int): List<T> {
        val from = (maxOf(pageNum, 1) - 1) * settings.pageSize
        if (from >= list.size) return emptyList()
        return list.subList(from, minOf(from + settings.pageSize, list.size))
    }

    private fun html(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

        /** Claimed tasks that raise the power for the rest of the day. */
        private val POWER_TASKS = listOf(
            "time_paragraph", "open_treasure_chest", "user_new_sign", "continuous_sign_in", "write_invite_code"
        )

        fun obj(vararg pairs: Pair<String, Any?>): Map<String, Any?> = linkedMapOf(*pairs)
    }
}
