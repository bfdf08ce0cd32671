/*
 * Returns the String stored in its Wrapper's public unfollow field as the typed result.
 */
package cn.velvivik.velvivik.data.network;

public class UnfollowResponse extends GraphQLResponse<UnfollowResponse.Wrapper, String> {

  @Override
  public String getResult() {
    return getData().unfollow;
  }

  static class Wrapper {
    public final String unfollow;

    Wrapper(String unfollow) {
      this.unfollow = unfollow;
    }
  }
}
