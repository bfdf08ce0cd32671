/*
 * The Wrapper carries no fields, so the typed result is always a null Void.
 */
package cn.velvivik.velvivik.data.network;

public class PostPushTokenResponse extends GraphQLResponse<PostPushTokenResponse.Wrapper, Void> {

  @Override
  public Void getResult() {
    return null;
  }

  public static class Wrapper {
  }
}
