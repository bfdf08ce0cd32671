// Stand-in for the app's backend server, which can't be had here: loads its starting data from a
// JSON file (see sample-data.json beside this file). "users" (userId, username, password, phone,
// userType, credits, wechatOpenId, profileColor), "follows" (followerId, followingId), "looks"
// (lookId, userId, title, color, immediateAdvice, ratings: {raterId: stars}, votes: {userId: bool}),
// "advice" (adviceId, lookId, adviserId, text, likes: [userId]) and "appUpdate" (the update JSON; an
// apkUrl without a scheme is served under /media/ as a placeholder for the newer build's APK).
// Colours become solid pictures served under /media/; looks get an hour each, oldest first.
package cn.velvivik.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class DataFile {

    private DataFile() {
    }

    static void load(Store s, Path file) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(file)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement e : array(data, "users")) {
            JsonObject o = e.getAsJsonObject();
            Store.User u = s.newUser(str(o, "userId"));
            u.username = str(o, "username");
            u.password = str(o, "password");
            u.phone = Store.normalizePhone(str(o, "phone"));
            u.userType = str(o, "userType");
            u.wechatOpenId = str(o, "wechatOpenId");
            u.credits = o.has("credits") ? o.get("credits").getAsInt() : 0;
            if (str(o, "profileColor") != null) u.profileMediaUrl = s.addMedia("avatar-" + u.userId + ".png", "image/png", picture(o, "profileColor"));
        }
        for (JsonElement e : array(data, "follows")) {
            JsonObject o = e.getAsJsonObject();
            s.follow(str(o, "followerId"), str(o, "followingId"));
        }
        JsonArray looks = array(data, "looks");
        long now = System.currentTimeMillis();
        for (int i = 0; i < looks.size(); i++) {
            JsonObject o = looks.get(i).getAsJsonObject();
            long at = now - (looks.size() - i) * 3_600_000L;
            Store.Look l = s.addLook(str(o, "lookId"), str(o, "userId"), str(o, "title"), o.has("immediateAdvice") && o.get("immediateAdvice").getAsBoolean(), at);
            l.medias.add(Store.lookMedia(l.lookId, l.title, s.addMedia("look-" + l.lookId + ".png", "image/png", picture(o, "color"))));
            if (o.has("ratings")) {
                for (Map.Entry<String, JsonElement> r : o.getAsJsonObject("ratings").entrySet()) s.rate(r.getKey(), l.lookId, r.getValue().getAsString(), at + 60_000);
            }
            if (o.has("votes")) {
                for (Map.Entry<String, JsonElement> v : o.getAsJsonObject("votes").entrySet()) s.vote(v.getKey(), l.lookId, v.getValue().getAsBoolean());
            }
        }
        JsonArray advice = array(data, "advice");
        for (int i = 0; i < advice.size(); i++) {
            JsonObject o = advice.get(i).getAsJsonObject();
            Store.Advice a = s.addAdvice(str(o, "adviceId"), str(o, "adviserId"), str(o, "lookId"), str(o, "text"), now - (advice.size() - i) * 60_000L);
            for (JsonElement liker : array(o, "likes")) s.likeAdvice(liker.getAsString(), a.adviceId);
        }
        if (data.has("appUpdate")) {
            @SuppressWarnings("unchecked") Map<String, Object> update = new Gson().fromJson(data.get("appUpdate"), Map.class);
            s.appUpdate.putAll(update);
            if (update.get("versionCode") instanceof Double d) s.appUpdate.put("versionCode", d.intValue());
            if (update.get("apkUrl") instanceof String apk && !apk.contains("://")) {
                s.appUpdate.put("apkUrl", s.addMedia(apk, "application/vnd.android.package-archive", ("placeholder for " + apk).getBytes()));
            }
        }
        Store.log("loaded " + s.users.size() + " users, " + s.looks.size() + " looks, " + s.advice.size() + " advice from " + file);
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static byte[] picture(JsonObject o, String name) {
        String colour = str(o, name);
        return BackendServer.png(colour == null ? 0x9e9e9e : Integer.parseInt(colour.replace("#", ""), 16));
    }
}
