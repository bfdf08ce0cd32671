/*
 * Builds GraphQL requests for the app's backend and turns the replies into the result types the
 * use cases expect. Most methods follow the same path. A builder from the data.graphql package
 * produces a Kraph query, and its request string is wrapped in a JSON RequestBody. The matching
 * VelviVikService method sends that body, and a GraphQLMapper method converts the reply inside the
 * returned Observable. The four payment calls and createLook skip the mapper, the two upload
 * methods send multipart bodies instead of JSON, and getAppHasUpdate makes its own HTTP call
 * outside the service. Shared state is limited to the two injected collaborators and constants
 * that never change after construction, so the methods need no particular call order.
 */
package cn.velvivik.velvivik.data;

import cn.velvivik.velvivik.Constant;
import cn.velvivik.velvivik.achievement.domain.usecase.GetUserLevelInfo;
import cn.velvivik.velvivik.challenge.domain.usecase.GetChallenge;
import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.credit.domain.GetTopUpItems;
import cn.velvivik.velvivik.credit.domain.PayForTopUp;
import cn.velvivik.velvivik.credit.domain.SendRedeemRequest;
import cn.velvivik.velvivik.data.graphql.AdviceQuery;
import cn.velvivik.velvivik.data.graphql.ChallengeQuery;
import cn.velvivik.velvivik.data.graphql.ChatQuery;
import cn.velvivik.velvivik.data.graphql.DiscoverQuery;
import cn.velvivik.velvivik.data.graphql.FollowingQuery;
import cn.velvivik.velvivik.data.graphql.HashtagQuery;
import cn.velvivik.velvivik.data.graphql.ImmediateAdviceQuery;
import cn.velvivik.velvivik.data.graphql.LeaderBoardQuery;
import cn.velvivik.velvivik.data.graphql.LookQuery;
import cn.velvivik.velvivik.data.graphql.NotificationsQuery;
import cn.velvivik.velvivik.data.graphql.PaymentQuery;
import cn.velvivik.velvivik.data.graphql.PushQuery;
import cn.velvivik.velvivik.data.graphql.RateQuery;
import cn.velvivik.velvivik.data.graphql.ReportQuery;
import cn.velvivik.velvivik.data.graphql.SearchQuery;
import cn.velvivik.velvivik.data.graphql.SessionQuery;
import cn.velvivik.velvivik.data.graphql.TimelineQuery;
import cn.velvivik.velvivik.data.graphql.TopUsersQuery;
import cn.velvivik.velvivik.data.graphql.UserQuery;
import cn.velvivik.velvivik.data.model.AppHasUpdate;
import cn.velvivik.velvivik.data.model.LeaderBoardPeriod;
import cn.velvivik.velvivik.data.model.LookMediaInput;
import cn.velvivik.velvivik.data.network.LookCreationResponse;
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
import cn.velvivik.velvivik.update.domain.usecase.GetAppHasUpdate;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetTopUsers;
import cn.velvivik.velvivik.walkthrough.domain.usecase.IsUsernameTaken;
import cn.velvivik.velvivik.walkthrough.domain.usecase.UpdateUsername;
import cn.velvivik.velvivik.wxapi.domain.usecase.LoginWechat;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.lazmaid.kraph.Kraph;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;

import rx.Observable;

import timber.log.Timber;

/**
 * Class which provide data (something like a SOT (single source of truth)).
 * This class discuss with {@link VelviVikService} and {@link GraphQLMapper} to mix REST request and graphql formatting
 */
@Singleton
public class DataProvider {

    /**
     * Content type of every JSON body built from a toRequestString result below.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
    /**
     * Wildcard image type given to the uploaded file parts in createLook and updateUserPic. No
     * real subtype is read from the file.
     */
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");

    /**
     * Cursor sent when a paginated method gets a null after value, so the query always carries a
     * cursor argument. getLooksByHashtag and getTrendingLooks use "0" instead, and
     * getProfileInfoByUsername always sends this value.
     */
    private static final String DEFAULT_AFTER_VALUE = "+inf"; //SENTINEL VALUE
    /**
     * Form field name under which the GraphQL text travels in both multipart upload requests.
     */
    private static final String GRAPHQL_QUERY      = "query";
    /**
     * Network interface with one method per operation, each taking a prepared body. Some endpoints
     * are reused by several methods here with different queries: getMe, getProfileInfo and
     * getImmediateLook.
     */
    private final VelviVikService service;
    /**
     * Converts raw service replies into use-case ResponseValues. Each method must pick the
     * converter that matches the shape its own query asks for.
     */
    private final GraphQLMapper   graphQLMapper;

