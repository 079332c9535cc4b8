/*
 * Unchecked exception built from a Retrofit response. Its message reads "HTTP <code> <message>"
 * from the raw response, and the code, the message and the response itself are kept as fields. A
 * null response throws a NullPointerException with the text "response == null".
 */
package unnamed;

import java.util.Objects;

public class HttpException extends RuntimeException
{
    public final int code;
    public final String message;
    /**
     * Marked transient, so the response is left out when the exception is serialized.
     */
    public final transient retrofit2.Response<?> response;
    
    public HttpException(final retrofit2.Response<?> response) {
        super("HTTP " + Objects.requireNonNull(response, "response == null").rawResponse.code + " " + response.rawResponse.message);
        final HttpResponse2 rawResponse = response.rawResponse;
        this.code = rawResponse.code;
        this.message = rawResponse.message;
        this.response = response;
    }
}
