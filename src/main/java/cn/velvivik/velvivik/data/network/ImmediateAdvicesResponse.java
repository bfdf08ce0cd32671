/*
 * Reads one page of advice from a GraphQL response into the Wrapper's advicesPaginatedUser object.
 * getResult returns the advice nodes and getPageInfo the paging state.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

public class ImmediateAdvicesResponse extends GraphQLResponse<ImmediateAdvicesResponse.Wrapper, List<Advice>> {

    public PageInfo getPageInfo() {
        return getData().getAdvicePaginatedUser().getPageInfo();
    }

    @Override
    public List<Advice> getResult() {
        return getData().getAdvicePaginatedUser().getNodes();
    }

    public static class Wrapper {

        private final PaginatedWrapper<Advice> advicesPaginatedUser;

        public Wrapper(PaginatedWrapper<Advice> advicesPaginated) {
            this.advicesPaginatedUser = advicesPaginated;
        }

        /**
         * Shared by getResult and getPageInfo, so both always read the same page object.
         */
        public PaginatedWrapper<Advice> getAdvicePaginatedUser() {
            return advicesPaginatedUser;
        }
    }
}
