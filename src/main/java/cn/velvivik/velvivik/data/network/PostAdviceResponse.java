/*
 * Returns the Advice stored in its Wrapper as the typed result; the package-private final field is
 * read directly, not through an accessor.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Advice;

public class PostAdviceResponse extends GraphQLResponse<PostAdviceResponse.Wrapper, Advice> {

  @Override
  public Advice getResult() {
    return getData().addAdvice;
  }

  public static class Wrapper {
    final Advice addAdvice;

    public Wrapper(Advice addAdvice) {
      this.addAdvice = addAdvice;
    }
  }
}
