/*
 * Unwraps a nested object: the Wrapper holds a UsernameWrapper, and getResult returns only its
 * username string.
 */
package cn.velvivik.velvivik.data.network;

public class UpdateUsernameResponse extends GraphQLResponse<UpdateUsernameResponse.Wrapper, String> {

  public static class UsernameWrapper {

    public final String username;

    public UsernameWrapper(String username) {
      this.username = username;
    }
  }

  public static class Wrapper {

    public final UsernameWrapper updateUsername;

    public Wrapper(UsernameWrapper updateUsername) {
      this.updateUsername = updateUsername;
    }
  }

  @Override
  public String getResult() {
    // Two levels are dereferenced here, so either a null wrapper or a null updateUsername throws
    // NullPointerException.
    return getData().updateUsername.username;
  }
}
