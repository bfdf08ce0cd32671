/*
 * Unwraps one page of looks: getResult gives the look list and getPageInfo gives the paging data,
 * both read from the same PaginatedWrapper.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class LooksResponse extends GraphQLResponse<LooksResponse.Wrapper, List<Look>> {

  @Override
  public List<Look> getResult() {
    // This chain has no null guard, so a null wrapper or a null looks page throws
    // NullPointerException rather than returning null.
    return getData().getLooksPaginated().getNodes();
  }

  public PageInfo getPageInfo() {
    return getData().getLooksPaginated().getPageInfo();
  }

  public static class Wrapper {
    private final PaginatedWrapper<Look> looksPaginated;

    public Wrapper(PaginatedWrapper<Look> looksPaginated) {
      this.looksPaginated = looksPaginated;
    }

    public PaginatedWrapper<Look> getLooksPaginated() {
      return looksPaginated;
    }
  }
}
