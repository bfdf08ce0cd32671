/*
 * Unwraps the Look held in the response Wrapper's createLook field and returns it as the typed
 * result through the inherited getData() accessor.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;

public class LookCreationResponse extends GraphQLResponse<LookCreationResponse.Wrapper, Look> {

  @Override
  public Look getResult() {
    return getData().getCreateLook();
  }

  static class Wrapper {

    private Look createLook;

    public Wrapper(Look createLook) {
      this.createLook = createLook;
    }

    public Look getCreateLook() {
      return createLook;
    }
  }
}