    @Inject
    public DataProvider(final VelviVikService service, final GraphQLMapper graphQLMapper) {
        this.service = service;
        this.graphQLMapper = graphQLMapper;
    }

    /**
     * Sends a WeChat code together with the session token and parses the reply with toGetMeResult,
     * so the caller gets the same result type as getMe.
     */
    public Observable<GetMe.ResponseValues> bindWeChat(final String authToken, final String code) {
        // The query is built and serialized right here, when the method is called, before anyone
        // subscribes. The same holds for every JSON-body method below.
        final String raw = UserQuery.Companion.getBindWeChatId(authToken, code).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.bindWeChat(body)
                      .map(graphQLMapper::toGetMeResult);
    }

    /**
     * Uploads a new look as a two-part multipart request: the GraphQL mutation text and the image
     * file at path. It returns a Retrofit Call rather than an Observable, so the caller must
     * execute or enqueue it and read LookCreationResponse directly. media is passed both as its
     * own argument and wrapped in LookMediaInput.
     */
    public Call<LookCreationResponse> createLook(final String path, final String userId, final String media, final boolean privacy) {
        // Wraps the media string in the input object the createLook query builder takes alongside
        // the plain string.
        final LookMediaInput lookData = new LookMediaInput(media);

        // Uses toGraphQueryString, the readable query form, not the JSON request string. The two
        // replace calls drop the quotes around an object sitting inside a list, so a fragment such
        // as ["{k:1}"] becomes [{k:1}]. Text not matching those exact character pairs is left as
        // it is.
        MultipartBody.Part part = MultipartBody.Part.createFormData(GRAPHQL_QUERY, LookQuery.Companion.createLook(
                userId,
                media,
                lookData,
                privacy).toGraphQueryString().replace("[\"{", "[{").replace("}\"]", "}]"));

        // The file is neither opened nor checked here. OkHttp reads it only when the request body
        // is written, so a bad path fails at send time, not in this method.
        File file = new File(path);

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_IMAGE, file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        // The query part and the image part under the field imageFile go out in one request. No
        // mapper runs because the Call's body type is already LookCreationResponse.
        return service.createLook(part, body);
    }

    /**
     * Files a report from reporterId against reportedUserId. All four strings go unchanged into
     * the query builder.
     */
    public Observable<CreateReport.ResponseValues> createReport(final String reporterId,
                                                                final String reportedUserId,
                                                                final String reason,
                                                                final String content) {
        // reason and content are placed into the mutation as given. No trimming or length check
        // happens here.
        final String raw = ReportQuery.Companion.createUserReportItem(reporterId, reportedUserId, reason, content).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.createReport(body)
                      .map(graphQLMapper::toCreateReportResult);
    }

    /**
     * Opens a chat session. token, userId, the int type and content all pass straight to the query
     * builder.
     */
    public Observable<CreateSession.ResponseValues> createSession(final String token, final String userId, final int type, final String content) {
        final String raw = ChatQuery.Companion.createSession(token, userId, type, content).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.createSession(body)
                      .map(graphQLMapper::toCreateSessionResult);
    }

