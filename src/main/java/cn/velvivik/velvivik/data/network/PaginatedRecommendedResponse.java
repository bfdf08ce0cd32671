/*
 * Unwraps a page of recommended looks from its Wrapper: getResult returns the look nodes and
 * getPageInfo returns the paging data of that same page.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class PaginatedRecommendedResponse extends GraphQLPaginatedResponse<PaginatedRecommendedResponse.Wrapper, Look> {

  public static class Wrapper {
    private final PaginatedWrapper<Look> recommended;

    public Wrapper(PaginatedWrapper<Look> recommended) {
      this.recommended = recommended;
    }

    public PaginatedWrapper<Look> getRecommended() {
      return recommended;
    }
  }

  @Override
  public List<Look> getResult() {
    // There is no null guard, so a response lacking the recommended page throws
    // NullPointerException instead of returning null.
    return getData().getRecommended().getNodes();
  }

  public PageInfo getPageInfo() {
    return getData().getRecommended().getPageInfo();
  }
}
