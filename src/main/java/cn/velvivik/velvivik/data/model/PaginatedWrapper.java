/*
 * Generic page of results: a list of edges, each wrapping one node, plus the page info. getNodes
 * flattens the edges into their nodes for callers that do not need the edge wrappers.
 */
package cn.velvivik.velvivik.data.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PaginatedWrapper<N> {
    private List<Edge<N>> edges;
    private PageInfo pageInfo;

    public PaginatedWrapper(List<Edge<N>> edges, PageInfo pageInfo) {
        this.edges = edges;
        this.pageInfo = pageInfo;
    }

    public List<Edge<N>> getEdges() {
        return edges;
    }

    /**
     * Returns null, not an empty list, when edges is null or empty. Null edges and edges with a
     * null node are skipped, so a non-empty edge list whose nodes are all null yields an empty
     * list.
     */
    @Nullable
    public List<N> getNodes() {
        List<N> nodes = null;

        if (edges != null && !edges.isEmpty()) {
            nodes = new ArrayList<>();

            for (Edge<N> edge : edges) {
                if (edge != null && edge.getNode() != null) {
                    nodes.add(edge.getNode());
                }
            }
        }

        return nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
