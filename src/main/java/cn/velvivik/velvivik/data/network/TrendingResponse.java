/*
 * Returns the look nodes of the trending page held in its Wrapper as the typed result; a null
 * trending page throws NullPointerException.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class TrendingResponse extends GraphQLPaginatedResponse<TrendingResponse.Wrapper, Look> {

  public static class Wrapper {
    public final PaginatedWrapper<Look> trending;

    public Wrapper(PaginatedWrapper<Look> trending) {
      this.trending = trending;
    }
  }

  @Override
  public List<Look> getResult() {
    return getData().trending.getNodes();
  }
}
