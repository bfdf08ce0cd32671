/*
 * Pins the exact GraphQL text that LookQuery builds with Kraph for a hashtag search, a look's
 * detail and a new look. It shows that toRequestString puts the toGraphQueryString text under a
 * JSON "query" member. It also shows how a title with quotes and a newline is escaped inside the
 * query.
 */
package cn.velvivik.velvivik.data.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import me.lazmaid.kraph.Kraph;

import org.junit.Test;

public class LookQueryTest {

    @Test
    public void looksByHashtagBuildsTheQueryText() {
        Kraph query = LookQuery.Companion.getLooksByHashtag("summer", 10, "0");

        // An exact comparison, so any change in spacing or field order breaks it; the single
        // hashtag becomes a one-element list and the cursor "0" is passed as a string.
        assertEquals("query { searchLooksByHashtags(byHashTags: [\"summer\"], first: 10, after: \"0\") "
                        + "{ edges { node { lookId userId lookMedias { url } } } pageInfo { endCursor hasNextPage } } }",
                query.toGraphQueryString());
    }

    @Test
    public void requestBodyCarriesTheQueryAsJson() {
        // The arguments are look id, user id and viewer id: going by the assertions, the second
        // fills user(userId) and the third fills rating(raterId) and isLikedBy.
        Kraph query = LookQuery.Companion.getLookDetail("look-1", "user-1", "me-1");

        JsonObject body = new JsonParser().parse(query.toRequestString()).getAsJsonObject();

        String text = body.get("query").getAsString();
        assertEquals(query.toGraphQueryString(), text);
        assertTrue(text, text.startsWith("query { user(userId: \"user-1\") { userId username userType profileMediaUrl"));
        assertTrue(text, text.contains("look(lookId: \"look-1\") { lookId userId title mentions { mention userId }"));
        assertTrue(text, text.contains("rating(raterId: \"me-1\") { raterId lookId stars }"));
        // The advice page is fixed at five items and starts from the cursor "+inf".
        assertTrue(text, text.contains("advicesPaginated(lookId: \"look-1\", first: 5, after: \"+inf\")"));
        assertTrue(text, text.contains("liked: isLikedBy(userId: \"me-1\")"));
    }

    @Test
    public void createLookEscapesTheTitleInsideTheQuery() {
        String text = LookQuery.Companion.createLook("user-1", "a \"b\"\nc",
                new cn.velvivik.velvivik.data.model.LookMediaInput("t"), false).toGraphQueryString();

        // In the query text the title reads a \"b\"\nc: each quote becomes backslash-quote and the
        // newline becomes backslash-n, so the title cannot end the string early.
        assertTrue(text, text.contains("title: \"a \\\"b\\\"\\nc\""));
    }
}
