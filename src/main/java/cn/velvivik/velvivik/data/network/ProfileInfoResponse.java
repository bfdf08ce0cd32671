/*
 * Holds a user and a page of looks in one Wrapper; getResult returns the user, while getLooks and
 * getPageInfo read the page directly from private fields.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public class ProfileInfoResponse extends GraphQLResponse<ProfileInfoResponse.Wrapper, User> {

  static class Wrapper {
    private final User user;
    private final PaginatedWrapper<Look> looksPaginated;

    public Wrapper(User user, PaginatedWrapper<Look> looksPaginated) {
      this.user = user;
      this.looksPaginated = looksPaginated;
    }
  }

  @Override
  public User getResult() {
    return getData().user;
  }

  public List<Look> getLooks() {
    // Both page accessors throw NullPointerException when the looks page is null, even though the
    // user can still be read.
    return getData().looksPaginated.getNodes();
  }

  public PageInfo getPageInfo() {
    return getData().looksPaginated.getPageInfo();
  }
}
