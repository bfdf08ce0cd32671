/*
 * Returns the String held by the response's Wrapper as its typed result; there is no null check,
 * so a null getData() throws NullPointerException.
 */
package cn.velvivik.velvivik.data.network;

public class LogoutResponse extends GraphQLResponse<LogoutResponse.Wrapper, String> {

  @Override
  public String getResult() {
    return getData().getLogoutResult();
  }

  static class Wrapper {
    private String logout;

    public Wrapper(String logoutResult) {
      this.logout = logoutResult;
    }

    public String getLogoutResult() {
      return logout;
    }
  }
}
