/*
 * Carries a look, a user and a page of advices in one Wrapper; getResult returns the look, while
 * separate accessors expose the user, the advice list and the advice page info.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public class LookDetailResponse extends GraphQLResponse<LookDetailResponse.Wrapper, Look> {

  public static class Wrapper {

    private final Look look;
    private final User user;
    private final PaginatedWrapper<Advice> advicesPaginated;

    public Wrapper(Look look, User user, PaginatedWrapper<Advice> advicesPaginated) {
      this.look = look;
      this.user = user;
      this.advicesPaginated = advicesPaginated;
    }

    PaginatedWrapper<Advice> getAdvicesPaginated() {
      return advicesPaginated;
    }

    public Look getLook() {
      return look;
    }

    public User getUser() {
      return user;
    }
  }

  /**
   * Returns null instead of throwing when the advice page is absent, so callers must treat null as
   * having no paging data.
   */
  public PageInfo getAdvicePageInfo() {
    PaginatedWrapper<Advice> advicesPaginated = getData().getAdvicesPaginated();
    return advicesPaginated != null ? advicesPaginated.getPageInfo() : null;
  }

  @Override
  public Look getResult() {
    return getData().getLook();
  }

  public User getUser() {
    return getData().getUser();
  }

  /**
   * Like getAdvicePageInfo, a missing advice page yields null rather than an empty list; getData()
   * is called twice here.
   */
  public List<Advice> getAdvices() {
    return getData().getAdvicesPaginated() != null
        ? getData().getAdvicesPaginated().getNodes()
        : null;
  }
}
