/*
 * Immutable bundle returned from a login: the RefreshToken, the Session and a profile media URL,
 * all set once in the constructor and only read through getters.
 */
package cn.velvivik.velvivik.data.model;

public class LoginResult {

    private final RefreshToken refreshToken;
    private final Session session;

    private final String profileMediaUrl;

    public LoginResult(RefreshToken refreshToken, Session session, String profileMediaUrl) {
        this.refreshToken = refreshToken;
        this.session = session;
        this.profileMediaUrl = profileMediaUrl;
    }

    public String getProfileMediaUrl() {
        return profileMediaUrl;
    }

    public RefreshToken getRefreshToken() {
        return refreshToken;
    }

    public Session getSession() {
        return session;
    }
}
