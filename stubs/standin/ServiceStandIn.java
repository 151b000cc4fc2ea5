/*
 * Stand-in for the platform's oc, pte, vd and da services behind the service bus, which can't be
 * had here. One HTTP server on loopback serves each API code that the facade repositories post to
 * (POST /<apiCode> with the parameters as JSON) from tables that a JSON data file seeds: contract,
 * contractSub, ptrade, ptfchannel, faccount, contractSettl, contractSublist and paymentBatch.
 * Start: ServiceStandIn <data file> [port, 8090 by default].
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ServiceStandIn {

    /** API code: what it does, and on which table. */
    private static final Map<String, String[]> APIS = Map.ofEntries(
        Map.entry("oc.contract.queryContractPage", new String[] {"page", "contract"}),
        Map.entry("oc.contract.getContractByCode", new String[] {"get", "contract"}),
        Map.entry("oc.contract.updateContractPtradeSeqno", new String[] {"update", "contract"}),
        Map.entry("oc.contract.saveContractSettlBatch", new String[] {"save", "contractSettl"}),
        Map.entry("oc.contract.queryContractSettlByContractCode", new String[] {"query", "contractSettl"}),
        Map.entry("oc.contractSub.getContractSubByCode", new String[] {"get", "contractSub"}),
        Map.entry("oc.contractSub.updateContracSubPate", new String[] {"update", "contractSub"}),
        Map.entry("oc.contractSub.saveContractSublistBatch", new String[] {"save", "contractSublist"}),
        Map.entry("oc.contractEngine.sendContractNext", new String[] {"next", "contract"}),
        Map.entry("pte.ptrade.sendSavePtrade", new String[] {"savePtrade", "ptrade"}),
        Map.entry("pte.ptrade.getPtradeByCode", new String[] {"get", "ptrade"}),
        Map.entry("pte.ptfchannel.queryPtfchannelReList", new String[] {"query", "ptfchannel"}),
        Map.entry("vd.faccount.queryOuterFaccount", new String[] {"query", "faccount"}),
        Map.entry("da.dataInDataPingan.queryPaymentStatus", new String[] {"batch", "paymentBatch"}));

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        start(port, JSON.parseObject(Files.readString(Path.of(args[0]))));
        System.out.println("service stand-in on http://localhost:" + port + " serving " + args[0]);
    }

    /** Serves the tables on the loopback port (0 takes a free one) until the server is stopped. */
    public static HttpServer start(int port, JSONObject tables) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String apiCode = exchange.getRequestURI().getPath().substring(1);
            String[] api = APIS.get(apiCode);
            int status = api == null ? 404 : 200;
            String reply = "no such API code: " + apiCode;
            if (api != null) {
                Object params = JSON.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (tables) {
                    if (!tables.containsKey(api[1])) {
                        tables.put(api[1], new JSONArray());
                    }
                    reply = JSON.toJSONString(serve(api[0], tables.getJSONArray(api[1]), params));
                }
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static Object serve(String op, JSONArray table, Object params) {
        List<JSONObject> rows = params instanceof JSONObject ? match(table, (JSONObject) params) : List.of();
        switch (op) {
            case "page":
                return Map.of("list", rows);
            case "query":
                return rows;
            case "get":
                return rows.isEmpty() ? null : rows.get(0);
            case "batch":
                return answer(!rows.isEmpty(), rows.isEmpty() ? null : rows.get(0));
            case "update":
                // Both update codes write the trade to the row that the other parameters match.
                JSONObject keys = new JSONObject((JSONObject) params);
                Object ptradeSeqno = keys.remove("ptradeSeqno");
                List<JSONObject> updated = match(table, keys);
                updated.forEach(row -> row.put("ptradeSeqno", ptradeSeqno));
                return answer(!updated.isEmpty(), updated.size());
            case "next":
                rows.forEach(row -> row.put("dataState", row.getIntValue("dataState") + 1));
                return answer(!rows.isEmpty(), rows.size());
            case "savePtrade":
                JSONObject ptrade = (JSONObject) params;
                ptrade.put("ptradeSeqno", "PT" + System.nanoTime());
                ptrade.put("dataState", 0);
                table.add(ptrade);
                return ptrade.get("ptradeSeqno");
            default:
                table.addAll((JSONArray) params);
                return answer(true, ((JSONArray) params).size());
        }
    }

    /** The rows that agree with each parameter that the row has a field for. */
    private static List<JSONObject> match(JSONArray table, JSONObject params) {
        return table.stream().map(JSONObject.class::cast)
            .filter(row -> params.entrySet().stream().allMatch(p -> !row.containsKey(p.getKey())
                || String.valueOf(row.get(p.getKey())).equals(String.valueOf(p.getValue()))))
            .collect(Collectors.toList());
    }

    private static JSONObject answer(boolean success, Object dataObj) {
        JSONObject answer = new JSONObject();
        answer.put("success", success);
        answer.put("dataObj", dataObj);
        return answer;
    }
}
