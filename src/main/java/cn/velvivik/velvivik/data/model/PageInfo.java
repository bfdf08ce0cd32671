package cn.velvivik.velvivik.data.model;

/**
 * Relay-style page info of a paginated GraphQL field: endCursor is the next request's after.
 */
public class PageInfo {
    private String endCursor;
    private boolean hasNextPage;

    public String getEndCursor() {
        return endCursor;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }
}
