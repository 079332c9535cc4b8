/*
 * Reads a UTF-8 JSON array of emoji objects and turns each object that has an "emoji" key into an
 * EmojiEntry, keeping array order. Objects without that key are skipped. The whole stream is
 * buffered into one string before parsing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmojiDataLoader {
    /**
     * The input must hold a JSON array; any other content makes the JSONArray constructor throw a
     * JSONException.
     */
    public static ArrayList parseEmojis(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        Reader reader = new InputStreamReader(inputStream, "UTF-8");
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line;
        // Lines are joined without their line breaks, which JSON tolerates because newlines there
        // only separate tokens.
        while ((line = bufferedReader.readLine()) != null) {
            builder.append(line);
        }
        // Closing the BufferedReader also closes the caller's input stream.
        bufferedReader.close();
        String json = builder.toString();
        JSONArray jsonArray = new JSONArray(json);
        EmojiEntry emoji;
        ArrayList emojis = new ArrayList(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            emoji = null;
            if (object.has("emoji")) {
                byte[] invisibleEmojiStr;
                // The emoji text is kept as its UTF-8 bytes rather than as a String.
                invisibleEmojiStr = object.getString("emoji").getBytes("UTF-8");
                String description = null;
                if (object.has("description")) {
                    description = object.getString("description");
                }
                // Like description, which stays null, this stays false when its key is absent.
                boolean supportsFitzpatrick = false;
                if (object.has("supports_fitzpatrick")) {
                    supportsFitzpatrick = object.getBoolean("supports_fitzpatrick");
                }
                // Aliases and tags are required: getJSONArray throws a JSONException if either key
                // is absent or not an array, and that aborts the whole parse.
                JSONArray aliasArray = object.getJSONArray("aliases");
                List aliases = new ArrayList(aliasArray.length());
                for (int k = 0; k < aliasArray.length(); k++) {
                    aliases.add(aliasArray.getString(k));
                }
                JSONArray tagArray = object.getJSONArray("tags");
                List tags = new ArrayList(tagArray.length());
                for (int l = 0; l < tagArray.length(); l++) {
                    tags.add(tagArray.getString(l));
                }
                emoji = new EmojiEntry(description, supportsFitzpatrick, aliases, tags, invisibleEmojiStr);
            }
            if (emoji != null) {
                emojis.add(emoji);
            }
        }
        return emojis;
    }
}
