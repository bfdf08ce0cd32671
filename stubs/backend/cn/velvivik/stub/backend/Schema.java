// Stand-in for the app's backend server, which can't be had here: its GraphQL schema, written from
// the queries the app builds in data/graphql, and the wiring of each field to the store.
package cn.velvivik.stub.backend;

import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

final class Schema {

    static final String SDL = """
            type Query {
              me: User
              user(userId: String, username: String): User
              getUserByUsername(username: String!): User
              isUsernameTaken(username: String!): Boolean
              look(lookId: String!): Look
              looks(userId: String, username: String, first: Int, after: String): LookConnection
              looksPaginated(userId: String, username: String, first: Int, after: String): LookConnection
              timelinePaginated(userId: String!, first: Int, after: String): TimelineConnection
              recommended(userId: String!, first: Int, after: String): LookConnection
              trending(first: Int, after: String): LookConnection
              searchLooksByHashtags(byHashTags: [String!]!, first: Int, after: String): LookConnection
              hashtags(startingWith: String!): [Hashtag]
              advicesPaginated(lookId: String!, first: Int, after: String): AdviceConnection
              advicesPaginatedUser(lookId: String!, userId: String!): AdviceConnection
              followersPaginated(userId: String!, first: Int, after: String): UserConnection
              followingsPaginated(userId: String!, first: Int, after: String): UserConnection
              getFollowingsUsersStartingWith(userId: String!, startingWith: String!, first: Int): [User]
              leaderboard(by: LeaderBoardBy!, period: LeaderBoardPeriod!, first: Int): [LeaderBoardItem]
              scoreInfo(userId: String!, by: LeaderBoardBy!, period: LeaderBoardPeriod!): ScoreInfo
              notificationsPaginated(first: Int, after: String): NotificationConnection
              challenge: Challenge
              challengeCriteriaScores: [ChallengeCriteriaScore]
              getSessionOneOnOneByThreadId(threadId: String!, desc: Int): [SessionOneOnOne]
              getCreditsConfig: [TopUpItem]
              getOneOnOneSessionPriceCredits: SessionPriceTable
            }

            type Mutation {
              sendVerificationCodeSMS(phoneNumber: String!): String
              loginWithVerificationCode(phoneNumber: String!, code: String!): LoginResult
              login(userId: String!, password: String!): LoginResult
              loginWechat(code: String!): LoginResult
              refreshSession(userId: String!, refreshToken: String!): Session
              logout(userId: String!, deviceToken: String): String
              bindWechat(userId: String!, code: String!): User
              updateUsername(userId: String!, username: String!): User
              updateUserPic(userId: String!): User
              updateUserProfileMedia(userId: String!): User
              updateTencentLoginStatus(userId: String!, isLoggedIn: Int!): User
              registerDevice(userId: String!, tokenId: String!): String
              follow(followerId: String!, followingId: String!): String
              unfollow(followerId: String!, followingId: String!): String
              createLook(userId: String!, title: String, lookMediaInputs: [LookMediaInput!]!, immediateAdvice: Boolean): Look
              deleteLook(lookId: String!): Look
              rateLook(raterId: String!, lookId: String!, stars: String!): Rating
              addAdvice(adviserId: String!, lookId: String!, text: String!): Advice
              likeAdvice(raterId: String!, adviceId: String!): String
              voteForLookImmediateAdvice(lookId: String!, positive: Boolean!): String
              createUserReportItem(userId: String!, reportedId: String!, reportedIdType: String!, reason: String): ReportedItem
              pay(userId: String!, creditId: String!, tradeType: String, paymentMethod: String): Payment
              sendRedeemRequest(amount: Float!): RedeemRequest
              createSession(requestedUserId: String!, requestingUserId: String!, duration: Int!, threadId: String!): SessionOneOnOne
              startSession(requestingUserId: String!, createdAt: String!): SessionOneOnOne
              updateSessionOneOnOne(requestingUserId: String!, createdAt: String!, status: String!, review: Int, numberOfMessages: Int): SessionOneOnOne
            }

            enum LeaderBoardBy { LOOKS_RATINGS ADVICE_RATINGS }
            enum LeaderBoardPeriod { ALL_TIME }
            enum ChallengeCriteriaType { POST_LOOK RECEIVE_HEART GIVE_ADVICE RECEIVE_ADVICE NEW_FOLLOWING NEW_FOLLOWER }

            input LookMediaInput { title: String, type: String, fileFieldname: String }

            type User {
              userId: String!
              username: String
              userSig: String
              userType: String
              profileMediaUrl: String
              credits: Int
              wechatOpenId: String
              isLoggedInTencent: Int
              followerCount: Int
              followingCount: Int
              lookCount: Int
              isFollowedBy(followerId: String!): Boolean
              badgeInfo: BadgeInfo
              scoreInfo(by: LeaderBoardBy!, period: LeaderBoardPeriod!): ScoreInfo
              looksPaginated(first: Int, after: String): LookConnection
            }
            type BadgeInfo { lookLevel: Level, adviceLevel: Level }
            type Level { levelKey: String, nextLevelKey: String, from: Int, to: Int }
            type ScoreInfo { score: Int, rank: Int }
            type LeaderBoardItem { user: User, scoreInfo: ScoreInfo }

            type Look {
              lookId: String!
              userId: String!
              title: String
              createdAt: String
              user: User
              mentions: [Mention]
              lookMedias: [LookMedia]
              items: [LookMedia]
              lookMediaIds: [String]
              totalRating: Int
              rating(raterId: String!): Rating
              ratings: [Rating]
              adviceCount: Int
              advicesPaginated(first: Int, after: String): AdviceConnection
              advicesPaginatedUser(userId: String!): AdviceConnection
              immediateAdvice: ImmediateAdvice
            }
            type LookMedia { title: String, url: String }
            type Mention { mention: String, userId: String }
            type Rating { raterId: String, lookId: String, stars: String }
            type ImmediateAdvice { positiveVoters: [User], negativeVoters: [User] }
            type Hashtag { tag: String, looksCount: Int }

            type Advice {
              adviceId: String!
              adviserId: String
              adviser: User
              lookId: String
              text: String
              createdAt: String
              mentions: [Mention]
              isLikedBy(userId: String!): Boolean
              totalRating: Int
            }

            type TimelineItem { published: String, actor: User, object: Look }
            type Notification { notificationId: String, type: String, createdAt: String, adviceId: String, user: User, look: Look }

            type PageInfo { endCursor: String, hasNextPage: Boolean }
            type LookConnection { edges: [LookEdge], pageInfo: PageInfo }
            type LookEdge { cursor: String, node: Look }
            type AdviceConnection { edges: [AdviceEdge], pageInfo: PageInfo }
            type AdviceEdge { cursor: String, node: Advice }
            type UserConnection { edges: [UserEdge], pageInfo: PageInfo }
            type UserEdge { cursor: String, node: User }
            type TimelineConnection { edges: [TimelineEdge], pageInfo: PageInfo }
            type TimelineEdge { cursor: String, node: TimelineItem }
            type NotificationConnection { edges: [NotificationEdge], pageInfo: PageInfo }
            type NotificationEdge { cursor: String, node: Notification }

            type LoginResult { refreshToken: RefreshToken, session: Session, profileMediaUrl: String }
            type RefreshToken { token: String, tokenExpiryDate: String }
            type Session { token: String, userId: String, username: String, userSig: String, tokenExpiryDate: String }

            type Challenge { id: String, year: Int, week: Int, criteria: [ChallengeCriteria], prizes: [ChallengePrize] }
            type ChallengeCriteria { id: String, type: ChallengeCriteriaType, threshold: Int }
            type ChallengePrize { id: String, text: String, quantity: Int, photo: String, photoUrls: [ChallengePhoto], rank: Int }
            type ChallengePhoto { type: String, url: String }
            type ChallengeCriteriaScore { type: ChallengeCriteriaType, score: Int }

            type ReportedItem { userId: String, reportedId: String, reportedIdType: String, reason: String }

            type TopUpItem { itemId: String, credits: Int, price: Float }
            type SessionPriceTable { getPrices: [SessionPrice], getRevenues: [SessionPrice] }
            type SessionPrice { level: Int, items: [SessionPriceItem] }
            type SessionPriceItem { itemId: Int, duration: Int, credits: Int }
            type Payment { accountRecord: AccountRecord }
            type AccountRecord { data: PaymentData }
            type PaymentData { wechat: WechatPayment }
            type WechatPayment { payParams: PayParams }
            type PayParams { appid: String, partnerid: String, noncestr: String, package: String, prepayid: String, sign: String, timestamp: String }
            type RedeemRequest { status: String }

            type SessionOneOnOne {
              sessionId: String
              threadId: String
              requestedUserId: String
              requestingUserId: String
              createdAt: String
              startedAt: String
              status: String
              duration: Int
              credits: Int
              stylistLevel: Int
              remainingTime: Int
              numberOfMessages: Int
              review: Int
            }
            """;

