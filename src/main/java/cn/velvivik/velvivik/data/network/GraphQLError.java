package cn.velvivik.velvivik.data.network;

import java.util.List;

/**
 * One entry of a GraphQL response's errors list.
 */
public class GraphQLError {
    private final String message;
    private final List<Object> locations;

    public GraphQLError(String message, List<Object> locations) {
        this.message = message;
        this.locations = locations;
    }

    public String getMessage() {
        return message;
    }
}
