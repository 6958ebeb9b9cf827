// Stand-in for Google Mobile Ads' QueryInfo: the signal string for one ad format. generate()
// answers at once with a query made of the format and a fresh request id; no network.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class QueryInfo {
    private final String query;
    private final String requestId;

    QueryInfo(String query, String requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public static void generate(Context context, AdFormat format, AdRequest request,
            QueryInfoGenerationCallback callback) {
        if (context == null || format == null) {
            callback.onFailure("Context and ad format must be set");
            return;
        }
        String requestId = UUID.randomUUID().toString();
        String text = "{\"format\":\"" + format.name() + "\",\"request_id\":\"" + requestId + "\"}";
        // Answers synchronously, before generate returns; the real SDK builds the signal in the
        // background.
        callback.onSuccess(new QueryInfo(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), requestId));
    }

    public String getQuery() {
        return query;
    }

    public String getRequestId() {
        return requestId;
    }
}
