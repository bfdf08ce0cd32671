/*
 * Pairs a node of any type N with a cursor string; both are set at construction and only read
 * afterward.
 */
package cn.velvivik.velvivik.data.model;

public class Edge<N> {
    private N node;
    private String cursor;

    public Edge(N node, String cursor) {
        this.node = node;
        this.cursor = cursor;
    }

    public String getCursor() {
        return cursor;
    }

    public N getNode() {
        return node;
    }
}
