/*
 * Part of the backend stand-in (see BackendServer): answers each API path the app calls, from the
 * catalogue of data.json and from what the app has sent since the last reset. Every scalar goes out
 * as a JSON string, and "result" is "1" on success, "0" with a message otherwise.
 *
 * Sign-in: user/register (name, contact, state, optional referral_code) and user/login_sms (contact,
 * optional name: a new name registers) issue a 4-digit OTP, shown in the reply's message;
 * user/check_otp (contact, sms_otp) answers the user's api_token and record. user/forget_password
 * issues a reset OTP for user/reset_password, after which user/login takes the email and password.
 * A purchase counts when its status is "success": it makes the plan of the given company (else of
 * the user's default business) Premium for the plan's days. A new user's companies are "free".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public final class Endpoints {

    private final JsonObject data;
    private final String host;
    private final Map<String, Function<BackendServer.Request, JsonObject>> routes = new HashMap<>();
    private final Random random = new Random();

    /** Users by id, each a record of what they sent (name, contact, api_token, otp, ...). */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Business and political profiles by id, with user_id and the URLs of their uploaded images. */
    public final Map<String, JsonObject> companies = new LinkedHashMap<>();
    public final List<JsonObject> purchases = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> redeems = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();
    /** Rows a list answers at a time (a test may lower it to page through the small catalogue). */
    public int pageSize = 10;
    private int nextId = 1;

    Endpoints(String json, String host) {
        this.data = strings(JsonParser.parseString(json)).getAsJsonObject();
        this.host = host;
        expandTemplates(data);

        // Catalogue lists: path, table of data.json, then the filters ("!" = required; "a=b" = parameter a
        // matches column b; "search" and "name" match part of the name; "language" one of the row's).
        list("festival_category/festival_image_category_list", "festival_categories", "search");
        list("festival_category/festival_subimages_list", "festival_subcategories", "!festival_image_category_id", "search");
        list("festival_category/festival_images_list", "festival_images", "!festival_image_category_id", "language", "festival_image_subcategory_id");
        list("festival_category/festival_subvideo_list", "festival_subcategories", "!festival_video_category_id=festival_image_category_id", "search");
        list("festival_category/festival_video_list", "festival_videos", "!festival_video_category_id", "language", "festival_video_subcategory_id");
        list("video_category/video_category_list", "video_categories");
        list("video_category/category_video_list", "videos", "!video_category_id", "language");
        list("general_category/general_image_category_list", "general_categories", "search");
        list("general_category/general_video_category_list", "general_categories", "search");
        list("general_category/general_subcategory_list", "general_subcategories", "!general_image_main_category_id", "search");
        list("general_category/general_subvideo_list", "general_subcategories", "!general_video_main_category_id=general_image_main_category_id", "search");
        list("general_category/general_images_list", "general_images", "!general_image_category_id", "language", "general_image_subcategory_id");
        list("general_category/general_video_list", "general_videos", "!general_video_category_id", "general_video_subcategory_id", "language");
        list("business_category/business_image_category_list", "business_categories", "search");
        list("business_category/business_video_category_list", "business_categories", "search");
        list("business_category/business_list2", "business_categories", "search");
        list("business_category/business_subcategory_list", "business_subcategories", "!business_image_main_category_id", "search");
        list("business_category/business_subvideo_list", "business_subcategories", "!business_video_main_category_id=business_image_main_category_id", "search");
        list("business_category/business_video_list", "business_videos", "!business_video_category_id", "business_video_subcategory_id", "language");
        list("greeting_category/greeting_category_list", "greeting_categories", "search");
        list("greeting_category/greeting_subcategory_list", "greeting_subcategories", "!greeting_image_main_category_id", "search");
        list("greeting_category/greeting_images_list", "greeting_images", "!greeting_id", "language");
        list("greeting_category/greeting_images_list_v2", "greeting_images", "!greeting_id", "language", "greeting_image_subcategory_id");
        list("political_category/political_video_category_list", "political_categories", "search");
        list("political_category/political_subcategory_image", "political_subcategories", "!political_image_category_id", "search");
        list("political_category/political_subcategory_video", "political_subcategories", "!political_video_category_id=political_image_category_id", "search");
        list("political_category/political_images_list", "political_images", "!political_image_category_id", "language", "political_image_subcategory_id");
        list("political_category/political_video_list", "political_videos", "!political_video_category_id", "language", "political_video_subcategory_id");
        list("political/political_list", "political_categories", "search", "name");
        list("political_subcategory_images_list", "political_images", "!political_party=political_image_category_id", "search");
        list("multiple_logo/multiple_logo", "party_logos", "!political_category_id");
        list("homepage/homepage_category_list", "homepage_categories");
        routes.put("plan/plan_list", user((r, u) -> {
            JsonObject reply = withRecords(ok(""), records(r, filter(r, "plans", "plan_type")));
            data.getAsJsonObject("plan_offer").entrySet().forEach(x -> reply.add(x.getKey(), x.getValue()));
            return reply;
        }));
        open("how_to_use", "tutorials");
        open("caption_category_list", "caption_categories");
        open("slider/adsbanner", "ads_banners");
        open("offerpopup/showofferpopup", "offers");
        open("sticker/sticker_category_list", "stickers");
        open("effects/effects_images_list", "effects");
        open("graphic/graphic_category_list", "graphics");
        open("background/background_category_list", "backgrounds");
        routes.put("caption_list", r -> r.get("caption_id") == null ? fail("caption_id is required")
                : withRecords(ok(""), records(r, filter(r, "captions", "caption_id", "language"))));
        routes.put("festival_category/festival_video_category_list", this::festivalVideoCategories);
        routes.put("business_category/business_images_list", this::businessImages);
        routes.put("political_category/political_image_category_list", this::politicalCategories);
        routes.put("slider/slider_list", user(this::sliders));
        routes.put("homepage/new_homepage", this::homepage);
        routes.put("setting/settings", r -> withRecords(ok(""), data.get("settings")));
        routes.put("setting/contactus", r -> withRecords(ok(""), dataOf(data.get("contactus"))));
        routes.put("my_post", user(this::myPost));
        routes.put("search/search_module", r -> r.get("name") == null ? fail("name is required")
                : withRecords(ok(""), records(r, search(r))));

        routes.put("user/register", this::register);
        routes.put("user/login_sms", this::loginSms);
        routes.put("user/check_otp", this::checkOtp);
        routes.put("user/login", this::login);
        routes.put("user/forget_password", this::forgetPassword);
        routes.put("user/reset_password", this::resetPassword);
        routes.put("user/profile", this::profile);
        routes.put("user/language_list", user(this::languages));
        routes.put("user/feedback", user(this::feedback));
        routes.put("user/user_deactive", user(this::deactivate));
        routes.put("user/purchase", user(this::purchase));
        routes.put("user/reffral_userlist", user((r, u) -> withRecords(ok(""), dataOf(referred(u, false)))));
        routes.put("user/reffral_purchase_userlist", user((r, u) -> withRecords(ok(""), dataOf(referred(u, true)))));
        routes.put("user/redeem_list", user((r, u) -> withRecords(ok(""), dataOf(mine(redeems, u)))));
        routes.put("user/redeem_now", user(this::redeemNow));
        routes.put("festival_category/company_detail_add", user((r, u) -> saveCompany(r, u, "Business")));
        routes.put("festival_category/political_detail_add", user((r, u) -> saveCompany(r, u, "Political")));
    }

    /** The reply to a request, or null for a path the stand-in doesn't serve. */
    JsonObject answer(BackendServer.Request request) {
        Function<BackendServer.Request, JsonObject> route = routes.get(request.path);
        return route == null ? null : route.apply(request);
    }

    byte[] media(String name) {
        return media.get(name);
    }

    /** The user with that contact number, or null. */
    public JsonObject userByContact(String contact) {
        for (JsonObject u : users.values()) {
            if (contact != null && contact.equals(str(u, "contact"))) return u;
        }
        return null;
    }

    /** The OTP last issued to that contact number (sign-in or password reset), or null. */
    public String otp(String contact) {
        JsonObject u = userByContact(contact);
        return u == null ? null : u.has("otp") ? str(u, "otp") : str(u, "reset_otp");
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "1");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject withRecords(JsonObject reply, JsonElement records) {
        reply.add("records", records);
        return reply;
    }

    private static JsonObject dataOf(JsonElement rows) {
        JsonObject o = new JsonObject();
        o.add("data", rows.isJsonArray() ? rows : one(rows));
        return o;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject dataOf(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return dataOf(a);
    }

    /** A page of rows ("page" parameter, from 1) with next_page_url pointing back here, or none on the last page. */
    private JsonObject records(BackendServer.Request r, List<JsonObject> rows) {
        return records(r, r.path, rows);
    }

    /** A page of rows, next_page_url pointing at path (the list endpoint serving the next pages). */
    private JsonObject records(BackendServer.Request r, String path, List<JsonObject> rows) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(r.params.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(rows.size(), (page - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JsonObject records = dataOf(rows.subList(from, to));
        records.addProperty("current_page", String.valueOf(page));
        records.addProperty("total", String.valueOf(rows.size()));
        if (to < rows.size()) {
            StringBuilder url = new StringBuilder(host + "api/" + path + "?page=" + (page + 1));
            r.params.forEach((k, v) -> {
                if (!k.equals("page")) url.append('&').append(encode(k)).append('=').append(encode(v));
            });
            records.addProperty("next_page_url", url.toString());
        }
        return records;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- catalogue

    private interface UserRoute {
        JsonObject apply(BackendServer.Request r, JsonObject user);
    }

    /** A route for a signed-in user: an unknown, missing or deactivated api_token gets result "0". */
    private Function<BackendServer.Request, JsonObject> user(UserRoute route) {
        return r -> {
            JsonObject u = byToken(r.get("api_token"));
            return u == null ? fail("Invalid api_token: sign in again") : route.apply(r, u);
        };
    }

    private void list(String path, String table, String... filters) {
        routes.put(path, user((r, u) -> {
            for (String f : filters) {
                String param = f.replace("!", "").split("=")[0];
                if (f.startsWith("!") && r.get(param) == null) return fail(param + " is required");
            }
            return withRecords(ok(""), records(r, filter(r, table, filters)));
        }));
    }

    private void open(String path, String table) {
        routes.put(path, r -> withRecords(ok(""), records(r, filter(r, table))));
    }

    private List<JsonObject> filter(BackendServer.Request r, String table, String... filters) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) rows.add(e.getAsJsonObject());
        for (String f : filters) {
            String[] pc = f.replace("!", "").split("=");
            String value = r.get(pc[0]);
            if (value == null || value.isEmpty()) continue;
            String column = pc.length > 1 ? pc[1] : pc[0];
            rows.removeIf(row -> !matches(column, str(row, column), value, str(row, "name")));
        }
        return rows;
    }

    /** The categories whose name holds the text typed, of the section named by "type" (all sections if none). */
    private List<JsonObject> search(BackendServer.Request r) {
        String type = r.get("type") == null ? "" : r.get("type").toLowerCase().split("_")[0];
        List<JsonObject> rows = new ArrayList<>();
        for (String table : new String[]{"festival_categories", "business_categories", "political_categories",
                "general_categories", "greeting_categories", "video_categories"}) {
            if (table.startsWith(type)) rows.addAll(filter(r, table, "name"));
        }
        return rows;
    }

    private static boolean matches(String column, String cell, String value, String name) {
        switch (column) {
            case "search":
            case "name":
                return name != null && name.toLowerCase().contains(value.toLowerCase());
            case "language":
                if (value.equalsIgnoreCase("All") || cell == null || cell.isEmpty()) return true;
                for (String v : value.split(",")) if (v.trim().equalsIgnoreCase(cell)) return true;
                return false;
            default:
                return value.equals(cell);
        }
    }

    private JsonObject row(String table, String column, String value) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), column))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Festivals from today on in records, past ones in previous_records. */
    private JsonObject festivalVideoCategories(BackendServer.Request r) {
        JsonObject u = byToken(r.get("api_token"));
        if (u == null) return fail("Invalid api_token: sign in again");
        List<JsonObject> coming = new ArrayList<>(), past = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonObject row : filter(r, "festival_categories", "search")) {
            (str(row, "festival_date").compareTo(today) >= 0 ? coming : past).add(row);
        }
        JsonObject reply = withRecords(ok(""), records(r, coming));
        reply.add("previous_records", dataOf(past));
        return reply;
    }

    private JsonObject businessImages(BackendServer.Request r) {
        JsonObject u = byToken(r.get("api_token"));
        if (u == null) return fail("Invalid api_token: sign in again");
        String id = r.get("business_image_category_id");
        JsonObject category = row("business_categories", "id", id);
        if (category == null) return fail("Unknown business category " + id);
        JsonObject reply = withRecords(ok(""), records(r, filter(r, "business_images",
                "business_image_category_id", "language", "business_image_subcategory_id")));
        JsonObject c = new JsonObject();
        c.add("name", category.get("name"));
        c.add("image_url", category.get("image_url"));
        reply.add("business_category", c);
        return reply;
    }

    /** Political categories, and in political_category the name of the user's default political profile's category. */
    private JsonObject politicalCategories(BackendServer.Request r) {
        JsonObject u = byToken(r.get("api_token"));
        if (u == null) return fail("Invalid api_token: sign in again");
        JsonObject reply = withRecords(ok(""), records(r, filter(r, "political_categories", "search")));
        JsonObject profile = companies.get(str(u, "default_political_id"));
        JsonObject category = profile == null ? null : row("political_categories", "id", str(profile, "category_id"));
        if (category != null) {
            JsonObject c = new JsonObject();
            c.add("name", category.get("name"));
            reply.add("political_category", c);
        }
        return reply;
    }

    private JsonObject sliders(BackendServer.Request r, JsonObject u) {
        JsonObject reply = withRecords(ok(""), records(r, filter(r, "sliders")));
        reply.add("flash_popup", data.get("flash_popup"));
        return reply;
    }

    /** The home page. An unknown token gets no result at all: the app takes that as a lost session. */
    private JsonObject homepage(BackendServer.Request r) {
        if (byToken(r.get("api_token")) == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Session expired: sign in again");
            return reply;
        }
        JsonObject reply = ok("");
        reply.add("flash_popup", data.get("flash_popup"));
        reply.add("sliders", dataOf(data.get("sliders")));
        List<JsonObject> festivals = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonObject row : filter(r, "festival_categories")) {
            if (str(row, "festival_date").compareTo(today) >= 0) festivals.add(row);
        }
        reply.add("festival_category", dataOf(festivals));
        reply.add("homepage_categories", records(r, "homepage/homepage_category_list", filter(r, "homepage_categories")));
        reply.add("general_image_categories", records(r, "general_category/general_image_category_list", filter(r, "general_categories")));
        reply.add("contactus", dataOf(data.get("contactus")));
        return reply;
    }

    /** The posts screen: the default business's and political profile's categories and images; every list always sent. */
    private JsonObject myPost(BackendServer.Request r, JsonObject u) {
        JsonObject reply = ok("");
        JsonObject business = companies.get(str(u, "default_company_id"));
        JsonObject political = companies.get(str(u, "default_political_id"));
        reply.add("business_company", business == null ? null : company(business));
        reply.add("political_company", political == null ? null : company(political));
        String businessCat = business == null ? null : str(business, "category_id");
        String politicalCat = political == null ? null : str(political, "category_id");
        reply.add("business_subcategory", subcategories("business_subcategories", "business_image_main_category_id", businessCat,
                "business_images", "business_image_subcategory_id", "business_sub_images"));
        reply.add("business_images", rows("business_images", "business_image_category_id", businessCat));
        reply.add("business_all_category", data.get("business_categories"));
        reply.add("political_subcategory", subcategories("political_subcategories", "political_image_category_id", politicalCat,
                "political_images", "political_image_subcategory_id", "political_subcategory_2"));
        reply.add("political_all_category", data.get("political_categories"));
        return reply;
    }

    private JsonArray rows(String table, String column, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), column))) a.add(e);
        }
        return a;
    }

    private JsonArray subcategories(String table, String column, String category, String images, String imageColumn, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows(table, column, category)) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            sub.add(key, rows(images, imageColumn, str(sub, "id")));
            a.add(sub);
        }
        return a;
    }

    // ---------------------------------------------------------------- users

    private JsonObject byToken(String token) {
        for (JsonObject u : users.values()) {
            if (token != null && token.equals(str(u, "api_token")) && "1".equals(str(u, "status"))) return u;
        }
        return null;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private void issueOtp(JsonObject u, String key) {
        u.addProperty(key, String.valueOf(1000 + random.nextInt(9000)));
    }

    private static String missing(BackendServer.Request r, String... names) {
        for (String n : names) {
            if (r.get(n) == null || r.get(n).trim().isEmpty()) return n + " is required";
        }
        return null;
    }

    private static boolean validContact(String contact) {
        return contact.matches("[0-9]{10}");
    }

    private JsonObject register(BackendServer.Request r) {
        String error = missing(r, "name", "contact");
        if (error != null) return fail(error);
        if (!validContact(r.get("contact"))) return fail("Enter a valid 10-digit mobile number");
        if (userByContact(r.get("contact")) != null) return fail("This mobile number is already registered: sign in");
        JsonObject referrer = null;
        String code = r.get("referral_code");
        if (code != null && !code.isEmpty()) {
            for (JsonObject u : users.values()) if (code.equalsIgnoreCase(str(u, "referral_code"))) referrer = u;
            if (referrer == null) return fail("Invalid referral code");
        }
        JsonObject u = newUser(r.get("name"), r.get("contact"));
        if (r.get("state") != null) u.addProperty("state", r.get("state"));
        if (referrer != null) u.addProperty("referred_by", str(referrer, "id"));
        return otpSent(u);
    }

    private JsonObject newUser(String name, String contact) {
        JsonObject u = new JsonObject();
        String id = newId();
        u.addProperty("id", id);
        u.addProperty("name", name.trim());
        u.addProperty("contact", contact);
        u.addProperty("status", "1");
        u.addProperty("referral_code", "REF" + (1000 + Integer.parseInt(id)));
        u.addProperty("user_languages", "");
        u.addProperty("joined", LocalDate.now().toString());
        users.put(id, u);
        return u;
    }

    private JsonObject otpSent(JsonObject u) {
        issueOtp(u, "otp");
        JsonObject reply = ok("OTP sent to " + str(u, "contact") + " (stand-in, no SMS): " + str(u, "otp"));
        reply.add("record", record(u));
        return reply;
    }

    private JsonObject loginSms(BackendServer.Request r) {
        String error = missing(r, "contact");
        if (error != null) return fail(error);
        if (!validContact(r.get("contact"))) return fail("Enter a valid 10-digit mobile number");
        JsonObject u = userByContact(r.get("contact"));
        if (u == null && (r.get("name") == null || r.get("name").trim().isEmpty())) {
            return fail("This mobile number is not registered: sign up first");
        }
        if (u == null) u = newUser(r.get("name"), r.get("contact"));
        if (!"1".equals(str(u, "status"))) return fail("This account is deactivated");
        return otpSent(u);
    }

    private JsonObject checkOtp(BackendServer.Request r) {
        String error = missing(r, "contact", "sms_otp");
        if (error != null) return fail(error);
        JsonObject u = userByContact(r.get("contact"));
        if (u == null) return fail("This mobile number is not registered");
        if (!u.has("otp") || !str(u, "otp").equals(r.get("sms_otp").trim())) return fail("Invalid OTP");
        u.remove("otp");
        return signedIn(u, "Signed in");
    }

    private JsonObject signedIn(JsonObject u, String message) {
        if (!u.has("api_token")) {
            u.addProperty("api_token", Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE));
        }
        return profileReply(u, message);
    }

    private JsonObject login(BackendServer.Request r) {
        String error = missing(r, "email", "password");
        if (error != null) return fail(error);
        for (JsonObject u : users.values()) {
            if (r.get("email").equalsIgnoreCase(str(u, "email")) && r.get("password").equals(str(u, "password"))
                    && "1".equals(str(u, "status"))) {
                return signedIn(u, "Signed in");
            }
        }
        return fail("Invalid email or password");
    }

    private JsonObject forgetPassword(BackendServer.Request r) {
        String error = missing(r, "contact");
        if (error != null) return fail(error);
        JsonObject u = userByContact(r.get("contact"));
        if (u == null) return fail("This mobile number is not registered");
        issueOtp(u, "reset_otp");
        return ok("Reset OTP sent to " + str(u, "contact") + " (stand-in, no SMS): " + str(u, "reset_otp"));
    }

    private JsonObject resetPassword(BackendServer.Request r) {
        String error = missing(r, "contact", "reset_otp", "password");
        if (error != null) return fail(error);
        JsonObject u = userByContact(r.get("contact"));
        if (u == null) return fail("This mobile number is not registered");
        if (!u.has("reset_otp") || !str(u, "reset_otp").equals(r.get("reset_otp").trim())) return fail("Invalid OTP");
        if (r.get("password").length() < 6) return fail("The password needs at least 6 characters");
        u.remove("reset_otp");
        u.addProperty("password", r.get("password"));
        return ok("Password changed: sign in with it");
    }

    /**
     * user/profile, told apart by its fields: default_company_id sets the default business or
     * political profile, user_languages the languages, name/email (and city, image when multipart)
     * edit the profile, the token alone reads it. An unknown or deactivated token is expired.
     */
    private JsonObject profile(BackendServer.Request r) {
        JsonObject u = byToken(r.get("api_token"));
        if (u == null) {
            JsonObject reply = fail("Your session has expired: sign in again");
            reply.addProperty("is_expired", "1");
            return reply;
        }
        if (r.get("default_company_id") != null) {
            JsonObject c = companies.get(r.get("default_company_id"));
            if (c == null || !str(c, "user_id").equals(str(u, "id"))) return fail("No such business in your profiles");
            u.addProperty(isBusiness(c) ? "default_company_id" : "default_political_id", str(c, "id"));
            return profileReply(u, str(c, "name") + " is now your default profile");
        }
        if (r.get("user_languages") != null) {
            for (String id : r.get("user_languages").split(",")) {
                if (!id.trim().isEmpty() && row("languages", "id", id.trim()) == null) return fail("Unknown language " + id);
            }
            u.addProperty("user_languages", r.get("user_languages"));
            return profileReply(u, "Languages saved");
        }
        if (r.get("name") != null || r.get("email") != null) {
            String error = missing(r, "name");
            if (error != null) return fail(error);
            u.addProperty("name", r.get("name").trim());
            if (r.get("email") != null) u.addProperty("email", r.get("email").trim());
            if (r.get("city") != null) u.addProperty("city", r.get("city"));
            for (Map.Entry<String, BackendServer.Upload> f : r.files.entrySet()) {
                u.addProperty("image_url", store(f.getValue()));
            }
            return profileReply(u, "Profile updated");
        }
        return profileReply(u, "");
    }

    private JsonObject profileReply(JsonObject u, String message) {
        JsonObject reply = ok(message);
        reply.addProperty("api_token", str(u, "api_token"));
        reply.add("record", record(u));
        JsonObject referral = data.getAsJsonObject("referral");
        reply.add("joining_amount", referral.get("joining_amount"));
        reply.add("subcribtion_amount", referral.get("subcribtion_amount"));
        reply.addProperty("referral_user", String.valueOf(referred(u, false).size()));
        reply.addProperty("referral_premium_business", String.valueOf(referred(u, true).size()));
        reply.addProperty("total_earning", String.valueOf(earned(u)));
        reply.addProperty("pending_amount", String.valueOf(earned(u) - redeemed(u)));
        return reply;
    }

    /** The user record the app reads (RecordRegister). */
    private JsonObject record(JsonObject u) {
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"id", "name", "email", "contact", "city", "state", "image_url", "status", "referral_code", "user_languages"}) {
            if (u.has(k)) rec.add(k, u.get(k));
        }
        JsonArray all = new JsonArray();
        String plan = "Free";
        for (JsonObject c : companies.values()) {
            if (!str(c, "user_id").equals(str(u, "id"))) continue;
            JsonObject cr = company(c);
            all.add(cr);
            if (str(cr, "plan_type").equals("Premium")) plan = "Premium";
            else if (str(cr, "plan_type").equals("Expired") && plan.equals("Free")) plan = "Expired";
        }
        rec.addProperty("plan_type", plan);
        // A user with no profile gets none, which makes the app ask for a first business.
        if (all.size() > 0) rec.add("multiple_company", all);
        JsonObject business = companies.get(str(u, "default_company_id"));
        JsonObject political = companies.get(str(u, "default_political_id"));
        if (business != null) {
            rec.addProperty("default_company_id", str(business, "id"));
            rec.add("company", company(business));
        }
        if (political != null) {
            rec.addProperty("default_political_id", str(political, "id"));
            rec.add("default_political", company(political));
        }
        rec.add("user_frames", data.get("frames"));
        return rec;
    }

    private JsonObject languages(BackendServer.Request r, JsonObject u) {
        String id = r.get("id");
        List<JsonObject> rows = filter(r, "languages", "id");
        if (id != null && !id.isEmpty() && rows.isEmpty()) return fail("Unknown language " + id);
        return withRecords(ok(""), dataOf(rows));
    }

    private JsonObject feedback(BackendServer.Request r, JsonObject u) {
        String error = missing(r, "name", "contact", "description");
        if (error != null) return fail(error);
        JsonObject f = new JsonObject();
        f.addProperty("user_id", str(u, "id"));
        for (String k : new String[]{"name", "contact", "description"}) f.addProperty(k, r.get(k));
        feedback.add(f);
        return ok("Thank you for your feedback");
    }

    private JsonObject deactivate(BackendServer.Request r, JsonObject u) {
        u.addProperty("status", "0");
        return ok("Your account has been deactivated");
    }

    // ---------------------------------------------------------------- businesses and plans

    private static boolean isBusiness(JsonObject c) {
        return "Business".equals(str(c, "user_type"));
    }

    private String store(BackendServer.Upload upload) {
        String name = newId() + "-" + String.valueOf(upload.filename).replaceAll("[^A-Za-z0-9._-]", "_");
        media.put(name, upload.bytes);
        return host + "media/" + name;
    }

    /**
     * company_detail_add and political_detail_add: an empty or missing company_id adds a profile
     * (the user's first of its kind becomes the default), another one updates that profile. File
     * parts are kept and served: "logo" as logo_url, "watermark" as watermark_url, any other part
     * as <part>_url; an empty part changes nothing.
     */
    private JsonObject saveCompany(BackendServer.Request r, JsonObject u, String kind) {
        String error = missing(r, "name");
        if (error != null) return fail(error);
        String id = r.get("company_id");
        JsonObject c;
        boolean adding = id == null || id.isEmpty();
        if (adding) {
            c = new JsonObject();
            c.addProperty("id", newId());
            c.addProperty("user_id", str(u, "id"));
            c.addProperty("user_type", r.get("user_type") == null || r.get("user_type").isEmpty() ? kind : r.get("user_type"));
        } else {
            c = companies.get(id);
            if (c == null || !str(c, "user_id").equals(str(u, "id"))) return fail("No such profile to update");
        }
        String table = isBusiness(c) ? "business_categories" : "political_categories";
        String category = r.get("category_id");
        if (category != null && !category.isEmpty() && row(table, "id", category) == null) return fail("Unknown category " + category);
        r.params.forEach((k, v) -> {
            if (!k.equals("api_token") && !k.equals("company_id") && !k.equals("user_type")) c.addProperty(k, v);
        });
        r.files.forEach((part, upload) -> c.addProperty(part.equals("logo") ? "logo_url" : part.equals("watermark") ? "watermark_url" : part + "_url", store(upload)));
        companies.put(str(c, "id"), c);
        String defaultKey = isBusiness(c) ? "default_company_id" : "default_political_id";
        if (!u.has(defaultKey)) u.addProperty(defaultKey, str(c, "id"));
        JsonObject reply = ok(adding ? str(c, "name") + " added" : str(c, "name") + " updated");
        reply.add("record", company(c));
        return reply;
    }

    /** A profile as the app reads it (CompanyRecord), with the plan its recorded purchases give it. */
    private JsonObject company(JsonObject c) {
        JsonObject cr = c.deepCopy();
        cr.remove("user_id");
        JsonObject last = null;
        for (JsonObject p : purchases) {
            if (str(p, "company_id").equals(str(c, "id")) && str(p, "status").equalsIgnoreCase("success")) last = p;
        }
        if (last == null) {
            cr.addProperty("plan_type", "Free");
            cr.addProperty("purchase_status", "free");
            return cr;
        }
        JsonObject plan = row("plans", "id", str(last, "plan_id"));
        LocalDate start = LocalDate.parse(str(last, "date"));
        LocalDate end = start.plusDays(Long.parseLong(str(plan, "days")));
        long remaining = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), end));
        cr.addProperty("plan_type", remaining > 0 ? "Premium" : "Expired");
        cr.addProperty("purchase_status", remaining > 0 ? "premium" : "expire");
        cr.addProperty("plan_start", start.toString());
        cr.addProperty("plan_end", end.toString());
        JsonObject purchase = new JsonObject();
        purchase.addProperty("remaining_days", String.valueOf(remaining));
        purchase.add("plan", plan);
        cr.add("purchase", purchase);
        return cr;
    }

    /** Records a purchase; only status "success" with the plan's own amount makes the profile premium. */
    private JsonObject purchase(BackendServer.Request r, JsonObject u) {
        String error = missing(r, "plan_id", "amount", "status");
        if (error != null) return fail(error);
        JsonObject plan = row("plans", "id", r.get("plan_id"));
        if (plan == null) return fail("Unknown plan " + r.get("plan_id"));
        String companyId = r.get("company_id") != null ? r.get("company_id") : str(u, "default_company_id");
        JsonObject c = companies.get(companyId);
        if (c == null || !str(c, "user_id").equals(str(u, "id"))) return fail("Add a business before buying a plan");
        JsonObject p = new JsonObject();
        p.addProperty("id", newId());
        p.addProperty("user_id", str(u, "id"));
        p.addProperty("company_id", str(c, "id"));
        p.addProperty("plan_id", r.get("plan_id"));
        p.addProperty("amount", r.get("amount"));
        p.addProperty("status", r.get("status"));
        if (r.get("payment_data") != null) p.addProperty("payment_data", r.get("payment_data"));
        p.addProperty("date", LocalDate.now().toString());
        if (!str(p, "status").equalsIgnoreCase("success")) {
            purchases.add(p);
            return fail("Payment not completed: the plan is not active");
        }
        if (!amountEquals(r.get("amount"), str(plan, "plan_amount"))) return fail("The amount does not match the plan");
        purchases.add(p);
        return ok(str(c, "name") + " is now Premium until " + LocalDate.now().plusDays(Long.parseLong(str(plan, "days"))));
    }

    private static boolean amountEquals(String a, String b) {
        try {
            return Double.parseDouble(a.trim()) == Double.parseDouble(b.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- referrals

    /** Users who signed up with u's referral code; with paid, only those with a successful purchase. */
    private List<JsonObject> referred(JsonObject u, boolean paid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : users.values()) {
            if (!str(u, "id").equals(str(o, "referred_by"))) continue;
            boolean bought = false;
            for (JsonObject p : purchases) {
                bought |= str(p, "user_id").equals(str(o, "id")) && str(p, "status").equalsIgnoreCase("success");
            }
            if (paid && !bought) continue;
            JsonObject row = new JsonObject();
            row.add("name", o.get("name"));
            row.add("contact", o.get("contact"));
            row.add("date", o.get("joined"));
            list.add(row);
        }
        return list;
    }

    private int earned(JsonObject u) {
        JsonObject referral = data.getAsJsonObject("referral");
        return referred(u, false).size() * Integer.parseInt(str(referral, "joining_amount"))
                + referred(u, true).size() * Integer.parseInt(str(referral, "subcribtion_amount"));
    }

    private int redeemed(JsonObject u) {
        int sum = 0;
        for (JsonObject r : mine(redeems, u)) sum += Integer.parseInt(str(r, "amount"));
        return sum;
    }

    private static List<JsonObject> mine(List<JsonObject> rows, JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : rows) if (str(r, "user_id").equals(str(u, "id"))) list.add(r);
        return list;
    }

    private JsonObject redeemNow(BackendServer.Request r, JsonObject u) {
        int pending = earned(u) - redeemed(u);
        if (pending <= 0) return fail("You have no pending amount to redeem");
        JsonObject redeem = new JsonObject();
        redeem.addProperty("user_id", str(u, "id"));
        redeem.addProperty("date", LocalDate.now().toString());
        redeem.addProperty("amount", String.valueOf(pending));
        redeems.add(redeem);
        JsonObject records = new JsonObject();
        records.addProperty("pending_amount", "0");
        records.addProperty("total_earning", String.valueOf(earned(u)));
        return withRecords(ok("Redeem request for Rs. " + pending + " received"), records);
    }

    // ---------------------------------------------------------------- data

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Every scalar of the data file as a string, as the app expects them. */
    private static JsonElement strings(JsonElement e) {
        if (e.isJsonPrimitive()) return new JsonPrimitive(e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(strings(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), strings(x.getValue())));
            return o;
        }
        return e;
    }

    /** A row with "template": "<zip>" gets the template's layers as its "json" string and "zip". */
    private void expandTemplates(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(this::expandTemplates);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("template") && o.get("template").isJsonPrimitive()) {
            String zip = o.remove("template").getAsString();
            o.addProperty("zip", zip);
            o.addProperty("json", data.getAsJsonObject("templates").get(zip).toString());
        }
        o.entrySet().forEach(x -> expandTemplates(x.getValue()));
    }
}
