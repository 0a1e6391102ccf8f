package net.galviza.raporpro.data.remote.logging;

import a.ag;
import a.ao;
import a.aq;
import a.au;
import a.aw;

import java.io.IOException;

import net.galviza.support.logging.Logger;

public class LoggingInterceptor implements ag {

    @Override
    public au a(a_2 chain) throws IOException {
        ao request = chain.a();

        long startng = System.nanoTime();
        Logger.warn(String.format("Sending request %s on %s%n%s",
                mask(String.valueOf(request.a())), chain.b(), request.c()));

        aq requestBody = request.d();
        if (requestBody != null) {
            b.e sink = new b.e();
            requestBody.writeTo(sink);
            Logger.log(mask(sink.q()));
        }

        au response = chain.a(request);

        long endedIn = System.nanoTime();
        String responseAsString = response.h().string();
        Logger.warn(String.format("Received response for %s in %.1fms%n%s",
                mask(String.valueOf(response.a().a())), (endedIn - startng) / 1e6d, response.g()
        ));

        Logger.print(String.format("%s%n", mask(responseAsString)));

        return response
                .i()
                .a(aw.create(response.h()
                        .contentType(), responseAsString))
                .a();
    }

    // Hides passwords and session keys before the text is logged
    private static String mask(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\b(password|key)=[^&\\s]*", "$1=***")
                .replaceAll("\"(password|key)\"\\s*:\\s*\"[^\"]*\"", "\"$1\":\"***\"");
    }
}
