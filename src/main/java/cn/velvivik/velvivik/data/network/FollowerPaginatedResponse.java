/*
 * Reads one page of follower users from a GraphQL response. getResult returns the users and
 * getPageInfo the paging state, both through the Wrapper's followersPaginated object.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;
import cn.velvivik.velvivik.data.model.User;

import java.util.List;

public class FollowerPaginatedResponse extends GraphQLResponse<FollowerPaginatedResponse.Wrapper, List<User>> {

    public PageInfo getPageInfo() {
        return getData().getAdvicePaginated().getPageInfo();
    }

    @Override
    public List<User> getResult() {
        return getData().getAdvicePaginated().getNodes();
    }

    public static class Wrapper {

        private final PaginatedWrapper<User> followersPaginated;

        public Wrapper(PaginatedWrapper<User> followersPaginated) {
            this.followersPaginated = followersPaginated;
        }

        /**
         * Returns followersPaginated; both getResult and getPageInfo go through it.
         */
        public PaginatedWrapper<User> getAdvicePaginated() {
            return followersPaginated;
        }
    }
}
