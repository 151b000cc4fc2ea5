package com.altelio.laser.controller.pay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.da.repository.DataInDataPinganServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSublistDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.pay.bean.PayChannel;
import com.altelio.laser.controller.pay.bean.PayInfo;
import com.altelio.laser.controller.pay.facade.PayServiceRepository;
import com.altelio.laser.controller.pay.thread.PayStateRunnableImpl;
import com.sun.net.httpserver.HttpServer;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import standin.ServiceStandIn;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** Each pay job through the Spring context, against the service stand-in on the test's data. */
class PayJobsTest {

    /**
     * The environment map passed as the first argument to the save calls; it holds only an "ip"
     * entry.
     */
    private static final Map<String, Object> ENV = Map.of("ip", "127.0.0.1");

    /**
     * Static and shared by all tests, so the context is built once and wired beans live across
     * tests.
     */
    private static AnnotationConfigApplicationContext context;
    private static PayServiceRepository pay;

    private HttpServer server;
    private JSONObject tables;

    @BeforeAll
    static void startContext() {
        context = new AnnotationConfigApplicationContext("com.altelio.laser.controller");
        pay = context.getBean(PayServiceRepository.class);
    }

    @AfterAll
    static void closeContext() {
        context.close();
    }

    @BeforeEach
    void startStandIn() throws Exception {
        // Reread for each test so saved trades and rows edited in one test don't leak into the
        // next.
        tables = JSON.parseObject(new String(getClass().getResourceAsStream("/pay-test-data.json").readAllBytes(), StandardCharsets.UTF_8));
        server = ServiceStandIn.start(0, tables);
        System.setProperty(SupperFacade.BUS_URL, "http://localhost:" + server.getAddress().getPort());
    }

    @AfterEach
    void stopStandIn() {
        server.stop(0);
    }

    /**
     * Answers the first row whose field compares equal as a string; it throws when no row matches,
     * and fastjson's getJSONArray gives null for an absent table, so that fails the test too.
     */
    private JSONObject row(String table, String key, String value) {
        return tables.getJSONArray(table).stream().map(JSONObject.class::cast)
            .filter(r -> value.equals(r.getString(key))).findFirst().orElseThrow();
    }

    @Test
    void savePaySavesTradeAndWritesItToContract() {
        PayInfo info = pay.savePay(ENV, "20001", "C1", "ONLINE", "T01");
        assertEquals(info.getPtradeSeqno(), row("contract", "contractBillcode", "C1").getString("ptradeSeqno"));
        assertEquals(0, new BigDecimal(100).compareTo(row("ptrade", "ptradeSeqno", info.getPtradeSeqno()).getBigDecimal("orderAmount")));
        assertEquals("BB0", info.getContractBbillcode());
    }

    @Test
    void savePayReusesPendingTradeOfSamePayModeOnly() {
        // The second ONLINE call finds C1's pending trade and answers it; OFFLINE doesn't match
        // it, so a second ptrade row appears.
        String first = pay.savePay(ENV, "20001", "C1", "ONLINE", "T01").getPtradeSeqno();
        assertEquals(first, pay.savePay(ENV, "20001", "C1", "ONLINE", "T01").getPtradeSeqno());
        assertNotEquals(first, pay.savePay(ENV, "20001", "C1", "OFFLINE", "T01").getPtradeSeqno());
        assertEquals(2, tables.getJSONArray("ptrade").size());
    }

    @Test
    void payRefusesOrderOfOtherMemberOrAlreadyProcessed() {
        assertNull(pay.savePay(ENV, "20002", "C1", "ONLINE", "T01"));
        assertNull(pay.saveSubPay(ENV, "20002", "C1", "S1", "ONLINE", "T01"));
        row("contract", "contractBillcode", "C2").put("dataState", 2);
        row("contractSub", "contractSubCode", "S1").put("dataState", 1);
        assertNull(pay.savePay(ENV, "20001", "C2", "ONLINE", "T01"));
        assertNull(pay.saveSubPay(ENV, "20001", "C1", "S1", "ONLINE", "T01"));
        assertNull(tables.get("ptrade"));
    }

