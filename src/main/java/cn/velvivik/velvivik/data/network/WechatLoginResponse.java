/*
 * Returns the LoginResult held in its Wrapper's loginWechat field as the typed result, the same
 * result type that LoginResponse yields from its own wrapper.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.LoginResult;

public class WechatLoginResponse extends GraphQLResponse<WechatLoginResponse.Wrapper, LoginResult> {

  @Override
  public LoginResult getResult() {
    return getData().getLoginWechat();
  }

  static class Wrapper {
    private LoginResult loginWechat;

    public Wrapper(LoginResult loginWechat) {
      this.loginWechat = loginWechat;
    }

    public LoginResult getLoginWechat() {
      return loginWechat;
    }
  }
}
