/*
 * Returns the refreshed Session from its Wrapper as the typed result; the field is public final
 * and is also exposed by getRefreshSession, which getResult uses.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Session;

public class RefreshSessionResponse extends GraphQLResponse<RefreshSessionResponse.Wrapper, Session> {

  @Override
  public Session getResult() {
    return getData().getRefreshSession();
  }

  static class Wrapper {
    public final Session refreshSession;

    public Wrapper(Session refreshSession) {
      this.refreshSession = refreshSession;
    }

    public Session getRefreshSession() {
      return refreshSession;
    }
  }
}
