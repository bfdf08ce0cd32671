/*
 * Generic base holding a response's data object and errors list; subclasses pull a list of R out
 * of data.
 */
package cn.velvivik.velvivik.data.network;

import java.util.List;

public abstract class GraphQLPaginatedResponse<D, R> {

    private D data;

    private List<GraphQLError> errors;

    public D getData() {
        return data;
    }

    public abstract List<R> getResult();

    public List<GraphQLError> getErrors() {
        return errors;
    }
}
