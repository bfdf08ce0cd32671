/*
 * Returns the SessionOneOnOneStatus held in its Wrapper's updateSessionOneOnOne field as the typed
 * result, through the package-private getUpdateResult accessor.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;

public class UpdateSessionResponse extends GraphQLResponse<UpdateSessionResponse.Wrapper, SessionOneOnOneStatus> {


    @Override
    public SessionOneOnOneStatus getResult() {
        // Throws NullPointerException if getData() returns null; a null status inside the wrapper
        // is returned as is.
        return getData().getUpdateResult();
    }

    static class Wrapper {
        private SessionOneOnOneStatus updateSessionOneOnOne;

        public Wrapper(SessionOneOnOneStatus updateSessionOneOnOne) {
            this.updateSessionOneOnOne = updateSessionOneOnOne;
        }

        SessionOneOnOneStatus getUpdateResult() {
            return updateSessionOneOnOne;
        }
    }
}