    /** The trade of a contract's pay order, or of its sub-order's when one is named. */
    private String payOrder(String contractBillcode, String contractSubCode) {
        PayInfo info = contractSubCode == null ? pay.savePay(ENV, "20001", contractBillcode, "ONLINE", "T01") : pay.saveSubPay(ENV, "20001", contractBillcode, contractSubCode, "ONLINE", "T01");
        return info.getPtradeSeqno();
    }

    @Test
    void payReusesFinishedTradeOnlyOfSameAmount() {
        // With its money field removed, the order's amount is expected to count as zero, so a
        // finished trade of amount 0 matches it.
        row("contract", "contractBillcode", "C2").remove("dataBmoney");
        row("contractSub", "contractSubCode", "S1").remove("contractSubGmoney");
        // Each case: the first trade is set to dataState 3, outside the pending states 0 to 2,
        // with the given amount, then the order is paid again. For example C1 at 100.5 differs
        // from its 100, so a new trade; C2 at 0 reuses. The fourth case starts from the new trade
        // that the third left on S1.
        for (String[] order : List.of(new String[] {"C1", null, "100.5"}, new String[] {"C2", null, "0"}, new String[] {"C1", "S1", "0.5"}, new String[] {"C1", "S1", "0"})) {
            String first = payOrder(order[0], order[1]);
            row("ptrade", "ptradeSeqno", first).fluentPut("dataState", 3).put("orderAmount", new BigDecimal(order[2]));
            String again = payOrder(order[0], order[1]);
            // The expected reuse holds only for the zero-amount cases; String.join prints a null
            // sub code as "null".
            assertEquals("0".equals(order[2]), first.equals(again), String.join(",", order));
        }
    }

    @Test
    void saveBatchPaySavesOneTradeForAllContractsOfBatch() {
        // BB1 covers C2 and C3; one trade, summed to 100, goes to both with one info row each.
        PayInfo info = pay.saveBatchPay(ENV, "20001", "BB1", "ONLINE", "T01");
        assertEquals(0, new BigDecimal(100).compareTo(info.getOrderMoney()));
        assertEquals(info.getPtradeSeqno(), row("contract", "contractBillcode", "C2").getString("ptradeSeqno"));
        assertEquals(info.getPtradeSeqno(), row("contract", "contractBillcode", "C3").getString("ptradeSeqno"));
        assertEquals(2, row("ptrade", "ptradeSeqno", info.getPtradeSeqno()).getJSONArray("ptePtradeInfoDomainList").size());
    }

    @Test
    void saveBatchPayRefusesContractOfOtherMemberOrHoldingTrade() {
        // BB2 holds a contract of another member; the second BB1 call is refused because its
        // contracts now carry the first call's trade.
        assertNull(pay.saveBatchPay(ENV, "20001", "BB2", "ONLINE", "T01"));
        assertNotNull(pay.saveBatchPay(ENV, "20001", "BB1", "ONLINE", "T01"));
        assertNull(pay.saveBatchPay(ENV, "20001", "BB1", "ONLINE", "T01"));
        assertEquals(1, tables.getJSONArray("ptrade").size());
    }

    @Test
    void saveSubPaySavesTradeAndWritesItToSubOrder() {
        PayInfo info = pay.saveSubPay(ENV, "20001", "C1", "S1", "ONLINE", "T01");
        assertEquals(info.getPtradeSeqno(), row("contractSub", "contractSubCode", "S1").getString("ptradeSeqno"));
        // S1's own amount of 30 is charged, not the contract's; C9 has no row, so the call answers
        // null.
        assertEquals(0, new BigDecimal(30).compareTo(info.getOrderMoney()));
        assertNull(pay.saveSubPay(ENV, "20001", "C9", "S1", "ONLINE", "T01"));
    }

    @Test
    void queryChannelKeysChannelsByCode() {
        // Sorted because the map's key order isn't fixed.
        assertEquals(List.of("ACC", "BANK", "CREDIT"), pay.queryChannel("ONLINE", "T01", "PAY").keySet().stream().sorted().collect(Collectors.toList()));
    }

