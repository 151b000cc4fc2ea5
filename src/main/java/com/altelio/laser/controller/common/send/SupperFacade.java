package com.altelio.laser.controller.common.send;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Base of the facade repositories: posts an API code with its parameters as JSON to the service
 * bus, whose address is the system property {@value #BUS_URL} (http://localhost:8090 by default).
 */
public class SupperFacade {
    public static final String BUS_URL = "laser.bus.url";

    private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    protected SupperLogUtil logger = new SupperLogUtil(getClass());

    /**
     * Posts params to the API code and answers the reply's JSON, or null when the call fails.
     */
    protected String send(String apiCode, Object params) {
        URI uri = URI.create(System.getProperty(BUS_URL, "http://localhost:8090") + "/" + apiCode);
        try {
            HttpResponse<String> response = CLIENT.send(HttpRequest.newBuilder(uri)
                .POST(HttpRequest.BodyPublishers.ofString(JsonUtil.buildNormalBinder().toJson(params))).build(),
                HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() == 200) {
                return response.body();
            }
            logger.error(apiCode + ".send.status", response.statusCode() + " " + response.body());
        } catch (Exception e) {
            logger.error(apiCode + ".send.e", e);
        }
        return null;
    }
}
