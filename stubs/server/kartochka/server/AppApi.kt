// Part of the stand-in for the app's REST server (see StandInServer.kt): accounts and tokens, the
// profile, and each user's cards, kept in memory, under <server>api/.
package kartochka.server

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class User(var phone: String, val email: String, var password: String) {
    var firstName = ""
    var lastName = ""
    /**
     * Set only by confirm(), and reported to the client as hasVerifiedEmail.
     */
    var emailVerified = false
}

/**
 * fields holds every CARD_FIELDS key, with null where the field is unset, plus "logo" once one is
 * uploaded.
 */
class Card(val id: Int, val owner: User, val fields: MutableMap<String, Any?>) {
    /**
     * id comes first and null fields are dropped, so card 3 with only a title gives {id=3,
     * title=...}.
     */
    fun json(): Map<String, Any?> = (mapOf("id" to id) + fields).filterValues { it != null }
}

object AppApi {
    /** The card fields a client sets (id and logo are the server's). */
    private val CARD_FIELDS = listOf(
        "type", "inn", "okpo", "kpp", "ogrn", "ogrnip", "title", "shortTitle", "legalAddress",
        "actualAddress", "mailAddress", "oktmo", "okato", "bankTitle", "bankCorrespondentAccount", "bankInn",
        "bankBic", "bankCheckingAccount", "management", "email", "phone", "website", "cardDesign", "color"
    )
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

    private val users = ArrayList<User>()
    /**
     * Each sign-in adds a new entry, so one user may hold several access tokens at once.
     */
    private val accessTokens = HashMap<String, User>()
    /** Refresh token to the access token issued with it. */
    private val refreshTokens = HashMap<String, String>()
    /** Phone number (digits) to the code sent to it and not yet used. */
    private val pendingCodes = HashMap<String, String>()
    /** Secret of a confirmation link to its user and the site to go back to. */
    private val confirmations = HashMap<String, Pair<User, String>>()
    private val cards = ArrayList<Card>()
    /**
     * Only grows, so the id of a deleted card is never given out again.
     */
    private var lastCardId = 0

    fun route(request: Request, path: String): Reply {
        // Matches the whole path: "cards/7" gives groups "7" and "", and "cards/7/logo" gives "7"
        // and "/logo". "cards/generate" fails on \d+ and is left to its exact key below.
        val cardCall = Regex("cards/(\\d+)(/logo|/generate)?").matchEntire(path)
        return when ("${request.method} $path") {
            "POST auth/code" -> sendCode(request.form)
            "POST auth" -> auth(request.form)
            "POST auth/refresh" -> refresh(request.form)
            "POST auth/logout" -> signOut(request)
            "GET profile" -> profile(user(request))
            "POST profile/name" -> changeName(user(request), request.form)
            "POST profile/password" -> changePassword(user(request), request.form)
            "POST profile/phone" -> changePhone(user(request), request.form)
            "POST profile/email/confirm" -> sendConfirmation(user(request), request.form)
            // Designs and a draft's preview are also asked for by guests, whose bearer is empty.
            "GET designs" -> ok(CardRenderer.designs())
            "POST cards/generate" -> ok(CardRenderer.generate(cardFields(request.json), null))
            "GET cards" -> user(request).let { user -> ok(cards.filter { it.owner == user }.map { it.json() }) }
            "POST cards" -> createCard(user(request), request.json)
            else -> when {
                // The confirmation secret is the last path segment.
                request.method == "GET" && path.startsWith("email/verify/") -> confirm(path.substringAfterLast('/'))
                cardCall != null -> cardCall(request, cardCall.groupValues[1].toInt(), cardCall.groupValues[2])
                else -> throw Answer(404, fail("no such call: ${request.method} api/$path"))
            }
        }
    }

    /**
     * The header may come with or without the "Bearer " prefix; an empty, unknown or signed-out
     * token gives 401.
     */
    private fun user(request: Request): User =
        accessTokens[request.authorization.removePrefix("Bearer ").trim()]
            ?: throw Answer(401, fail("unknown or missing bearer token"))

    private fun token(): String = StandInServer.newName() + StandInServer.newName()

