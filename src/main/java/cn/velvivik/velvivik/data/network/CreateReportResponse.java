package cn.velvivik.velvivik.data.network;

import cn.velvivik.velvivik.data.model.ReportedItem;

/**
 * The result is nested: data, then createReportWrapper, then reportedItem.
 */
public class CreateReportResponse extends GraphQLResponse<CreateReportResponse.Wrapper, ReportedItem> {

    @Override
    public ReportedItem getResult() {
        return getData().createReportWrapper.reportedItem;
    }

    /**
     * Holder that puts the reported item one level below the wrapper field.
     */
    public static class CreateReportWrapper {

        public ReportedItem reportedItem;

        public CreateReportWrapper(ReportedItem reportedItem) {
            this.reportedItem = reportedItem;
        }
    }

    public static class Wrapper {

        public final CreateReportWrapper createReportWrapper;

        public Wrapper(CreateReportWrapper createReportWrapper) {
            this.createReportWrapper = createReportWrapper;
        }
    }
}
