/*
 * Drives the advice request screen. It loads a look, pages its immediate advices into a local
 * list, likes single advices and sends the like or dislike vote. Each action runs a use case with
 * a SubscriberContextAware callback tied to the view. The callbacks update the shared look and
 * adviceList fields and push the results to the view. The constructor registers the presenter on
 * the view. subscribe is empty, so nothing loads until the view calls getLook or
 * getAdvicePaginatedNext, and unsubscribe cancels the pending use cases.
 */
package cn.velvivik.velvivik.immediate;

import cn.velvivik.velvivik.data.model.Advice;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.LookMedia;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateAdvices;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLook;
import cn.velvivik.velvivik.immediate.domain.usecase.VoteForLookImmediateAdvice;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

class AdviceRequestPresenter implements AdviceRequestContract.Presenter {
    /**
     * Set only by a successful load that has no errors. It stays null until then, which the
     * failure path uses to decide whether to show the no-data state.
     */
    private Look look;
    private final String meId;
    private final AdviceRequestContract.View view;
    private final VoteForLookImmediateAdvice voteForLookImmediateAdvice;
    private final GetImmediateLook getImmediateLook;
    private final GetImmediateAdvices getImmediateAdvices;
    private final LikeAdvice likeAdvice;
    /**
     * Gathers every fetched page plus locally added advices; the same list instance is handed to
     * the view each time.
     */
    private List<Advice> adviceList = new ArrayList<>();
    private final GetAdvicePaginated getAdvicePaginated;

    AdviceRequestPresenter(AdviceRequestContract.View view, GetImmediateLook getImmediateLook,
                           String meId, LikeAdvice likeAdvice, GetAdvicePaginated getAdvicePaginated,
                           GetImmediateAdvices getImmediateAdvices,
                           VoteForLookImmediateAdvice voteForLookImmediateAdvice){
        this.view = view;
        this.getImmediateLook = getImmediateLook;
        this.voteForLookImmediateAdvice = voteForLookImmediateAdvice;
        this.getAdvicePaginated = getAdvicePaginated;
        this.getImmediateAdvices = getImmediateAdvices;
        this.likeAdvice = likeAdvice;
        this.meId = meId;
        // Registers the presenter on the view before any call, so the view can start loading
        // through it.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels in-flight requests so their callbacks no longer reach a view that is going away.
        getImmediateLook.unsubscribe();
        getImmediateAdvices.unsubscribe();
        voteForLookImmediateAdvice.unsubscribe();
        likeAdvice.unsubscribe();
    }


    @Override
    public void getLook(String userId, String lookId) {
        getImmediateLook.execute(new GetImmediateLook.RequestValues(userId, lookId), new SubscriberContextAware<GetImmediateLook.ResponseValues>(view) {
            @Override
            public void onSuccess(GetImmediateLook.ResponseValues values) {
                view.setLoaded();
                // A response that carries errors closes the request screen instead of binding
                // partial data.
                if (values.getErrors() != null && !values.getErrors().isEmpty()) {
                    view.closeAdviceRequest();
                } else {
                    look = values.getLook();
                    view.bindUser(look.getUser());
                    List<LookMedia> medias = look.getLookMedias();
                    // Only the first media's URL is shown; a look with no media leaves both image
                    // and title unbound.
                    if(medias != null && !medias.isEmpty()){
                        view.bindLook(medias.get(0).getUrl(), look.getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                view.setLoaded();
                // If an earlier load succeeded, the look already shown stays on screen instead of
                // being replaced by the no-data state.
                if(look == null) {
                    view.showNoData();
                }
            }
        });
    }

    @Override
    public void getAdvicePaginatedNext(String look, String lastAdvice, String orderByLikes) {
        // Only the look and lastAdvice values go into the request.
        getImmediateAdvices.execute(new GetImmediateAdvices.RequestValues(look, lastAdvice),
                new SubscriberContextAware<GetImmediateAdvices.ResponseValues>(view) {
            @Override
            public void onSuccess(GetImmediateAdvices.ResponseValues values) {
                List<Advice> newAdviceList = values.getAdviceList();
                // An empty page leaves the list and the view untouched. With 20 advices held, a
                // page of 10 makes 30, and the whole list is sent again.
                if(!newAdviceList.isEmpty()) {
                    adviceList.addAll(newAdviceList);
                    view.setAdviceList(adviceList, null);
                }
            }
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                SmartLog.error(AdviceRequestPresenter.class, "EEEEEEE: " + e.getMessage());
            }
        });
    }

    @Override
    public void addAdvice(Advice advice) {
        // Inserting at index 0 puts the new advice at the top; this only changes the local list
        // and sends nothing to the server.
        adviceList.add(0, advice);
        view.setAdviceList(adviceList, null);
    }

    @Override
    public void likeAdvice(final Advice advice) {
        // Advice already marked liked is skipped, so this path cannot count the same like twice.
        if(!advice.isLiked()) {
            likeAdvice.execute(new LikeAdvice.RequestValues(meId, advice.getAdviceId()),
                    new SubscriberContextAware<LikeAdvice.ResponseValues>(view) {
                        @Override
                        public void onSuccess(LikeAdvice.ResponseValues responseValues) {
                            // The count changes only when errors is null; a non-null error list,
                            // even an empty one, leaves the advice as it was.
                            if (responseValues.getErrors() == null) {
                                // Mutates the shared Advice object in place, so a count of 4
                                // becomes 5, and that object is passed on for the view to refresh.
                                advice.setLikeCount(advice.getLikeCount() + 1);
                                advice.setLiked(true);
                                view.notifyUpdateAdvices(advice);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void voteForLookImmediateAdvice(String adviceId, boolean like) {
        voteForLookImmediateAdvice.execute(new VoteForLookImmediateAdvice.RequestValues(adviceId, like),
                new SubscriberContextAware<VoteForLookImmediateAdvice.ResponseValues>(view) {
                    @Override
                    public void onSuccess(VoteForLookImmediateAdvice.ResponseValues values) {
                        // Any success closes the screen without looking at the response values.
                        view.setLoaded();
                        view.closeAdviceRequest();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // On failure the loading state is cleared but the screen stays open, so
                        // the user can vote again.
                        view.setLoaded();
                    }
                });
    }
}
