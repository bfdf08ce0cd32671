/*
 * Returns the Look held by its Wrapper as the typed result; the accessor is named getCreateLook
 * although the field is look.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;

public class LookResponse extends GraphQLResponse<LookResponse.Wrapper, Look> {

  @Override
  public Look getResult() {
    return getData().getCreateLook();
  }

  static class Wrapper {
    private Look look;
    public Wrapper(Look look) {
      this.look = look;
    }
    public Look getCreateLook() {
      return look;
    }
  }
}
