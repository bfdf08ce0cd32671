package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

// GraphQL query {
// getUserByUsername(username) {
//      userId
//      profileMediaUrl
//      followingCount
//      followerCount
//      lookCount
//      username
//      userSig
//      followed: isFollowedBy(followerId)
//      badgeInfo { ... }
//      lookScoreInfo: scoreInfo(by, period) { ... }
//      adviceScoreInfo: scoreInfo(by, period) { ... }
//      looksPaginated(first, after)
//      {
//      edges { ... }
//      pageInfo { ... }
//      }
//      }
// }
// }
internal class ProfileInfoByUsernameQuery(val username: String, val myUserId: String, val first: Int, val after: String) : (Kraph) -> Unit {
    /**
     * Nested builders hold this query as outer, so they can read username, myUserId, first and
     * after without passing them through each level.
     */
    override fun invoke(kraph: Kraph) {
        kraph.query(
            builder = ProfileInfoByUsernameUserField(this)
        )
    }
}
