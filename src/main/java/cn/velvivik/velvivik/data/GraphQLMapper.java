/*
 * Converts parsed GraphQL responses into the ResponseValues objects that the app's use cases
 * return, with one method per server operation. Most methods follow the same path: when the
 * response is null they build a result with empty or null data and the shared defaultError list,
 * and otherwise they copy the response's result, page info and errors into the use-case type
 * unchanged. Some methods also filter or reshape the data. They drop null users, null session
 * statuses and timeline items lacking a look or an actor, attach looks to a profile user, or
 * reduce leaderboard entries to their users. The only state is defaultError, filled once in the
 * constructor, so the methods can be called in any order and from any number of repositories.
 */
package cn.velvivik.velvivik.data;

import android.support.annotation.Nullable;

import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo;
import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;
import cn.velvivik.velvivik.data.model.LeaderBoardItem;
import cn.velvivik.velvivik.data.model.Look;
import cn.velvivik.velvivik.data.model.SessionOneOnOneStatus;
import cn.velvivik.velvivik.data.model.TimelineItem;
import cn.velvivik.velvivik.data.model.User;
import cn.velvivik.velvivik.data.network.AdvicePaginatedResponse;
import cn.velvivik.velvivik.data.network.ChallengeResponse;
import cn.velvivik.velvivik.data.network.CreateReportResponse;
import cn.velvivik.velvivik.data.network.CreateSessionResponse;
import cn.velvivik.velvivik.data.network.DeleteLookResponse;
import cn.velvivik.velvivik.data.network.FollowResponse;
import cn.velvivik.velvivik.data.network.FollowerPaginatedResponse;
import cn.velvivik.velvivik.data.network.FollowingPaginatedResponse;
import cn.velvivik.velvivik.data.network.FollowingsByStartingCharactersResponse;
import cn.velvivik.velvivik.data.network.GetLooksByHashtagResponse;
import cn.velvivik.velvivik.data.network.GetSessionByThreadIdResponse;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.data.network.HashtagsResponse;
import cn.velvivik.velvivik.data.network.ImmediateAdvicesResponse;
import cn.velvivik.velvivik.data.network.LeaderBoardResponse;
import cn.velvivik.velvivik.data.network.LikeAdviceResponse;
import cn.velvivik.velvivik.data.network.LoginResponse;
import cn.velvivik.velvivik.data.network.LoginTencentResponse;
import cn.velvivik.velvivik.data.network.LogoutResponse;
import cn.velvivik.velvivik.data.network.LookDetailResponse;
import cn.velvivik.velvivik.data.network.LookResponse;
import cn.velvivik.velvivik.data.network.LooksResponse;
import cn.velvivik.velvivik.data.network.MeResponse;
import cn.velvivik.velvivik.data.network.NotificationsPaginatedResponse;
import cn.velvivik.velvivik.data.network.PaginatedRecommendedResponse;
import cn.velvivik.velvivik.data.network.PostAdviceResponse;
import cn.velvivik.velvivik.data.network.PostPushTokenResponse;
import cn.velvivik.velvivik.data.network.ProfileInfoResponse;
import cn.velvivik.velvivik.data.network.RateLookResponse;
import cn.velvivik.velvivik.data.network.RefreshSessionResponse;
import cn.velvivik.velvivik.data.network.SearchResponse;
import cn.velvivik.velvivik.data.network.SendVerificationCodeSMSResponse;
import cn.velvivik.velvivik.data.network.StartSessionResponse;
import cn.velvivik.velvivik.data.network.TimelineResponse;
import cn.velvivik.velvivik.data.network.TopUsersResponse;
import cn.velvivik.velvivik.data.network.TrendingResponse;
import cn.velvivik.velvivik.data.network.UnfollowResponse;
import cn.velvivik.velvivik.data.network.UpdatePicUserResponse;
import cn.velvivik.velvivik.data.network.UpdateSessionResponse;
import cn.velvivik.velvivik.data.network.UpdateUsernameResponse;
import cn.velvivik.velvivik.data.network.UsernameTakenResponse;
import cn.velvivik.velvivik.data.network.VoteForLookImmediateAdviceResponse;
import cn.velvivik.velvivik.data.network.WechatLoginResponse;
import cn.velvivik.velvivik.discovery.domain.usecase.GetRecommended;
import cn.velvivik.velvivik.discovery.domain.usecase.GetTrending;
import cn.velvivik.velvivik.discovery.domain.usecase.SearchByUsername;
import cn.velvivik.velvivik.following.domain.usecase.Follow;
import cn.velvivik.velvivik.following.domain.usecase.GetFollower;
import cn.velvivik.velvivik.following.domain.usecase.GetFollowing;
import cn.velvivik.velvivik.following.domain.usecase.Unfollow;
import cn.velvivik.velvivik.home.domain.usecase.DeleteLook;
import cn.velvivik.velvivik.home.domain.usecase.GetTimeline;
import cn.velvivik.velvivik.home.domain.usecase.RateLook;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateAdvices;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLook;
import cn.velvivik.velvivik.immediate.domain.usecase.GetImmediateLookResult;
import cn.velvivik.velvivik.immediate.domain.usecase.VoteForLookImmediateAdvice;
import cn.velvivik.velvivik.leaderboard.domain.usecase.GetLeaderBoard;
import cn.velvivik.velvivik.login.domain.usecase.LoginUser;
import cn.velvivik.velvivik.login.domain.usecase.LogoutUser;
import cn.velvivik.velvivik.login.domain.usecase.RefreshSession;
import cn.velvivik.velvivik.login.domain.usecase.SendVerificationCodeSMS;
import cn.velvivik.velvivik.look.domain.usecase.GetAdvicePaginated;
import cn.velvivik.velvivik.look.domain.usecase.GetFollowingsByStartingCharacters;
import cn.velvivik.velvivik.look.domain.usecase.GetHashtags;
import cn.velvivik.velvivik.look.domain.usecase.GetLookDetail;
import cn.velvivik.velvivik.look.domain.usecase.LikeAdvice;
import cn.velvivik.velvivik.look.domain.usecase.PostAdvice;
import cn.velvivik.velvivik.notifications.domain.usecase.GetNotifications;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.CreateSession;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.LoginTencentStatus;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.SessionByThreadId;
import cn.velvivik.velvivik.onetoonesession.domain.usecase.UpdateSession;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooks;
import cn.velvivik.velvivik.profile.domain.usecase.GetLooksByHashtag;
import cn.velvivik.velvivik.profile.domain.usecase.GetProfileInfo;
import cn.velvivik.velvivik.profile.domain.usecase.UpdateUserPic;
import cn.velvivik.velvivik.push.domain.usecase.PostPushToken;
import cn.velvivik.velvivik.report.domain.usecase.CreateReport;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one mapper, and so one defaultError list, serves every class that injects
 * it from the same component.
 */
