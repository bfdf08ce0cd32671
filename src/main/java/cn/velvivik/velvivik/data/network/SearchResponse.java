/*
 * Returns the User held in its Wrapper's getUserByUsername field, through the getUser accessor, as
 * the typed result; a null getData() throws NullPointerException.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.User;

public class SearchResponse extends GraphQLResponse<SearchResponse.Wrapper, User> {

  @Override
  public User getResult() {
    return getData().getUser();
  }

  static class Wrapper {
    private final User getUserByUsername;

    public Wrapper(User getUserByUsername) {
      this.getUserByUsername = getUserByUsername;
    }

    public User getUser() {
      return getUserByUsername;
    }
  }
}
