package app.network;

import g.c0;
import g.d0;
import g.h0;
import g.j0;
import g.k0;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class LogInterceptor implements c0 {
    public static final String TAG = "LogInterceptor";

    @NotNull
    @Override
    public j0 a(c0.a_2 chain) throws IOException {
        h0 request = chain.request()
                .f()
                .a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .a("Accept-Encoding", "gzip, deflate")
                .a("Connection", "keep-alive")
                .a();
        long requestStartTime = System.nanoTime();
        j0 response = chain.a(request);
        long requestEndTime = System.nanoTime();
        // Elapsed time is in milliseconds. For example, 12,345,678 ns / 1e6 is logged as 12.3ms.
        l.a.a_2.a("Received response for %s in %.1fms%n%s", response.H().h(), (requestEndTime - requestStartTime) / 1e6d, response.y());

        // string() consumes the body, so the response is rebuilt around the buffered text with the
        // same content type, and callers can still read it.
        d0 contentType = response.s().contentType();
        String bodyString = response.s().string();

        return response.D()
                .a(k0.create(contentType, bodyString))
                .a();
    }
}
