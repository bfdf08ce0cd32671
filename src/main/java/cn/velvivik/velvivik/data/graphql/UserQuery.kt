package cn.velvivik.velvivik.data.graphql

import me.lazmaid.kraph.Kraph

class UserQuery{
    companion object {

        /**
         * Profile query: userId is the profile shown and myUserId the viewing user. first is the
         * page size and after the cursor to continue from, with null asking for the first page.
         */
        class ProfileInfoQuery(private val userId: String, private val myUserId: String, private val first: Int, private val after: String?): (Kraph) -> Unit {
            /**
             * A single request fetches both the user and one page of their looks.
             */
            override fun invoke(kraph: Kraph) = kraph.query {
                fieldObject("user",mapOf("userId" to userId),ProfileUserSelection(myUserId))
                fieldObject("looksPaginated",mapOf("userId" to userId,"first" to first,"after" to after),
                    fun Kraph.FieldBuilder.() {
                        fieldObject("edges", null, fun Kraph.FieldBuilder.() {
                            fieldObject("node", null, fun Kraph.FieldBuilder.() {
                                field("lookId")
                                field("userId")
                                field("title")
                                field("totalRating")
                                // only the rating given by the viewing user
                                fieldObject("rating",mapOf("raterId" to myUserId),ProfileRatingSelection)
                                field("adviceCount")
                                fieldObject("lookMedias",null, ProfileMediaSelection)
                            })
                        })
                        // Feed endCursor back as after to load the next page, and stop once
                        // hasNextPage is false.
                        fieldObject("pageInfo", null, fun Kraph.FieldBuilder.() {
                            field("endCursor")
                            field("hasNextPage")
                        })
                    })
            }
        }

        /**
         * Both level objects select the same four fields, so a change to one should be made to the
         * other.
         */
        private object UsernameLevels: (Kraph.FieldBuilder) -> Unit{
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.fieldObject("lookLevel", null,
                    fun Kraph.FieldBuilder.() {
                        field("levelKey")
                        field("nextLevelKey")
                        field("from")
                        field("to")
                    })
                builder.fieldObject("adviceLevel", null,
                    fun Kraph.FieldBuilder.() {
                        field("levelKey")
                        field("nextLevelKey")
                        field("from")
                        field("to")
                    })
            }
        }

        private object UsernameLookScore: (Kraph.FieldBuilder) -> Unit{
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.field("score")
            }
        }

        private object UsernameAdviceScore: (Kraph.FieldBuilder) -> Unit{
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.field("score")
            }
        }

        private class UsernameLookNode(private val outer: UsernameLookConnection): (Kraph.FieldBuilder) -> Unit {
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.fieldObject("node", null,
                    fun Kraph.FieldBuilder.() {
                        field("lookId")
                        field("userId")
                        field("title")
                        field("totalRating")
                        // only the rating given by the viewing user
                        fieldObject("rating",mapOf("raterId" to outer.outer.outer.outer.myUserId),
                            fun Kraph.FieldBuilder.() {
                                field("raterId")
                                field("lookId")
                                field("stars")
                            })
                        field("adviceCount")
                        fieldObject("lookMedias", null,
                            fun Kraph.FieldBuilder.() {
                                field("title")
                                field("url")
                            })
                    })
            }
        }

        /**
         * This is the same cursor pair as the profile query's pageInfo, and endCursor becomes the
         * next after.
         */
        private object UsernamePageInfo: (Kraph.FieldBuilder) -> Unit{
            override fun invoke(builder: Kraph.FieldBuilder) {
                builder.field("endCursor")
                builder.field("hasNextPage")
            }
        }
    }
}
