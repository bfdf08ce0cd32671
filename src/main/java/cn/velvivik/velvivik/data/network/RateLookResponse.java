/*
 * Returns the Rating held in its Wrapper's package-private field as the typed result, read through
 * the inherited getData() accessor.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Rating;

public class RateLookResponse extends GraphQLResponse<RateLookResponse.Wrapper, Rating> {

  public static class Wrapper {
    final Rating rateLook;

    public Wrapper(Rating rateLook) {
      this.rateLook = rateLook;
    }
  }

  @Override
  public Rating getResult() {
    return getData().rateLook;
  }
}
