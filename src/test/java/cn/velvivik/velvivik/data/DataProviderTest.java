/*
 * Checks that DataProvider posts the GraphQL query for the current user and maps the JSON answer
 * into GetMe.ResponseValues. The Retrofit client runs over an OkHttp interceptor that never calls
 * chain.proceed, so no network is used. The interceptor records the request's method, path and
 * body into fields, then returns a canned 200 answer with the given JSON. Each test blocks on the
 * observable from getMe, then compares the recorded request and the mapped user or errors.
 */
package cn.velvivik.velvivik.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.velvivik.velvivik.data.graphql.UserQuery;
import cn.velvivik.velvivik.walkthrough.domain.usecase.GetMe;

import com.squareup.moshi.Moshi;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    /**
     * Written by the interceptor during a request and read by the test afterwards, so they always
     * hold the last request made.
     */
    private String postedPath;
    private String postedBody;

    /** A DataProvider whose HTTP client records the request and answers with the given JSON. */
    private DataProvider dataProviderAnswering(String json) {
        // Reading the body with writeTo assumes the request has one, which holds for the POST that
        // getMe sends.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            chain.request().body().writeTo(buffer);
            // Method and encoded path joined by a space, e.g. "POST /graphql".
            postedPath = chain.request().method() + " " + chain.request().url().encodedPath();
            postedBody = buffer.readUtf8();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        }).build();
        // Moshi parses the canned JSON and the RxJava adapter lets the service return observables,
        // which the toBlocking calls below need; the base URL is never contacted because the
        // interceptor answers first.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("http://127.0.0.1/")
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return new DataProvider(retrofit.create(VelviVikService.class), new GraphQLMapper());
    }

    @Test
    public void getMePostsTheQueryTextAndMapsTheAnswer() {
        DataProvider dataProvider = dataProviderAnswering(
                "{\"data\": {\"me\": {\"userId\": \"u1\", \"username\": \"anna\", \"credits\": 120}}}");

        // single() waits for exactly one emission and throws if the observable ends with none or
        // emits more than one.
        GetMe.ResponseValues values = dataProvider.getMe().toBlocking().single();

        assertEquals("POST /graphql", postedPath);
        // The body must equal Kraph's request string character for character, so any change in the
        // query's fields, order or spacing fails here.
        assertEquals(UserQuery.Companion.getMe().toRequestString(), postedBody);
        assertEquals("anna", values.getUser().getUsername());
        assertEquals(120, values.getUser().getCredits());
        assertNull(values.getErrors());
    }

    @Test
    public void errorsOfTheAnswerReachTheUseCase() {
        // An answer whose data is null but which carries an errors array; mapping must cope with
        // the missing data object.
        DataProvider dataProvider = dataProviderAnswering(
                "{\"data\": null, \"errors\": [{\"message\": \"not signed in\"}]}");

        GetMe.ResponseValues values = dataProvider.getMe().toBlocking().single();

        assertNull(values.getUser());
        assertEquals("not signed in", values.getErrors().get(0).getMessage());
    }
}
