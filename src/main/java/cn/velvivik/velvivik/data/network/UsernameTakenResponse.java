/*
 * Returns the Wrapper's primitive usernameTaken flag, autoboxed to Boolean, so the result is never
 * null once data exists.
 */
package cn.velvivik.velvivik.data.network;

public class UsernameTakenResponse extends GraphQLResponse<UsernameTakenResponse.Wrapper, Boolean> {

  public static class Wrapper {
    private boolean usernameTaken;
    public Wrapper(boolean usernameTaken) {
      this.usernameTaken = usernameTaken;
    }
  }

  @Override
  public Boolean getResult() {
    return getData().usernameTaken;
  }
}
