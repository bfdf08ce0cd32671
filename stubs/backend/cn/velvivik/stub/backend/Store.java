// Stand-in for the app's backend server, which can't be had here: the in-memory store and its
// rules (sign-in and sessions, looks, ratings, advice, follows, notifications, credits, one-to-one
// sessions). The GraphQL schema in Schema.java reads and changes it; every call runs under the
// store's lock.
package cn.velvivik.stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {

    static final long SESSION_TTL = 60 * 60_000L, REFRESH_TTL = 30 * 24 * 60 * 60_000L, CODE_TTL = 10 * 60_000L;
    /** Score at which each level (LEVEL_0 .. LEVEL_15) starts, for looks (stars) and advice (likes). */
    static final int[] LEVELS = {0, 10, 30, 60, 100, 150, 220, 300, 400, 520, 660, 820, 1000, 1200, 1450, 1750};
    static final int[] SESSION_DURATIONS = {1800, 3600, 7200, 10800, 21600, 43200};
    static final int CREDITS_PER_MONEY_UNIT = 200;
    static final Pattern HASHTAG = Pattern.compile("#[\\p{L}\\p{So}0-9_]{1,40}");
    static final Pattern MENTION = Pattern.compile("@([\\p{L}0-9._-]+)");
    static final Pattern USERNAME = Pattern.compile("[\\p{L}0-9._-]{3,25}");

    /** WeChat sign-in codes handed out by the WeChat stand-in (code -> open id); single use. */
    static final Map<String, String> wechatCodes = new ConcurrentHashMap<>();

    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    static final class AuthFail extends RuntimeException {
        AuthFail(String message) { super(message); }
    }

    public static final class User {
        public String userId, username, password, phone, profileMediaUrl, userType, userSig, wechatOpenId;
        public int credits;
        public Integer isLoggedInTencent = 0;
        final Set<String> devices = new LinkedHashSet<>();
    }

    public static final class Look {
        public String lookId, userId, title, createdAt;
        long seq, at;
        boolean immediate;
        final List<Map<String, Object>> medias = new ArrayList<>();
        List<Map<String, Object>> mentions = new ArrayList<>();
        List<String> hashtags = new ArrayList<>();
        final Map<String, Rating> ratings = new LinkedHashMap<>();
        final Map<String, Boolean> votes = new LinkedHashMap<>();
    }

    public static final class Rating {
        public String raterId, lookId, stars;
        long at;
    }

    public static final class Advice {
        public String adviceId, adviserId, lookId, text, createdAt;
        long seq, at;
        List<Map<String, Object>> mentions = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
    }

    record Follow(String followerId, String followingId, long seq, long at) {}

    public static final class Notification {
        public String notificationId, type, createdAt, adviceId;
        String recipientId, userId, lookId;
        long seq;
    }

    static final class Token {
        final String value, userId;
        final long expires;
        Token(String value, String userId, long expires) { this.value = value; this.userId = userId; this.expires = expires; }
        boolean live() { return expires > System.currentTimeMillis(); }
    }

    public static final class ChatSession {
        public String sessionId, threadId, requestedUserId, requestingUserId, createdAt, startedAt, status;
        public int duration, credits, stylistLevel, numberOfMessages;
        public Integer review = 0;
        long startedMillis;
    }

    record Media(String contentType, byte[] bytes) {}

    final SecureRandom random = new SecureRandom();
    String baseUrl = "";
    long seq;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Look> looks = new LinkedHashMap<>();
    final Map<String, Advice> advice = new LinkedHashMap<>();
    final List<Follow> follows = new ArrayList<>();
    final List<Notification> notifications = new ArrayList<>();
    final Map<String, Token> sessions = new HashMap<>(), refreshTokens = new HashMap<>(), smsCodes = new HashMap<>();
    long sessionTtl = SESSION_TTL;
    /** How far the one-to-one sessions' clock is ahead of the machine's (BackendServer.moveClock). */
    long clockOffset;
    final Map<String, Media> media = new ConcurrentHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), orders = new ArrayList<>(), redeems = new ArrayList<>();
    final List<ChatSession> chatSessions = new ArrayList<>();
    final List<Map<String, Object>> topUpItems = new ArrayList<>();
    final Map<String, Object> appUpdate = new LinkedHashMap<>();

    Store() {
        topUp("topup_60", 600, 6);
        topUp("topup_300", 3000, 30);
        topUp("topup_680", 6800, 68);
        appUpdate.put("versionCode", 1);
        appUpdate.put("forceUpdate", false);
        appUpdate.put("apkUrl", null);
    }

    private void topUp(String itemId, int credits, double price) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemId", itemId);
        item.put("credits", credits);
        item.put("price", price);
        topUpItems.add(item);
    }

    // ---- helpers ----

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    static String date(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    String id(String prefix) {
        return prefix + Long.toHexString(random.nextLong() & 0xffffffffffffL);
    }

    String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String normalizePhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    static String tag(String tag) {
        String t = tag.trim().toLowerCase(Locale.ROOT);
        return t.startsWith("#") ? t : "#" + t;
    }

    User user(String userId) {
        User u = userId == null ? null : users.get(userId);
        if (u == null) throw new Fail("User not found");
        return u;
    }

    User byUsername(String username) {
        if (username == null) return null;
        for (User u : users.values()) if (username.equalsIgnoreCase(u.username)) return u;
        return null;
    }

    Look look(String lookId) {
        Look l = lookId == null ? null : looks.get(lookId);
        if (l == null) throw new Fail("Look not found");
        return l;
    }

    /** The user signed in with this bearer token, or null. */
    String signedIn(String token) {
        Token t = token == null ? null : sessions.get(token);
        if (t == null || !t.live()) return null;
        return t.userId;
    }

    static void same(String me, String userId) {
        if (!me.equals(userId)) throw new Fail("Not allowed for this user");
    }

    User newUser(String userId) {
        User u = new User();
        u.userId = userId != null ? userId : id("u");
        u.userSig = secret();
        users.put(u.userId, u);
        return u;
    }

    String addMedia(String name, String contentType, byte[] bytes) {
        media.put(name, new Media(contentType, bytes));
        return baseUrl + "media/" + name;
    }

    // ---- pages: "+inf" (or null or "") starts a newest-first list and a cursor is the last item's
    // sequence number; "0" starts an offset list and a cursor is the next offset ----

    static <T> Map<String, Object> page(List<T> all, ToLongFunction<T> key, Integer first, String after) {
        int start = 0;
        if (key == null) {
            try { start = Math.max(0, Math.min(all.size(), Integer.parseInt(after))); } catch (RuntimeException e) { start = 0; }
        } else if (after != null && !after.isEmpty() && !after.equals("+inf")) {
            long cursor;
            try { cursor = Long.parseLong(after); } catch (NumberFormatException e) { throw new Fail("Bad cursor: " + after); }
            while (start < all.size() && key.applyAsLong(all.get(start)) >= cursor) start++;
        }
        int end = first == null ? all.size() : Math.min(all.size(), start + Math.max(0, first));
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Map<String, Object> edge = new LinkedHashMap<>();
            edge.put("cursor", key == null ? String.valueOf(i + 1) : String.valueOf(key.applyAsLong(all.get(i))));
            edge.put("node", all.get(i));
            edges.add(edge);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("endCursor", edges.isEmpty() ? after : edges.get(edges.size() - 1).get("cursor"));
        pageInfo.put("hasNextPage", end < all.size());
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("edges", edges);
        connection.put("pageInfo", pageInfo);
        return connection;
    }

    // ---- scores and levels ----

    int lookScore(String userId) {
        int score = 0;
        for (Look l : looks.values()) if (l.userId.equals(userId)) score += totalRating(l);
        return score;
    }

    int adviceScore(String userId) {
        int score = 0;
        for (Advice a : advice.values()) if (a.adviserId.equals(userId)) score += a.likes.size();
        return score;
    }

    int score(String userId, String by) {
        return "ADVICE_RATINGS".equals(by) ? adviceScore(userId) : lookScore(userId);
    }

    Map<String, Object> scoreInfo(String userId, String by) {
        int score = score(userId, by);
        int rank = 1;
        for (User u : users.values()) if (u.username != null && !u.userId.equals(userId) && score(u.userId, by) > score) rank++;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("score", score);
        info.put("rank", rank);
        return info;
    }

    static int levelNumber(int score) {
        int n = 0;
        while (n + 1 < LEVELS.length && score >= LEVELS[n + 1]) n++;
        return n;
    }

    static Map<String, Object> level(int score) {
        int n = levelNumber(score);
        boolean top = n + 1 == LEVELS.length;
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("levelKey", "LEVEL_" + n);
        level.put("nextLevelKey", top ? null : "LEVEL_" + (n + 1));
        level.put("from", LEVELS[n]);
        level.put("to", top ? LEVELS[n] : LEVELS[n + 1]);
        return level;
    }

    Map<String, Object> badgeInfo(User u) {
        Map<String, Object> badge = new LinkedHashMap<>();
        badge.put("lookLevel", level(lookScore(u.userId)));
        badge.put("adviceLevel", level(adviceScore(u.userId)));
        return badge;
    }

    List<Map<String, Object>> leaderboard(String by, Integer first) {
        List<User> ranked = users.values().stream().filter(u -> u.username != null)
                .sorted(Comparator.comparingInt((User u) -> -score(u.userId, by)).thenComparing(u -> u.username.toLowerCase(Locale.ROOT)))
                .limit(first == null ? Long.MAX_VALUE : Math.max(0, first)).collect(Collectors.toList());
        List<Map<String, Object>> items = new ArrayList<>();
        for (User u : ranked) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user", u);
            item.put("scoreInfo", scoreInfo(u.userId, by));
            items.add(item);
        }
        return items;
    }

    // ---- notifications ----

    void notify(String recipientId, String type, String actorId, String lookId, String adviceId) {
        if (recipientId == null || recipientId.equals(actorId) && !type.endsWith("_LEVEL_REACH")) return;
        Notification n = new Notification();
        n.seq = ++seq;
        n.notificationId = "n" + n.seq;
        n.type = type;
        n.createdAt = date(System.currentTimeMillis());
        n.recipientId = recipientId;
        n.userId = actorId;
        n.lookId = lookId;
        n.adviceId = adviceId;
        notifications.add(n);
        User to = users.get(recipientId);
        if (to != null && !to.devices.isEmpty()) log("push to " + to.devices + ": " + type);
    }

    private void levelCheck(String userId, int before, int after, String type) {
        if (levelNumber(after) > levelNumber(before)) notify(userId, type, userId, null, null);
    }

    /** A user's notifications, newest first. */
    List<Notification> notificationsOf(String userId) {
        List<Notification> list = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) if (notifications.get(i).recipientId.equals(userId)) list.add(notifications.get(i));
        return list;
    }

    // ---- sign-in and sessions ----

    String sendSmsCode(String phone) {
        String number = normalizePhone(phone);
        if (number.replace("+", "").length() < 5) throw new Fail("Invalid phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(number, new Token(code, null, System.currentTimeMillis() + CODE_TTL));
        log("SMS to " + number + ": your verification code is " + code);
        return "OK";
    }

    Map<String, Object> loginWithCode(String phone, String code) {
        String number = normalizePhone(phone);
        Token sent = smsCodes.get(number);
        if (sent == null || !sent.live() || !sent.value.equals(code)) throw new Fail("Wrong or expired verification code");
        smsCodes.remove(number);
        User user = users.values().stream().filter(u -> number.equals(normalizePhone(u.phone))).findFirst().orElse(null);
        if (user == null) {
            user = newUser(null);
            user.phone = number;
            log("new user " + user.userId + " for phone " + number);
        }
        return loginResult(user);
    }

    Map<String, Object> login(String userIdOrName, String password) {
        User user = users.get(userIdOrName);
        if (user == null) user = byUsername(userIdOrName);
        if (user == null || user.password == null || !user.password.equals(password)) throw new Fail("Wrong user id or password");
        return loginResult(user);
    }

    static String issueWechatCode(String openId) {
        String code = Long.toHexString(new SecureRandom().nextLong());
        wechatCodes.put(code, openId);
        return code;
    }

    private String wechatOpenId(String code) {
        String openId = code == null ? null : wechatCodes.remove(code);
        if (openId == null) throw new Fail("Invalid WeChat code");
        return openId;
    }

    Map<String, Object> loginWechat(String code) {
        String openId = wechatOpenId(code);
        User user = users.values().stream().filter(u -> openId.equals(u.wechatOpenId)).findFirst().orElse(null);
        if (user == null) {
            user = newUser(null);
            user.wechatOpenId = openId;
            log("new user " + user.userId + " for WeChat account " + openId);
        }
        return loginResult(user);
    }

    User bindWechat(String userId, String code) {
        String openId = wechatOpenId(code);
        for (User u : users.values()) if (openId.equals(u.wechatOpenId) && !u.userId.equals(userId)) throw new Fail("This WeChat account is linked to another user");
        User user = user(userId);
        user.wechatOpenId = openId;
        return user;
    }

    private Map<String, Object> session(User user) {
        long now = System.currentTimeMillis();
        Token token = new Token(secret(), user.userId, now + sessionTtl);
        sessions.put(token.value, token);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", token.value);
        session.put("userId", user.userId);
        session.put("username", user.username);
        session.put("userSig", user.userSig);
        session.put("tokenExpiryDate", date(token.expires));
        return session;
    }

    private Map<String, Object> loginResult(User user) {
        Token refresh = new Token(secret(), user.userId, System.currentTimeMillis() + REFRESH_TTL);
        refreshTokens.put(refresh.value, refresh);
        Map<String, Object> refreshToken = new LinkedHashMap<>();
        refreshToken.put("token", refresh.value);
        refreshToken.put("tokenExpiryDate", date(refresh.expires));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("refreshToken", refreshToken);
        result.put("session", session(user));
        result.put("profileMediaUrl", user.profileMediaUrl);
        log("signed in: " + user.userId + (user.username != null ? " (" + user.username + ")" : ""));
        return result;
    }

    Map<String, Object> refreshSession(String userId, String refreshToken) {
        Token t = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (t == null || !t.live() || !t.userId.equals(userId)) throw new Fail("Refresh token is invalid or expired");
        return session(user(userId));
    }

    String logout(String userId, String deviceToken) {
        sessions.values().removeIf(t -> t.userId.equals(userId));
        refreshTokens.values().removeIf(t -> t.userId.equals(userId));
        if (deviceToken != null) user(userId).devices.remove(deviceToken);
        log("signed out: " + userId);
        return "OK";
    }

    boolean isUsernameTaken(String username) {
        return byUsername(username) != null;
    }

    User updateUsername(String userId, String username) {
        String name = username == null ? "" : username.trim();
        if (!USERNAME.matcher(name).matches()) throw new Fail("A username has 3 to 25 letters, digits, '.', '_' or '-'");
        User owner = byUsername(name);
        if (owner != null && !owner.userId.equals(userId)) throw new Fail("Username is already taken");
        User user = user(userId);
        user.username = name;
        return user;
    }

    // ---- follows ----

    boolean follows(String followerId, String followingId) {
        for (Follow f : follows) if (f.followerId().equals(followerId) && f.followingId().equals(followingId)) return true;
        return false;
    }

    String follow(String followerId, String followingId) {
        user(followingId);
        if (followerId.equals(followingId)) throw new Fail("You can't follow yourself");
        if (!follows(followerId, followingId)) {
            follows.add(new Follow(followerId, followingId, ++seq, System.currentTimeMillis()));
            notify(followingId, "NEW_FOLLOWER", followerId, null, null);
        }
        return "OK";
    }

    String unfollow(String followerId, String followingId) {
        follows.removeIf(f -> f.followerId().equals(followerId) && f.followingId().equals(followingId));
        return "OK";
    }

    /** Followers (or followings) of a user, the latest follow first, paged by the follow's sequence number. */
    Map<String, Object> followPage(String userId, boolean followers, Integer first, String after) {
        List<Follow> list = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            Follow f = follows.get(i);
            if ((followers ? f.followingId() : f.followerId()).equals(userId)) list.add(f);
        }
        Map<String, Object> page = page(list, Follow::seq, first, after);
        for (Object e : (List<?>) page.get("edges")) {
            @SuppressWarnings("unchecked") Map<String, Object> edge = (Map<String, Object>) e;
            Follow f = (Follow) edge.get("node");
            edge.put("node", users.get(followers ? f.followerId() : f.followingId()));
        }
        return page;
    }

    List<User> followingsStartingWith(String userId, String start, Integer first) {
        String prefix = start == null ? "" : start.toLowerCase(Locale.ROOT).replace("@", "");
        return follows.stream().filter(f -> f.followerId().equals(userId)).map(f -> users.get(f.followingId()))
                .filter(u -> u.username != null && u.username.toLowerCase(Locale.ROOT).startsWith(prefix))
                .sorted(Comparator.comparing(u -> u.username.toLowerCase(Locale.ROOT)))
                .limit(first == null ? Long.MAX_VALUE : Math.max(0, first)).collect(Collectors.toList());
    }

    // ---- looks ----

    List<Map<String, Object>> mentions(String text) {
        List<Map<String, Object>> list = new ArrayList<>();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            User u = byUsername(m.group(1));
            if (u != null && list.stream().noneMatch(x -> x.get("userId").equals(u.userId))) {
                Map<String, Object> mention = new LinkedHashMap<>();
                mention.put("mention", u.username);
                mention.put("userId", u.userId);
                list.add(mention);
            }
        }
        return list;
    }

    static List<String> hashtags(String text) {
        Set<String> tags = new LinkedHashSet<>();
        Matcher m = HASHTAG.matcher(text == null ? "" : text);
        while (m.find()) tags.add(m.group().toLowerCase(Locale.ROOT));
        return new ArrayList<>(tags);
    }

    Look addLook(String lookId, String userId, String title, boolean immediate, long at) {
        Look l = new Look();
        l.lookId = lookId != null ? lookId : id("l");
        l.userId = user(userId).userId;
        l.title = title == null ? "" : title.trim();
        l.immediate = immediate;
        l.seq = ++seq;
        l.at = at;
        l.createdAt = date(at);
        l.mentions = mentions(l.title);
        l.hashtags = hashtags(l.title);
        looks.put(l.lookId, l);
        return l;
    }

    static Map<String, Object> lookMedia(String id, String title, String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("url", url);
        return m;
    }

    /** A new look from the upload parts named by each media input's fileFieldname. */
    Look createLook(String userId, String title, List<Map<String, Object>> inputs, boolean immediate, Map<String, BackendServer.Upload> uploads) {
        if (inputs == null || inputs.isEmpty()) throw new Fail("A look needs at least one photo");
        List<Map<String, Object>> medias = new ArrayList<>();
        for (Map<String, Object> input : inputs) {
            String field = String.valueOf(input.getOrDefault("fileFieldname", "imageFile"));
            BackendServer.Upload upload = uploads.get(field);
            if (upload == null) throw new Fail("Missing file part '" + field + "'");
            String mediaId = id("m");
            medias.add(lookMedia(mediaId, (String) input.get("title"), addMedia(mediaId + upload.extension(), upload.contentType(), upload.bytes())));
        }
        Look l = addLook(null, userId, title, immediate, System.currentTimeMillis());
        l.medias.addAll(medias);
        for (Map<String, Object> m : l.mentions) notify((String) m.get("userId"), "MENTIONED_IN_LOOK", userId, l.lookId, null);
        if (immediate) for (Follow f : follows) if (f.followingId().equals(userId)) notify(f.followerId(), "NEW_IMMEDIATE_ADVICE_REQUEST", userId, l.lookId, null);
        log("look " + l.lookId + " by " + userId + ": " + l.title);
        return l;
    }

    Look deleteLook(String me, String lookId) {
        Look l = look(lookId);
        if (!l.userId.equals(me)) throw new Fail("Only its author can delete a look");
        looks.remove(lookId);
        advice.values().removeIf(a -> a.lookId.equals(lookId));
        notifications.removeIf(n -> lookId.equals(n.lookId));
        return l;
    }

    static int totalRating(Look l) {
        int total = 0;
        for (Rating r : l.ratings.values()) total += Integer.parseInt(r.stars);
        return total;
    }

    int adviceCount(Look l) {
        int count = 0;
        for (Advice a : advice.values()) if (a.lookId.equals(l.lookId)) count++;
        return count;
    }

    /** One rating per rater and look: 1 to 5 stars, 0 takes the rating back. */
    Rating rate(String raterId, String lookId, String stars, long at) {
        Look l = look(lookId);
        user(raterId);
        int value;
        try { value = Integer.parseInt(stars.trim()); } catch (RuntimeException e) { value = -1; }
        if (value < 0 || value > 5) throw new Fail("Stars go from 0 to 5");
        int before = lookScore(l.userId);
        Rating r = new Rating();
        r.raterId = raterId;
        r.lookId = lookId;
        r.stars = String.valueOf(value);
        r.at = at;
        Rating old = value == 0 ? l.ratings.remove(raterId) : l.ratings.put(raterId, r);
        if (value > 0 && old == null) notify(l.userId, "NEW_LOOK_RATING", raterId, lookId, null);
        levelCheck(l.userId, before, lookScore(l.userId), "NEW_LOOK_LEVEL_REACH");
        return r;
    }

    List<Look> looksOf(String userId) {
        List<Look> list = new ArrayList<>();
        for (Look l : looks.values()) if (l.userId.equals(userId)) list.add(l);
        list.sort(Comparator.comparingLong((Look l) -> -l.seq));
        return list;
    }

    List<Look> newestFirst(java.util.function.Predicate<Look> filter) {
        return looks.values().stream().filter(filter).sorted(Comparator.comparingLong((Look l) -> -l.seq)).collect(Collectors.toList());
    }

    /** Timeline: one's own looks and those of the users one follows, newest first. */
    Map<String, Object> timeline(String userId, Integer first, String after) {
        Map<String, Object> page = page(newestFirst(l -> l.userId.equals(userId) || follows(userId, l.userId)), l -> l.seq, first, after);
        for (Object e : (List<?>) page.get("edges")) {
            @SuppressWarnings("unchecked") Map<String, Object> edge = (Map<String, Object>) e;
            Look l = (Look) edge.get("node");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("published", l.createdAt);
            item.put("actor", users.get(l.userId));
            item.put("object", l);
            edge.put("node", item);
        }
        return page;
    }

    /** Recommended: looks of users one doesn't follow yet, newest first. */
    List<Look> recommended(String userId) {
        return newestFirst(l -> !l.userId.equals(userId) && !follows(userId, l.userId));
    }

    /** Trending: most hearts first, then most advice, then newest. */
    List<Look> trending() {
        return looks.values().stream().sorted(Comparator.comparingInt((Look l) -> -totalRating(l))
                .thenComparingInt(l -> -adviceCount(l)).thenComparingLong(l -> -l.seq)).collect(Collectors.toList());
    }

    List<Look> byHashtags(List<String> tags) {
        Set<String> wanted = tags == null ? Set.of() : tags.stream().map(Store::tag).collect(Collectors.toSet());
        return newestFirst(l -> l.hashtags.stream().anyMatch(wanted::contains));
    }

    List<Map<String, Object>> hashtagsStartingWith(String start) {
        String prefix = tag(start == null ? "" : start);
        Map<String, Integer> counts = new HashMap<>();
        for (Look l : looks.values()) for (String t : l.hashtags) if (t.startsWith(prefix)) counts.merge(t, 1, Integer::sum);
        List<Map<String, Object>> list = new ArrayList<>();
        counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .forEach(e -> {
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("tag", e.getKey().substring(1)); // the bare tag: the app adds the #
                    h.put("looksCount", e.getValue());
                    list.add(h);
                });
        return list;
    }

    Map<String, Object> immediateAdvice(Look l) {
        if (!l.immediate) return null;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("positiveVoters", l.votes.entrySet().stream().filter(Map.Entry::getValue).map(e -> users.get(e.getKey())).collect(Collectors.toList()));
        result.put("negativeVoters", l.votes.entrySet().stream().filter(e -> !e.getValue()).map(e -> users.get(e.getKey())).collect(Collectors.toList()));
        return result;
    }

    String vote(String userId, String lookId, boolean positive) {
        Look l = look(lookId);
        if (!l.immediate) throw new Fail("This look doesn't ask for immediate advice");
        user(userId);
        l.votes.put(userId, positive);
        return "OK";
    }

    // ---- advice ----

    Advice addAdvice(String adviceId, String adviserId, String lookId, String text, long at) {
        Look l = look(lookId);
        String body = text == null ? "" : text.trim();
        if (body.isEmpty()) throw new Fail("Advice can't be empty");
        Advice a = new Advice();
        a.adviceId = adviceId != null ? adviceId : id("a");
        a.adviserId = user(adviserId).userId;
        a.lookId = lookId;
        a.text = body;
        a.seq = ++seq;
        a.at = at;
        a.createdAt = date(at);
        a.mentions = mentions(body);
        advice.put(a.adviceId, a);
        notify(l.userId, l.immediate ? "NEW_IMMEDIATE_ADVICE_POSTED" : "NEW_ADVICE", adviserId, lookId, a.adviceId);
        for (Map<String, Object> m : a.mentions) notify((String) m.get("userId"), "MENTIONED_IN_ADVICE", adviserId, lookId, a.adviceId);
        return a;
    }

    String likeAdvice(String raterId, String adviceId) {
        Advice a = advice.get(adviceId);
        if (a == null) throw new Fail("Advice not found");
        user(raterId);
        int before = adviceScore(a.adviserId);
        if (a.likes.add(raterId)) {
            notify(a.adviserId, "NEW_ADVICE_RATING", raterId, a.lookId, adviceId);
            levelCheck(a.adviserId, before, adviceScore(a.adviserId), "NEW_STYLIST_LEVEL_REACH");
        }
        return "OK";
    }

    /** Advice on a look, newest first. */
    List<Advice> adviceOn(String lookId) {
        List<Advice> list = new ArrayList<>();
        for (Advice a : advice.values()) if (a.lookId.equals(lookId)) list.add(a);
        list.sort(Comparator.comparingLong((Advice a) -> -a.seq));
        return list;
    }

    /** Advice on a look, most liked first (the timeline shows the first as the best advice). */
    List<Advice> bestAdviceOn(String lookId) {
        List<Advice> list = adviceOn(lookId);
        list.sort(Comparator.comparingInt((Advice a) -> -a.likes.size()).thenComparingLong(a -> -a.seq));
        return list;
    }

    // ---- weekly challenge ----

    Map<String, Object> challenge() {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", "challenge-" + today.get(IsoFields.WEEK_BASED_YEAR) + "-" + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        c.put("year", today.get(IsoFields.WEEK_BASED_YEAR));
        c.put("week", today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        List<Map<String, Object>> criteria = new ArrayList<>();
        Object[][] thresholds = {{"POST_LOOK", 3}, {"RECEIVE_HEART", 20}, {"GIVE_ADVICE", 5}, {"RECEIVE_ADVICE", 5}, {"NEW_FOLLOWING", 3}, {"NEW_FOLLOWER", 3}};
        for (Object[] t : thresholds) {
            Map<String, Object> criterion = new LinkedHashMap<>();
            criterion.put("id", "criterion-" + t[0]);
            criterion.put("type", t[0]);
            criterion.put("threshold", t[1]);
            criteria.add(criterion);
        }
        c.put("criteria", criteria);
        List<Map<String, Object>> prizes = new ArrayList<>();
        String[] texts = {"A one-hour styling session", "500 credits", "200 credits"};
        for (int rank = 1; rank <= texts.length; rank++) {
            String url = addMedia("prize-" + rank + ".png", "image/png", BackendServer.png(0xffc107 - rank * 0x202000));
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("type", "thumbnail");
            photo.put("url", url);
            Map<String, Object> prize = new LinkedHashMap<>();
            prize.put("id", "prize-" + rank);
            prize.put("text", texts[rank - 1]);
            prize.put("quantity", rank);
            prize.put("photo", url);
            prize.put("photoUrls", List.of(photo));
            prize.put("rank", rank);
            prizes.add(prize);
        }
        c.put("prizes", prizes);
        return c;
    }

    /** What the user did this week (from Monday 00:00 UTC) towards each criterion. */
    List<Map<String, Object>> challengeScores(String userId) {
        long since = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        Map<String, Integer> scores = new LinkedHashMap<>();
        scores.put("POST_LOOK", (int) looks.values().stream().filter(l -> l.userId.equals(userId) && l.at >= since).count());
        scores.put("RECEIVE_HEART", looks.values().stream().filter(l -> l.userId.equals(userId))
                .flatMap(l -> l.ratings.values().stream()).filter(r -> r.at >= since).mapToInt(r -> Integer.parseInt(r.stars)).sum());
        scores.put("GIVE_ADVICE", (int) advice.values().stream().filter(a -> a.adviserId.equals(userId) && a.at >= since).count());
        scores.put("RECEIVE_ADVICE", (int) advice.values().stream().filter(a -> a.at >= since && looks.get(a.lookId).userId.equals(userId)).count());
        scores.put("NEW_FOLLOWING", (int) follows.stream().filter(f -> f.followerId().equals(userId) && f.at() >= since).count());
        scores.put("NEW_FOLLOWER", (int) follows.stream().filter(f -> f.followingId().equals(userId) && f.at() >= since).count());
        List<Map<String, Object>> list = new ArrayList<>();
        scores.forEach((type, score) -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("type", type);
            s.put("score", score);
            list.add(s);
        });
        return list;
    }

    // ---- reports, devices ----

    Map<String, Object> report(String userId, String reportedId, String type, String reason) {
        boolean exists = switch (type == null ? "" : type) {
            case "user" -> users.containsKey(reportedId);
            case "look" -> looks.containsKey(reportedId);
            case "advice" -> advice.containsKey(reportedId);
            default -> throw new Fail("Unknown reported item type: " + type);
        };
        if (!exists) throw new Fail("Reported " + type + " not found");
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("userId", userId);
        report.put("reportedId", reportedId);
        report.put("reportedIdType", type);
        report.put("reason", reason);
        reports.add(report);
        log("report by " + userId + ": " + type + " " + reportedId + " (" + reason + ")");
        return report;
    }

    String registerDevice(String userId, String token) {
        if (token == null || token.isBlank()) throw new Fail("Empty device token");
        user(userId).devices.add(token);
        return "OK";
    }

    // ---- credits, payments, one-to-one sessions ----

    /** Session prices per stylist level: credits for each duration; the stylist earns 70%. */
    List<Map<String, Object>> prices(boolean revenue) {
        List<Map<String, Object>> table = new ArrayList<>();
        for (int level = 0; level < LEVELS.length; level++) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < SESSION_DURATIONS.length; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("itemId", level * 10 + i);
                item.put("duration", SESSION_DURATIONS[i]);
                item.put("credits", price(level, SESSION_DURATIONS[i], revenue));
                items.add(item);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("level", level);
            row.put("items", items);
            table.add(row);
        }
        return table;
    }

    static int price(int level, int duration, boolean revenue) {
        int credits = duration / 60 * (10 + 2 * level);
        return revenue ? credits * 7 / 10 : credits;
    }

    /** A WeChat Pay order for a top-up. The payment stand-in never confirms it, so no credits are added. */
    Map<String, Object> pay(String userId, String itemId) {
        Map<String, Object> item = topUpItems.stream().filter(i -> i.get("itemId").equals(itemId)).findFirst().orElseThrow(() -> new Fail("Unknown top-up item"));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appid", "stand-in-wechat-app");
        params.put("partnerid", "stand-in-merchant");
        params.put("noncestr", secret().substring(0, 16));
        params.put("package", "Sign=WXPay");
        // In WeChat Pay the prepay id comes back from the merchant server's unified order request
        // to WeChat. This stub makes one up locally from a random number, so WeChat knows of no
        // such order and the app cannot complete a real payment with it.
        params.put("prepayid", id("wx"));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", sign(params));
        Map<String, Object> order = new LinkedHashMap<>(params);
        order.put("userId", userId);
        order.put("itemId", itemId);
        order.put("status", "NOTPAY");
        orders.add(order);
        log("top-up order " + params.get("prepayid") + " for " + userId + ": " + item.get("credits") + " credits (unpaid)");
        return Map.of("accountRecord", Map.of("data", Map.of("wechat", Map.of("payParams", params))));
    }

    /**
     * WeChat Pay signs these app payment parameters over the same text: keys in sorted order as
     * key=value joined by "&", then "&key=" and the merchant's API key. It hashes that with MD5 or
     * HMAC-SHA256 and writes the result in upper-case hex. This stub instead hashes with plain
     * SHA-256 and a fixed key, so WeChat would reject the sign.
     */
    private String sign(Map<String, Object> params) {
        try {
            String text = params.entrySet().stream().sorted(Map.Entry.comparingByKey()).map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((text + "&key=stand-in").getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> redeem(String userId, double amount) {
        User user = user(userId);
        if (user.wechatOpenId == null) throw new Fail("Link a WeChat account first");
        int credits = (int) Math.round(amount * CREDITS_PER_MONEY_UNIT);
        if (credits <= 0) throw new Fail("Nothing to redeem");
        if (credits > user.credits) throw new Fail("Not enough credits");
        user.credits -= credits;
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("userId", userId);
        request.put("credits", credits);
        request.put("status", "PENDING");
        redeems.add(request);
        log("redeem request by " + userId + ": " + credits + " credits");
        return Map.of("status", "PENDING");
    }

    /** The requesting user books the requested user (the stylist); the price is held until the session closes. */
    ChatSession createChatSession(String requestedUserId, String requestingUserId, int duration, String threadId) {
        User stylist = user(requestedUserId);
        User client = user(requestingUserId);
        boolean known = false;
        for (int d : SESSION_DURATIONS) known |= d == duration;
        if (!known) throw new Fail("Unknown session duration");
        int level = levelNumber(adviceScore(stylist.userId));
        int credits = price(level, duration, false);
        if (client.credits < credits) throw new Fail("Not enough credits");
        client.credits -= credits;
        ChatSession s = new ChatSession();
        s.sessionId = id("s");
        s.threadId = threadId;
        s.requestedUserId = stylist.userId;
        s.requestingUserId = client.userId;
        s.createdAt = date(System.currentTimeMillis() + chatSessions.size());
        s.status = "NEW";
        s.duration = duration;
        s.credits = credits;
        s.stylistLevel = level;
        chatSessions.add(s);
        return s;
    }

    ChatSession chatSession(String me, String requestingUserId, String createdAt) {
        for (ChatSession s : chatSessions) {
            if (s.requestingUserId.equals(requestingUserId) && s.createdAt.equals(createdAt)) {
                if (!me.equals(s.requestingUserId) && !me.equals(s.requestedUserId)) throw new Fail("Not allowed for this user");
                return s;
            }
        }
        throw new Fail("Session not found");
    }

    ChatSession startChatSession(ChatSession s) {
        if (!"NEW".equals(s.status) || s.startedMillis != 0) throw new Fail("The session has already started or ended");
        s.startedMillis = System.currentTimeMillis() + clockOffset;
        s.startedAt = date(s.startedMillis);
        s.status = "PROCESSED";
        return s;
    }

    /** A closed session keeps its status: a review sent with the status it had before is still taken. */
    ChatSession updateChatSession(ChatSession s, String status, Integer review, Integer numberOfMessages) {
        if (!List.of("NEW", "PROCESSED", "CLOSED_SUCCESS", "CLOSED_FAIL").contains(status)) throw new Fail("Unknown session status");
        expire(s);
        boolean open = !s.status.startsWith("CLOSED_");
        if (!open && status.startsWith("CLOSED_") && !status.equals(s.status)) throw new Fail("The session is closed");
        if (open) setStatus(s, status);
        s.review = review;
        if (numberOfMessages != null) s.numberOfMessages = numberOfMessages;
        return s;
    }

    private void setStatus(ChatSession s, String status) {
        if (status.equals("CLOSED_SUCCESS")) user(s.requestedUserId).credits += s.credits * 7 / 10;
        if (status.equals("CLOSED_FAIL")) user(s.requestingUserId).credits += s.credits;
        s.status = status;
    }

    long remainingTime(ChatSession s) {
        if (s.startedMillis == 0) return s.duration;
        return Math.max(0, s.duration - (System.currentTimeMillis() + clockOffset - s.startedMillis) / 1000);
    }

    /** A running session whose time is up closes as a success once the stylist wrote 5 messages, else as a failure. */
    private void expire(ChatSession s) {
        if ("PROCESSED".equals(s.status) && remainingTime(s) == 0) setStatus(s, s.numberOfMessages >= 5 ? "CLOSED_SUCCESS" : "CLOSED_FAIL");
    }

    /** The sessions of a chat thread, newest first. */
    List<ChatSession> chatSessionsOf(String me, String threadId) {
        List<ChatSession> list = new ArrayList<>();
        for (int i = chatSessions.size() - 1; i >= 0; i--) {
            ChatSession s = chatSessions.get(i);
            if (s.threadId.equals(threadId) && (me.equals(s.requestingUserId) || me.equals(s.requestedUserId))) list.add(s);
        }
        list.forEach(this::expire);
        return list;
    }
}
