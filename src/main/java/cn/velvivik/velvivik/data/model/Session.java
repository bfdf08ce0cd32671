/*
 * Holds the values from a login: user id, username, userSig, access token and the token's expiry
 * string. All of them are set once by the constructor, and the class has no setters.
 */
package cn.velvivik.velvivik.data.model;

public class Session {
    private String userId;
    private String username;
    private String userSig;
    private String token;
    private String tokenExpiryDate;
    
    public Session(String userId, String username, String userSig, String token, String tokenExpiryDate) {
        this.userId = userId;
        this.username = username;
        this.userSig = userSig;
        this.token = token;
        this.tokenExpiryDate = tokenExpiryDate;
    }
    
    /**
     * Same "Z" stripping as RefreshToken: "T10:00:00Z" becomes "T10:00:00", and a null expiry
     * throws.
     */
    public String getParsableExpiryDate() {
        return tokenExpiryDate.replace("Z", "");
    }

    public String getToken() {
        return token;
    }
    
    public String getTokenExpiryDate() {
        return tokenExpiryDate;
    }
    
    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUsername() {
        return username;
    }
    
}
