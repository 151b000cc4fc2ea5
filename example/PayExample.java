/*
 * Runs each pay job of PayServiceRepository once on fixed codes (tenant T01, contract C001,
 * sub-order S001, batch BB002) and prints each answer as JSON. It then runs PayStateRunnableImpl
 * on a thread of its own for batch BB002 with contracts C002 and C003, waits for the thread to
 * end, and reads both contracts back from the oc service so their state after the run can be seen.
 * All beans come from one Spring context, which is closed when main returns.
 */
import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.da.repository.DataInDataPinganServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSublistDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.pay.facade.PayServiceRepository;
import com.altelio.laser.controller.pay.thread.PayStateRunnableImpl;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The caller's part, on the stand-in's sample data (stubs/standin/sample-data.json): each pay job,
 * then the batch check of a paid batch.
 */
public class PayExample {

    public static void main(String[] args) throws InterruptedException {
        // Scanning the controller package registers the @Repository beans under it, which getBean
        // then finds by type; try-with-resources closes the context even when a call throws.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.altelio.laser.controller")) {
            PayServiceRepository pay = context.getBean(PayServiceRepository.class);
            Map<String, Object> envmap = Map.of("ip", "127.0.0.1");
            print("savePay", pay.savePay(envmap, "20001", "C001", "ONLINE", "T01"));
            print("saveBatchPay", pay.saveBatchPay(envmap, "20001", "BB002", "ONLINE", "T01"));
            print("saveSubPay", pay.saveSubPay(envmap, "20001", "C001", "S001", "ONLINE", "T01"));
            print("queryChannel", pay.queryChannel("ONLINE", "T01", PayServiceRepository.FCHANNELDR_PAY));
            print("getPayChannel", pay.getPayChannel("20001", "ONLINE", "T01", PayServiceRepository.FCHANNELDR_PAY));
            OcContractSettlDomain settl = new OcContractSettlDomain();
            settl.setContractSettlBlance("1");
            settl.setContractBillcode("C001");
            settl.setTenantCode("T01");
            print("saveContractSettlBatch", pay.saveContractSettlBatch(List.of(settl)));
            print("queryContractSettl", pay.queryContractSettl("C001", "T01"));
            OcContractSublistDomain sublist = new OcContractSublistDomain();
            sublist.setContractBillcode("C001");
            sublist.setTenantCode("T01");
            print("saveContractSublistBatch", pay.saveContractSublistBatch(List.of(sublist)));
            print("getContractSub", pay.getContractSub("T01", "S001"));

            UserSession user = new UserSession();
            user.setUserCode("U01");
            user.setUserName("operator");
            // The runnable is built with new rather than taken from the context, so its
            // repositories, logger, operator and codes all come in through the constructor.
            Thread thread = new Thread(new PayStateRunnableImpl(context.getBean(DataInDataPinganServiceRepository.class),
                context.getBean(OcContractEngineServiceRepository.class), new SupperLogUtil(PayExample.class), user,
                Map.of("C002", "C002", "C003", "C003"), "BB002", "T01"));
            // join makes the contract reads below wait until run has ended; without it they could
            // see the contracts as they were before the run.
            thread.start();
            thread.join();
            OcContractServiceRepository contracts = context.getBean(OcContractServiceRepository.class);
            // These codes match the keys of the map given to the runnable.
            for (String code : List.of("C002", "C003")) {
                print("PayStateRunnableImpl.run " + code, contracts.getContractByCode(Map.of("contractBillcode", code, "tenantCode", "T01")));
            }
        }
    }

    /**
     * fastjson writes a null result as the text null, so a failed bus call prints as the job name
     * followed by null.
     */
    private static void print(String job, Object result) {
        System.out.println(job + ": " + JSON.toJSONString(result));
    }
}
