/*
 * Returns the current user from its Wrapper as the typed result.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.User;

public class MeResponse extends GraphQLResponse<MeResponse.Wrapper, User> {

  @Override
  public User getResult() {
    // Null data yields a null user instead of an exception.
    return getData() != null ? getData().getUser() : null;
  }

  static class Wrapper {
    private final User me;

    public Wrapper(User me) {
      this.me = me;
    }

    public User getUser() {
      return me;
    }
  }
}
