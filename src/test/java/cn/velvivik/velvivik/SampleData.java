package cn.velvivik.velvivik;

import cn.velvivik.stub.backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

/** The backend stand-in started for the app on the sample data as a test class edits it. */
public final class SampleData {

    private SampleData() {
    }

    /** The sample data, edited, in a file of its own. */
    public static Path edited(Consumer<JsonObject> edit) throws IOException {
        JsonObject data = new JsonParser().parse(Files.readString(
                Path.of("stubs/backend/cn/velvivik/stub/backend/sample-data.json"))).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("sample-data", ".json");
        Files.writeString(file, data.toString());
        return file;
    }

    public static BackendServer serve(Consumer<JsonObject> edit) throws IOException {
        return serve(edited(edit));
    }

    public static BackendServer serve(Path data) throws IOException {
        System.setProperty("start.data", data.toString());
        BackendServer server = BackendServer.forTheApp();
        System.clearProperty("start.data");
        return server;
    }
}