    /** Operations that need no signed-in session. */
    private static final Set<String> OPEN = Set.of("sendVerificationCodeSMS", "loginWithVerificationCode", "login",
            "loginWechat", "refreshSession");

    private Schema() {
    }

    static GraphQL build(Store s) {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type(root("Query")
                        .dataFetcher("me", e -> s.user(me(e)))
                        .dataFetcher("user", e -> userArgument(s, e))
                        .dataFetcher("getUserByUsername", e -> s.byUsername(str(e, "username")))
                        .dataFetcher("isUsernameTaken", e -> s.isUsernameTaken(str(e, "username")))
                        .dataFetcher("look", e -> s.look(str(e, "lookId")))
                        .dataFetcher("looks", e -> Store.page(s.looksOf(userArgument(s, e).userId), l -> l.seq, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("looksPaginated", e -> Store.page(s.looksOf(userArgument(s, e).userId), l -> l.seq, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("timelinePaginated", e -> s.timeline(str(e, "userId"), e.getArgument("first"), str(e, "after")))
                        .dataFetcher("recommended", e -> Store.page(s.recommended(str(e, "userId")), l -> l.seq, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("trending", e -> Store.page(s.trending(), null, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("searchLooksByHashtags", e -> Store.page(s.byHashtags(e.getArgument("byHashTags")), null, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("hashtags", e -> s.hashtagsStartingWith(str(e, "startingWith")))
                        .dataFetcher("advicesPaginated", e -> Store.page(s.adviceOn(s.look(str(e, "lookId")).lookId), a -> a.seq, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("advicesPaginatedUser", e -> adviceBy(s, s.look(str(e, "lookId")), str(e, "userId")))
                        .dataFetcher("followersPaginated", e -> s.followPage(str(e, "userId"), true, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("followingsPaginated", e -> s.followPage(str(e, "userId"), false, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("getFollowingsUsersStartingWith", e -> s.followingsStartingWith(str(e, "userId"), str(e, "startingWith"), e.getArgument("first")))
                        .dataFetcher("leaderboard", e -> s.leaderboard(str(e, "by"), e.getArgument("first")))
                        .dataFetcher("scoreInfo", e -> s.scoreInfo(s.user(str(e, "userId")).userId, str(e, "by")))
                        .dataFetcher("notificationsPaginated", e -> Store.page(s.notificationsOf(me(e)), n -> n.seq, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("challenge", e -> s.challenge())
                        .dataFetcher("challengeCriteriaScores", e -> s.challengeScores(me(e)))
                        .dataFetcher("getSessionOneOnOneByThreadId", e -> s.chatSessionsOf(me(e), str(e, "threadId")))
                        .dataFetcher("getCreditsConfig", e -> s.topUpItems)
                        .dataFetcher("getOneOnOneSessionPriceCredits", e -> Map.of("getPrices", s.prices(false), "getRevenues", s.prices(true))))
                .type(root("Mutation")
                        .dataFetcher("sendVerificationCodeSMS", e -> s.sendSmsCode(str(e, "phoneNumber")))
                        .dataFetcher("loginWithVerificationCode", e -> s.loginWithCode(str(e, "phoneNumber"), str(e, "code")))
                        .dataFetcher("login", e -> s.login(str(e, "userId"), str(e, "password")))
                        .dataFetcher("loginWechat", e -> s.loginWechat(str(e, "code")))
                        .dataFetcher("refreshSession", e -> s.refreshSession(str(e, "userId"), str(e, "refreshToken")))
                        .dataFetcher("logout", e -> s.logout(self(e, "userId"), str(e, "deviceToken")))
                        .dataFetcher("bindWechat", e -> s.bindWechat(self(e, "userId"), str(e, "code")))
                        .dataFetcher("updateUsername", e -> s.updateUsername(self(e, "userId"), str(e, "username")))
                        .dataFetcher("updateUserPic", e -> updateUserPic(s, e))
                        .dataFetcher("updateUserProfileMedia", e -> updateUserPic(s, e))
                        .dataFetcher("updateTencentLoginStatus", e -> {
                            Store.User u = s.user(self(e, "userId"));
                            u.isLoggedInTencent = e.getArgument("isLoggedIn");
                            return u;
                        })
                        .dataFetcher("registerDevice", e -> s.registerDevice(self(e, "userId"), str(e, "tokenId")))
                        .dataFetcher("follow", e -> s.follow(self(e, "followerId"), str(e, "followingId")))
                        .dataFetcher("unfollow", e -> s.unfollow(self(e, "followerId"), str(e, "followingId")))
                        .dataFetcher("createLook", e -> s.createLook(self(e, "userId"), str(e, "title"), e.getArgument("lookMediaInputs"),
                                Boolean.TRUE.equals(e.getArgument("immediateAdvice")), e.getGraphQlContext().get("uploads")))
                        .dataFetcher("deleteLook", e -> s.deleteLook(me(e), str(e, "lookId")))
                        .dataFetcher("rateLook", e -> s.rate(self(e, "raterId"), str(e, "lookId"), str(e, "stars"), System.currentTimeMillis()))
                        .dataFetcher("addAdvice", e -> s.addAdvice(null, self(e, "adviserId"), str(e, "lookId"), str(e, "text"), System.currentTimeMillis()))
                        .dataFetcher("likeAdvice", e -> s.likeAdvice(self(e, "raterId"), str(e, "adviceId")))
                        .dataFetcher("voteForLookImmediateAdvice", e -> s.vote(me(e), str(e, "lookId"), e.getArgument("positive")))
                        .dataFetcher("createUserReportItem", e -> s.report(self(e, "userId"), str(e, "reportedId"), str(e, "reportedIdType"), str(e, "reason")))
                        .dataFetcher("pay", e -> s.pay(self(e, "userId"), str(e, "creditId")))
                        .dataFetcher("sendRedeemRequest", e -> s.redeem(me(e), e.<Double>getArgument("amount")))
                        .dataFetcher("createSession", e -> {
                            String me = me(e);
                            if (!me.equals(str(e, "requestedUserId")) && !me.equals(str(e, "requestingUserId"))) throw new Store.Fail("Not allowed for this user");
                            return s.createChatSession(str(e, "requestedUserId"), str(e, "requestingUserId"), e.getArgument("duration"), str(e, "threadId"));
                        })
                        .dataFetcher("startSession", e -> s.startChatSession(s.chatSession(me(e), str(e, "requestingUserId"), str(e, "createdAt"))))
                        .dataFetcher("updateSessionOneOnOne", e -> s.updateChatSession(s.chatSession(me(e), str(e, "requestingUserId"), str(e, "createdAt")),
                                str(e, "status"), e.getArgument("review"), e.getArgument("numberOfMessages"))))
                .type(TypeRuntimeWiring.newTypeWiring("User")
                        .dataFetcher("followerCount", e -> (int) s.follows.stream().filter(f -> f.followingId().equals(user(e).userId)).count())
                        .dataFetcher("followingCount", e -> (int) s.follows.stream().filter(f -> f.followerId().equals(user(e).userId)).count())
                        .dataFetcher("lookCount", e -> s.looksOf(user(e).userId).size())
                        .dataFetcher("isFollowedBy", e -> s.follows(str(e, "followerId"), user(e).userId))
                        .dataFetcher("badgeInfo", e -> s.badgeInfo(user(e)))
                        .dataFetcher("scoreInfo", e -> s.scoreInfo(user(e).userId, str(e, "by")))
                        .dataFetcher("looksPaginated", e -> Store.page(s.looksOf(user(e).userId), l -> l.seq, e.getArgument("first"), str(e, "after"))))
                .type(TypeRuntimeWiring.newTypeWiring("Look")
                        .dataFetcher("user", e -> s.users.get(look(e).userId))
                        .dataFetcher("mentions", e -> look(e).mentions)
                        .dataFetcher("lookMedias", e -> look(e).medias)
                        .dataFetcher("items", e -> look(e).medias)
                        .dataFetcher("lookMediaIds", e -> look(e).medias.stream().map(m -> m.get("id")).collect(Collectors.toList()))
                        .dataFetcher("totalRating", e -> Store.totalRating(look(e)))
                        .dataFetcher("rating", e -> look(e).ratings.get(str(e, "raterId")))
                        .dataFetcher("ratings", e -> List.copyOf(look(e).ratings.values()))
                        .dataFetcher("adviceCount", e -> s.adviceCount(look(e)))
                        .dataFetcher("advicesPaginated", e -> Store.page(s.bestAdviceOn(look(e).lookId), null, e.getArgument("first"), str(e, "after")))
                        .dataFetcher("advicesPaginatedUser", e -> adviceBy(s, look(e), str(e, "userId")))
                        .dataFetcher("immediateAdvice", e -> s.immediateAdvice(look(e))))
                .type(TypeRuntimeWiring.newTypeWiring("Advice")
                        .dataFetcher("adviser", e -> s.users.get(advice(e).adviserId))
                        .dataFetcher("mentions", e -> advice(e).mentions)
                        .dataFetcher("isLikedBy", e -> advice(e).likes.contains(str(e, "userId")))
                        .dataFetcher("totalRating", e -> advice(e).likes.size()))
                .type(TypeRuntimeWiring.newTypeWiring("SessionOneOnOne")
                        .dataFetcher("remainingTime", e -> s.remainingTime(e.getSource())))
                .type(TypeRuntimeWiring.newTypeWiring("Notification")
                        .dataFetcher("user", e -> s.users.get(e.<Store.Notification>getSource().userId))
                        .dataFetcher("look", e -> {
                            String lookId = e.<Store.Notification>getSource().lookId;
                            return lookId == null ? null : s.looks.get(lookId);
                        }))
                .build();
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(SDL), wiring))
                .defaultDataFetcherExceptionHandler(ERRORS)
                .build();
    }

    /** A root type whose fields, except the sign-in ones, need a signed-in session. */
    private static TypeRuntimeWiring.Builder root(String type) {
        return new TypeRuntimeWiring.Builder() {
            @Override
            @SuppressWarnings("rawtypes")
            public TypeRuntimeWiring.Builder dataFetcher(String field, DataFetcher fetcher) {
                return super.dataFetcher(field, OPEN.contains(field) ? fetcher : e -> {
                    me(e);
                    return fetcher.get(e);
                });
            }
        }.typeName(type);
    }

    /** Exceptions thrown by the store become errors carrying just their message. */
    private static final DataFetcherExceptionHandler ERRORS = params -> {
        Throwable t = params.getException();
        boolean known = t instanceof Store.Fail || t instanceof Store.AuthFail;
        if (!known) t.printStackTrace();
        return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult()
                .error(GraphqlErrorBuilder.newError(params.getDataFetchingEnvironment())
                        .message(known ? t.getMessage() : "Internal error: " + t)
                        .extensions(t instanceof Store.AuthFail ? Map.of("code", "UNAUTHENTICATED") : Map.of())
                        .build())
                .build());
    };

    private static String str(DataFetchingEnvironment e, String name) {
        Object value = e.getArgument(name);
        return value == null ? null : value.toString();
    }

    /** The signed-in user's id. */
    static String me(DataFetchingEnvironment e) {
        String me = e.getGraphQlContext().get("me");
        if (me == null) throw new Store.AuthFail("Not signed in, or the session has expired");
        return me;
    }

    /** The user id argument, which must be the signed-in user's. */
    private static String self(DataFetchingEnvironment e, String argument) {
        String userId = str(e, argument);
        Store.same(me(e), userId);
        return userId;
    }

    private static Store.User user(DataFetchingEnvironment e) {
        return e.getSource();
    }

    private static Store.Look look(DataFetchingEnvironment e) {
        return e.getSource();
    }

    private static Store.Advice advice(DataFetchingEnvironment e) {
        return e.getSource();
    }

    /** The user named by the userId argument, or else by the username argument. */
    private static Store.User userArgument(Store s, DataFetchingEnvironment e) {
        Store.User u = e.getArgument("userId") != null ? s.users.get(str(e, "userId")) : s.byUsername(str(e, "username"));
        if (u == null) throw new Store.Fail("User not found");
        return u;
    }

    private static Map<String, Object> adviceBy(Store s, Store.Look look, String userId) {
        return Store.page(s.adviceOn(look.lookId).stream().filter(a -> a.adviserId.equals(userId)).collect(Collectors.toList()), a -> a.seq, null, null);
    }

    private static Store.User updateUserPic(Store s, DataFetchingEnvironment e) {
        Store.User u = s.user(self(e, "userId"));
        Map<String, BackendServer.Upload> uploads = e.getGraphQlContext().get("uploads");
        BackendServer.Upload photo = uploads.containsKey("profilePhotoFile") ? uploads.get("profilePhotoFile")
                : uploads.values().stream().findFirst().orElseThrow(() -> new Store.Fail("No photo uploaded"));
        u.profileMediaUrl = s.addMedia(s.id("p") + photo.extension(), photo.contentType(), photo.bytes());
        return u;
    }
}
