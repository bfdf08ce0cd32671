package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

// GraphQL query { user(userId){
//      badgeInfo
//      {
//      lookLevel
//      {
//      levelKey,
//      nextLevelKey,
//      from
//      to
//      }
//      adviceLevel
//      {
//      levelKey,
//      nextLevelKey,
//      from,
//      to
//      }
//      }
//      lookScoreInfo: scoreInfo(by, period)
//      {
//      score
//      }
//      adviceScoreInfo: scoreInfo(by, period)
//      {
//      score
//      }
//      }
// }
internal class UserLevelInfoQuery(val userId: String) : (Kraph) -> Unit {
    override fun invoke(kraph: Kraph) {

        // Declared locally so it captures userId from the enclosing query instead of taking it as
        // a constructor argument.
        class UserLevelInfoUserField : (Kraph.FieldBuilder) -> Unit {
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.fieldObject(
                    name = "user",
                    args = mapOf("userId" to userId),
                    builder = UserLevelInfoFields
                )
            }
        }

        // The only top-level field is user. Its selection lives in UserLevelInfoFields.
        kraph.query(
            builder = UserLevelInfoUserField()
        )
    }

}
