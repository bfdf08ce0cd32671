/*
 * Returns the User stored in its Wrapper's updateUserProfileMedia field as the typed result, read
 * straight from the private field through getData().
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.User;

public class UpdatePicUserResponse extends GraphQLResponse<UpdatePicUserResponse.Wrapper, User> {

  public static class Wrapper {
    private final User updateUserProfileMedia;
    public Wrapper(User updateUserProfileMedia) {
      this.updateUserProfileMedia = updateUserProfileMedia;
    }
  }

  @Override
  public User getResult() {
    return getData().updateUserProfileMedia;
  }
}
