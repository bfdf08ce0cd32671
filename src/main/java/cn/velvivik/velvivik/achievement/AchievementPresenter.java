/*
 * Supplies the achievement screen with a user's look and advice scores and levels. checkUser takes
 * the user from the arguments, or fetches the current user's level info through the use case, then
 * pushes the two bindings to the view. The user is cached in a field, so later calls skip both the
 * arguments and the fetch.
 */
package cn.velvivik.velvivik.achievement;

import android.os.Bundle;

import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.SubscriberContextAware;

class AchievementPresenter implements AchievementContract.Presenter {

    private final GetUserLevelInfo getUserLevelInfo;
    private final String meId;
    private final AchievementContract.View view;
    private User user;

    AchievementPresenter(String meId, GetUserLevelInfo getUserLevelInfo, AchievementContract.View view) {
        this.meId = meId;
        this.getUserLevelInfo = getUserLevelInfo;
        this.view = view;
    }

    private void bindAchievement() {
        view.bindLookAchievementView(user.getLookScoreInfo().getScore(), user.getBadgeInfo().getLookLevel());
        view.bindAdviceAchievementView(user.getAdviceScoreInfo().getScore(), user.getBadgeInfo().getAdviceLevel());
    }

    @Override public void checkUser(Bundle arguments) {
        // Arguments are read only while no user is cached; a missing or null USER_KEY leaves user
        // null and leads to the fetch below.
        if (user == null && arguments != null && arguments.containsKey("USER_KEY"))
            user = arguments.getParcelable("USER_KEY");

        if (user == null) {
            view.loading();
            getUserLevelInfo.execute(new GetUserLevelInfo.RequestValues(meId), new SubscriberContextAware<GetUserLevelInfo.ResponseValues>(view) {
                @Override public void onFailure(Throwable e) {
                    super.onFailure(e);
                    view.loaded();
                }

                @Override public void onSuccess(GetUserLevelInfo.ResponseValues responseValues) {
                    // The loader is hidden even when the response carries no user, in which case
                    // nothing is bound.
                    view.loaded();
                    if (responseValues.getUser() != null) {
                        user = responseValues.getUser();
                        bindAchievement();
                    }
                }
            });
        } else {
            view.loaded();
            bindAchievement();
        }
    }

    @Override public void subscribe() {

    }

    /**
     * Forwards to the use case's unsubscribe; subscribe does nothing.
     */
    @Override public void unsubscribe() {
        getUserLevelInfo.unsubscribe();
    }
}