    private fun issueTokens(user: User): Reply {
        val access = token()
        val refresh = token()
        accessTokens[access] = user
        // The refresh token points to its access token so that refresh() and signOut() can revoke
        // both halves of a pair together.
        refreshTokens[refresh] = access
        return ok(mapOf("token" to mapOf("accessToken" to access, "refreshToken" to refresh)))
    }

    /**
     * The null check stops a missing code from matching a phone that has no pending code, where
     * both sides would be null.
     */
    private fun codeMatches(phone: String, code: String?): Boolean =
        code != null && pendingCodes[phone] == code

    private fun sendCode(form: Map<String, String>): Reply {
        val phone = digits(form["phone"])
        if (phone.length != 11) return refused("not a phone number")
        // Zero-padded to four digits, so 42 becomes "0042". A new request replaces the earlier
        // code for the same number.
        val code = "%04d".format(StandInServer.random.nextInt(10000))
        pendingCodes[phone] = code
        StandInServer.codeSent(phone, code)
        return ok()
    }

    /**
     * Phone + code signs a user in (an unknown number asks for registration); e-mail + password
     * signs in; all four register a new user, or sign in the one they already name.
     */
    private fun auth(form: Map<String, String>): Reply {
        // Trimmed and lowercased here and in register(), so e-mail matching ignores case. The
        // password is compared exactly as sent.
        val email = form["email"]?.trim()?.lowercase()
        val password = form["password"]
        if (form["phone"] == null) {
            val user = users.find { email != null && it.email == email && it.password == password }
                ?: return refused("wrong e-mail or password")
            return issueTokens(user)
        }
        val phone = digits(form["phone"])
        if (!codeMatches(phone, form["phoneCode"])) return refused("wrong code")
        val owner = users.find { it.phone == phone }
        val user = when {
            // A known number with the code alone signs in. An unknown one gets 404 with
            // registration=true, and the code stays pending, so the client can repeat the call
            // with an e-mail and password.
            email == null || password == null -> owner ?: throw Answer(404, mapOf(
                "success" to false, "registration" to true,
                "message" to "no account for this number: register with an e-mail and a password"))
            // A number that already has an account signs in only when the e-mail and password also
            // match that account.
            owner != null -> owner.takeIf { it.email == email && it.password == password }
                ?: throw Answer(422, fail("this number belongs to another account"))
            else -> register(phone, email, password)
        }
        // The code is used up only on success, so a wrong e-mail or password leaves it available
        // for another try.
        pendingCodes.remove(phone)
        return issueTokens(user)
    }

    private fun register(phone: String, email: String, password: String): User {
        if (!EMAIL.matches(email)) throw Answer(422, fail("not an e-mail address"))
        if (password.length < 6) throw Answer(422, fail("the password needs at least 6 characters"))
        // Only e-mail uniqueness is checked here, because auth() calls register only when no user
        // holds the phone.
        if (users.any { it.email == email }) throw Answer(422, fail("this e-mail belongs to another account"))
        return User(phone, email, password).also {
            users += it
            log("registered +$phone <$email>")
        }
    }

    private fun refresh(form: Map<String, String>): Reply {
        // A refresh token works once. Its access token is revoked as well, so the !! holds because
        // signOut() also removes both sides of a pair.
        val access = refreshTokens.remove(form["refreshToken"]) ?: throw Answer(401, fail("unknown refresh token"))
        return issueTokens(accessTokens.remove(access)!!)
    }

    private fun signOut(request: Request): Reply {
        // Called only for its 401 check.
        user(request)
        val access = request.authorization.removePrefix("Bearer ").trim()
        accessTokens.remove(access)
        // Drops the refresh token that was paired with this access token.
        refreshTokens.values.remove(access)
        return ok()
    }

    /**
     * The phone is stored as digits and given back with "+". The avatar is always empty.
     */
    private fun profile(user: User): Reply = ok(mapOf(
        "email" to user.email, "phone" to "+${user.phone}", "avatar" to "", "firstName" to user.firstName,
        "lastName" to user.lastName, "hasVerifiedEmail" to user.emailVerified
    ))

