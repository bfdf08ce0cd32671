/*
 * Declares a Retrofit client for one GraphQL endpoint. Every method posts to the same relative
 * path, graphql, so the request body alone decides which operation the server runs, and the
 * declared return type only decides how the reply is parsed. Callers build the body, call a method
 * on the implementation Retrofit generates, then subscribe to the returned Observable or execute
 * the returned Call. No state lives here: the base URL, headers and converters come from whichever
 * Retrofit instance creates the implementation.
 */
package cn.velvivik.velvivik.data;

import cn.velvivik.velvivik.credit.domain.GetSessionPrices;
import cn.velvivik.velvivik.credit.domain.GetTopUpItems;
import cn.velvivik.velvivik.credit.domain.PayForTopUp;
import cn.velvivik.velvivik.credit.domain.SendRedeemRequest;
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
import cn.velvivik.velvivik.data.network.HashtagsResponse;
import cn.velvivik.velvivik.data.network.ImmediateAdvicesResponse;
import cn.velvivik.velvivik.data.network.LeaderBoardResponse;
import cn.velvivik.velvivik.data.network.LikeAdviceResponse;
import cn.velvivik.velvivik.data.network.LoginResponse;
import cn.velvivik.velvivik.data.network.LoginTencentResponse;
import cn.velvivik.velvivik.data.network.LogoutResponse;
import cn.velvivik.velvivik.data.network.LookCreationResponse;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime. The Observable return types only work if an
 * RxJava call adapter is registered on that Retrofit instance, and the relative path resolves
 * against its base URL. Renaming a method changes nothing on the wire; changing its response type
 * changes how the shared endpoint's JSON is deserialized.
 */
public interface VelviVikService {

    /**
     * Both profile lookups parse into ProfileInfoResponse, so whatever query each body carries
     * must return data in that one shape. With an Observable return, nothing is sent until
     * subscription, and each new subscription sends a new request.
     */
    @POST("graphql")
    Observable<ProfileInfoResponse> getProfileInfo(@Body RequestBody body);
    @POST("graphql")
    Observable<ProfileInfoResponse> getProfileInfoByUsername(@Body RequestBody body);

    /**
     * Recommendations come back paginated; the page position travels in the request body, since no
     * query or path parameters exist.
     */
    @POST("graphql")
    Observable<PaginatedRecommendedResponse> getRecommended(@Body RequestBody body);
    /**
     * The four session calls share the endpoint but each has its own response class, so a body
     * sent through the wrong method is parsed against the wrong shape.
     */
    @POST("graphql")
    Observable<StartSessionResponse> startSession(@Body RequestBody body);
    @POST("graphql")
    Observable<UpdateSessionResponse> updateSession(@Body RequestBody body);
    @POST("graphql")
    Observable<CreateSessionResponse> createSession(@Body RequestBody body);
    @POST("graphql")
    Observable<RefreshSessionResponse> refreshSession(@Body RequestBody body);
    @POST("graphql")
    Observable<LookResponse> getImmediateLook(@Body RequestBody body);
    @POST("graphql")
    Observable<LookDetailResponse> getLook(@Body RequestBody body);
    @POST("graphql")
    Observable<ImmediateAdvicesResponse> getImmediateAdvices(@Body RequestBody body);
    @POST("graphql")
    Observable<VoteForLookImmediateAdviceResponse> voteForLookImmediateAdvice(@Body RequestBody body);
    @POST("graphql")
    Observable<ChallengeResponse> getChallenge(@Body RequestBody body);
    @POST("graphql")
    Observable<TimelineResponse> getTimeline(@Body RequestBody body);
    @POST("graphql")
    Observable<LooksResponse> getLooks(@Body RequestBody body);
    @POST("graphql")
    Observable<RateLookResponse> rateLook(@Body RequestBody body);
    @POST("graphql")
    Observable<AdvicePaginatedResponse> getAdvicePaginated(@Body RequestBody body);
    @POST("graphql")
    Observable<LikeAdviceResponse> likeAdvice(@Body RequestBody body);
    /**
     * Logout is a plain POST like the rest; any token or session identifier must be carried in the
     * body or added by the client's interceptors.
     */
    @POST("graphql")
    Observable<LogoutResponse> logout(@Body RequestBody body);

