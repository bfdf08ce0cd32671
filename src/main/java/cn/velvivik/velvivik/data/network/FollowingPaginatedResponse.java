/*
 * Reads one page of followed users from a GraphQL response. getResult returns the users and
 * getPageInfo the paging state, both through the Wrapper's followingsPaginated object.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public class FollowingPaginatedResponse extends GraphQLResponse<FollowingPaginatedResponse.Wrapper, List<User>> {

    public PageInfo getPageInfo() {
        return getData().getAdvicePaginated().getPageInfo();
    }

    @Override
    public List<User> getResult() {
        return getData().getAdvicePaginated().getNodes();
    }

    public static class Wrapper {

        private final PaginatedWrapper<User> followingsPaginated;

        public Wrapper(PaginatedWrapper<User> followingsPaginated) {
            this.followingsPaginated = followingsPaginated;
        }

        /**
         * Returns followingsPaginated; both getResult and getPageInfo go through it.
         */
        public PaginatedWrapper<User> getAdvicePaginated() {
            return followingsPaginated;
        }
    }
}