    private fun changeName(user: User, form: Map<String, String>): Reply {
        user.firstName = form["firstName"].orEmpty().trim()
        user.lastName = form["lastName"].orEmpty().trim()
        return ok()
    }

    private fun changePassword(user: User, form: Map<String, String>): Reply {
        if (form["oldPassword"] != user.password) return refused("wrong current password")
        val password = form["newPassword"].orEmpty()
        if (password.length < 6) throw Answer(422, fail("the password needs at least 6 characters"))
        if (password != form["confirmPassword"]) throw Answer(422, fail("the confirmation differs"))
        user.password = password
        return ok()
    }

    private fun changePhone(user: User, form: Map<String, String>): Reply {
        val phone = digits(form["phone"])
        if (!codeMatches(phone, form["phoneCode"])) return refused("wrong code")
        // Confirming one's own number again is allowed; a number held by another user is refused.
        if (users.any { it !== user && it.phone == phone }) throw Answer(422, fail("this number belongs to another account"))
        pendingCodes.remove(phone)
        user.phone = phone
        return ok()
    }

    private fun sendConfirmation(user: User, form: Map<String, String>): Reply {
        val secret = token()
        // Each request makes a new secret, and earlier links stay valid until they are used.
        confirmations[secret] = user to form["url"].orEmpty()
        StandInServer.mailSent(user.email, "Confirm your e-mail address for Kartochka",
            StandInServer.address + "api/email/verify/" + secret)
        return ok()
    }

    private fun confirm(secret: String): Reply {
        // remove() makes each link work once.
        val (user, site) = confirmations.remove(secret) ?: throw Answer(404, fail("unknown or used link"))
        user.emailVerified = true
        log("e-mail <${user.email}> confirmed")
        val page = "<p>E-mail ${user.email} confirmed.</p>" + if (site.isEmpty()) "" else "<p><a href=\"$site\">$site</a></p>"
        return Reply(200, "text/html; charset=utf-8", page.toByteArray())
    }

    /**
     * Every key is present, in CARD_FIELDS order. cardDesign is kept only as an Int, so a string
     * value becomes null, and other values become strings. Keys outside the list are dropped.
     */
    private fun cardFields(json: Map<String, Any?>): MutableMap<String, Any?> =
        CARD_FIELDS.associateWithTo(LinkedHashMap()) { key ->
            json[key]?.let { if (key == "cardDesign") (it as? Number)?.toInt() else it.toString() }
        }

    private fun createCard(user: User, json: Map<String, Any?>): Reply {
        val card = Card(++lastCardId, user, cardFields(json))
        cards += card
        return ok(card.json())
    }

    private fun cardCall(request: Request, id: Int, action: String): Reply {
        val user = user(request)
        val card = cards.find { it.id == id && it.owner == user } ?: throw Answer(404, fail("no card $id"))
        return when ("${request.method} $action") {
            "PUT " -> {
                // Replaces every client field: a key left out of the body becomes null and
                // disappears from json(). The logo is kept because it is not in CARD_FIELDS.
                card.fields.putAll(cardFields(request.json))
                ok(card.json())
            }
            "DELETE " -> {
                cards.remove(card)
                ok()
            }
            "POST /logo" -> {
                val bytes = request.parts["logo"] ?: throw Answer(422, fail("the logo part is missing"))
                val image = ImageIO.read(ByteArrayInputStream(bytes)) ?: throw Answer(422, fail("the logo is not an image"))
                // Any format ImageIO can read is stored as PNG; unreadable bytes give the 422
                // above.
                val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
                card.fields["logo"] = StandInServer.store("logo-$id-${StandInServer.newName()}.png", "image/png", png)
                ok(card.json())
            }
            "POST /generate" -> {
                // A numeric cardDesign in the body takes precedence over the saved one. The
                // preview goes into a new map, so the card itself is not changed.
                val design = (request.json["cardDesign"] as? Number)?.toInt() ?: card.fields["cardDesign"]
                ok(CardRenderer.generate(card.fields + ("cardDesign" to design), StandInServer.stored(card.fields["logo"])))
            }
            else -> throw Answer(404, fail("no such call: ${request.method} api/cards/$id$action"))
        }
    }
}
