/*
 * Stand-in for the app's backend server: the voice guide of a scenic area (its spots and their
 * voice files, which the server serves under /files/).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Endpoints.need;
import static stubserver.Store.str;

class VoiceEndpoints {

    private Endpoints e;
    private Store s;

    void register(Endpoints e) {
        this.e = e;
        this.s = e.store;
        e.on("scenicVoice", this::scenicVoice);
        e.on("getSpotList", this::getSpotList);
    }

    private List<JsonObject> spots(String scenicId) {
        e.row("scenics", "scenicId", scenicId, "景区");
        return s.where("spots", r -> scenicId.equals(str(r, "scenicId")));
    }

    /** The spots' voice files with their length ("mm:ss", read from the file). */
    private Object scenicVoice(Map<String, String> q) {
        String scenicId = need(q, "scenicId");
        JsonArray a = new JsonArray();
        for (JsonObject sp : spots(scenicId)) {
            String voice = str(sp, "voice");
            if (voice == null || voice.isEmpty()) continue;
            int seconds = Store.Media.seconds(s.file(s.fileKey(voice)));
            JsonObject o = new JsonObject();
            o.addProperty("spotId", str(sp, "spotId"));
            o.addProperty("spotName", str(sp, "spotName"));
            o.addProperty("voice", voice);
            o.addProperty("voiceTime", String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            o.addProperty("scenicId", scenicId);
            a.add(o);
        }
        return a;
    }

    private Object getSpotList(Map<String, String> q) {
        JsonArray a = new JsonArray();
        for (JsonObject sp : spots(need(q, "scenicId"))) a.add(e.views.spot(sp));
        return a;
    }
}