    /**
     * The login variants (password, verification code, Tencent, WeChat) differ only in body and
     * response type, and sendVerificationCodeSMS supplies the code that loginWithVerificationCode
     * then consumes.
     */
    @POST("graphql")
    Observable<LoginResponse> login(@Body RequestBody body);
    @POST("graphql")
    Observable<LoginWithVerificationCodeResponse> loginWithVerificationCode(@Body RequestBody body);
    @POST("graphql")
    Observable<SendVerificationCodeSMSResponse> sendVerificationCodeSMS(@Body RequestBody body);
    @POST("graphql")
    Observable<MeResponse> getMe(@Body RequestBody body);
    @POST("graphql")
    Observable<FollowResponse> follow(@Body RequestBody body);
    @POST("graphql")
    Observable<UnfollowResponse> unfollow(@Body RequestBody body);
    @POST("graphql")
    Observable<FollowerPaginatedResponse> getFollowers(@Body RequestBody body);
    @POST("graphql")
    Observable<FollowingPaginatedResponse> getFollowing(@Body RequestBody body);
    /**
     * This is the only method returning a Call rather than an Observable, so the caller must run
     * execute or enqueue itself. Both parts are unnamed in the annotation, so each
     * MultipartBody.Part must carry its own Content-Disposition name, as Retrofit requires.
     */
    @Multipart
    @POST("graphql")
    Call<LookCreationResponse> createLook(@Part MultipartBody.Part body, @Part MultipartBody.Part occasion);
    @POST("graphql")
    Observable<DeleteLookResponse> deleteLook(@Body RequestBody body);
    @POST("graphql")
    Observable<UsernameTakenResponse> isUsernameTaken(@Body RequestBody body);
    @POST("graphql")
    Observable<UpdateUsernameResponse> updateUsername(@Body RequestBody body);
    @POST("graphql")
    Observable<FollowingsByStartingCharactersResponse> getFollowingsByStartingCharacters(@Body RequestBody body);
    @POST("graphql")
    Observable<LeaderBoardResponse> getLeaderBoard(@Body RequestBody body);
    /**
     * As with createLook, the upload and the body part must each be built with their own part
     * names. Unlike createLook, this one returns an Observable.
     */
    @Multipart
    @POST("graphql")
    Observable<UpdatePicUserResponse> updatePicUser(@Part MultipartBody.Part upload, @Part MultipartBody.Part body);

    /**
     * Posting the push token is independent of other calls, but the server can only associate it
     * with a user if the request is authenticated.
     */
    @POST("graphql")
    Observable<PostPushTokenResponse> postPushToken(@Body RequestBody body);
    @POST("graphql")
    Observable<NotificationsPaginatedResponse> getNotifications(@Body RequestBody body);
    @POST("graphql")
    Observable<TopUsersResponse> getTopUsers(@Body RequestBody body);
    @POST("graphql")
    Observable<LoginTencentResponse> loginTencent(@Body RequestBody body);
    /**
     * Lookup by username parses into SearchResponse rather than ProfileInfoResponse, so its result
     * has the search shape, not the profile shape used by getProfileInfoByUsername.
     */
    @POST("graphql")
    Observable<SearchResponse> getUserByUsername(@Body RequestBody body);
    @POST("graphql")
    Observable<HashtagsResponse> getHashtags(@Body RequestBody body);
    @POST("graphql")
    Observable<GetLooksByHashtagResponse> getLooksByHashtag(@Body RequestBody body);
    @POST("graphql")
    Observable<CreateReportResponse> createReport(@Body RequestBody body);
    @POST("graphql")
    Observable<PostAdviceResponse> postAdvice(@Body RequestBody body);
    @POST("graphql")
    Observable<GetSessionByThreadIdResponse> getSessionByThreadID(@Body RequestBody body);
    @POST("graphql")
    Observable<TrendingResponse> getTrending(@Body RequestBody body);
    /**
     * Binding WeChat reuses MeResponse, so the reply is parsed exactly like getMe and can refresh
     * the same cached user data.
     */
    @POST("graphql")
    Observable<MeResponse> bindWeChat(@Body RequestBody body);
    @POST("graphql")
    Observable<WechatLoginResponse> wechatLogin(@Body RequestBody body);
    /**
     * The credit operations parse into types nested inside the credit domain classes, which keeps
     * their network shapes next to the domain logic that uses them.
     */
    @POST("graphql")
    Observable<GetTopUpItems.Response> getTopUpItems(@Body RequestBody body);
    /**
     * This one uses NetworkResponse rather than Response, naming the raw network shape separately
     * within GetSessionPrices.
     */
    @POST("graphql")
    Observable<GetSessionPrices.NetworkResponse> getSessionPrice(@Body RequestBody body);
    @POST("graphql")
    Observable<PayForTopUp.Response> payForTopUp(@Body RequestBody body);
    @POST("graphql")
    Observable<SendRedeemRequest.Response> sendRedeemRequest(@Body RequestBody body);
}
