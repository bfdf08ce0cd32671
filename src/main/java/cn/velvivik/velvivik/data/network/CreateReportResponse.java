/*
 * Returns the report item that a create-report mutation sends back, reading the Wrapper's public
 * final field directly rather than through a getter.
 */
package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.ReportedItem;

/**
 * The result sits under the mutation's name: data, then createUserReportItem.
 */
public class CreateReportResponse extends GraphQLResponse<CreateReportResponse.Wrapper, ReportedItem> {

    @Override
    public ReportedItem getResult() {
        return getData().createUserReportItem;
    }

    public static class Wrapper {

        public final ReportedItem createUserReportItem;

        public Wrapper(ReportedItem createUserReportItem) {
            this.createUserReportItem = createUserReportItem;
        }
    }
}
