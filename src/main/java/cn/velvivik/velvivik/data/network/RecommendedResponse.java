/*
 * Returns the look nodes from the recommended page in its Wrapper, reading the private field
 * directly; it declares no getPageInfo of its own.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class RecommendedResponse extends GraphQLPaginatedResponse<RecommendedResponse.Wrapper, Look> {

  @Override
  public List<Look> getResult() {
    return getData().recommended.getNodes();
  }

  public static class Wrapper {
    private PaginatedWrapper<Look> recommended;
    public Wrapper(PaginatedWrapper<Look> recommended) {
      this.recommended = recommended;
    }
  }
}
