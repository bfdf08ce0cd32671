/*
 * Loads a look by id through the GetImmediateLookResult use case and pushes its user, first photo,
 * vote tally and advice count to the advice result view. getLookImmediateAdvice starts the
 * request. On success it stores the returned look and calls bindView. On failure it shows the
 * no-data state only when no look was loaded before. bindView reads the stored look, so it must
 * run only after a successful load has set it.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.data.model.ImmediateAdvice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;

import java.util.List;

/**
 * Presenter for advice result view.
 */

class AdviceResultPresenter implements AdviceResultContract.Presenter {

    private final AdviceResultContract.View view;
    private final GetImmediateLookResult getImmediateLookResult;

    /**
     * Null until the first successful response; replaced on each later success and read by
     * bindView and getLook.
     */
    private Look look;

    /**
     * Constructs a presenter for the advice result.
     *
     * @param view The view for the advice result.
     * @param getImmediateLookResult The use case for retrieving an immediate look.
     */
    AdviceResultPresenter(AdviceResultContract.View view,
                          GetImmediateLookResult getImmediateLookResult) {
        this.view = view;
        this.getImmediateLookResult = getImmediateLookResult;

        // The presenter registers itself with the view during construction, so the view can call
        // back as soon as this object exists.
        view.setPresenter(this);
    }

    @Override
    public void bindView() {
        view.bindUser(look.getUser());

        List<LookMedia> lookMedias = look.getLookMedias();
        // When the look has no media, bindLook is skipped and the view keeps whatever it showed
        // before.
        if (lookMedias != null && !lookMedias.isEmpty()) {
            view.bindLook(lookMedias.get(0).getUrl());
        }

        ImmediateAdvice immediateAdvice = look.getImmediateAdvice();

        // Both voter lists must be present; if either is null, the counter and voters are left
        // unbound.
        if (immediateAdvice != null
            && immediateAdvice.getNegativeVoters() != null
            && immediateAdvice.getPositiveVoters() != null) {

            int positiveCount = immediateAdvice.getPositiveVoters().size();
            int negativeCount = immediateAdvice.getNegativeVoters().size();
            // The zero check keeps an empty tally from dividing by zero. For example, 3 positive
            // and 1 negative give 75.0 percent.
            float positivePercent = (positiveCount + negativeCount) == 0 ? 0f
                    : ((float) positiveCount / (positiveCount + negativeCount)) * 100f;

            // The percent is truncated to an int (66.67 becomes 66), and degrees scale 100 percent
            // to 180, so 75 percent becomes 135.
            view.bindCounter(negativeCount,
                             positiveCount,
                             (int) positivePercent,
                             (180f * positivePercent) / 100f);

            view.bindVoters(immediateAdvice.getNegativeVoters(),
                            immediateAdvice.getPositiveVoters());
        }

        view.bindNumberOfAdvices(look.getAdviceCount());
    }

    @Override
    public Look getLook() {
        return look;
    }

    @Override
    public void getLookImmediateAdvice(String lookId) {
        getImmediateLookResult.execute(new GetImmediateLookResult.RequestValues(lookId),
                                       new SubscriberContextAware<GetImmediateLookResult.ResponseValues>(view) {
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                AdviceResultPresenter.this.view.setLoaded();

                // If an earlier request already loaded a look, a later failure leaves that content
                // on screen.
                if (look == null) {
                    AdviceResultPresenter.this.view.showNoData();
                }
            }

            @Override
            public void onSuccess(GetImmediateLookResult.ResponseValues responseValues) {
                AdviceResultPresenter.this.view.setLoaded();

                // Any non-empty error list closes the result screen instead of binding the look.
                if (responseValues.getErrors() != null && !responseValues.getErrors().isEmpty()) {
                    AdviceResultPresenter.this.view.closeAdviceResult();

                } else {
                    look = responseValues.getLook();
                    bindView();
                }

            }
        });
    }

    @Override
    public void subscribe() {
        // do nothing
    }

    @Override
    public void unsubscribe() {
        // Lets the use case drop its outstanding request, so no callback reaches the view
        // afterwards.
        getImmediateLookResult.unsubscribe();
    }
}
