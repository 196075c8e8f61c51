// Stand-in for the app's API server: its per-user state and the reply to every endpoint code, operator content from data.json.
package app.calreto.earning.payout.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Request keys are the app's (APIRepositry and the inline senders); reply keys are the models' in NinjaResponse.
 * Status: "1" done; "0" (or "2" where that handler shows the text) a broken rule, with information/message;
 * "5" no signed-in user for the Token header. NEWYORK, DARJILING and PENDOGOLI carry it in "status", the rest in "active".
 */
final class Backend {
    static final Set<String> CODES = Set.of("KALBHERAV", "SUMOOSARKARI", "VVFFVFVFVF", "GOLDICASH", "MULTIPELE", "MOJINJOY",
            "POCORENO", "MONALIKA", "NEWYORK", "DARJILING", "PENDOGOLI", "JAHENAM", "GULABBABU", "ENGREYBUDS", "CAPTENAMERICA",
            "MONJILAS", "PINKIBABU", "SAMBHUBOLA", "PENDURAM", "JADUGOLI", "BHIKHAMANGIYO", "TUNDIMADEM", "MMAMAADF",
            "FARADICHAVDO", "DUMASBICH");
    private static final int PAGE = 10;

    private static final class User {
        String id, token, email, first, last, pic, referralCode, created, videoDay = "", lastVideoDate = "";
        int points, lastVideo;
        final List<String> historyCats = new ArrayList<>();            // parallel to history: category per row
        final List<JsonObject> history = new ArrayList<>();            // PointHisWallet rows, newest first
        final JsonArray referred = new JsonArray();                    // history type 16 rows (Data)
        final Set<String> done = new HashSet<>();                      // quick tasks per day, codes, offers
        final Map<String, String> scratched = new HashMap<>();         // card id -> scratched date
        JsonArray watched = new JsonArray();                           // today's watched videos
    }

    private final JsonObject data;
    private final Map<String, User> byToken = new HashMap<>(), byEmail = new HashMap<>(), byId = new HashMap<>(), byCode = new HashMap<>();
    private final Map<String, User> recordUser = new HashMap<>();     // withdrawal / payment row id -> owner
    private final Map<String, JsonObject> records = new HashMap<>();  // row id -> history row
    private final Map<String, JsonObject> tickets = new HashMap<>();  // ticket id -> {user, QUERY, REPLYQUERYS}
    private int seq, users;

    Backend(JsonObject data) {
        this.data = data;
    }

    synchronized JsonObject handle(String code, String token, JsonObject req, String host) {
        if (code.equals("KALBHERAV")) {
            return register(req);
        }
        User u = token == null ? null : byToken.get(token);
        if (u == null) {
            return fail(code, null, "5", "Please sign in again");
        }
        switch (code) {
            case "SUMOOSARKARI": return home(u);
            case "VVFFVFVFVF": return wallet(u);
            case "GOLDICASH": return refer(u);
            case "MULTIPELE": return history(u, str(req, "JI6WVM1"), num(req, "LQ4DYG6"));
            case "MOJINJOY": return offers(u, num(req, "JZ5BWN0"));
            case "POCORENO": return offerDetails(u, str(req, "ET1OYA6"), host);
            case "MONALIKA": return shareOffer(u, str(req, "WU2JFY3"), host);
            case "FARADICHAVDO": return quickTask(u, str(req, "SN1UBQ7"));
            case "NEWYORK": return scratchCards(u);
            case "DARJILING": return scratch(u, str(req, "JH67UY"));
            case "PENDOGOLI": return videos(u);
            case "JAHENAM": return watchVideo(u, str(req, "JU7JJJGFD"));
            case "GULABBABU": return ok(code, u, data.getAsJsonObject("giveaway"));
            case "ENGREYBUDS": return giveawayCode(u, str(req, "WD7EZM1").trim());
            case "PINKIBABU": return withdrawTypes(u);
            case "CAPTENAMERICA": return payouts(u, str(req, "YC0WPW1"));
            case "MONJILAS": return withdraw(u, str(req, "XH6GNV7"), str(req, "PQ9TID6").trim());
            case "SAMBHUBOLA": return paymentDetails(u, str(req, "UO1MIF5"));
            case "BHIKHAMANGIYO": return validateUpi(u, str(req, "DX1DIQ5").trim());
            case "TUNDIMADEM": return scanAndPay(u, str(req, "MO8PIS7").trim(), str(req, "XK1RQQ2").trim(), str(req, "VX4TUN8").trim());
            case "MMAMAADF": return paymentStatus(u, str(req, "YF9LBP0"));
            case "JADUGOLI": return submitTicket(u, req);
            case "PENDURAM": return ticket(u, str(req, "MQ3ORM6"));
            default: return deleteAccount(u); // DUMASBICH
        }
    }