    /**
     * Deletes a look. Only the look id goes into the query.
     */
    public Observable<DeleteLook.ResponseValues> deleteLook(final String lookId) {
        final String raw = LookQuery.Companion.deleteLook(lookId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.deleteLook(body)
                      .map(graphQLMapper::toDeleteLookResult);
    }

    /**
     * Follows userId on behalf of the token's owner. The mirror operation is unfollow, which uses
     * its own endpoint and mapper.
     */
    public Observable<Follow.ResponseValues> follow(final String userId, final String token) {
        final String raw = FollowingQuery.Companion.follow(userId, token).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.follow(body)
                      .map(graphQLMapper::toFollowResult);
    }

    /**
     * Page size comes from Constant.ADVICE_PAGE_SIZE, not from the caller. A null after asks from
     * DEFAULT_AFTER_VALUE, and any other value is forwarded as the cursor.
     */
    public Observable<GetAdvicePaginated.ResponseValues> getAdvicePaginated(final String lookId, final String authToken, final String after) {
        // Example: after = null gives cursor "+inf", while after = "abc" is sent as "abc".
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = LookQuery.Companion.getAdvicePaginated(lookId, authToken, Constant.ADVICE_PAGE_SIZE, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getAdvicePaginated(body)
                      .map(graphQLMapper::toGetAdvicePaginated);
    }

    /**
     * Fetches a JSON update description with plain OkHttp and parses it into AppHasUpdate with
     * Moshi. The work sits inside Observable.create, so nothing happens until someone subscribes,
     * and each subscription repeats the request. execute() blocks, so the subscriber's scheduler
     * decides which thread waits.
     */
    public Observable<GetAppHasUpdate.ResponseValues> getAppHasUpdate() {
        return Observable.create(subscriber -> {
            // A fresh client per subscription, with default settings, its own connection pool and
            // none of the service's configuration.
            final OkHttpClient client = new OkHttpClient();
            // The setting velvivik.update.url points the check elsewhere (a server on this machine).
            final Request request = new Request.Builder().url(System.getProperty("velvivik.update.url",
                    "https://cdn.app.example/android/update.json")).build();
            // Also built per subscription. The adapter maps the JSON fields onto AppHasUpdate.
            final JsonAdapter<AppHasUpdate> jsonAdapter = new Moshi.Builder().build().adapter(AppHasUpdate.class);

            try {
                // Synchronous call. A connection failure throws IOException, which the outer catch
                // turns into onError.
                final Response response = client.newCall(request).execute();
                try {
                    // Only statuses 200 to 299 count as success and get parsed. Any other status
                    // reports the HTTP status message as an error.
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory. Malformed JSON makes fromJson
                        // throw an IOException, which also ends in the outer catch.
                        subscriber.onNext(new GetAppHasUpdate.ResponseValues(jsonAdapter.fromJson(response.body().string())));
                    } else {
                        subscriber.onError(new Exception(response.message()));
                        // Returning here keeps onCompleted from following onError. The finally
                        // block still runs first and closes the body.
                        return;
                    }
                } finally {
                    // Runs on both branches so the connection is released. Closing after string()
                    // has already consumed the body does no harm.
                    response.body().close();
                }

                // Reached only after a successful onNext, so subscribers see one item and then
                // completion.
                subscriber.onCompleted();
            } catch (final IOException e) {
                // The failure is logged before it is forwarded, so network errors appear in logs
                // even if the subscriber drops them.
                Timber.e(e);
                subscriber.onError(e);
            }
        });
    }

    /**
     * Takes no arguments. The query carries neither token nor user id.
     */
    public Observable<GetChallenge.ResponseValues> getChallenge() {
        final String raw = ChallengeQuery.Companion.getChallenge().toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getChallenge(body)
                      .map(graphQLMapper::toGetChallengeResult);
    }

    /**
     * Lists the followers of userId. total is the page size chosen by the caller, and a null after
     * falls back to DEFAULT_AFTER_VALUE.
     */
    public Observable<GetFollower.ResponseValues> getFollower(final String userId, final String authToken, final int total, final String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = FollowingQuery.Companion.getFollower(userId, authToken, total, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getFollowers(body)
                      .map(graphQLMapper::toGetFollowerResult);
    }

    /**
     * Same shape as getFollower but for accounts userId follows. It uses the getFollowing endpoint
     * and toGetFollowingResult.
     */
    public Observable<GetFollowing.ResponseValues> getFollowing(final String userId, final String authToken, final int total, final String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = FollowingQuery.Companion.getFollowing(userId, authToken, total, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getFollowing(body)
                      .map(graphQLMapper::toGetFollowingResult);
    }

    /**
     * Asks for followings of userId matching the username prefix, with total handed to the query.
     * There is no cursor, so one call returns one batch only.
     */
    public Observable<GetFollowingsByStartingCharacters.ResponseValues> getFollowingsByStartingCharacters(final String userId,
                                                                                                          final String username,
                                                                                                          final int total) {
        final String raw = FollowingQuery.Companion.getFollowingsByStartingCharacters(userId, username, total).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getFollowingsByStartingCharacters(body)
                      .map(graphQLMapper::toGetFollowingsByStartingCharactersResult);
    }

    /**
     * Fetches hashtags for userId. No auth token goes into the query.
     */
    public Observable<GetHashtags.ResponseValues> getHashtags(final String userId) {
        final String raw = HashtagQuery.Companion.getHashtags(userId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getHashtags(body)
                      .map(graphQLMapper::toGetHashtagsResult);
    }

    /**
     * Fetches immediate advice for lookId with authToken. Note that getImmediateLook takes the
     * same two values in the opposite order.
     */
    public Observable<GetImmediateAdvices.ResponseValues> getImmediateAdvices(final String lookId, final String authToken) {
        final String raw = ImmediateAdviceQuery.Companion.getImmediateAdviceByUser(lookId, authToken).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getImmediateAdvices(body)
                      .map(graphQLMapper::toGetImmediateAdvice);
    }

    /**
     * authToken comes first and lookId second, the reverse of getImmediateAdvices.
     */
    public Observable<GetImmediateLook.ResponseValues> getImmediateLook(final String authToken, final String lookId) {
        final String raw = ImmediateAdviceQuery.Companion.getImmediateLook(authToken, lookId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getImmediateLook(body)
                      .map(graphQLMapper::toGetImmediateLook);
    }

    /**
     * Reuses the getImmediateLook endpoint with a different query and parses the reply with
     * toGetImmediateLookResult. Each mapper must stay matched to its own query, since both replies
     * arrive through one endpoint.
     */
    public Observable<GetImmediateLookResult.ResponseValues> getImmediateLookResult(final String authToken) {
        final String raw = ImmediateAdviceQuery.Companion.getImmediateLookResult(authToken).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getImmediateLook(body)
                      .map(graphQLMapper::toGetImmediateLookResult);
    }

    /**
     * The period enum and count pass unchanged to the query builder, which turns the enum into
     * query text.
     */
    public Observable<GetLeaderBoard.ResponseValues> getLeaderBoard(String authtoken, LeaderBoardPeriod lbPeriod, int count) {
        final String raw = LeaderBoardQuery.Companion.getLeaderBoard(authtoken, lbPeriod, count).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getLeaderBoard(body)
                      .map(graphQLMapper::toGetLeaderBoardUsersResult);
    }

    /**
     * Fetches one look in detail. lookId, authToken and userId all go into the query.
     */
    public Observable<GetLookDetail.ResponseValues> getLook(String lookId, final String authToken, final String userId) {
        final String raw = LookQuery.Companion.getLookDetail(lookId, authToken, userId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getLook(body)
                      .map(graphQLMapper::toGetLookResult);
    }

    /**
     * A null after starts from DEFAULT_AFTER_VALUE. The caller chooses the page size through
     * total.
     */
    public Observable<GetLooks.ResponseValues> getLooks(String userId, String authToken, int total, String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = LookQuery.Companion.getLooks(userId, authToken, total, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getLooks(body)
                      .map(graphQLMapper::toGetLooksResult);
    }

    /**
     * Unlike the other paginated calls, a null after starts at "0" and the page size is fixed at
     * 30 rather than taken from Constant. Example: getLooksByHashtag(tag, null) asks for 30 looks
     * from cursor "0", and passing after = "30" forwards "30".
     */
    public Observable<GetLooksByHashtag.ResponseValues> getLooksByHashtag(String hashtag, String after) {
        final String cursor = after == null ? "0" : after;
        final String raw = LookQuery.Companion.getLooksByHashtag(hashtag, 30, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getLooksByHashtag(body)
                      .map(graphQLMapper::toGetLooksByHashtagResult);
    }

    /**
     * The query has no arguments. Replies from bindWeChat and getTotalCredits also pass through
     * toGetMeResult.
     */
    public Observable<GetMe.ResponseValues> getMe() {
        final String raw = UserQuery.Companion.getMe().toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getMe(body)
                      .map(graphQLMapper::toGetMeResult);
    }

    /**
     * Page size is Constant.NOTIFICATIONS_PAGE_SIZE. The query takes no token or user id argument.
     */
    public Observable<GetNotifications.ResponseValues> getNotifications(final String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = NotificationsQuery.Companion.getNotifications(Constant.NOTIFICATIONS_PAGE_SIZE, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getNotifications(body)
                      .map(graphQLMapper::toGetNotificationsPaginated);
    }

    /**
     * The query takes a page size of Constant.PROFILE_LOOKS_PAGE_SIZE and a cursor besides the
     * user, so paging through a profile's looks goes through repeated calls with a new after.
     */
    public Observable<GetProfileInfo.ResponseValues> getProfileInfo(String userId, String authToken, String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = UserQuery.Companion.getProfileInfo(userId, authToken, Constant.PROFILE_LOOKS_PAGE_SIZE, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getProfileInfo(body)
                      .map(graphQLMapper::toGetProfileInfo);
    }

    /**
     * Looks a profile up by username and always sends DEFAULT_AFTER_VALUE. With no after argument,
     * this method cannot request any later page.
     */
    public Observable<GetProfileInfo.ResponseValues> getProfileInfoByUsername(String username, String authToken) {
        final String raw = UserQuery.Companion.getProfileInfoByUsername(username, authToken, Constant.PROFILE_LOOKS_PAGE_SIZE, DEFAULT_AFTER_VALUE).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getProfileInfoByUsername(body)
                      .map(graphQLMapper::toGetProfileInfoByUsername);
    }

    /**
     * Page size is Constant.RECOMMENDED_PAGE_SIZE. A null after falls back to DEFAULT_AFTER_VALUE.
     */
    public Observable<GetRecommended.ResponseValues> getRecommendedLooks(final String authToken, final String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = DiscoverQuery.Companion.getRecommended(authToken, Constant.RECOMMENDED_PAGE_SIZE, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getRecommended(body)
                      .map(graphQLMapper::toGetRecommendedResult);
    }

    /**
     * Finds a chat session by thread id. type passes through as an int, and no token is sent.
     */
    public Observable<SessionByThreadId.ResponseValues> getSessionByThreadId(final String threadId, final int type) {
        final String raw = ChatQuery.Companion.getSessionByThreadId(threadId, type).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getSessionByThreadID(body)
                      .map(graphQLMapper::toGetSessionStatusByThreadId);
    }

    /**
     * Returns the service's NetworkResponse as is. No mapper runs, so the caller works with the
     * raw reply type.
     */
    public Observable<GetSessionPrices.NetworkResponse> getSessionPrices() {
        final String raw = PaymentQuery.Companion.getPricesListQuery().toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.getSessionPrice(body);
    }

    /**
     * Page size is Constant.TIMELINE_PAGE_SIZE. A null after falls back to DEFAULT_AFTER_VALUE.
     */
    public Observable<GetTimeline.ResponseValues> getTimeline(String authToken, String after) {
        final String cursor = after == null ? DEFAULT_AFTER_VALUE : after;
        final String raw = TimelineQuery.Companion.getTimeline(authToken, Constant.TIMELINE_PAGE_SIZE, cursor).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getTimeline(body)
                      .map(graphQLMapper::toGetTimelineResult);
    }

    /**
     * Like getSessionPrices, this returns the service's reply type unmapped and sends no token.
     */
    public Observable<GetTopUpItems.Response> getTopUpItems() {
        final String raw = PaymentQuery.Companion.getTopUpItems().toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getTopUpItems(body);
    }

    /**
     * Fetches top users for the authToken's owner and maps them with toGetTopUsersResult.
     */
    public Observable<GetTopUsers.ResponseValues> getTopUsers(final String authToken) {
        final String raw = TopUsersQuery.Companion.getTopUsers(authToken).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getTopUsers(body)
                      .map(graphQLMapper::toGetTopUsersResult);
    }

    public Observable<GetMe.ResponseValues> getTotalCredits() {
        final String raw = UserQuery.Companion.getTotalCredits().toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        // This reuses the getMe endpoint, but the query asks only for credits, so the user in
        // the result holds only those fields.
        return service.getMe(body)
                      .map(graphQLMapper::toGetMeResult);
    }

    /**
     * Always sends cursor "0" and takes no after, so every call starts from the same position.
     * total sets how many looks to ask for.
     */
    public Observable<GetTrending.ResponseValues> getTrendingLooks(String authToken, final int total) {
        final String raw = DiscoverQuery.Companion.getTrending(authToken, total, "0").toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getTrending(body)
                      .map(graphQLMapper::toGetTrendingResult);
    }

    /**
     * The single input string goes into the level-info query unchanged.
     */
    public Observable<GetUserLevelInfo.ResponseValues> getUserLevelInfo(String input) {
        final String raw = UserQuery.Companion.getUserLevelInfo(input).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        // This reuses the getProfileInfo endpoint with the level-info query. The result is parsed
        // by toGetUserLevelInfo, not toGetProfileInfo.
        return service.getProfileInfo(body)
                      .map(graphQLMapper::toGetUserLevelInfo);
    }

    /**
     * Sends only the username, with no token. toIsUsernameTakenResult turns the reply into the
     * answer.
     */
    public Observable<IsUsernameTaken.ResponseValues> isUsernameTaken(final String username) {
        final String raw = UserQuery.Companion.isUsernameTaken(username).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.isUsernameTaken(body)
                      .map(graphQLMapper::toIsUsernameTakenResult);
    }

    /**
     * Likes one advice entry for the authToken's owner.
     */
    public Observable<LikeAdvice.ResponseValues> likeAdvice(String adviceId, String authToken) {
        final String raw = AdviceQuery.Companion.likeAdvice(adviceId, authToken).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.likeAdvice(body)
                      .map(graphQLMapper::toLikeAdviceResult);
    }

    /**
     * username and password are embedded in the GraphQL text of the JSON body.
     */
    public Observable<LoginUser.ResponseValues> login(final String username, final String password) {
        final String raw = SessionQuery.Companion.login(username, password).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.login(body)
                      .map(graphQLMapper::toLoginResult);
    }

    /**
     * Logs into the chat service. The role int passes through unchanged, and the reply is mapped
     * by toLoginTentcent.
     */
    public Observable<LoginTencentStatus.ResponseValues> loginTencent(final String token, final int role) {
        final String raw = ChatQuery.Companion.loginTencent(token, role).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.loginTencent(body)
                      .map(graphQLMapper::toLoginTentcent);
    }

    /**
     * Exchanges a WeChat code for a login. It is the only login here sent to the wechatLogin
     * endpoint.
     */
    public Observable<LoginWechat.ResponseValues> loginWechat(final String code) {
        final String raw = SessionQuery.Companion.loginWechat(code).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.wechatLogin(body)
                      .map(graphQLMapper::toWechatLoginResult);
    }

    /**
     * Produces the same LoginUser result type as login, but through its own endpoint and
     * toLoginWithVerificationCode. The Kraph query is held in a variable only so its request
     * string can be taken.
     */
    public Observable<LoginUser.ResponseValues> loginWithVerificationCode(final String mobilePhone, final String verificationCode) {
        final Kraph query = SessionQuery.Companion.loginWithVerificationCode(mobilePhone, verificationCode);
        final String raw = query.toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.loginWithVerificationCode(body)
                      .map(graphQLMapper::toLoginWithVerificationCode);
    }

    /**
     * Logout by user only. The overload below also names a session, and both share the logout
     * endpoint and toLogoutResult.
     */
    public Observable<LogoutUser.ResponseValues> logout(final String userId) {
        final String raw = SessionQuery.Companion.logout(userId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.logout(body)
                      .map(graphQLMapper::toLogoutResult);
    }

    /**
     * Adds sessionId to the logout query. The reply is handled exactly as in the single-argument
     * overload.
     */
    public Observable<LogoutUser.ResponseValues> logout(String userId, String sessionId) {
        final String raw = SessionQuery.Companion.logout(userId, sessionId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.logout(body)
                      .map(graphQLMapper::toLogoutResult);
    }

    /**
     * Sends the auth token and purchaseToken to the purchase query. The raw Response is returned
     * unmapped.
     */
    public Observable<PayForTopUp.Response> payForTopUp(final String token, final String purchaseToken) {
        final String raw = PaymentQuery.Companion.getPurchaseQuery(token, purchaseToken).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.payForTopUp(body);
    }

    /**
     * Posts advice text on a look. The text is placed into the mutation as given.
     */
    public Observable<PostAdvice.ResponseValues> postAdvice(String lookId, String authToken, String advice) {
        final String raw = AdviceQuery.Companion.postAdvice(lookId, authToken, advice).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.postAdvice(body)
                      .map(graphQLMapper::toPostAdviceResult);
    }

    /**
     * Registers a push registrationId for the authToken's owner.
     */
    public Observable<PostPushToken.ResponseValues> postPushToken(String authToken, String registrationId) {
        final String raw = PushQuery.Companion.postPushToken(authToken, registrationId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.postPushToken(body)
                      .map(graphQLMapper::toPostPushTokenResult);
    }

    /**
     * rating travels as a String into the rate query. No numeric range is checked here.
     */
    public Observable<RateLook.ResponseValues> rateLook(String userId, String authToken, String rating) {
        final String raw = RateQuery.Companion.rateLook(userId, authToken, rating).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.rateLook(body)
                      .map(graphQLMapper::toRateLookResult);
    }

    /**
     * Refreshes the session for userId with the current authToken.
     */
    public Observable<RefreshSession.ResponseValues> refreshSession(final String userId, final String authToken) {
        final String raw = SessionQuery.Companion.refreshSession(userId, authToken).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.refreshSession(body)
                      .map(graphQLMapper::toRefreshSessionResult);
    }

    /**
     * Searches by username through the getUserByUsername endpoint and maps the reply with
     * toSearchResult.
     */
    public Observable<SearchByUsername.ResponseValues> searchUser(final String username, final String token) {
        final String raw = SearchQuery.Companion.getUserByUsername(username, token).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.getUserByUsername(body)
                      .map(graphQLMapper::toSearchResult);
    }

    /**
     * Takes only the float points, with no token. The reply is returned unmapped.
     */
    public Observable<SendRedeemRequest.Response> sendRedeemRequest(float points) {

        final String raw = PaymentQuery.Companion.getRedeemQuery(points).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.sendRedeemRequest(body);
    }

    public Observable<SendVerificationCodeSMS.ResponseValues> sendVerificationCodeSMS(final String mobilePhone) {
        final Kraph query = SessionQuery.Companion.sendVerificationCodeSMS(mobilePhone);
        // Logs the readable query form at debug level. The request itself is sent in
        // request-string form.
        Timber.d(query.toGraphQueryString());
        final String raw = query.toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.sendVerificationCodeSMS(body)
                      .map(graphQLMapper::toSendVerificationCodeSMSResult);
    }

    /**
     * Returns CreateSession.ResponseValues like createSession, but starts a session with coachId
     * through its own endpoint and toStartSessionResult.
     */
    public Observable<CreateSession.ResponseValues> startSession(final String token, final String coachId) {
        final String raw = ChatQuery.Companion.startSession(token, coachId).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.startSession(body)
                      .map(graphQLMapper::toStartSessionResult);
    }

    /**
     * Reverses follow, using its own endpoint and mapper.
     */
    public Observable<Unfollow.ResponseValues> unfollow(final String userId, final String token) {
        final String raw = FollowingQuery.Companion.unfollow(userId, token).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.unfollow(body)
                      .map(graphQLMapper::toUnfollowResult);
    }

    /**
     * Updates a session. content, type and status pass unchanged to the query builder.
     */
    public Observable<UpdateSession.ResponseValues> updateSession(final String token, final String userId,
                                                                  final String content, final int type, final int status) {
        final String raw = ChatQuery.Companion.updateSession(token, userId, content, type, status).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.updateSession(body)
                      .map(graphQLMapper::toUpdateSessionResult);
    }

    /**
     * Uploads a profile picture as a multipart request. Unlike createLook, the query text is sent
     * without the quote-removing replace, and the reply is mapped inside an Observable.
     */
    public Observable<UpdateUserPic.ResponseValues> updateUserPic(final String userId, final String path) {
        // add another part within the multipart request
        MultipartBody.Part part = MultipartBody.Part.createFormData(GRAPHQL_QUERY, UserQuery.Companion.updateUserPic(userId).toGraphQueryString());

        // As in createLook, the file is only read when the request body is written.
        File file = new File(path);

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_IMAGE, file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("profilePhotoFile", file.getName(), requestFile);

        // The image goes under the field profilePhotoFile, and the query goes under GRAPHQL_QUERY.
        return service.updatePicUser(part, body)
                      .map(graphQLMapper::toUpdateUserPicResult);
    }

    /**
     * Changes the token owner's username. isUsernameTaken can check availability first, though
     * nothing here enforces that order.
     */
    public Observable<UpdateUsername.ResponseValues> updateUsername(final String username, final String token) {
        final String raw = UserQuery.Companion.updateUsername(username, token).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);

        return service.updateUsername(body)
                      .map(graphQLMapper::toUpdateUsernameResult);
    }

    /**
     * Sends the lookId and the boolean vote with no token. toVoteForLookImmediateAdvice maps the
     * reply.
     */
    public Observable<VoteForLookImmediateAdvice.ResponseValues> voteForLookImmediateAdvice(String lookId, boolean vote) {
        final String raw = ImmediateAdviceQuery.Companion.voteForLookImmediateAdvice(lookId, vote).toRequestString();
        final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, raw);
        return service.voteForLookImmediateAdvice(body)
                      .map(graphQLMapper::toVoteForLookImmediateAdvice);
    }
}
