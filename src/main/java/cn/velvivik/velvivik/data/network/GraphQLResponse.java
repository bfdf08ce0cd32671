/*
 * Generic base holding a GraphQL response's data object and errors list; subclasses implement
 * getResult to pull their typed result out of data.
 */
package cn.velvivik.velvivik.data.network;

import java.util.List;

public abstract class GraphQLResponse<D, R> {

    private D data;

    private List<GraphQLError> errors;

    public D getData() {
        return data;
    }

    public abstract R getResult();

    public List<GraphQLError> getErrors() {
        return errors;
    }
}
