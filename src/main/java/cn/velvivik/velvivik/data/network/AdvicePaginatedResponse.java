/*
 * Reads one page of advice from a GraphQL response. The data object deserializes into Wrapper,
 * whose paginated wrapper holds both the advice nodes and the page info. getResult returns the
 * nodes and getPageInfo the paging state, both reached through the same wrapper.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class AdvicePaginatedResponse extends GraphQLResponse<AdvicePaginatedResponse.Wrapper, List<Advice>> {

    public PageInfo getPageInfo() {
        return getData().getAdvicePaginated().getPageInfo();
    }

    @Override
    public List<Advice> getResult() {
        return getData().getAdvicePaginated().getNodes();
    }

    /**
     * Holds the advicesPaginated object found under data.
     */
    public static class Wrapper {

        private final PaginatedWrapper<Advice> advicesPaginated;

        public Wrapper(PaginatedWrapper<Advice> advicesPaginated) {
            this.advicesPaginated = advicesPaginated;
        }

        public PaginatedWrapper<Advice> getAdvicePaginated() {
            return advicesPaginated;
        }
    }
}
