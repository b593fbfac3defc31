// Stand-in for the app's backend (backend.example api/ and service/app/) and the DAWA address service, for local runs and tests.
package com.zaldeto.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Answers every call of RestServiceAdapt (under api/), RestServiceAdaptCombined (under service/app/) and
 * RestServiceDawa (under dawa/) on 127.0.0.1. Page texts come from data/pages.json (one entry per GET path),
 * the account, addresses and the hourly series from data/account.json.
 * Point the app at it with the system properties zaldeto.backend.url = [url] and zaldeto.dawa.url = [dawaUrl].
 */
class BackendStandIn(port: Int = 0, dataDir: File = File("stubs/com/zaldeto/backend/data")) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val pages = read(File(dataDir, "pages.json"))
    private val data = read(File(dataDir, "account.json"))
    private val account = data.getAsJsonObject("account")
    private val series = data.getAsJsonObject("series")
    private val kept = ConcurrentHashMap<String, JsonObject>()
    private val idTokenOf = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"
    val dawaUrl: String get() = url + "dawa/"

    init {
        server.createContext("/") { answer(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** What was POSTed or PATCHed to [path] (e.g. "api/device-information"), merged, or null. */
    fun kept(path: String): JsonObject? = kept[path]

    /** Forgets the access tokens issued so far, as if they had expired; the refresh tokens too when asked. */
    fun expireTokens(refreshToo: Boolean = false) {
        idTokenOf.clear()
        if (refreshToo) refreshTokens.clear()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .groupBy({ decode(it.substringBefore('=')) }, { decode(it.substringAfter('=')) })
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val (status, json) = try {
            route(exchange, exchange.requestMethod, path, { query[it]?.firstOrNull() }, body)
        } catch (e: Exception) {
            500 to JsonObject().apply { addProperty("message", e.toString()) }
        }
        val bytes = json?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        exchange.close()
    }

    private fun route(exchange: HttpExchange, method: String, path: String, q: (String) -> String?, body: JsonObject): Pair<Int, JsonElement?> {
        // cognito/resetPassword returns the six-digit code in its 200 reply and keeps it under
        // "cognito". This differs from Cognito, which delivers a reset code only by email or SMS.
        // confirmResetPassword here checks only that last code, not which user it was for, and
        // cognito/session hands out fresh tokens without any sign-in check.
        when ("$method $path") {
            "GET api/ping" -> return 200 to null
            "GET dawa/autocomplete" -> return 200 to addresses(q("q") ?: "", q("adgangsadresseid"))
            "POST api/login" -> return login(body)
            "POST api/refreshToken" -> return if (body.str("refreshToken") in refreshTokens) 200 to tokens(body.str("refreshToken")) else 401 to error("expiredToken")
            // The user pool that the Cognito stand-in (RxAmplify) uses: a reset mails a code, which sets a new password
            "POST cognito/resetPassword" -> return if (body.str("username").trim().equals(account.str("email"), true)) 200 to keep("cognito").apply { addProperty("code", (100000..999999).random().toString()) } else 400 to error("unknownUser")
            "POST cognito/confirmResetPassword" -> return if (body.str("code") == kept["cognito"]?.str("code")) 200 to null.also { account.addProperty("password", body.str("password")) } else 400 to error("wrongCode")
            "POST cognito/session" -> return 200 to tokens()
            "POST api/one-time-login" -> {
                val code = account.getAsJsonObject("oneTimeLogin")
                val ok = body.str("username").equals(account.str("email"), true) && body.str("session") == code.str("session") && body.str("answer") == code.str("code")
                return if (ok) 200 to tokens() else 400 to error("wrongCode")
            }
        }
        val open = path.startsWith("api/login/") || path.startsWith("api/contentPage") || path == "api/device-information"
        val access = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (!open && idTokenOf[access ?: ""]?.equals(exchange.requestHeaders.getFirst("IdToken")) != true) return 401 to error("unauthorized")

        if (method != "GET") {
            val store = kept.getOrPut(path) { JsonObject() }
            body.entrySet().forEach { (name, value) -> store.add(name, value) }
            q("returnUri")?.let { store.addProperty("returnUri", it) }
            when {
                path == "api/push/settings" -> keep("push").add(body.str("uniqueAddressId") + "/" + body.str("type"), body["value"])
                path == "api/form" -> kept["form/" + body.str("id") + "/" + body.str("addressId")] = body
                path.startsWith("api/paymentMethods/add") -> keep("paymentMethod").addProperty(q("meteringPointId") ?: "", path.substringAfterLast("/add"))
            }
            return 200 to if (path.endsWith("/addMP")) JsonObject().apply { addProperty("redirectUri", data.str("mobilePayRedirectUri")) } else null
        }
        if (path == "api/deliverySelector") return 200 to data["deliverySelector"]
        if (path.startsWith("api/invoice/")) return 200 to data["invoicePdf"].deepCopy().asJsonObject.apply { addProperty("fileName", "faktura-${path.split('/')[2]}.pdf") }

        val key = pages.keySet().firstOrNull { template(it).matches(path) } ?: return 404 to JsonObject()
        if (pages[key].isJsonArray) return 200 to pages[key]
        val vars = template(key).matchEntire(path)!!.groupValues.drop(1)
        val page = pages[key].deepCopy() as JsonObject
        val answers = JsonObject()
        listOf("api/profile", "api/onboarding", "service/app/v1/profile/information").forEach { kept[it]?.entrySet()?.forEach { (n, v) -> answers.add(n, v) } }
        if (key == "api/profile") answers.entrySet().forEach { (n, v) -> page.add(n, v) }
        data.getAsJsonArray("echo").map { it.asJsonObject }.filter { it.str("to") == key && answers.has(it.str("field")) }.forEach { echo(page, it, answers[it.str("field")]) }
        val now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS)
        when (key) {
            "api/consumptionPage/{deliveryId}/{resoulution}", "api/consumptionPage/{deliveryId}/{resoulution}/{start}/{end}" ->
                consumption(page, vars[0], vars[1], vars.getOrNull(2)?.let(::time), vars.getOrNull(3)?.let(::time), now)
            "api/v2/prices/{deliveryId}" -> prices(page, vars[0], q("start_date")?.let(::time), q("end_date")?.let(::time), q("aggregation") == "Day", q("include_forecast") != "false", now)
            "api/energyDistribution" -> page.apply { add("distribution", distribution(now, 24)); addProperty("meteringpointId", q("address_id")) }
            "service/app/v1/co2-and-energy-distribution/page/{meteringPointId}" -> page.apply {
                // newest first, as the app keeps its charts
                add("distribution", JsonArray().apply { distribution(now.truncatedTo(ChronoUnit.DAYS), 48).reversed().forEach(::add) })
                addProperty("scrollToIndex", 47 - now.hour)
                addProperty("maximumCost", (0 until 48).maxOf { price(now.truncatedTo(ChronoUnit.DAYS).plusHours(it.toLong())) })
            }
            // saved_co2 is whole grams sent as a Double, start_hour the hours since 1970 of the planned start
            "api/co2/receiptPage" -> page.addProperty("bannerBody", "${(q("saved_co2") ?: "0").toDouble().toInt()} g CO2 sparet kl. " +
                LocalDateTime.ofEpochSecond((q("start_hour") ?: "0").toLong() * 3600, 0, ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("HH:mm")))
            "api/widgets/cheapest-period" -> cheapest(page, now).addProperty("meteringpointId", q("address_id"))
            "api/front" -> page.apply {
                addProperty("meteringpointId", q("address_id"))
                getAsJsonObject("currentHourPrice")?.apply {
                    addProperty("valueWithTransportAndTaxes", kr(price(now)))
                    addProperty("valueWithoutTransportAndTaxes", kr(spot(now)))
                    addProperty("meteringpointId", q("address_id"))
                }
                getAsJsonObject("energyDistribution")?.addProperty("value", Math.round(distribution(now, 1)[0].asJsonObject["currentGreenPct"].asDouble * 100).toString())
            }
            "api/paymentMethods/{meteringPointsIds}" -> {
                val chosen = mapOf("Epay" to "creditCard", "BS" to "paymentService", "FIK" to "fiCard", "MP" to "mobilePay")[kept["paymentMethod"]?.get(vars[0])?.asString]
                if (chosen != null) listOf("creditCard", "paymentService", "fiCard", "mobilePay").forEach { page.getAsJsonObject(it).addProperty("selected", it == chosen) }
                page.addProperty("meteringPointId", vars[0])
            }
            "api/billing" -> page.getAsJsonArray("futurePaymentMethods").map { it.asJsonObject }.forEach { method ->
                // The method last added for the first metering point, titled as on its payment-methods page
                val id = q("meteringPointIds") ?: ""
                method.addProperty("meteringPointId", id)
                val chosen = kept["paymentMethod"]?.get(id)?.asString ?: return@forEach
                method.addProperty("paymentMethod", if (chosen == "MP") "MobilePay" else chosen)
                val name = mapOf("Epay" to "creditCard", "BS" to "paymentService", "FIK" to "fiCard", "MP" to "mobilePay").getValue(chosen)
                method.add("title", pages["api/paymentMethods/{meteringPointsIds}"].asJsonObject.getAsJsonObject(name)["title"])
            }
            "api/push/settings" -> page.getAsJsonArray("rows").map { it.asJsonObject }.forEach { row ->
                kept["push"]?.get(q("address_id") + "/" + row.str("pushTypeIdentifier"))?.let { row.add("isActive", it) }
            }
            "api/form" -> {
                page.addProperty("id", q("id")?.toIntOrNull() ?: 0)
                kept["form/${q("id")}/${q("addressId")}"]?.let { sent ->
                    page.addProperty("hasPendingSubmission", true)
                    val values = sent.getAsJsonArray("components").map { it.asJsonObject }.associateBy { it.str("id") }
                    page.getAsJsonArray("components").map { it.asJsonObject }.forEach { component ->
                        values[component.str("id")]?.entrySet()?.firstOrNull { it.key != "id" && !it.value.isJsonNull }?.let { component.add("value", it.value) }
                    }
                }
            }
        }
        return 200 to page
    }

    private fun login(body: JsonObject): Pair<Int, JsonElement> {
        val user = body.str("email").ifEmpty { body.str("username") }
        return when {
            !user.trim().equals(account.str("email"), true) -> 400 to error("unknownUser")
            body.str("password") != account.str("password") -> 400 to error("wrongPassword")
            else -> 200 to tokens()
        }
    }

    private fun tokens(refresh: String = "refresh-" + UUID.randomUUID()): JsonObject {
        val access = "access-" + UUID.randomUUID()
        val id = "id-" + UUID.randomUUID()
        idTokenOf[access] = id
        refreshTokens += refresh
        return JsonObject().apply {
            addProperty("accessToken", access)
            addProperty("idToken", id)
            addProperty("refreshToken", refresh)
            addProperty("customPersonId", account.str("customPersonId"))
        }
    }

    private fun addresses(text: String, entranceId: String?): JsonArray {
        val words = text.lowercase().split(' ', ',').filter { it.isNotBlank() }
        return JsonArray().apply {
            data.getAsJsonArray("addresses").map { it.asJsonObject }.filter { a -> words.all { it in a.str("text").lowercase() } && (entranceId == null || a.str("entranceId") == entranceId) }.forEach { a ->
                add(gson.toJsonTree(mapOf("forslagstekst" to a.str("text"), "type" to "adresse", "data" to mapOf("id" to a.str("id"), "adgangsadresseid" to a.str("entranceId")))))
            }
        }
    }

    /** Sets [rule].at in [page] to [answer], or to its option's label in the list [rule].list of the questionnaire page
     *  [rule].labels; a list there gets `selected` on the item whose [rule].select field equals it. */
    private fun echo(page: JsonObject, rule: JsonObject, answer: JsonElement) {
        val options = (pages[rule.str("labels")] as? JsonObject)?.getAsJsonArray(rule.str("list"))
        val value = options?.map { it.asJsonObject }?.firstOrNull { it["value"] == answer }?.get("label") ?: answer
        val steps = rule.str("at").split('.')
        var node: JsonElement = page
        steps.dropLast(1).forEach { node = if (node.isJsonArray) node.asJsonArray[it.toInt()] else node.asJsonObject[it] }
        val target = node.asJsonObject[steps.last()]
        if (target != null && target.isJsonArray) {
            target.asJsonArray.map { it.asJsonObject }.forEach { it.addProperty("selected", it[rule.str("select")] == value) }
        } else {
            node.asJsonObject.add(steps.last(), value)
        }
    }

    private fun consumption(page: JsonObject, meteringPointId: String, resolution: String, start: LocalDateTime?, end: LocalDateTime?, now: LocalDateTime): JsonObject {
        val (unit, amount, shown) = RESOLUTIONS[resolution] ?: RESOLUTIONS.getValue("daily")
        // a range the app asks for (from a period of another resolution) keeps to whole periods, at least one
        val to = if (start != null && end != null) maxOf(floor(end, resolution), floor(start, resolution).plus(amount, unit)) else floor(now, resolution).plus(amount, unit)
        val from = start?.let { floor(it, resolution) } ?: to.minus(amount * shown, unit)
        val count = generateSequence(from) { it.plus(amount, unit) }.takeWhile { it < to }.count().toLong()
        val first = page.getAsJsonArray("data")[0].asJsonObject
        val template = first.getAsJsonArray("consumptions")[0].asJsonObject
        val items = JsonArray()
        var current: Int? = null
        var t = from
        while (t < to) {
            val next = t.plus(amount, unit)
            if (now >= t && now < next) current = items.size()
            val hours = generateSequence(t) { it.plusHours(1) }.takeWhile { it < next && it < now }.toList()
            val kWh = round(hours.sumOf(::kWh))
            val dkk = round(hours.sumOf { kWh(it) * price(it) })
            items.add(template.deepCopy().apply {
                addProperty("start", iso(t))
                addProperty("end", iso(next))
                addProperty("kWh", kWh)
                getAsJsonObject("COPI").apply {
                    addProperty("xAxisLabel", t.format(DateTimeFormatter.ofPattern(LABELS.getValue(if (resolution in LABELS) resolution else "daily"))))
                    listOf("currentConsumption", "displayConsumption", "expectedConsumption", "previousConsumption").forEach { addProperty(it, kWh) }
                    addProperty("consumptionInDkk", dkk)
                    addProperty("pricePerUnit", if (kWh > 0) round(dkk / kWh) else 0.0)
                    addProperty("difference", 0.0)
                }
            })
            t = next
        }
        first.add("consumptions", items)
        first.addProperty("resolution", resolution)
        val values = items.map { it.asJsonObject["kWh"].asDouble }
        val costs = items.map { it.asJsonObject.getAsJsonObject("COPI")["consumptionInDkk"].asDouble }
        page.getAsJsonObject("COPI").apply {
            listOf("maximumConsumption", "maximumCompareConsumption", "maximumCurrentConsumption").forEach { addProperty(it, values.maxOrNull() ?: 0.0) }
            listOf("maximumCost", "maximumCurrentCost").forEach { addProperty(it, costs.maxOrNull() ?: 0.0) }
            addProperty("displayConsumption", round(values.sum()))
            addProperty("expectedConsumption", round(values.sum()))
            // the current period's index in the app's newest-first order (the newest where the page ends before it)
            addProperty("scrollIndex", current?.let { items.size() - 1 - it } ?: 0)
            add("previousPage", pagination(meteringPointId, resolution, from.minus(amount * count, unit), from))
            if (to < now) add("nextPage", pagination(meteringPointId, resolution, to, to.plus(amount * count, unit))) else remove("nextPage")
        }
        return page
    }

    private fun pagination(meteringPointId: String, resolution: String, start: LocalDateTime, end: LocalDateTime) =
        gson.toJsonTree(mapOf("meteringPointId" to meteringPointId, "resolution" to resolution, "start" to iso(start), "end" to iso(end)))

    private fun prices(page: JsonObject, deliveryId: String, start: LocalDateTime?, end: LocalDateTime?, daily: Boolean, forecast: Boolean, now: LocalDateTime): JsonObject {
        val today = now.truncatedTo(ChronoUnit.DAYS)
        val unit = if (daily) ChronoUnit.DAYS else ChronoUnit.HOURS
        val from = start ?: if (daily) today.minusDays(6) else today
        // prices are known or forecast until the end of tomorrow: none later, and no page after them
        val horizon = today.plusDays(2)
        val to = minOf(end ?: horizon, horizon)
        val template = page.getAsJsonArray("prices")[0].asJsonObject
        val prices = JsonArray()
        var current: Int? = null
        var t = from
        while (t < to && (forecast || t < today.plusDays(1))) {
            val next = t.plus(1, unit)
            val hours = generateSequence(t) { it.plusHours(1) }.takeWhile { it < next }.toList()
            val base = round(hours.map(::spot).average())
            val total = round(hours.map(::price).average())
            if (now >= t && now < next) current = prices.size()
            prices.add(template.deepCopy().apply {
                addProperty("price", total)
                addProperty("start_date", iso(t))
                addProperty("end_date", iso(next))
                addProperty("price_certainty", if (t < today.plusDays(1)) "Actual" else "Forecast")
                getAsJsonObject("COPI").apply {
                    addProperty("xAxisLabel", t.format(DateTimeFormatter.ofPattern(if (daily) "dd/MM" else "HH")))
                    addProperty("itemHeader", t.format(DateTimeFormatter.ofPattern(if (daily) "dd/MM" else "HH:mm")))
                    addProperty("priceExcludingTransport", base)
                    addProperty("priceDisplayExcludingTransport", kr(base))
                    addProperty("priceIncludingTransport", total)
                    addProperty("priceDisplayIncludingTransport", kr(total))
                    addProperty("unit", "kr./kWh")
                    addProperty("avgDailyPriceIncludingTransport", total)
                    addProperty("avgDailyPriceExcludingTransport", base)
                }
            })
            t = next
        }
        val totals = prices.map { it.asJsonObject["price"].asDouble }
        val length = ChronoUnit.HOURS.between(from, to)
        return page.apply {
            // newest first, as the app keeps its charts
            add("prices", JsonArray().apply { prices.reversed().forEach(::add) })
            addProperty("minimumPrice", totals.minOrNull() ?: 0.0)
            addProperty("maximumPrice", totals.maxOrNull() ?: 0.0)
            addProperty("currentHourIndex", current?.let { prices.size() - 1 - it })
            add("previousPage", gson.toJsonTree(mapOf("deliveryExternalId" to deliveryId, "start" to iso(from.minusHours(length)), "end" to iso(from))))
            if (to < horizon) add("nextPage", gson.toJsonTree(mapOf("deliveryExternalId" to deliveryId, "start" to iso(to), "end" to iso(to.plusHours(length))))) else remove("nextPage")
        }
    }

    private fun distribution(from: LocalDateTime, hours: Int) = JsonArray().apply {
        for (i in 0 until hours) {
            val t = from.plusHours(i.toLong())
            val wind = hourly("windShareByHour", t)
            val solar = hourly("solarShareByHour", t)
            val rest = 1.0 - wind - solar - 0.1
            val mix = mapOf("wind" to wind, "solar" to solar, "biomass" to 0.08, "hydro" to 0.02, "gas" to rest * 0.6, "coal" to rest * 0.3, "oil" to rest * 0.05,
                "unknown" to rest * 0.05, "nuclear" to 0.0, "geothermal" to 0.0).mapValues { (it.value * 1000).toInt() }
            add(gson.toJsonTree(mapOf(
                "start" to iso(t), "end" to iso(t.plusHours(1)), "xAxisLabel" to t.format(DateTimeFormatter.ofPattern("HH")),
                "powerConsumptionBreakdown" to mix + mapOf("start" to iso(t), "end" to iso(t.plusHours(1))),
                "co2Intensity" to hourly("co2ByHour", t).toInt(), "cost" to price(t),
                "currentGreenPctPrefix" to "Grøn strøm", "currentGreenPct" to round(wind + solar + 0.1)
            )))
        }
    }

    private fun cheapest(page: JsonObject, now: LocalDateTime): JsonObject {
        val starts = (0..21).map { now.plusHours(it.toLong()) }
        val best = starts.minByOrNull { s -> (0..2).sumOf { price(s.plusHours(it.toLong())) } }!!
        val items = (0..2).map { best.plusHours(it.toLong()) }.map {
            mapOf("basePrice" to spot(it), "transportAndFees" to fees(), "totalPrice" to price(it), "startDate" to iso(it), "endDate" to iso(it.plusHours(1)), "productCategory" to "Elpris")
        }
        page.add("cheapestPeriod", gson.toJsonTree(mapOf("prices" to items, "hourStart" to best.hour, "hourEnd" to best.plusHours(3).hour,
            "hourStartString" to "%02d".format(best.hour), "hourEndString" to "%02d".format(best.plusHours(3).hour))))
        return page
    }

    private fun hourly(name: String, t: LocalDateTime) = series.getAsJsonArray(name)[t.hour].asDouble
    private fun kWh(t: LocalDateTime) = hourly("kWhByHour", t) * series.getAsJsonArray("factorByWeekday")[t.dayOfWeek.value - 1].asDouble
    private fun spot(t: LocalDateTime) = round(hourly("spotPriceByHour", t) * (0.9 + 0.05 * (t.dayOfYear % 5)))
    private fun fees() = series["transportAndFees"].asDouble
    private fun price(t: LocalDateTime) = round(spot(t) + fees())
    private fun round(value: Double) = Math.round(value * 100) / 100.0
    private fun kr(value: Double) = "%.2f".format(value).replace('.', ',')
    private fun iso(t: LocalDateTime) = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    private fun time(text: String): LocalDateTime = LocalDateTime.parse(if (text.length >= 19) text.substring(0, 19) else text.take(10) + "T00:00:00")
    private fun error(name: String) = data.getAsJsonObject("errors")[name]
    private fun keep(name: String) = kept.getOrPut(name) { JsonObject() }
    private fun template(key: String) = Regex(key.replace(Regex("\\{\\w+}"), "([^/]+)"))
    private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)
    private fun read(file: File) = JsonParser.parseString(file.readText()).asJsonObject
    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    private fun floor(t: LocalDateTime, resolution: String): LocalDateTime = when (resolution) {
        "hourly" -> t.truncatedTo(ChronoUnit.HOURS)
        "weekly" -> t.truncatedTo(ChronoUnit.DAYS).with(DayOfWeek.MONDAY)
        "monthly" -> t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)
        "quarterly" -> t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).withMonth((t.monthValue - 1) / 3 * 3 + 1)
        "yearly" -> t.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1)
        else -> t.truncatedTo(ChronoUnit.DAYS)
    }

    companion object {
        private val RESOLUTIONS = mapOf(
            "hourly" to Triple(ChronoUnit.HOURS, 1L, 24L), "daily" to Triple(ChronoUnit.DAYS, 1L, 7L), "weekly" to Triple(ChronoUnit.WEEKS, 1L, 5L),
            "monthly" to Triple(ChronoUnit.MONTHS, 1L, 12L), "quarterly" to Triple(ChronoUnit.MONTHS, 3L, 4L), "yearly" to Triple(ChronoUnit.YEARS, 1L, 5L)
        )
        private val LABELS = mapOf("hourly" to "HH", "daily" to "dd/MM", "weekly" to "'uge' w", "monthly" to "MMM", "quarterly" to "'K'Q yyyy", "yearly" to "yyyy")
    }
}

/** Starts the stand-in alone on the port given as the first argument (default 0: a free port) and prints its addresses. */
fun main(args: Array<String>) {
    val standIn = BackendStandIn(args.firstOrNull()?.toInt() ?: 0).start()
    println("Backend stand-in: -Dzaldeto.backend.url=${standIn.url} -Dzaldeto.dawa.url=${standIn.dawaUrl}")
}