@Singleton
class GraphQLMapper {
    /**
     * Error list handed out whenever a response is null; the same list instance goes into every
     * such result, so it holds only the one generic error added in the constructor and is not
     * rebuilt per call.
     */
    private List<GraphQLError> defaultError = new ArrayList<>();

    @Inject
    GraphQLMapper() {
        // Filled in the constructor so the list already has its single entry before any mapping
        // method can run; the second argument is an empty list, so the error carries no further
        // detail.
        defaultError.add(new GraphQLError("an error occurred", Collections.emptyList()));
    }

    /**
     * CreateReport takes its errors first and the result second, the reverse of most
     * ResponseValues here, so swapping the arguments would still compile only if the types allowed
     * it; a null response gives defaultError and a null result.
     */
    CreateReport.ResponseValues toCreateReportResult(@Nullable CreateReportResponse response) {
        if (null == response) {
            return new CreateReport.ResponseValues(defaultError, null);
        }
        return new CreateReport.ResponseValues(response.getErrors(), response.getResult());
    }

    /**
     * A null response gives a null session and defaultError; toStartSessionResult below builds
     * this same CreateSession type from a different response class.
     */
    CreateSession.ResponseValues toCreateSessionResult(@Nullable CreateSessionResponse response) {
        if (null == response) {
            return new CreateSession.ResponseValues(null, defaultError);
        }
        return new CreateSession.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Delete, follow, unfollow, like, push-token and rate results carry only an error list, so
     * whether the operation worked is judged from the errors alone, and a null response becomes
     * defaultError.
     */
    DeleteLook.ResponseValues toDeleteLookResult(@Nullable DeleteLookResponse response) {
        return null == response ? new DeleteLook.ResponseValues(defaultError)
                : new DeleteLook.ResponseValues(response.getErrors());
    }

    Follow.ResponseValues toFollowResult(@Nullable FollowResponse response) {
        return null == response ? new Follow.ResponseValues(defaultError)
                : new Follow.ResponseValues(response.getErrors());
    }

    GetAdvicePaginated.ResponseValues toGetAdvicePaginated(AdvicePaginatedResponse response) {
        if (null == response) {
            return new GetAdvicePaginated.ResponseValues(Collections.emptyList(), null, defaultError);
        }
        return new GetAdvicePaginated.ResponseValues(response.getResult(), response.getPageInfo(), response.getErrors());
    }

    /**
     * A null response gives a null challenge but an empty criteria-score map rather than a null
     * one, so the scores can be iterated without a null check.
     */
    GetChallenge.ResponseValues toGetChallengeResult(ChallengeResponse response) {
        if (null == response) {
            return new GetChallenge.ResponseValues(null, Collections.emptyMap(), defaultError);
        }
        return new GetChallenge.ResponseValues(response.getResult(), response.getChallengeCriteriaScores(),
                response.getErrors());
    }

    /**
     * A null result list, as an empty page has, gives no users. Null users are removed, and page
     * info is passed on as sent.
     */
    GetFollower.ResponseValues toGetFollowerResult(@Nullable FollowerPaginatedResponse response) {
        if (null == response) {
            return new GetFollower.ResponseValues(Collections.<User>emptyList(), null, defaultError);
        }
        List<User> users = new ArrayList<>();
        for (User user : response.getResult() != null ? response.getResult() : Collections.<User>emptyList()) {
            if (null != user) {
                users.add(user);
            }
        }
        return new GetFollower.ResponseValues(users, response.getPageInfo(), response.getErrors());
    }

    /**
     * Same filtering as toGetFollowerResult: a null result list gives no users, and null users are
     * dropped.
     */
    GetFollowing.ResponseValues toGetFollowingResult(@Nullable FollowingPaginatedResponse response) {
        if (null == response) {
            return new GetFollowing.ResponseValues(Collections.<User>emptyList(), null, defaultError);
        }
        List<User> users = new ArrayList<>();
        for (User user : response.getResult() != null ? response.getResult() : Collections.<User>emptyList()) {
            if (null != user) {
                users.add(user);
            }
        }
        return new GetFollowing.ResponseValues(users, response.getPageInfo(), response.getErrors());
    }

    /**
     * Drops null users from the matches and keeps the rest in the order the server sent them; a
     * null response gives an empty list with defaultError, and there is no page info because this
     * query is not paged.
     */
    GetFollowingsByStartingCharacters.ResponseValues toGetFollowingsByStartingCharactersResult(
            @Nullable FollowingsByStartingCharactersResponse response) {
        if (null == response) {
            return new GetFollowingsByStartingCharacters.ResponseValues(Collections.<User>emptyList(), defaultError);
        }
        List<User> users = new ArrayList<>();
        for (User user : response.getResult()) {
            if (null != user) {
                users.add(user);
            }
        }
        return new GetFollowingsByStartingCharacters.ResponseValues(users, response.getErrors());
    }

    /**
     * A null response gives null hashtags, not an empty list, together with defaultError, so
     * readers of the result must check the list for null.
     */
    GetHashtags.ResponseValues toGetHashtagsResult(HashtagsResponse response) {
        if (null == response) {
            return new GetHashtags.ResponseValues(null, defaultError);
        }
        return new GetHashtags.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Returns null itself, not a result carrying defaultError, when the response is null, so
     * callers must handle a null ResponseValues; the two immediate-look mappers and
     * toVoteForLookImmediateAdvice do the same.
     */
    GetImmediateAdvices.ResponseValues toGetImmediateAdvice(
            ImmediateAdvicesResponse response) {
        return null == response ? null
                : new GetImmediateAdvices.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Both immediate-look mappers read the same LookResponse class and differ only in which
     * use-case result type they fill.
     */
    GetImmediateLook.ResponseValues toGetImmediateLook(LookResponse response) {
        return null == response ? null
                : new GetImmediateLook.ResponseValues(response.getResult(), response.getErrors());
    }

    GetImmediateLookResult.ResponseValues toGetImmediateLookResult(LookResponse response) {
        return null == response ? null
                : new GetImmediateLookResult.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * A null response gives a null leaderboard, not an empty one, with defaultError.
     */
    GetLeaderBoard.ResponseValues toGetLeaderBoardUsersResult(@Nullable LeaderBoardResponse response) {
        if (null == response) {
            return new GetLeaderBoard.ResponseValues(null, defaultError);
        }
        return new GetLeaderBoard.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Builds the five-part look detail from one response: the look, its author, the first page of
     * advices and that page's info, plus errors; on a null response only the advice list is set,
     * to empty, and the other data are null.
     */
    GetLookDetail.ResponseValues toGetLookResult(@Nullable LookDetailResponse response) {
        if (null == response) {
            return new GetLookDetail.ResponseValues(null, null, Collections.emptyList(), null,
                    defaultError);
        }
        return new GetLookDetail.ResponseValues(response.getResult(),
                response.getUser(), response.getAdvices(), response.getAdvicePageInfo(), response.getErrors());
    }

    /**
     * Hashtag looks, profile looks, recommended items and notifications share one paging shape: an
     * empty list, null page info and defaultError for a null response, otherwise list, page info
     * and errors exactly as received.
     */
    GetLooksByHashtag.ResponseValues toGetLooksByHashtagResult(GetLooksByHashtagResponse response) {
        if (null == response) {
            return new GetLooksByHashtag.ResponseValues(Collections.emptyList(), null, defaultError);
        }
        return new GetLooksByHashtag.ResponseValues(response.getResult(), response.getPageInfo(), response.getErrors());
    }

    GetLooks.ResponseValues toGetLooksResult(@Nullable LooksResponse response) {
        if (null == response) {
            return new GetLooks.ResponseValues(Collections.emptyList(), null, defaultError);
        }
        return new GetLooks.ResponseValues(response.getResult(), response.getPageInfo(), response.getErrors());
    }

    /**
     * A null response gives a null user with defaultError; the single-value mappers below for
     * login, logout, advice posting, session refresh, search, SMS codes, session updates and user
     * updates use this same shape.
     */
    GetMe.ResponseValues toGetMeResult(@Nullable MeResponse response) {
        if (null == response) {
            return new GetMe.ResponseValues(null, defaultError);
        }
        return new GetMe.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Notifications follow the paging shape described at toGetLooksByHashtagResult.
     */
    GetNotifications.ResponseValues toGetNotificationsPaginated(
            NotificationsPaginatedResponse response) {
        if (null == response) {
            return new GetNotifications.ResponseValues(Collections.emptyList(), null, defaultError);
        }
        return new GetNotifications.ResponseValues(response.getResult(), response.getPageInfo(),
                response.getErrors());
    }

    /**
     * The response delivers the user and their looks as separate fields, so the looks are attached
     * to the user before wrapping; note the argument order here is user, errors, then page info.
     */
    GetProfileInfo.ResponseValues toGetProfileInfo(@Nullable ProfileInfoResponse response) {
        if (null == response) {
            return new GetProfileInfo.ResponseValues(null, defaultError, null);
        }
        User user = response.getResult();
        // Sets the looks on the User object the response returned, in place, rather than on a
        // copy, so the response and the result share that user.
        user.setLooks(response.getLooks());
        return new GetProfileInfo.ResponseValues(user, response.getErrors(), response.getPageInfo());
    }

    /**
     * Maps exactly as toGetProfileInfo does, for a profile fetched by username instead of by id;
     * both fill the same GetProfileInfo result type.
     */
    GetProfileInfo.ResponseValues toGetProfileInfoByUsername(@Nullable ProfileInfoResponse response) {
        if (null == response) {
            return new GetProfileInfo.ResponseValues(null, defaultError, null);
        }
        User user = response.getResult();
        user.setLooks(response.getLooks());
        return new GetProfileInfo.ResponseValues(user, response.getErrors(), response.getPageInfo());
    }

    /**
     * Recommended items follow the same paging shape, with an empty list rather than null on a
     * null response.
     */
    GetRecommended.ResponseValues toGetRecommendedResult(@Nullable PaginatedRecommendedResponse response) {
        if (null == response) {
            return new GetRecommended.ResponseValues(Collections.emptyList(), null, defaultError);
        }
        return new GetRecommended.ResponseValues(response.getResult(), response.getPageInfo(), response.getErrors());
    }

    /**
     * Keeps only the non-null session statuses for a thread and passes the response errors through
     * alongside them.
     */
    SessionByThreadId.ResponseValues toGetSessionStatusByThreadId(@Nullable GetSessionByThreadIdResponse response) {
        // A null result list is treated like a null response, so in that case the response's own
        // errors are replaced by defaultError and the status list is null rather than empty.
        if (null == response || null == response.getResult()) {
            return new SessionByThreadId.ResponseValues(null, defaultError);
        } else {
            List<SessionOneOnOneStatus> sessionOneOnOneStatuses = new ArrayList<>();
            // Null entries are skipped and order is kept; for example a result of [a, null, b]
            // maps to [a, b].
            for (SessionOneOnOneStatus sessionOneOnOneStatus : response.getResult()) {
                if (null != sessionOneOnOneStatus) {
                    sessionOneOnOneStatuses.add(sessionOneOnOneStatus);
                }
            }
            return new SessionByThreadId.ResponseValues(sessionOneOnOneStatuses, response.getErrors());
        }
    }

    /**
     * Filters the home timeline to items that can be shown with both a look and its actor.
     */
    GetTimeline.ResponseValues toGetTimelineResult(@Nullable TimelineResponse response) {
        // As with session statuses, a missing result list discards any errors the response carried
        // in favour of defaultError, but here the list is empty rather than null and page info is
        // null.
        if (null == response || null == response.getResult()) {
            return new GetTimeline.ResponseValues(Collections.<TimelineItem>emptyList(), null,
                    defaultError);
        } else {
            List<TimelineItem> items = new ArrayList<>();
            for (TimelineItem item : response.getResult()) {
                Look look = item.getObject();
                User user = item.getActor();
                // An item stays only when both its object look and its actor are present; e.g.
                // three items where the second lacks an actor map to a two-item list, while page
                // info is passed on unchanged.
                if (null != look && null != user) {
                    items.add(item);
                }
            }
            return new GetTimeline.ResponseValues(items, response.getPageInfo(), response.getErrors());
        }
    }

    /**
     * Reduces leaderboard entries to their users for the walkthrough, so only the user of each
     * entry is kept.
     */
    GetTopUsers.ResponseValues toGetTopUsersResult(@Nullable TopUsersResponse response) {
        if (null == response) {
            return new GetTopUsers.ResponseValues(Collections.<User>emptyList(), defaultError);
        }
        List<User> users = new ArrayList<>();
        // Entries are read in server order and null entries skipped, so the list order matches the
        // leaderboard ranking as sent.
        for (LeaderBoardItem leaderBoardItem : response.getResult()) {
            if (null != leaderBoardItem) {
                users.add(leaderBoardItem.getUser());
            }
        }
        return new GetTopUsers.ResponseValues(users, response.getErrors());
    }

    /**
     * On a null response both the trending list and the error list are empty, so unlike the other
     * mappers this result reports no error.
     */
    GetTrending.ResponseValues toGetTrendingResult(@Nullable TrendingResponse response) {
        if (null == response) {
            return new GetTrending.ResponseValues(Collections.emptyList(),
                    Collections.emptyList());
        }
        return new GetTrending.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Reads the same ProfileInfoResponse class as the profile mappers but passes only the user,
     * without attaching the looks.
     */
    GetUserLevelInfo.ResponseValues toGetUserLevelInfo(ProfileInfoResponse response) {
        return null == response ?
                new GetUserLevelInfo.ResponseValues(null, defaultError)
                :
                new GetUserLevelInfo.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Passes through the server's boolean answer for whether a username is in use.
     */
    IsUsernameTaken.ResponseValues toIsUsernameTakenResult(UsernameTakenResponse response) {
        if (null == response) {
            // With no response the name is reported as taken, so a failed check does not let the
            // caller treat the username as available.
            return new IsUsernameTaken.ResponseValues(true, defaultError);
        }
        return new IsUsernameTaken.ResponseValues(response.getResult(), response.getErrors());
    }

    LikeAdvice.ResponseValues toLikeAdviceResult(@Nullable LikeAdviceResponse response) {
        if (null == response) {
            return new LikeAdvice.ResponseValues(defaultError);
        }
        return new LikeAdvice.ResponseValues(response.getErrors());
    }

    /**
     * Both password-style and verification-code login produce LoginUser results, so callers handle
     * one type.
     */
    LoginUser.ResponseValues toLoginResult(@Nullable LoginResponse response) {
        if (null == response) {
            return new LoginUser.ResponseValues(null, defaultError);
        }
        return new LoginUser.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Maps the Tencent login status; a null response gives a null status with defaultError.
     */
    LoginTencentStatus.ResponseValues toLoginTentcent(@Nullable LoginTencentResponse response) {
        if (null == response) {
            return new LoginTencentStatus.ResponseValues(null, defaultError);
        }
        return new LoginTencentStatus.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Produces the same LoginUser type as toLoginResult, from the verification-code response whose
     * getResult unwraps the mutation's own data field.
     */
    LoginUser.ResponseValues toLoginWithVerificationCode(@Nullable LoginWithVerificationCodeResponse response) {
        if (null == response) {
            return new LoginUser.ResponseValues(null,
                    defaultError);
        }
        return new LoginUser.ResponseValues(response.getResult(),
                response.getErrors());
    }

    LogoutUser.ResponseValues toLogoutResult(@Nullable LogoutResponse response) {
        if (null == response) {
            return new LogoutUser.ResponseValues(null, defaultError);
        }
        return new LogoutUser.ResponseValues(response.getResult(), response.getErrors());
    }

    PostAdvice.ResponseValues toPostAdviceResult(@Nullable PostAdviceResponse response) {
        if (null == response) {
            return new PostAdvice.ResponseValues(null, defaultError);
        }
        return new PostAdvice.ResponseValues(response.getResult(), response.getErrors());
    }

    PostPushToken.ResponseValues toPostPushTokenResult(@Nullable PostPushTokenResponse response) {
        if (null == response) {
            return new PostPushToken.ResponseValues(defaultError);
        }
        return new PostPushToken.ResponseValues(response.getErrors());
    }

    RateLook.ResponseValues toRateLookResult(@Nullable RateLookResponse response) {
        if (null == response) {
            return new RateLook.ResponseValues(defaultError);
        }
        return new RateLook.ResponseValues(response.getErrors());
    }

    RefreshSession.ResponseValues toRefreshSessionResult(@Nullable RefreshSessionResponse response) {
        if (null == response) {
            return new RefreshSession.ResponseValues(null, defaultError);
        }
        return new RefreshSession.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * A null response gives null search results, not an empty list, with defaultError.
     */
    SearchByUsername.ResponseValues toSearchResult(SearchResponse response) {
        if (null == response) {
            return new SearchByUsername.ResponseValues(null, defaultError);
        }
        return new SearchByUsername.ResponseValues(response.getResult(), response.getErrors());
    }

    SendVerificationCodeSMS.ResponseValues toSendVerificationCodeSMSResult(@Nullable SendVerificationCodeSMSResponse response) {
        if (null == response) {
            return new SendVerificationCodeSMS.ResponseValues(null, defaultError);
        }
        return new SendVerificationCodeSMS.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Start and create both yield CreateSession results, so session callers read one type
     * whichever call was made.
     */
    CreateSession.ResponseValues toStartSessionResult(@Nullable StartSessionResponse response) {
        if (null == response) {
            return new CreateSession.ResponseValues(null, defaultError);
        }
        return new CreateSession.ResponseValues(response.getResult(), response.getErrors());
    }

    Unfollow.ResponseValues toUnfollowResult(@Nullable UnfollowResponse response) {
        return null == response ? new Unfollow.ResponseValues(defaultError)
                : new Unfollow.ResponseValues(response.getErrors());
    }

    UpdateSession.ResponseValues toUpdateSessionResult(@Nullable UpdateSessionResponse response) {
        if (null == response) {
            return new UpdateSession.ResponseValues(null, defaultError);
        }
        return new UpdateSession.ResponseValues(response.getResult(), response.getErrors());
    }

    UpdateUserPic.ResponseValues toUpdateUserPicResult(@Nullable UpdatePicUserResponse response) {
        if (null == response) {
            return new UpdateUserPic.ResponseValues(null, defaultError);
        }
        return new UpdateUserPic.ResponseValues(response.getResult(), response.getErrors());
    }

    UpdateUsername.ResponseValues toUpdateUsernameResult(UpdateUsernameResponse response) {
        if (null == response) {
            return new UpdateUsername.ResponseValues(null, defaultError);
        }
        return new UpdateUsername.ResponseValues(response.getResult(), response.getErrors());
    }

    /**
     * Returns null for a null response, like the immediate-advice mappers, instead of a result
     * with defaultError.
     */
    VoteForLookImmediateAdvice.ResponseValues toVoteForLookImmediateAdvice(VoteForLookImmediateAdviceResponse response) {
        return null == response ? null
                : new VoteForLookImmediateAdvice.ResponseValues(response.getResult(), response.getErrors());
    }

    LoginWechat.ResponseValues toWechatLoginResult(@Nullable WechatLoginResponse response) {
        if (null == response) {
            return new LoginWechat.ResponseValues(null, defaultError);
        }
        return new LoginWechat.ResponseValues(response.getResult(), response.getErrors());
    }
}
