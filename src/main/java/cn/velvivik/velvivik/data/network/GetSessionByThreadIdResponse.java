/*
 * Returns the list of one-on-one session statuses carried under data, read directly from the
 * Wrapper's private field. Because the result is a list, a caller may get zero, one or several
 * sessions.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;

import java.util.List;

public class GetSessionByThreadIdResponse extends GraphQLResponse<GetSessionByThreadIdResponse.Wrapper,
        List<SessionOneOnOneStatus>> {

    @Override
    public List<SessionOneOnOneStatus> getResult() {
        return getData().getSessionOneOnOneByThreadId;
    }

    static class Wrapper {

        private List<SessionOneOnOneStatus> getSessionOneOnOneByThreadId;

        public Wrapper(List<SessionOneOnOneStatus> getSessionOneOnOneByThreadId) {
            this.getSessionOneOnOneByThreadId = getSessionOneOnOneByThreadId;
        }

    }
}
