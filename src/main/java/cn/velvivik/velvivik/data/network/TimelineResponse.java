/*
 * Unwraps a page of timeline items: getResult returns its nodes, or null when the page is missing,
 * and getPageInfo returns the page's paging data.
 */
package cn.velvivik.velvivik.data.network;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.data.model.PageInfo;
import cn.velvivik.velvivik.data.model.PaginatedWrapper;
import cn.velvivik.velvivik.data.model.TimelineItem;

import java.util.List;

public class TimelineResponse extends GraphQLPaginatedResponse<TimelineResponse.Wrapper, TimelineItem> {


    public static class Wrapper {

        private final PaginatedWrapper<TimelineItem> timelinePaginated;

        public Wrapper(PaginatedWrapper<TimelineItem> timelinePaginated) {
            this.timelinePaginated = timelinePaginated;
        }

        PaginatedWrapper<TimelineItem> getTimelinePaginated() {
            return timelinePaginated;
        }
    }

    @Nullable
    @Override
    public List<TimelineItem> getResult() {
        PaginatedWrapper<TimelineItem> timelinePaginated = getData().getTimelinePaginated();
        // A null page yields null rather than an empty list, matching the @Nullable annotation.
        return timelinePaginated != null ? timelinePaginated.getNodes() : null;
    }

    public PageInfo getPageInfo() {
        // Unlike getResult, this is not guarded, so a missing timeline page throws
        // NullPointerException.
        return getData().timelinePaginated.getPageInfo();
    }

}
