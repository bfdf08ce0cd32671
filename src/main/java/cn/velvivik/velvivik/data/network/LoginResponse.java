/*
 * Exposes the login result held in the response's Wrapper as the typed result, reading it through
 * the inherited getData() accessor; a null getData() throws NullPointerException.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.LoginResult;

public class LoginResponse extends GraphQLResponse<LoginResponse.Wrapper, LoginResult> {

  @Override
  public LoginResult getResult() {
    return getData().getLoginResult();
  }

  static class Wrapper {
    private LoginResult login;
    public Wrapper(LoginResult loginResult) {
      this.login = loginResult;
    }
    LoginResult getLoginResult() {
      return login;
    }
  }
}
