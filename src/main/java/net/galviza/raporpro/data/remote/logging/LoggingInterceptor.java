/*
 * OkHttp interceptor that logs each request's URL, connection, headers and body, then the
 * response's URL, elapsed time, headers and body, masking password and key values first. The
 * response body can be read only once, so the interceptor reads it into a string and returns a
 * copy of the response carrying a new body built from that string.
 */
package net.galviza.raporpro.data.remote.logging;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import net.galviza.support.logging.Logger;

public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long started = System.nanoTime();
        Logger.warn(String.format("Sending request %s on %s%n%s",
                mask(String.valueOf(request.url())), chain.connection(), request.headers()));

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            okio.Buffer sink = new okio.Buffer();
            // The body is copied into a separate buffer so its text can be logged before the
            // request proceeds.
            requestBody.writeTo(sink);
            Logger.log(mask(sink.readUtf8()));
        }

        Response response = chain.proceed(request);

        long ended = System.nanoTime();
        String responseAsString = response.body().string();
        // Elapsed nanoseconds divided by 1e6 give milliseconds; for example, 12,345,678 ns prints
        // as 12.3ms.
        Logger.warn(String.format("Received response for %s in %.1fms%n%s",
                mask(String.valueOf(response.request().url())), (ended - started) / 1e6d, response.headers()
        ));

        Logger.print(String.format("%s%n", mask(responseAsString)));

        // The new body keeps the original content type, so later converters parse it as before.
        return response
                .newBuilder()
                .body(ResponseBody.create(response.body()
                        .contentType(), responseAsString))
                .build();
    }

    // Hides passwords and session keys before the text is logged
    private static String mask(String text) {
        if (text == null) {
            return null;
        }
        // Example: userName=a&password=x1 becomes userName=a&password=***, and "key": "abc"
        // becomes "key":"***". The \b stops a longer word such as apikey from matching.
        return text.replaceAll("\\b(password|key)=[^&\\s]*", "$1=***")
                .replaceAll("\"(password|key)\"\\s*:\\s*\"[^\"]*\"", "\"$1\":\"***\"");
    }
}
