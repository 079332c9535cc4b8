/*
 * Joins a map's entries into a URL query string of key=value pairs separated by ampersands,
 * encoding each key and each value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class QueryStringBuilder {
   public static String buildQuery(Map params) {
      StringBuilder queryString = new StringBuilder();
      Iterator iterator = params.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> e = (Map.Entry)iterator.next();
         // The separator goes before every entry but the first, so {a=1, b=2} becomes a=1&b=2, an
         // empty map gives an empty string, and pairs follow the map's iteration order.
         if (queryString.length() > 0) {
            queryString.append("&");
         }

         queryString.append(UrlEncoding.encode((String)e.getKey()));
         queryString.append("=");
         queryString.append(UrlEncoding.encode((String)e.getValue()));
      }

      return queryString.toString();
   }
}
