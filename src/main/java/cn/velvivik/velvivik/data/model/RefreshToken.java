/*
 * Holds a refresh token string and its expiry date string.
 */
package cn.velvivik.velvivik.data.model;

public class RefreshToken {
    private String token;
    private String tokenExpiryDate;
    
    public RefreshToken(String token, String tokenExpiryDate) {
        this.token = token;
        this.tokenExpiryDate = tokenExpiryDate;
    }
    
    /**
     * Removes every "Z" from the expiry string, so "T10:00:00Z" becomes "T10:00:00"; a null expiry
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
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setTokenExpiryDate(String tokenExpiryDate) {
        this.tokenExpiryDate = tokenExpiryDate;
    }
}
