/*
 * Returns the SessionOneOnOneStatus held in its Wrapper's startSession field as the typed result.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;

public class StartSessionResponse extends GraphQLResponse<StartSessionResponse.Wrapper, SessionOneOnOneStatus> {


    @Override
    public SessionOneOnOneStatus getResult() {
        return getData().getLoginResult();
    }

    static class Wrapper {
        private SessionOneOnOneStatus startSession;

        public Wrapper(SessionOneOnOneStatus startSession) {
            this.startSession = startSession;
        }

        /**
         * Named getLoginResult even though it returns startSession; getResult depends on this
         * name, so renaming it means updating both places.
         */
        SessionOneOnOneStatus getLoginResult() {
            return startSession;
        }
    }
}
