package app.network;

import android.text.TextUtils;

import app.storage.UserPrefs;

import g.b0;
import g.c0;
import g.h0;
import g.j0;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class TokenInterceptor implements c0 {
    @NotNull
    @Override
    public j0 a(c0.a_2 chain) throws IOException {
        h0 request = chain.request()
                .f()
                .a("Content-Type","application/x-www-form-urlencoded; charset=UTF-8")
                .a();
        // Only GET requests with a non-empty stored token get it in the URL as "token". Other
        // requests pass on with just the Content-Type header added.
        if(TextUtils.equals(request.e(),"GET") &&!TextUtils.isEmpty(UserPrefs.getInstance().getToken())){
            b0 httpUrl = request.h()
                    .j()
                    .b("token",UserPrefs.getInstance().getToken())
                    .a();
            h0 newRequest = request.f()
                    .a(httpUrl)
                    .a();
            return chain.a(newRequest);
        }

        return chain.a(request);
    }
}
