/*
 * Wraps a single User given at construction and returns it unchanged from getUser.
 */
package cn.velvivik.velvivik.data.model;

public class LoginTencentResult {

    private  User user;

    public LoginTencentResult(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
