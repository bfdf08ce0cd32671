/*
 * Returns the one-on-one session status sent back when a session is created. getResult reaches it
 * through the Wrapper's package-private getter getcreateSession.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;

public class CreateSessionResponse extends GraphQLResponse<CreateSessionResponse.Wrapper, SessionOneOnOneStatus> {

    @Override
    public SessionOneOnOneStatus getResult() {
        return getData().getcreateSession();
    }

    static class Wrapper {

        private SessionOneOnOneStatus createSession;

        public Wrapper(SessionOneOnOneStatus createSession) {
            this.createSession = createSession;
        }

        SessionOneOnOneStatus getcreateSession() {
            return createSession;
        }
    }
}