    // ---- sign-in, home, wallet, referral ----

    private JsonObject register(JsonObject req) {
        String email = str(req, "GL7QBP0").trim().toLowerCase(Locale.ROOT);
        if (!email.contains("@")) {
            return fail("KALBHERAV", null, "0", "A valid e-mail address is needed to sign in");
        }
        User u = byEmail.get(email);
        boolean isNew = u == null;
        if (isNew) {
            u = new User();
            u.id = String.valueOf(++users);
            u.token = UUID.randomUUID().toString().replace("-", "");
            u.email = email;
            u.referralCode = "R" + (100000 + Integer.parseInt(u.id));
            u.created = now();
            byEmail.put(email, u);
            byId.put(u.id, u);
            byCode.put(u.referralCode, u);
            byToken.put(u.token, u);
        }
        if (!blank(str(req, "JU7WLO4")) || isNew) u.first = str(req, "JU7WLO4");
        if (!blank(str(req, "NY2JDR4")) || isNew) u.last = str(req, "NY2JDR4");
        if (!blank(str(req, "JB1KVZ5")) || isNew) u.pic = str(req, "JB1KVZ5");
        if (isNew) {
            int bonus = toInt(home().get("welcomeBonusHome"));
            if (bonus > 0) move(u, "bonus", bonus, true, "Welcome Bonus", "Sign-up bonus", null);
            User referrer = byCode.get(str(req, "CU1JZI9").trim().toUpperCase(Locale.ROOT));
            if (referrer != null && referrer != u) {
                int points = toInt(data.getAsJsonObject("refer").get("bonus"));
                move(referrer, "13", points, true, "Referral Bonus", u.first + " " + u.last + " joined with your code", null);
                JsonObject row = new JsonObject();
                row.addProperty("firstName", u.first);
                row.addProperty("lastName", u.last);
                row.addProperty("entryDate", now());
                row.addProperty("referEarningPoint", String.valueOf(points));
                row.addProperty("earningPoint", String.valueOf(points));
                referrer.referred.add(row);
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("infoid", u.id);
        list.addProperty("useridtoken", u.token);
        list.addProperty("userfname", u.first);
        list.addProperty("userlname", u.last);
        list.addProperty("usermail", u.email);
        list.addProperty("userpic", u.pic);
        list.addProperty("usernumber", "");
        list.addProperty("earningPoint", String.valueOf(u.points));
        list.addProperty("sharcode", u.referralCode);
        JsonObject r = ok("KALBHERAV", u, null);
        say(r, isNew ? "Welcome!" : "Welcome back!");
        r.addProperty("isNewRegistration", isNew ? 1 : 0);
        r.add("userlist", list);
        return r;
    }

    private JsonObject home(User u) {
        JsonObject r = ok("SUMOOSARKARI", u, home());
        r.addProperty("earningPoint", String.valueOf(u.points));
        for (JsonElement section : r.getAsJsonArray("finalDataList")) {
            JsonObject s = section.getAsJsonObject();
            if ("Quicktask".equals(str(s, "HOMEtype"))) {
                JsonArray left = new JsonArray();
                for (JsonElement task : s.getAsJsonArray("day_data")) {
                    if (!u.done.contains("quick:" + today() + ":" + str(task.getAsJsonObject(), "God_id"))) left.add(task);
                }
                s.add("day_data", left);
            }
        }
        return r;
    }

    private JsonObject wallet(User u) {
        JsonObject r = ok("VVFFVFVFVF", u, null);
        for (String key : new String[]{"isSubmitEvent", "firstEventName", "revenue", "currencyName"}) r.add(key, home().get(key));
        r.addProperty("earningPoint", String.valueOf(u.points));
        return r;
    }

    private JsonObject refer(User u) {
        JsonObject r = ok("GOLDICASH", u, withCode(data.getAsJsonObject("refer"), u));
        r.remove("bonus");
        int income = 0;
        for (JsonElement row : u.referred) income += toInt(row.getAsJsonObject().get("referEarningPoint"));
        r.addProperty("referralCode", u.referralCode);
        r.addProperty("totalReferrals", String.valueOf(u.referred.size()));
        r.addProperty("totalReferralIncome", String.valueOf(income));
        r.addProperty("earningPoint", String.valueOf(u.points));
        return r;
    }

    private JsonObject deleteAccount(User u) {
        byToken.remove(u.token);
        byEmail.remove(u.email);
        byId.remove(u.id);
        byCode.remove(u.referralCode);
        JsonObject r = ok("DUMASBICH", u, null);
        say(r, "Your account has been deleted");
        return r;
    }

    // ---- history ----

    private JsonObject history(User u, String type, int page) {
        List<JsonElement> rows = new ArrayList<>();
        if (type.equals("16")) {
            for (JsonElement row : u.referred) rows.add(0, row);
        } else {
            for (int i = 0; i < u.history.size(); i++) {
                String cat = u.historyCats.get(i); // 17 (redeem history) lists scan-and-pay payments (35) too
                if (type.equals("0") || cat.equals(type) || type.equals("17") && cat.equals("35")) rows.add(u.history.get(i));
            }
        }
        page = Math.max(page, 1);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, rows.size()); i++) slice.add(rows.get(i));
        JsonObject r = ok("MULTIPELE", u, data.getAsJsonObject("history"));
        if (rows.isEmpty()) {
            r.addProperty("active", "2");
            say(r, "No history yet");
        }
        r.addProperty("PointHisTotalPage", (rows.size() + PAGE - 1) / PAGE);
        r.addProperty("PointHisCurrentPage", page);
        r.addProperty("PointHisTotalIteam", rows.size());
        r.addProperty("earningPoint", String.valueOf(u.points));
        r.add(type.equals("16") ? "data" : "PointHisWalletList", slice);
        r.add(type.equals("16") ? "PointHisWalletList" : "data", new JsonArray());
        return r;
    }

