/*
 * Reads one page of looks from a GraphQL response into the Wrapper's searchLooksByHashtags object.
 * getResult returns that page's looks and getPageInfo its paging state, both reached through the
 * same package-private getter.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;

import java.util.List;

/**
 * GraphQL response wrapper class for {@link Look Looks} that belong to a specific {@link
 * cn.velvivik.velvivik.data.model.Hashtag Hashtag}
 */
public class GetLooksByHashtagResponse extends GraphQLResponse<GetLooksByHashtagResponse.Wrapper, List<Look>> {

    public PageInfo getPageInfo() {
        return getData().getSearchLooksByHashtags().getPageInfo();
    }

    @Override
    public List<Look> getResult() {
        return getData().getSearchLooksByHashtags().getNodes();
    }

    public static class Wrapper {

        private final PaginatedWrapper<Look> searchLooksByHashtags;

        public Wrapper(PaginatedWrapper<Look> searchLooksByHashtags) {
            this.searchLooksByHashtags = searchLooksByHashtags;
        }

        /**
         * Package-private, so only classes in this package reach the page. Each public accessor
         * above calls it again rather than caching the result.
         */
        PaginatedWrapper<Look> getSearchLooksByHashtags() {
            return searchLooksByHashtags;
        }
    }
}