    @Test
    void getPayChannelAddsAccountOfTypeAndLeavesOutChannelWithoutOne() {
        List<PayChannel> channels = pay.getPayChannel("20001", "ONLINE", "T01", "PAY");
        // The channel order is BANK then ACC; BANK keeps a null account while ACC carries the
        // member's account A201.
        assertEquals(List.of("BANK", "ACC"), channels.stream().map(PayChannel::getFchannelCode).collect(Collectors.toList()));
        assertNull(channels.get(0).getFaccountOuterNo());
        assertEquals("A201", channels.get(1).getFaccountOuterNo());
        // a member code starting with 2 keeps the channels of account type 201 even with no account
        assertEquals(2, pay.getPayChannel("20002", "ONLINE", "T01", "PAY").size());
        assertEquals(1, pay.getPayChannel("10002", "ONLINE", "T01", "PAY").size());
    }

    @Test
    void saveContractSettlBatchSavesRows() {
        OcContractSettlDomain settl = new OcContractSettlDomain();
        settl.setContractSettlBlance("1");
        settl.setContractBillcode("C1");
        settl.setTenantCode("T01");
        assertTrue(pay.saveContractSettlBatch(List.of(settl)).isSuccess());
        // The balance "1" is unique in the table, so row() finds the saved row by it.
        assertEquals("C1", row("contractSettl", "contractSettlBlance", "1").getString("contractBillcode"));
    }

    @Test
    void queryContractSettlKeysRowsByBalance() {
        // The map is keyed by balance; C2 has no settlement rows, so the answer is null.
        assertEquals("C1", pay.queryContractSettl("C1", "T01").get("0").getContractBillcode());
        assertNull(pay.queryContractSettl("C2", "T01"));
    }

    @Test
    void saveContractSublistBatchSavesRows() {
        OcContractSublistDomain sublist = new OcContractSublistDomain();
        sublist.setContractBillcode("C1");
        sublist.setTenantCode("T01");
        assertTrue(pay.saveContractSublistBatch(List.of(sublist)).isSuccess());
        assertEquals("C1", tables.getJSONArray("contractSublist").getJSONObject(0).getString("contractBillcode"));
    }

    @Test
    void getContractSubAnswersSubOrderOfCode() {
        assertEquals("C1", pay.getContractSub("T01", "S1").getContractBillcode());
    }

    @Test
    void payStateMovesOnPaidItemsOfMapOnlyAndNoneOfFailedBatch() {
        UserSession user = new UserSession();
        Map<String, Object> contractNoMap = Map.of("C2", "C2", "C3", "C3");
        // Runs synchronously through run(), first for BB9 and then for BB1; each paid contract of
        // the map moves one data state through sendContractNext.
        for (String paymentMemo : List.of("BB9", "BB1")) {
            new PayStateRunnableImpl(context.getBean(DataInDataPinganServiceRepository.class), context.getBean(OcContractEngineServiceRepository.class),
                new SupperLogUtil(getClass()), user, contractNoMap, paymentMemo, "T01").run();
        }
        // C2 moved once, C3 in the map did not move, and C1, outside the map, is untouched.
        assertEquals(2, row("contract", "contractBillcode", "C2").getIntValue("dataState"));
        assertEquals(1, row("contract", "contractBillcode", "C3").getIntValue("dataState"));
        assertEquals(1, row("contract", "contractBillcode", "C1").getIntValue("dataState"));
    }

    @Test
    void blankArgumentsAnswerNull() {
        // An empty member code, a whitespace batch code, a null tenant and an empty pay mode each
        // answer null.
        assertNull(pay.savePay(ENV, "", "C1", "ONLINE", "T01"));
        assertNull(pay.saveBatchPay(ENV, "20001", " ", "ONLINE", "T01"));
        assertNull(pay.saveSubPay(ENV, "20001", "C1", "S1", "ONLINE", null));
        assertNull(pay.getPayChannel("20001", "", "T01", "PAY"));
    }
}
