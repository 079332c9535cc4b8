/*
 * A base type for JSON values. Its typed getters throw UnsupportedOperationException naming the
 * concrete class unless a subclass overrides them, the two casting getters check the runtime type
 * and throw IllegalStateException when it doesn't match, and toString serializes the element as
 * JSON text.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement2 {
   public boolean getAsBoolean() {
      throw new UnsupportedOperationException(this.getClass().getSimpleName());
   }

   public int getAsInt() {
      throw new UnsupportedOperationException(this.getClass().getSimpleName());
   }

   public long getAsLong() {
      throw new UnsupportedOperationException(this.getClass().getSimpleName());
   }

   public final JsonObject getAsJsonObject() {
      if ((Object)this instanceof JsonObject) {
         return (JsonObject)(Object)this;
      } else {
         // The message embeds this element's own toString, so the JSON text of the mismatched
         // value appears in the error.
         throw new IllegalStateException("Not a JSON Object: " + this);
      }
   }

   public final JsonPrimitive getAsJsonPrimitive() {
      if ((Object)this instanceof JsonPrimitive) {
         return (JsonPrimitive)(Object)this;
      } else {
         // As with the object check, the error shows the value's JSON text.
         throw new IllegalStateException("Not a JSON Primitive: " + this);
      }
   }

   public String getAsString() {
      throw new UnsupportedOperationException(this.getClass().getSimpleName());
   }

   @Override
   public final String toString() {
      try {
         StringWriter stringWriter = new StringWriter();
         JsonTextWriter jsonWriter = new JsonTextWriter(stringWriter);
         // The writer is switched to lenient mode before any value is written, so the whole
         // element is written under its lenient rules.
         jsonWriter.lenient = true;
         TypeAdapters.f_4.write(jsonWriter, this);
         return stringWriter.toString();
      } catch (IOException e) {
         // Writing to an in-memory StringWriter is not expected to fail, so any IOException is
         // rethrown unchecked as an AssertionError and toString declares no checked exception.
         throw new AssertionError(e);
      }
   }
}