    /** Credits or debits points and records the PointHisWallet row under a history category. */
    private JsonObject move(User u, String cat, int points, boolean credit, String title, String comment, JsonObject extra) {
        u.points += credit ? points : -points;
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(++seq));
        row.addProperty("title", title);
        row.addProperty("comment", comment);
        row.addProperty("points", String.valueOf(points));
        row.addProperty("entryDate", now());
        row.addProperty("type", credit ? "1" : "2");
        row.addProperty("settleAmount", String.valueOf(u.points));
        for (String key : new String[]{"image", "icon", "couponCode", "couponeCode", "txnID", "deliveryDate", "withdraw_type", "withdrawType", "raisedTicketId", "mobileNo"}) {
            row.addProperty(key, "");
        }
        row.addProperty("isDeliverd", "1");
        row.addProperty("earning_type", cat);
        if (extra != null) extra.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        u.history.add(0, row);
        u.historyCats.add(0, cat);
        return row;
    }

    // ---- quick tasks, offers ----

    private JsonObject quickTask(User u, String godId) {
        JsonObject task = null;
        for (JsonElement section : home().getAsJsonArray("finalDataList")) {
            if (!"Quicktask".equals(str(section.getAsJsonObject(), "HOMEtype"))) continue;
            for (JsonElement t : section.getAsJsonObject().getAsJsonArray("day_data")) {
                if (str(t.getAsJsonObject(), "God_id").equals(godId)) task = t.getAsJsonObject();
            }
        }
        if (task == null) return fail("FARADICHAVDO", u, "0", "Task not found");
        if (!u.done.add("quick:" + today() + ":" + godId)) return fail("FARADICHAVDO", u, "0", "You have already done this task today");
        int points = toInt(task.get("HomequickPoints"));
        move(u, "quick", points, true, str(task, "HOMEtitle"), "Quick Task", null);
        JsonObject r = ok("FARADICHAVDO", u, null);
        say(r, "You earned " + points + " points");
        r.addProperty("earningPoint", u.points);
        return r;
    }

    private JsonObject offer(String id) {
        for (JsonElement o : data.getAsJsonArray("offers")) {
            if (str(o.getAsJsonObject().getAsJsonObject("offer"), "id").equals(id)) return o.getAsJsonObject();
        }
        return null;
    }

    private JsonObject offers(User u, int page) {
        List<JsonElement> open = new ArrayList<>();
        for (JsonElement o : data.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject().getAsJsonObject("offer");
            if (!u.done.contains("offer:" + str(offer, "id"))) open.add(offer);
        }
        page = Math.max(page, 1);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, open.size()); i++) slice.add(open.get(i).deepCopy());
        if (slice.isEmpty()) return fail("MOJINJOY", u, "2", "No offers available right now");
        JsonObject r = ok("MOJINJOY", u, null);
        r.addProperty("TOTALPAGESS", (open.size() + PAGE - 1) / PAGE);
        r.addProperty("CURRPGES", page);
        r.addProperty("TOTALITEMEC", open.size());
        r.addProperty("earningPoint", String.valueOf(u.points));
        r.add("taskOffers", slice);
        return r;
    }

    private JsonObject offerDetails(User u, String id, String host) {
        JsonObject o = offer(id);
        if (o == null) return fail("POCORENO", u, "2", "No offer found");
        JsonObject offer = o.getAsJsonObject("offer"), details = o.getAsJsonObject("taskDetails").deepCopy();
        details.addProperty("OFFERID", id);
        details.add("OFFERTITLES1", offer.get("title"));
        details.add("OFFERDESCS1", offer.get("description"));
        details.add("OFFERICONS1", offer.get("icon"));
        details.add("OFFERPOINTS1", offer.get("points"));
        details.addProperty("url", "http://" + (host == null ? "127.0.0.1" : host) + "/offer?id=" + id + "&user=" + u.id);
        JsonObject r = ok("POCORENO", u, null);
        r.add("taskDetails", details);
        return r;
    }

    /** The offer's completion link: credits its points once (what the advertiser's postback does). */
    synchronized String completeOffer(String id, String userId) {
        JsonObject o = id == null ? null : offer(id);
        User u = userId == null ? null : byId.get(userId);
        if (o == null || u == null) return null;
        if (!u.done.add("offer:" + id)) return "Offer already completed";
        int points = toInt(o.getAsJsonObject("offer").get("points"));
        move(u, "offer", points, true, str(o.getAsJsonObject("offer"), "title"), "Offer completed", null);
        return "Offer completed: " + points + " points credited";
    }

    private JsonObject shareOffer(User u, String id, String host) {
        JsonObject o = offer(id);
        if (o == null) return fail("MONALIKA", u, "0", "No offer found");
        JsonObject share = withCode(o.getAsJsonObject("share"), u);
        // the share picture is one of this server's static files
        share.addProperty("SAVEsharePhotos", str(share, "SAVEsharePhotos").replace("{host}", host == null ? "127.0.0.1" : host));
        return ok("MONALIKA", u, share);
    }

    // ---- scratch cards, videos, giveaway codes ----

    private JsonObject scratchCards(User u) {
        JsonObject r = ok("NEWYORK", u, data.getAsJsonObject("scratch"));
        JsonArray cards = new JsonArray();
        int earned = 0;
        for (JsonElement t : r.getAsJsonArray("cards")) {
            JsonObject card = t.getAsJsonObject().deepCopy();
            String date = u.scratched.get(str(card, "id"));
            card.addProperty("isScratched", date == null ? "0" : "1");
            card.addProperty("scratchedDate", date == null ? "" : date);
            card.addProperty("entryDate", u.created);
            card.addProperty("userId", u.id);
            if (date != null) earned += toInt(card.get("scratchCardPoints"));
            cards.add(card);
        }
        r.remove("cards");
        r.add("scratchCardList", cards);
        r.addProperty("totalScratchCardEarning", earned);
        r.addProperty("PGCurrentDateInfo", now());
        r.addProperty("curantDate", now());
        return r;
    }

    private JsonObject scratch(User u, String cardId) {
        JsonObject card = null;
        for (JsonElement t : data.getAsJsonObject("scratch").getAsJsonArray("cards")) {
            if (str(t.getAsJsonObject(), "id").equals(cardId)) card = t.getAsJsonObject();
        }
        if (card == null) return fail("DARJILING", u, "0", "Scratch card not found");
        if (u.scratched.containsKey(cardId)) return fail("DARJILING", u, "0", "This card is already scratched");
        int points = toInt(card.get("scratchCardPoints"));
        u.scratched.put(cardId, now());
        move(u, "20", points, true, "Scratch Card", str(card, "title"), null);
        JsonObject r = ok("DARJILING", u, null);
        say(r, "You won " + points + " points");
        r.addProperty("earningPoint", u.points);
        r.addProperty("scratchedDate", u.scratched.get(cardId));
        r.add("ScartchCardShowInterstitial", data.getAsJsonObject("scratch").get("ScartchCardShowInterstitial"));
        return r;
    }

    private void newVideoDay(User u) {
        if (!u.videoDay.equals(today())) {
            u.videoDay = today();
            u.lastVideo = 0;
            u.watched = new JsonArray();
        }
    }

    private JsonObject videos(User u) {
        newVideoDay(u);
        JsonObject r = ok("PENDOGOLI", u, data.getAsJsonObject("videos"));
        r.add("watchedVideoList", u.watched.deepCopy());
        r.addProperty("lastWatchedVideoId", String.valueOf(u.lastVideo));
        r.addProperty("lastVideoWatchedDate", u.lastVideoDate.isEmpty() ? "2000-01-01 00:00:00" : u.lastVideoDate);
        r.addProperty("PGCurrentDateInfo", now());
        r.addProperty("isTodayTaskCompleted", u.lastVideo >= r.getAsJsonArray("watchVideoList").size() ? "1" : "0");
        return r;
    }

    private JsonObject watchVideo(User u, String videoId) {
        newVideoDay(u);
        JsonObject video = null;
        for (JsonElement v : data.getAsJsonObject("videos").getAsJsonArray("watchVideoList")) {
            if (str(v.getAsJsonObject(), "video_id").equals(videoId)) video = v.getAsJsonObject();
        }
        if (video == null) return fail("JAHENAM", u, "0", "Video not found");
        if (toInt(video.get("video_id")) != u.lastVideo + 1) return fail("JAHENAM", u, "0", "This video is already watched or not unlocked yet");
        int points = toInt(video.get("video_points"));
        u.lastVideo++;
        u.lastVideoDate = now();
        JsonObject seen = video.deepCopy();
        seen.addProperty("points", String.valueOf(points));
        u.watched.add(seen);
        move(u, "video", points, true, "Watch Video", str(video, "title"), null);
        JsonObject r = ok("JAHENAM", u, null);
        say(r, "You earned " + points + " points");
        r.addProperty("earningPoint", String.valueOf(u.points));
        r.addProperty("todayDate", now());
        r.addProperty("lastVideoWatchedDate", u.lastVideoDate);
        r.add("watchTime", data.getAsJsonObject("videos").get("watchTime"));
        r.add("WatchVideoSaveShowInterstitial", data.getAsJsonObject("videos").get("WatchVideoSaveShowInterstitial"));
        return r;
    }

    private JsonObject giveawayCode(User u, String code) {
        JsonObject giveaway = data.getAsJsonObject("giveaway"), coupon = null;
        for (JsonElement c : giveaway.getAsJsonArray("GiveCouponCodeList")) {
            if (str(c.getAsJsonObject(), "GiveCouponCode").equals(code)) coupon = c.getAsJsonObject();
        }
        if (coupon == null) return fail("ENGREYBUDS", u, "2", "Invalid code");
        if (!u.done.add("code:" + code)) return fail("ENGREYBUDS", u, "2", "You have already used this code");
        int points = toInt(coupon.get("CouponPoints"));
        JsonObject extra = new JsonObject();
        extra.addProperty("couponCode", code);
        move(u, "19", points, true, "Giveaway Code", str(coupon, "CouponTitle"), extra);
        JsonObject r = ok("ENGREYBUDS", u, null);
        say(r, "You earned " + points + " points");
        r.addProperty("COUPONSPOINTSUSER", String.valueOf(points));
        r.addProperty("earningPoint", u.points);
        r.add("GivawayShowInterstitial", giveaway.get("GivawayShowInterstitial"));
        return r;
    }

    // ---- withdrawals ----

    private JsonObject withdrawTypes(User u) {
        JsonObject withdraw = data.getAsJsonObject("withdraw");
        JsonArray types = new JsonArray();
        for (JsonElement t : withdraw.getAsJsonArray("types")) {
            JsonObject type = t.getAsJsonObject().deepCopy();
            type.remove("payouts");
            types.add(type);
        }
        int pending = 0;
        for (JsonObject row : records.values()) {
            if (recordUser.get(str(row, "id")) == u && str(row, "isDeliverd").equals("0")) pending++;
        }
        JsonObject r = ok("PINKIBABU", u, null);
        r.add("WithdrawType", types);
        r.add("WithdrawTop", withdraw.get("WithdrawTop"));
        r.addProperty("totalActiveWithdraw", String.valueOf(pending));
        return r;
    }

    private JsonObject payouts(User u, String type) {
        JsonObject withdraw = data.getAsJsonObject("withdraw");
        for (JsonElement t : withdraw.getAsJsonArray("types")) {
            if (str(t.getAsJsonObject(), "WidType").equals(type)) {
                JsonObject r = ok("CAPTENAMERICA", u, null);
                r.add("REDDempayouts", t.getAsJsonObject().get("payouts").deepCopy());
                for (String key : new String[]{"minimumWithdraw", "TopBg", "REDDERateus", "PointHisShowInterstitial"}) r.add(key, withdraw.get(key).deepCopy());
                return r;
            }
        }
        return fail("CAPTENAMERICA", u, "0", "Unknown withdraw type");
    }

    private JsonObject withdraw(User u, String godId, String to) {
        JsonObject withdraw = data.getAsJsonObject("withdraw"), payout = null, type = null;
        for (JsonElement t : withdraw.getAsJsonArray("types")) {
            for (JsonElement p : t.getAsJsonObject().getAsJsonArray("payouts")) {
                if (str(p.getAsJsonObject(), "God_id").equals(godId)) {
                    payout = p.getAsJsonObject();
                    type = t.getAsJsonObject();
                }
            }
        }
        if (payout == null) return fail("MONJILAS", u, "0", "Unknown withdraw option");
        String regex = str(payout, "REDDERegxPatten");
        if ("1".equals(str(payout, "REDDEType")) ? !to.matches("\\d{10}") : !blank(regex) && !Pattern.matches(regex, to)) {
            return fail("MONJILAS", u, "0", "Please enter valid " + str(payout, "REDDEHintName"));
        }
        int cost = toInt(payout.get("REDDEMinPoint")), minimum = toInt(withdraw.getAsJsonObject("minimumWithdraw").get("points"));
        if (u.points < Math.max(cost, minimum)) {
            return fail("MONJILAS", u, "0", "Not enough points: you need at least " + Math.max(cost, minimum) + " points");
        }
        JsonObject extra = new JsonObject();
        boolean voucher = !blank(str(payout, "couponPrefix")); // a voucher's code is issued at once
        extra.addProperty("isDeliverd", voucher ? "1" : "0");
        if (voucher) {
            extra.addProperty("couponeCode", str(payout, "couponPrefix") + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
            extra.addProperty("deliveryDate", now());
        }
        extra.addProperty("withdraw_type", str(type, "WidType"));
        extra.addProperty("withdrawType", str(type, "WidTitle"));
        extra.addProperty("mobileNo", to);
        extra.addProperty("image", str(payout, "REDDEIcon"));
        extra.addProperty("INFOAmount", toInt(payout.get("REDDEAmount")));
        extra.addProperty("INFOPaymentFrom", str(payout, "REDDETitle"));
        JsonObject row = move(u, "17", cost, false, str(payout, "REDDETitle"), "Withdrawal", extra);
        row.addProperty("txnID", "WD" + (100000 + seq));
        keep(u, row);
        JsonObject r = ok("MONJILAS", u, null);
        say(r, "Your withdrawal of \u20b9" + str(payout, "REDDEAmount") + " is being processed");
        r.addProperty("earningPoint", u.points);
        r.addProperty("txnStatus", "0");
        r.add("PaymentDoneShowInterstitial", withdraw.get("PaymentDoneShowInterstitial"));
        return r;
    }

    private void keep(User u, JsonObject row) {
        records.put(str(row, "id"), row);
        recordUser.put(str(row, "id"), u);
    }

    private JsonObject paymentDetails(User u, String id) {
        JsonObject row = records.get(id);
        if (row == null || recordUser.get(id) != u) return fail("SAMBHUBOLA", u, "0", "Payment details not found");
        JsonObject info = row.deepCopy();
        info.addProperty("withdrawId", id);
        info.addProperty("emailID", u.email);
        info.addProperty("userId", u.id);
        JsonObject r = ok("SAMBHUBOLA", u, null);
        r.add("INFOPayment", info);
        for (String key : new String[]{"INFOShareText", "INFOUpiPhotos"}) r.add(key, data.getAsJsonObject("withdraw").get(key));
        return r;
    }

    // ---- scan and pay ----

    private boolean upiId(String id) {
        return Pattern.matches(str(data.getAsJsonObject("upi"), "idPattern"), id);
    }

    private JsonObject validateUpi(User u, String qr) {
        Map<String, String> params = new HashMap<>();
        if (qr.toLowerCase(Locale.ROOT).startsWith("upi://pay?")) {
            for (String pair : qr.substring(10).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq).toLowerCase(Locale.ROOT), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!upiId(params.getOrDefault("pa", ""))) return fail("BHIKHAMANGIYO", u, "0", "This is not a valid UPI QR code");
        JsonObject upi = data.getAsJsonObject("upi");
        JsonObject r = ok("BHIKHAMANGIYO", u, null);
        r.addProperty("ValidUpiId", params.get("pa"));
        r.addProperty("ValidRecipientName", params.getOrDefault("pn", ""));
        r.addProperty("ValidPaymentAmount", (int) Math.floor(parseDouble(params.get("am"))));
        for (String key : new String[]{"ValidMinPayAmount", "ValidExtraCharge", "minPayAmountForCharges", "ValidUpiPhotos", "homeNote"}) r.add(key, upi.get(key));
        return r;
    }

    private JsonObject scanAndPay(User u, String upiId, String amountText, String name) {
        JsonObject upi = data.getAsJsonObject("upi");
        int amount = amountText.matches("\\d{1,7}") ? Integer.parseInt(amountText) : -1;
        if (!upiId(upiId)) return fail("TUNDIMADEM", u, "0", "Invalid UPI id");
        if (amount < toInt(upi.get("ValidMinPayAmount"))) return fail("TUNDIMADEM", u, "0", "The minimum payment is \u20b9" + str(upi, "ValidMinPayAmount"));
        int points = amount * toInt(home().get("scanPointsValue")) + (amount < toInt(upi.get("minPayAmountForCharges")) ? toInt(upi.get("ValidExtraCharge")) : 0);
        if (u.points < points) return fail("TUNDIMADEM", u, "0", "Not enough points: this payment needs " + points + " points");
        JsonObject extra = new JsonObject();
        extra.addProperty("withdraw_type", "10");
        extra.addProperty("withdrawType", "Scan & Pay");
        extra.addProperty("mobileNo", upiId);
        extra.addProperty("deliveryDate", now());
        extra.add("icon", upi.get("ValidUpiPhotos"));
        extra.addProperty("INFOAmount", amount);
        extra.add("INFOPaymentFrom", upi.get("SCANPaymentPartner"));
        JsonObject row = move(u, "35", points, false, "Paid to " + (blank(name) ? upiId : name), "Scan & Pay", extra);
        row.addProperty("txnID", "TXN" + (100000 + seq));
        keep(u, row);
        JsonObject r = ok("TUNDIMADEM", u, null);
        say(r, "Payment of \u20b9" + amount + " done");
        r.addProperty("earningPoint", u.points);
        r.add("PAYTxnID", row.get("txnID"));
        r.add("PAYEntryDate", row.get("entryDate"));
        r.addProperty("PAYTxnStatus", "1");
        r.add("ScanPaydeliveryDate", row.get("deliveryDate"));
        for (String key : new String[]{"PAYShareText", "SCANPaymentPartner"}) r.add(key, upi.get(key));
        return r;
    }

    private JsonObject paymentStatus(User u, String txnId) {
        for (Map.Entry<String, JsonObject> e : records.entrySet()) {
            if (recordUser.get(e.getKey()) == u && str(e.getValue(), "txnID").equals(txnId)) {
                boolean paid = str(e.getValue(), "isDeliverd").equals("1");
                JsonObject r = fail("MMAMAADF", u, paid ? "1" : "0", paid ? "Payment successful" : "Payment pending");
                r.add("PaymentDoneShowInterstitial", data.getAsJsonObject("upi").get("PaymentDoneShowInterstitial"));
                return r;
            }
        }
        return fail("MMAMAADF", u, "0", "Transaction not found");
    }

    // ---- support tickets ----

    private JsonObject submitTicket(User u, JsonObject req) {
        String query = str(req, "MZ6TFE3").trim();
        if (query.isEmpty()) return fail("JADUGOLI", u, "0", "Please write your query");
        String id = str(req, "AE1TWW2");
        JsonObject ticket = tickets.get(id);
        if (ticket == null || !str(ticket, "user").equals(u.id)) {
            id = String.valueOf(++seq);
            ticket = new JsonObject();
            ticket.addProperty("user", u.id);
            ticket.addProperty("REPLYQUERYS", str(data.getAsJsonObject("support"), "reply")); // the support desk's acknowledgement
            tickets.put(id, ticket);
        }
        ticket.addProperty("QUERY", query);
        JsonObject row = records.get(str(req, "EY7PVM9"));
        if (row != null && recordUser.get(str(row, "id")) == u) row.addProperty("raisedTicketId", id);
        JsonObject r = ok("JADUGOLI", u, null);
        say(r, "Your ticket #" + id + " has been submitted");
        r.addProperty("TICKETPAY", id);
        return r;
    }

    private JsonObject ticket(User u, String id) {
        JsonObject ticket = tickets.get(id);
        if (ticket == null || !str(ticket, "user").equals(u.id)) return fail("PENDURAM", u, "0", "Ticket not found");
        JsonObject r = ok("PENDURAM", u, null);
        r.add("QUERY", ticket.get("QUERY"));
        r.add("REPLYQUERYS", ticket.get("REPLYQUERYS"));
        return r;
    }

    // ---- helpers ----

    private JsonObject home() {
        return data.getAsJsonObject("home");
    }

    /** A "1" reply holding the signed-in user's token, with the given fields. */
    private static JsonObject ok(String code, User u, JsonObject fields) {
        JsonObject r = fail(code, u, "1", "");
        if (fields != null) fields.entrySet().forEach(e -> r.add(e.getKey(), e.getValue().deepCopy()));
        return r;
    }

    private static JsonObject say(JsonObject r, String text) {
        r.addProperty("information", text);
        r.addProperty("message", text);
        return r;
    }

    private static JsonObject fail(String code, User u, String status, String text) {
        JsonObject r = new JsonObject();
        boolean statusKey = code.equals("NEWYORK") || code.equals("DARJILING") || code.equals("PENDOGOLI");
        r.addProperty(statusKey ? "status" : "active", status);
        say(r, text);
        if (u != null && !status.equals("5")) {
            r.addProperty(code.equals("FARADICHAVDO") ? "UTID" : code.equals("DARJILING") ? "userToken" : "useridtoken", u.token);
        }
        return r;
    }

    private static JsonObject withCode(JsonObject o, User u) {
        return JsonParser.parseString(o.toString().replace("{code}", u.referralCode)).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return toInt(o.get(key));
    }

    private static int toInt(JsonElement e) {
        return e == null || !e.isJsonPrimitive() ? 0 : (int) parseDouble(e.getAsString());
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.trim().equals("null");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }
}
