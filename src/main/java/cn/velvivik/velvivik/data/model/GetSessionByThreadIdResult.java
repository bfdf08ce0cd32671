/*
 * Wraps the list of SessionOneOnOneStatus values for a thread lookup. The list is stored as given
 * and the getter returns that same list.
 */
package cn.velvivik.velvivik.data.model;

import java.util.List;

public class GetSessionByThreadIdResult {

    private List<SessionOneOnOneStatus> startSessionResults;

    public GetSessionByThreadIdResult(List<SessionOneOnOneStatus> startSessionResults) {
        this.startSessionResults = startSessionResults;
    }

    public List<SessionOneOnOneStatus> getStartSessionResults() {
        return startSessionResults;
    }
}
